/*
 * Shows a paged list of new group-buy products, with a header of two small avatar grids, all
 * filled from one remote endpoint. onCreateView binds the views, requests the first page and sets
 * up pull-to-refresh, then initRecycle builds the list adapter and adds the header. GetListData is
 * the single fetch path for first load, refresh, retry and load-more. The shared page field
 * decides whether a response replaces the list (page 1) or is appended, and every successful
 * response also rebuilds both header grids. The network state decides whether a request is sent or
 * the error panel and load-more failure are shown instead.
 */
package com.android.pindaojia.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.model.group.MainHeadNestSortData;
import com.android.pindaojia.model.group.NewProductData;
import com.android.pindaojia.model.group.NewProductDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.MyGridView;
import com.android.pindaojia.view.group.VRefreshLayout;
import com.android.pindaojia.view.recycleview.CustomLoadMoreView;
import com.android.pindaojia.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 新品页面
 */
public class Fragment_NewProduct extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    VRefreshLayout mRefreshLayout;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    private View rootView;
    /**
     * The hosting activity, captured in onCreateView and used for network checks, toasts, image
     * loading and intents.
     */
    private FragmentActivity mcontext;
    /**
     * Holds the most recent connectivity result; each fetch and each pull-to-refresh overwrites
     * it.
     */
    private boolean networkConnected;

    private String mParam1;
    private View view;
    /**
     * Current page, shared by every fetch path: refresh and retry reset it to 1, and load-more
     * increments it before fetching.
     */
    private int page = 1;
    private AdaptListNewProduct adapter;
    private LinearLayoutManager mLayoutManager;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Kept from onCreateView so initHeadSort can inflate the header layout.
     */
    private LayoutInflater inflater;
    private MyGridView gridView1,gridView2;
    /**
     * Header cells, rebuilt on each successful response: at most two avatars followed by one "view
     * all" cell.
     */
    private ArrayList<MainHeadNestSortData> headNestSortDatas1 = new ArrayList<>();
    private ArrayList<MainHeadNestSortData> headNestSortDatas2 = new ArrayList<>();
    /**
     * Replaced by a fresh list holding only the latest page's items on each non-empty response,
     * then handed to the adapter with setNewData or addData.
     */
    private ArrayList<NewProductData.DataBean.ListBean> listdata = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Needs mRecyclerView to be bound already. It registers this fragment as the load-more
     * listener, so reaching the list end calls onLoadMoreRequested. A tap on a row and a tap on
     * its go button both open the same detail screen.
     */
    private void initRecycle() {
        // The constructor passes only the data list on and registers view type 0 for the single
        // row layout.
        adapter = new AdaptListNewProduct(mcontext, listdata, "0");
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mLayoutManager = new LinearLayoutManager(mcontext);
        mGridLayoutManager = new GridLayoutManager(mcontext, 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen in mode 1 with the tapped product's id, read through the
                // outer adapter field.
                ObjectUtils.ToDetailActivity(mcontext, 1, ((NewProductData.DataBean.ListBean) Fragment_NewProduct.this.adapter.getItem(position)).getId(), "");
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.main_list_item_go_kai:
                        ObjectUtils.ToDetailActivity(mcontext, 1, ((NewProductData.DataBean.ListBean) Fragment_NewProduct.this.adapter.getItem(position)).getId(), "");
                        break;
                }
                return false;
            }
        });

        initHeadSort();

    }

    /**
     * The header is inflated with no parent. Its two grids stay empty until the first successful
     * response gives them adapters.
     */
    private void initHeadSort() {
        View fragment_head = inflater.inflate(R.layout.new_product_head_banner, null, false);
        gridView1 = (MyGridView) fragment_head.findViewById(R.id.everybodybuy_gridview);
        gridView2 = (MyGridView) fragment_head.findViewById(R.id.choicetopic_gridview);
        adapter.addHeaderView(fragment_head);
    }

    /**
     * The order matters: bind comes first because everything after it touches bound views.
     * ReFreshData sends the first request before initRecycle creates the adapter, and the offline
     * branch of GetListData checks adapter for null because it can run at that point.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        this.inflater = inflater;
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        mainTopTitle.setText("新品热拼");
        mainTopTitle.setTextColor(Color.parseColor("#ffffff"));
        mainTopBg.setBackgroundColor(Color.parseColor("#FF2741"));
        ReFreshData();
        initRecycle();
        return view;
    }

    /**
     * Requests the current page, then configures the refresh layout. A pull first checks the
     * network. When online, it waits 1000 ms, resets page to 1, refetches and ends the refresh
     * animation right after issuing the request, without waiting for the response. When offline,
     * it only shows a toast.
     */
    private void ReFreshData() {
        GetListData(page);
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(Color.TRANSPARENT);
            mRefreshLayout.setAutoRefreshDuration(400);
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                page = 1;
                                GetListData(page);
                                mRefreshLayout.refreshComplete();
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
     * Handles the retry button inside the network-error panel: it switches the panel with state
     * code 3 and reloads from page 1.
     */
    @OnClick({R.id.click_resetnetwork_refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.click_resetnetwork_refresh://网络不好刷新
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                GetListData(page);
                break;
        }
    }

    /**
     * Increments before fetching, so after page 1 is shown, reaching the end requests page 2.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        GetListData(page);
    }

    /**
     * The parameter shadows the page field, so the replace-or-append decision in the callback uses
     * the value passed in, not whatever the field holds when the response arrives.
     */
    private void GetListData(final int page) {
        String address = "https://m.groupbuy.example/api/goods/news";
        MyLog.e("地址", address);
        // Checks connectivity before building the request; when offline, no request is sent.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        HashMap<String, String> map = new HashMap<>();
        // The page number goes out as a string query parameter, for example "2".
        map.put("page", page + "");
        if (networkConnected) {
            HttpUtils.get(address, map, new NewProductDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On failure the panel gets state code 2 and the load-more footer shows
                    // failure.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    adapter.loadMoreFail();
                }

                @Override
                public void onResponse(final NewProductData response, int id) {
                    // Any response, successful or not, sets the panel to state code 1 before the
                    // code check.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Code 0 is treated as success; any other code ends load-more.
                    if (response.getCode() == 0) {
                        // Both header lists are cleared on every successful response, including
                        // load-more pages, so the header always reflects the latest response.
                        headNestSortDatas1.clear();
                        headNestSortDatas2.clear();

                        if (response.getData() != null) {
                        // The loop bound is min(size, 2): with five users it adds 2 avatars, with
                        // one user it adds 1. The "view all" cell appended next makes each grid
                        // hold 1 to 3 cells.
                        for (int i = 0; i < ((response.getData().getUser1().size() < 2) ? response.getData().getUser1().size() : 2); i++) {
                            headNestSortDatas1.add(new MainHeadNestSortData("", "", response.getData().getUser1().get(i).getPhoto(), 0, ""));
                        }
                        // A non-zero drawable makes Adapt show this local resource instead of
                        // loading an image from a URL.
                        headNestSortDatas1.add(new MainHeadNestSortData("", "查看全部", null, R.mipmap.main_sort_all, ""));

                        for (int i = 0; i < ((response.getData().getUser2().size() < 2) ? response.getData().getUser2().size() : 2); i++) {
                            headNestSortDatas2.add(new MainHeadNestSortData("", "", response.getData().getUser2().get(i).getPhoto(), 0, ""));
                        }
                        headNestSortDatas2.add(new MainHeadNestSortData("", "查看全部", null, R.mipmap.main_sort_all, ""));

                        // New grid adapters are built each time; type 1 or 2 picks the title the
                        // tapped cell opens.
                        Adapt adapt1= new Adapt(headNestSortDatas1,1);
                        Adapt adapt2= new Adapt(headNestSortDatas2,2);

                        gridView1.setAdapter(adapt1);
                        gridView2.setAdapter(adapt2);
                        }

                        // A null or empty page ends load-more. Otherwise page 1 replaces the list
                        // and later pages append to it and complete the footer.
                        if (response.getData() != null && response.getData().getList().size() > 0) {
                            listdata = new ArrayList<>();
                            listdata.addAll(response.getData().getList());
                            if (page == 1) {
                                adapter.setNewData(listdata);
                                // On page 1 the layout manager and adapter are attached again
                                // after the new data is set.
                                mRecyclerView.setLayoutManager(mLayoutManager);
                                mRecyclerView.setAdapter(adapter);
                            } else {
                                adapter.addData(listdata);
                                adapter.loadMoreComplete();
                            }
                        } else {
                            adapter.loadMoreEnd();
                        }
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
            });

        } else {
            // When offline, only page 1 shows the error panel. Later pages just show a toast and
            // mark load-more as failed.
            if (page == 1)
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            if (adapter != null)
                adapter.loadMoreFail();
        }
    }

    /**
     * 新品热拼适配器
     */
    public class AdaptListNewProduct extends BaseMultiItemQuickAdapter<NewProductData.DataBean.ListBean, BaseViewHolder> {

        /**
         * Only the data list is passed to the base adapter, and view type 0 maps to the one row
         * layout.
         */
        public AdaptListNewProduct(Context context, ArrayList<NewProductData.DataBean.ListBean> data, String type) {
            super(data);
            addItemType(0, R.layout.item_list_disandsell);
        }

        @Override
        protected void convert(BaseViewHolder holder, NewProductData.DataBean.ListBean mainlistdata) {
            // Only type 0 is handled; any other view type binds nothing.
            switch (holder.getItemViewType()) {
                case 0:

                    TextView oldprice = (TextView) holder.getView(R.id.item_list_sort_aa_before);
                    // Sets the strike-through flag on the old-price view's paint.
                    oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    ObjectUtils.photo2(mContext, mainlistdata.getThumb(), (ImageView) holder.getView(R.id.main_list_item_image));
                    // A discount_price of "8.5" is shown as "8.5折".
                    holder.setText(R.id.main_list_item_count, mainlistdata.getDiscount_price() + "折");
                    holder.setText(R.id.main_list_item_tuannumber, mainlistdata.getTeam_num() + "人团");

                    holder.setText(R.id.ll_start_soon_num, mainlistdata.getTeam_num() + "人团");
                    holder.setText(R.id.ll_free_num, mainlistdata.getTeam_num() + "人团");
                    String sellNum = mainlistdata.getSell_num();
                    // An empty or null sell count skips setting the sold-count text.
                    if (!TextUtils.isEmpty(sellNum))
                        holder.setText(R.id.main_list_item_alltuannumber2, "已团" + sellNum + "件");
                    holder.setText(R.id.main_list_item_title, mainlistdata.getName());

                    String price1 = mainlistdata.getTeam_price();
                    SpannableString msp = new SpannableString("￥" + price1);

                    // The span covers index 0 to 1, which is only the currency sign, at 13 dip.
                    // For a team price of "39.9", "￥" is drawn at 13dip and "39.9" at the view's
                    // own size.
                    msp.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.main_list_item_money_after, msp);

                    break;
            }
        }
    }

    /**
     * 头部用户头像网格适配器
     */
    private class Adapt extends BaseAdapter {

        /**
         * Stores a reference to the list passed in, not a copy, so it reads whatever that list
         * holds when the grid renders.
         */
        List<MainHeadNestSortData> listdata;
        int type;

        public Adapt(List<MainHeadNestSortData> listdata, int type) {
            this.listdata = listdata;
            this.type = type;
        }

        @Override
        public int getCount() {
            return listdata.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int pos, View convertView, ViewGroup parent) {
            // A new cell is inflated on each call; convertView is not reused.
            View inflate_paystyle = LayoutInflater.from(mcontext).inflate(R.layout.newproduct_head_ivitem, null);
            ImageView typeicon = (ImageView) inflate_paystyle.findViewById(R.id.typeicon);
            // A drawable of 0 marks an avatar, whose thumb is loaded from a URL. Any other value
            // is a local resource, as used by the "view all" cell.
            if (listdata.get(pos).getDrawable() == 0) {
                ObjectUtils.photo(mcontext, listdata.get(pos).getThumb(), typeicon);
            } else {
                typeicon.setImageResource(listdata.get(pos).getDrawable());
            }
            // Every cell in a grid, avatars included, gets the same click target: type 1 opens the
            // list screen titled 热搜 and type 2 the one titled 精选新品.
            switch (type) {
                case 1:
                    View ll1 = inflate_paystyle.findViewById(R.id.typell);
                    ll1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mcontext, com.android.pindaojia.activity.BaseObject.class);
                            intent.putExtra("title", "热搜");
                            startActivity(intent);
                        }
                    });
                    break;
                case 2:
                    View ll2 = inflate_paystyle.findViewById(R.id.typell);
                    ll2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mcontext, com.android.pindaojia.activity.BaseObject.class);
                            intent.putExtra("title", "精选新品");
                            startActivity(intent);
                        }
                    });
                    break;
            }
            return inflate_paystyle;
        }
    }
}
