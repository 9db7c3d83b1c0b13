/*
 * Shows one tab of a paged store list. The tab index and an id arrive through fragment arguments,
 * and pull-down refresh, the retry button and scroll-to-end load-more all call GetListData. The
 * HTTP callback from GetListData fills the shared listdata that AdaptList renders. The page field
 * tracks the last page requested: page 1 replaces the list and higher pages append, and a failed
 * or offline request lowers page again. The network is checked again before each request.
 */
package com.android.pindaojia.model.detail;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.group.StoreStreetData;
import com.android.pindaojia.model.group.StoreStreetDataCallback;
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

/**
 * Implements RequestLoadMoreListener so that the adapter calls onLoadMoreRequested when the list
 * is scrolled to its end; initRecycle registers this listener.
 */
public class Fragment_SStreet_TabList extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Keys shared by newInstance and onCreate; changing only one side would lose that value.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Sent as the bid query parameter, but only when position is not 0.
     */
    private String cid;

    /**
     * Tab index; with 0 the request carries no bid filter.
     */
    private int position;
    private View inflate;
    private LayoutInflater inflater;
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
    private boolean networkConnected;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    /**
     * Last page requested; 1 means the reply replaces the list, and a higher value means it is
     * appended.
     */
    private int page;
    private View rootView;
    private BrandGoodsListData branddata = new BrandGoodsListData();
    private AdaptList adapter;
    /**
     * Backing list that is cleared and refilled whenever page 1 arrives.
     */
    private ArrayList<StoreStreetData.DataBean.ListBean> listdata = new ArrayList<>();
    private TextView refresh_textView;
    /**
     * Set in initView before initRecycle runs, because the adapter and the layout manager are
     * built from it.
     */
    private FragmentActivity mcontext;
    /**
     * Created in initRecycle, but attached to the RecyclerView only when a non-empty page 1
     * arrives.
     */
    private LinearLayoutManager mLayoutManager;
    private GridLayoutManager mGridLayoutManager;

    public Fragment_SStreet_TabList() {
        // Required empty public constructor
    }

    /**
     * Reads back the values that newInstance stored; with no arguments, position stays 0 and cid
     * stays null, which gives an unfiltered request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(ARG_PARAM1);
            cid = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Use this factory instead of the constructor so that the tab index and cid travel in the
     * arguments Bundle and are restored when the fragment is re-created.
     */
    public static Fragment_SStreet_TabList newInstance(int position, String cid) {
        Fragment_SStreet_TabList fragment = new Fragment_SStreet_TabList();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, position);
        args.putString(ARG_PARAM2, cid);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only installs the pull-to-refresh listener; initData starts the first load.
     */
    @Override
    protected void initPrepare() {
        ReFreshData();
    }

    /**
     * Requires that the ButterKnife binding, mcontext and rootView are already set, because it
     * uses mRecyclerView and looks up R.id.top under rootView.
     */
    private void initRecycle() {
        adapter = new AdaptList(mcontext, listdata, "0");
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mLayoutManager = new LinearLayoutManager(mcontext);

        mRecyclerView.setAdapter(adapter);
        //设置滑动显示转到顶部按钮，和到顶部时隐藏按钮
        mRecyclerView.GetToTop(rootView.findViewById(R.id.top), 0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                switch (view.getId()) {
                    default:
                        break;
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                switch (view.getId()) {
                    default:
                        break;
                }
                return false;
            }
        });

    }

    @Override
    protected void onInvisible() {

    }

    /**
     * When online, starts the first load at page 1; when offline, it only passes code 4 to
     * GetDataNet and makes no request.
     */
    @Override
    protected void initData() {
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected) {
            page = 1;
            GetListData(page);//获取商圈列表数据
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    /**
     * The order matters here: the views are inflated and bound, and mcontext is stored, before
     * initRecycle reads them.
     */
    @Nullable
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        rootView = inflater.inflate(R.layout.layout_recycle_storestreetlist, container, false);
        ButterKnife.bind(this, rootView);
        mcontext = getActivity();
        mainTopBg.setVisibility(View.GONE);
        initRecycle();
        return rootView;
    }

    private void ReFreshData() {
        // When mRefreshLayout is null, no refresh listener is added at all.
        if (mRefreshLayout != null) {
            // Fully transparent ARGB colour.
            mRefreshLayout.setBackgroundColor(0x00000000);
            mRefreshLayout.setAutoRefreshDuration(400);
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);// 拉动高度是头部高度的1.5倍时触发刷新
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The network is checked again on every pull.
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        // After a 1000 ms delay, the header is closed and page is reset to 1, so
                        // the reply replaces the list instead of appending to it.
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mRefreshLayout.refreshComplete();
                                page = 1;
                                GetListData(page);//获取商圈列表数据 下拉刷新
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
     * Retry button: passes code 3 to GetDataNet, then reloads from page 1; GetListData checks the
     * network again itself.
     */
    @OnClick({R.id.click_resetnetwork_refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.click_resetnetwork_refresh:
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                GetListData(page);//获取商圈列表数据 重试刷新
                break;

            default:
                break;
        }
    }

    //加载
    @Override
    public void onLoadMoreRequested() {
        page++;
        GetListData(page);//获取商圈列表数据 滑动加载更多
    }


    //商圈列表数据
    private void GetListData(int page) {
        // The page parameter shadows the field. The callbacks read the parameter, which holds the
        // value at call time, and they write the field through Fragment_SStreet_TabList.this only
        // to undo a failed increment.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        String address = "https://m.shop.example/api/store/lists";
        HashMap<String, String> map = new HashMap<>();
        // Tab 0 leaves out bid; any other position sends cid as bid.
        if (position != 0) {
            map.put("bid", cid);
        }

        // page is sent as a decimal string, so 2 becomes "2".
        map.put("page", page + "");
        if (networkConnected) {
            HttpUtils.get(address, map, new StoreStreetDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Any failure passes code 2 to GetDataNet; only for page > 1 is the field
                    // rolled back and the load-more footer set to failure.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    if (page > 1) {
                        Fragment_SStreet_TabList.this.page = page - 1;
                        adapter.loadMoreFail();//显示加载失败的视图
                    }
                }

                @Override
                public void onResponse(StoreStreetData response, int id) {
                    // Every reply, including one with a non-zero code, first passes code 1 to
                    // GetDataNet.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // A code of 0 means success; any other code shows the no-data view with the
                    // server's msg text.
                    if (response.getCode() == 0) {
                        // Three cases follow: a null or empty list on page 1 clears the list and
                        // shows no-data; a non-empty list fills the list or is appended to it; an
                        // empty list on a later page ends load-more.
                        if ((response.getData().getList() == null || response.getData().getList().size() == 0) && page == 1) {
                            listdata.clear();
                            adapter.setNewData(listdata);
                            noData.setVisibility(View.VISIBLE);
                        } else if (response.getData().getList() != null && response.getData().getList().size() > 0) {

                            //判断是否是第一页
                            if (page == 1) {
                                // Page 1 hides no-data, replaces the contents, then attaches the
                                // layout manager and the adapter again.
                                noData.setVisibility(View.GONE);
                                listdata.clear();
                                listdata.addAll(response.getData().getList());
                                adapter.setNewData(listdata);

                                mRecyclerView.setLayoutManager(mLayoutManager);

                                mRecyclerView.setAdapter(adapter);
                            } else {
                                // the adapter holds listdata itself, so only the new page is appended
                                adapter.addData(response.getData().getList());
                                // Allows the adapter to request the next page again.
                                adapter.loadMoreComplete();
                            }

                        } else {
                            // Reached only for a null or empty list with page > 1; the footer then
                            // stops asking for more.
                            adapter.loadMoreEnd();//显示加载到底的视图
                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());

                    }
                }
            });
        } else {
            // Offline: page 1 passes code 2 to GetDataNet and later pages roll page back by one;
            // in both cases a toast and the load-more failure footer are shown.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            if (page > 1) {
                this.page = page - 1;
            }
            ObjectUtils.toast(getActivity(), "网络连接出现异常");
            adapter.loadMoreFail();//显示加载失败的视图
        }
    }

    //适配器
    public class AdaptList extends BaseMultiItemQuickAdapter<StoreStreetData.DataBean.ListBean, BaseViewHolder> {

        /**
         * Registers item type 0 with the item_list_storestreet layout; convert binds only rows of
         * that type.
         */
        public AdaptList(Context context, ArrayList<StoreStreetData.DataBean.ListBean> data, String type) {
            super(data);
            addItemType(0, R.layout.item_list_storestreet);


        }

        @Override
        protected void convert(BaseViewHolder holder, StoreStreetData.DataBean.ListBean mainlistdata) {
            switch (holder.getItemViewType()) {
                //商圈数据展示
                case 0:
                    ObjectUtils.photo2(mContext, mainlistdata.getLogo(), holder.getView(R.id.sslist_iv));
                    holder.setText(R.id.goods_num, mainlistdata.getGoods_num());
                    holder.setText(R.id.goods_sale, mainlistdata.getGoods_sale());
                    holder.addOnClickListener(R.id.enterstore_iv);
                    break;
            }

        }
    }

}
