/*
 * Shows a paged list of goods in a pull-to-refresh RecyclerView and fetches each page over HTTP.
 * initView binds the views and builds the adapter, initPrepare attaches the refresh listener, and
 * initData loads page 1 when the network is up. Pull-to-refresh, the retry button and the
 * adapter's load-more callback all go through GetListData and share the page field with it. Page 1
 * replaces the adapter's data and higher pages append to it. A failed or offline load of a later
 * page rolls page back, so the next load-more asks for the same page again. The inner AdaptList
 * binds each item's image, prices, discount, team size and sales count.
 */
package com.android.pindaojia.fragment.group;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.group.DistributionAndSellVolumnCallback;
import com.android.pindaojia.model.group.DistributionAndSellVolumnData;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.group.VRefreshLayout;
import com.android.pindaojia.view.recycleview.CustomLoadMoreView;
import com.android.pindaojia.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class Fragment_DisAndSell extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Bundle key under which newInstance stores the order flag that onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.top)
    ImageView mainTopBg;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    VRefreshLayout mRefreshLayout;
    private TextView refresh_textView;

    private AdaptList adapter;
    private LinearLayoutManager mLayoutManager;
    private GridLayoutManager mGridLayoutManager;
    private FragmentActivity mcontext;
    private View inflate;
    private LayoutInflater inflater;
    private View rootView;
    /**
     * Last page requested; 1 means the first page, and each load-more adds one before fetching.
     */
    private int page;
    private boolean networkConnected;
    @BindView(R.id.progress)
    RelativeLayout progress;

    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    /**
     * Order flag from the arguments; GetListData only checks whether it equals "1".
     */
    private String order;

    public Fragment_DisAndSell() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent only when the fragment is built without newInstance, which leaves
        // order null.
        if (getArguments() != null) {
            order = getArguments().getString(ARG_PARAM1);
        }
    }

    /**
     * Use this factory so the order flag survives in the arguments bundle when the system
     * recreates the fragment.
     */
    public static Fragment_DisAndSell newInstance(String order) {
        Fragment_DisAndSell fragment = new Fragment_DisAndSell();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, order);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts empty so the adapter is built with no rows; GetListData replaces it with a fresh list
     * for each response.
     */
    private ArrayList<DistributionAndSellVolumnData.DataBean.distributionAndsellvolumn> listdata = new ArrayList<DistributionAndSellVolumnData.DataBean.distributionAndsellvolumn>();

    @Override
    protected void initPrepare() {
        ReFreshData();
    }

    /**
     * Needs rootView and the bound views, so initView calls it only after inflating and binding.
     */
    private void initRecycle() {
        adapter = new AdaptList(mcontext, listdata, "0");
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mLayoutManager = new LinearLayoutManager(mcontext);
        mGridLayoutManager = new GridLayoutManager(mcontext, 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        // Looks the top image up again through rootView; it is the same view bound to mainTopBg.
        mRecyclerView.GetToTop(((ImageView) rootView.findViewById(R.id.top)), 0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Casts the clicked row back to its data type and opens the detail screen with
                // that item's id.
                ObjectUtils.ToDetailActivity(mcontext, 1, ((DistributionAndSellVolumnData.DataBean.distributionAndsellvolumn) adapter.getItem(position)).getId(), "");
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                }
                return false;
            }
        });

    }


    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        // With no network nothing is fetched, and the reset-network layout is updated instead.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected) {
            page = 1;
            GetListData(page);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }

    }


    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        rootView = inflater.inflate(R.layout.layout_disandsell, container, false);
        // Binding must come before mainTopBg and initRecycle use the bound views, or they would
        // still be null.
        ButterKnife.bind(this, rootView);
        mcontext = getActivity();
        mainTopBg.setVisibility(View.GONE);
        initRecycle();
        return rootView;
    }


    /**
     * mRefreshLayout is null until binding has run, so the listener is only added once the view
     * exists.
     */
    private void ReFreshData() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(Color.TRANSPARENT);
            mRefreshLayout.setAutoRefreshDuration(400);
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        // The page-1 reload runs 1000 ms later on the refresh view's handler,
                        // after the refresh indicator is closed.
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mRefreshLayout.refreshComplete();
                                page = 1;
                                GetListData(page);
                            }
                        }, 1000);

                    } else {

                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                    }
                }
            });

        }
    }


    /**
     * Retry button on the network-error layout: restarts paging from page 1.
     */
    @OnClick({R.id.click_resetnetwork_refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.click_resetnetwork_refresh:
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                GetListData(page);
                break;
        }
    }

    /**
     * Example: after page 2 has loaded, this asks for page 3; if that fails, GetListData sets page
     * back to 2.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        GetListData(page);
    }

    /**
     * The page parameter shadows the field, so rollbacks must write Fragment_DisAndSell.this.page.
     */
    private void GetListData(final int page) {
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        String address = "https://shop.example/api/goods/comms";
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        // Only "1" adds sales ordering; any other value sends just the page. equals is called on
        // order, so order must be non-null.
        if (order.equals("1")) {
            map.put("order", "sales");
        }
        if (networkConnected) {
            HttpUtils.get(address, map, new DistributionAndSellVolumnCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    // A failed page 1 leaves page at 1; a failed later page steps back one and
                    // tells the adapter that load-more failed.
                    if (page > 1) {
                        Fragment_DisAndSell.this.page = page - 1;
                        adapter.loadMoreFail();
                    }
                }

                @Override
                public void onResponse(DistributionAndSellVolumnData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Code 0 means success; any other code shows the server's message in the
                    // no-data view.
                    if (response.getCode() == 0) {
                        // A null list on the first page means there is nothing to show at all.
                        if (response.getData().getList() == null && page == 1) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            // A new list is built per response so the rows handed to the adapter
                            // are only this page's items.
                            listdata = new ArrayList<DistributionAndSellVolumnData.DataBean.distributionAndsellvolumn>();
                            if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                                listdata.addAll(response.getData().getList());
                                if (page == 1) {
                                    noData.setVisibility(View.GONE);
                                    // Page 1 replaces all rows, so a refresh drops the earlier
                                    // pages, and the adapter is attached again.
                                    adapter.setNewData(listdata);
                                    mRecyclerView.setAdapter(adapter);
                                } else {
                                    // Later pages append and reset the load-more footer so the
                                    // next scroll to the end can request another page.
                                    adapter.addData(listdata);
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                // An empty or null list ends paging; for example, if page 3
                                // returns no items, load-more stops.
                                adapter.loadMoreEnd();
                            }
                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                    }
                }
            });
        } else {
            // Offline: page 1 updates the reset-network layout, and a later page rolls page back
            // one so it can be retried.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                Fragment_DisAndSell.this.page = page - 1;
            }
            ObjectUtils.toast(getActivity(), "网络连接出现异常");
            adapter.loadMoreFail();
        }
    }

    /**
     * Multi-type adapter with only view type 0 registered; context and str are accepted but not
     * used.
     */
    public class AdaptList extends BaseMultiItemQuickAdapter<DistributionAndSellVolumnData.DataBean.distributionAndsellvolumn, BaseViewHolder> {

        public AdaptList(Context context, ArrayList<DistributionAndSellVolumnData.DataBean.distributionAndsellvolumn> data, String str) {
            super(data);
            addItemType(0, R.layout.item_list_disandsell);
        }

        @Override
        protected void convert(BaseViewHolder holder, DistributionAndSellVolumnData.DataBean.distributionAndsellvolumn mainlistdata) {
            // Only type 0 is handled, matching the single layout registered in the constructor.
            switch (holder.getItemViewType()) {
                case 0: {

                    TextView tv_item_deleta = holder.getView(R.id.item_list_sort_aa_before);
                    tv_item_deleta.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // strike-through original price

                    ObjectUtils.photo2(mContext, mainlistdata.getImg_cover(), ((ImageView) holder.getView((R.id.main_list_item_image))));
                    // Discount, team size and sales count are plain text with a suffix; the team
                    // size goes into three views.
                    holder.setText(R.id.main_list_item_count, mainlistdata.getDiscount_price() + "折");
                    holder.setText(R.id.main_list_item_tuannumber, mainlistdata.getTeam_num() + "人团");
                    holder.setText(R.id.ll_start_soon_num, mainlistdata.getTeam_num() + "人团");
                    holder.setText(R.id.ll_free_num, mainlistdata.getTeam_num() + "人团");
                    String sellNum = mainlistdata.getSell();
                    // When the sales count is empty, this view's text is not set for the row.
                    if (!TextUtils.isEmpty(sellNum)) {
                        holder.setText(R.id.main_list_item_alltuannumber2, "已团" + sellNum + "件");
                    }
                    holder.setText(R.id.main_list_item_title, mainlistdata.getName());

                    String price1 = mainlistdata.getTeam_price();
                    // Example: a team price "29.9" becomes "￥29.9"; a null price is shown as
                    // "null".
                    SpannableString msp = new SpannableString("￥" + "" + price1);
                    // Only the first character, the currency sign, is set to 13 dp; the digits
                    // keep the layout's size.
                    msp.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.main_list_item_money_after, msp);


                }
            }
        }
    }

}
