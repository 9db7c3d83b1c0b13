/*
 * Shows a paged list of goods for the nid given to newInstance, in a pull-to-refresh RecyclerView
 * with load-more. Every load goes through GetListData. It checks connectivity and requests one
 * page with nid as a parameter. It then either refills listdata for page 1 or appends later pages
 * through the adapter, which shares listdata. The page field is the last page requested: load-more
 * bumps it before the request and the error paths roll it back, while the initial load,
 * pull-to-refresh and the retry button reset it to 1. Loads use the adapter and views that
 * initView creates.
 */
package com.android.pindaojia.fragment.detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.android.pindaojia.model.detail.BrandGoodsListTCascadeCallback;
import com.android.pindaojia.model.detail.BrandGoodsListTCascadeData;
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

public class Fragment_SALC_TabList extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Key under which newInstance stores nid and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Page 1 responses clear and refill this list in place rather than replacing the reference, so
     * it stays the list the adapter was built on.
     */
    private ArrayList<BrandGoodsListTCascadeData.DataBean.ListBean> listdata = new ArrayList<>();
    private String nid;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    VRefreshLayout mRefreshLayout;
    private AdaptList adapter;
    private LayoutInflater inflater;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    /**
     * Last page requested, counted from 1. The error paths move it back by one so the next
     * load-more asks for the failed page again.
     */
    private int page;
    private GridLayoutManager mGridLayoutManager;
    private boolean networkConnected;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    private View inflate;
    private TextView refresh_textView;
    private LinearLayoutManager mLayoutManager;
    private View rootView;
    private FragmentActivity mcontext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments nid stays null, so only instances made through newInstance carry a
        // nid.
        if (getArguments() != null) {
            nid = getArguments().getString(ARG_PARAM1);
        }
    }

    /**
     * Keeping nid in the arguments bundle rather than a plain field lets the platform restore it
     * when it recreates the fragment.
     */
    public static Fragment_SALC_TabList newInstance(String nid) {
        Fragment_SALC_TabList fragment = new Fragment_SALC_TabList();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, nid);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initPrepare() {
        // This only registers the pull-to-refresh listener; it loads no data itself.
        ReFreshData();

    }

    /**
     * 集合适配器
     */
    private void initRecycle() {
        // The adapter is built over listdata. The load-more listener is tied to mRecyclerView, so
        // reaching the end of the list calls onLoadMoreRequested.
        adapter = new AdaptList(mcontext, listdata, "0");
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        // mLayoutManager is created here but is attached to mRecyclerView only on a successful
        // page 1 response.
        mLayoutManager = new LinearLayoutManager(mcontext);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.GetToTop((ImageView) rootView.findViewById(R.id.top), 0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();

                return false;
            }
        });
    }


    @Override
    protected void onInvisible() {

    }

    /**
     * 加载网络数据
     **/
    @Override
    protected void initData() {
        // When offline at startup no request is made. GetDataNet gets state code 4 here, while the
        // other paths pass 3 on retry, 2 on failure and 1 on a response.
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
        // rootView is kept because initRecycle looks up the top button in it. ButterKnife.bind
        // must run before mainTopBg is hidden and before initRecycle, since both use bound fields.
        this.inflater = inflater;
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        rootView = inflater.inflate(R.layout.layout_recycle_bdmainrefresh, container, false);
        ButterKnife.bind(this, rootView);
        mcontext = this.getActivity();
        mainTopBg.setVisibility(View.GONE);
        initRecycle();
        return rootView;
    }




    /**
     * 下拉刷新数据
     */

    private void ReFreshData() {
        // If the views are not bound yet, setup is skipped and no refresh listener is registered.
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(Color.TRANSPARENT);
            mRefreshLayout.setAutoRefreshDuration(400);
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Connectivity is rechecked on every pull. Online, the indicator is closed and
                    // page 1 reloaded after a 1000 ms delay; offline, it is closed at once with a
                    // toast so the header does not stay open.
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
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
                        mRefreshLayout.refreshComplete();
                    }
                }
            });
        }
    }



    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.click_resetnetwork_refresh:
                // Retry restarts from page 1 whatever page had been reached before.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                GetListData(page);
                break;
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request. For example it goes from 2 to 3, and if page 3
        // fails, GetListData puts it back to 2 so the next load-more asks for 3 again.
        page += 1;
        GetListData(page);

    }


    /**
     * The page parameter shadows the field: inside the callbacks, page is the requested page and
     * Fragment_SALC_TabList.this.page is the counter. The page goes in the query string, while nid
     * travels in the parameter map.
     */
    private void GetListData(int page) {
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        String address = "https://api.example/api/goods/lists?page=" + page;
        HashMap<String, String> map = new HashMap<>();
        map.put("nid", nid);
        if (networkConnected) {
            HttpUtils.get(address, map, new BrandGoodsListTCascadeCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    // A failed first page keeps the counter at 1 and leaves load-more alone. Only
                    // later pages roll back and mark load-more as failed so its footer can retry.
                    if (page > 1) {
                        Fragment_SALC_TabList.this.page = page - 1;
                        adapter.loadMoreFail();
                    }
                }

                @Override
                public void onResponse(BrandGoodsListTCascadeData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Only code 0 counts as success. Any other code shows the no-data view with
                    // the server's message and leaves the list as it was.
                    if (response.getCode() == 0) {
                        if ((response.getData().getList() != null) && (response.getData().getList().size() > 0)) {
                            // Page 1 replaces the whole list, so a pull-to-refresh drops
                            // everything loaded before, and the layout manager and adapter are
                            // attached again here.
                            if (page == 1) {
                                listdata.clear();
                                listdata.addAll(response.getData().getList());
                                adapter.setNewData(listdata);
                                mRecyclerView.setLayoutManager(mLayoutManager);
                                mRecyclerView.setAdapter(adapter);
                            } else {
                                // listdata is the adapter's own data list, so addData appends to it
                                adapter.addData(response.getData().getList());
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // A missing or empty list means no further pages, so load-more is
                            // ended.
                            adapter.loadMoreEnd();
                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                    }


                }
            });
        } else {
            // Offline, no request is sent. Only page 1 updates the network-state views, every page
            // shows a toast and marks load-more as failed, and pages above 1 roll the counter
            // back.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(getActivity(), "网络连接出现异常");
            if (page > 1) {
                this.page = page - 1;
            }
            adapter.loadMoreFail();
        }

    }


    /**
     * 集合适配器
     */
    private class AdaptList extends BaseMultiItemQuickAdapter<BrandGoodsListTCascadeData.DataBean.ListBean, BaseViewHolder> {
        /**
         * Only item type 0 is registered, with item_list_talist, and convert fills rows of that
         * type alone.
         */
        public AdaptList(Context context, ArrayList<BrandGoodsListTCascadeData.DataBean.ListBean> data, String type) {
            super(data);
            addItemType(0, R.layout.item_list_talist);
        }

        @Override
        protected void convert(BaseViewHolder holder, BrandGoodsListTCascadeData.DataBean.ListBean mainlistdata) {
            switch (holder.getItemViewType()) {
                case 0:
                    TextView bb = holder.getView(R.id.item_list_sort_aa_before);
                    //中划线
                    bb.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    ObjectUtils.photo2(mContext, mainlistdata.getThumb(), (ImageView) holder.getView(R.id.main_list_item_image));
                    // team_num feeds three group-size labels and the joined-count label, each with
                    // its own suffix.
                    holder.setText(R.id.main_list_item_count, mainlistdata.getDiscount_price() + "折");
                    holder.setText(R.id.main_list_item_tuannumber, mainlistdata.getTeam_num() + "人团");
                    holder.setText(R.id.ll_start_soon_num, mainlistdata.getTeam_num() + "人团");
                    holder.setText(R.id.ll_free_num, mainlistdata.getTeam_num() + "人团");
                    holder.setText(R.id.main_list_item_alltuannumber2, "已团" + mainlistdata.getTeam_num() + "件");
                    String price1 = mainlistdata.getTeam_price();
                    // Only the leading currency sign is sized at 13 dp. For a team price of 39.9
                    // the text is ￥39.9, and the span from 0 to 1 covers just the ￥ while the
                    // digits keep the layout's size.
                    SpannableString msp = new SpannableString("￥" + price1);
                    msp.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.main_list_item_money_after, msp);
                    Integer.parseInt(mainlistdata.getEnd_time());
                    break;
                default:
                    break;
            }
        }
    }
}
