/*
 * Displays a paged list of items fetched from a goods-list HTTP endpoint, filtered by the id
 * passed as the first argument and topped by a header image loaded from the second. initView
 * inflates and binds the layout, then builds the header and the adapter; initPrepare wires
 * pull-to-refresh and initData loads the current page. Every load (initial, pull-to-refresh, retry
 * button or adapter load-more) goes through GetListData, which shares the page field with its
 * callers: callers set or bump page before the call, and the failure paths roll it back. The first
 * page replaces the adapter data and picks a linear or two-column grid layout from the response.
 */
package com.android.pindaojia.fragment.group;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.adapt.MainlistAdapt;
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.group.MainList;
import com.android.pindaojia.model.group.MainListCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.group.VRefreshLayout;
import com.android.pindaojia.view.recycleview.CustomLoadMoreView;
import com.android.pindaojia.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Registers itself as the adapter's load-more listener, so scrolling to the end of the list calls
 * onLoadMoreRequested.
 */
public class Fragment_TabNationList extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    private String mParam1;
    private String mParam2;
    private View rootView;
    private FragmentActivity mcontext;
    private MainlistAdapt adapter;
    private boolean networkConnected;
    /**
     * Number of the page most recently requested, starting at 1; a failed load-more steps it back
     * so the same page is asked for again.
     */
    private int page = 1;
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
    private LinearLayoutManager mLayoutManager;
    private GridLayoutManager mGridLayoutManager;
    private LayoutInflater inflater;

    public Fragment_TabNationList() {
        // Required empty public constructor
    }

    /**
     * param1 becomes the nid query value and Thumb the header image source; both go through the
     * arguments Bundle, so onCreate can read them back when the fragment is re-created.
     */
    public static Fragment_TabNationList newInstance(String param1, String Thumb) {
        Fragment_TabNationList fragment = new Fragment_TabNationList();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, Thumb);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected void initPrepare() {
        ReFreshData();
    }

    //初始化recycleview
    private void initRecycle(View FragmentHead) {
        // The adapter starts empty; GetListData fills it with setNewData for the first page and
        // addData for later pages.
        adapter = new MainlistAdapt(mcontext, null, "0");
        adapter.openLoadAnimation(1);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Attaching to the recycler view lets the adapter detect when the end of the list is
        // reached and request the next page.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        adapter.addHeaderView(FragmentHead);
        mLayoutManager = new LinearLayoutManager(mcontext);
        // The grid manager is built up front so the first response can switch to it without
        // creating a new one.
        mGridLayoutManager = new GridLayoutManager(mcontext, 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.GetToTop((ImageView) rootView.findViewById(R.id.top), 0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // The tapped item's id is handed to ObjectUtils.ToDetailActivity; the matching
                // child click below does the same.
                ObjectUtils.ToDetailActivity(mcontext, 1, adapter.getItem(position).getId(), "");
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.main_list_item_go_kai: //跳往详情界面
                        ObjectUtils.ToDetailActivity(mcontext, 1, adapter.getItem(position).getId(), "");
                        break;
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
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected) {
            // Uses the page field as it stands, which is 1 on a first load.
            GetListData(page, "&nid=" + mParam1);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept because initUI inflates the header after this method returns control to it.
        this.inflater = inflater;
        rootView = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        // Binding must come before initUI, because initRecycle uses mRecyclerView and rootView.
        ButterKnife.bind(this, rootView);
        mcontext = getActivity();
        mainTopBg.setVisibility(View.GONE);
        initUI();
        return rootView;
    }

    private void initUI() {
        View FragmentHead = inflater.inflate(R.layout.item_list_sort_dapai, null, false);
        ImageView HaitaoImg = (ImageView) FragmentHead.findViewById(R.id.item_list_sort_dapai_img);
        FragmentHead.findViewById(R.id.ll_nation_logo).setVisibility(View.VISIBLE);
        ObjectUtils.photo2(getActivity(), mParam2, HaitaoImg);
        initRecycle(FragmentHead);
    }

    //刷新与加载监听事件
    private void ReFreshData() {
        // Does nothing if the views have not been bound yet.
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(0);    //设置下拉时的背景
            mRefreshLayout.setAutoRefreshDuration(400);//设置刷新时间
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        // The reload starts after 1000 ms, and refreshComplete runs right after
                        // the request is sent, so the refresh indicator stops before the response
                        // arrives.
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                page = 1;
                                GetListData(page, "&nid=" + mParam1);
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

    @OnClick({R.id.click_resetnetwork_refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.click_resetnetwork_refresh: //重新刷新
                // Retry restarts from the first page, so the result replaces the list instead of
                // appending to it.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                GetListData(page, "&nid=" + mParam1);
                break;

        }
    }

    //触发加载更多事件
    @Override
    public void onLoadMoreRequested() {
        // Bumped before the request, for example from 2 to 3; if page 3 fails, GetListData sets it
        // back to 2.
        page += 1;
        GetListData(page, "&nid=" + mParam1);
    }

    //获取列表
    private void GetListData(final int page, String type) {
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        // The query ends with the page number followed by the type string, for example
        // page=2&nid=5.
        String address = "https://shop.example/api/goods/lists?page=" + page + type;
        MyLog.e("地址", address);
        if (networkConnected) {
            HttpUtils.get(address, null, new MainListCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    //请求异常后的回调方法
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    // A failed page 2 sets the field back to 1 and marks the load-more footer as
                    // failed; a failed first page leaves page unchanged.
                    if (page > 1) {
                        Fragment_TabNationList.this.page = page - 1;
                        adapter.loadMoreFail();
                    }
                }

                @Override
                public void onResponse(MainList response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Only code 0 is treated as success; any other code shows the server message
                    // in the empty view.
                    if (response.getCode() == 0) {
                        List<MainList.MainListdata.Mainlistdata> list = response.getData().getList();
                        // A null list shows the empty view only on the first page; on later pages
                        // it falls through and ends load-more.
                        if (list == null && page == 1) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            ArrayList<MainList.MainListdata.Mainlistdata> listdata = new ArrayList<>();
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    // Each item is copied with the response's list_type added, so
                                    // every adapter row carries the layout type along with its own
                                    // fields.
                                    listdata.add(new MainList.MainListdata.Mainlistdata(
                                            response.getData().getList_type(),
                                            list.get(i).getId(),
                                            list.get(i).getTypeid(),
                                            list.get(i).getName(),
                                            list.get(i).getPrice(),
                                            list.get(i).getTeam_price(),
                                            list.get(i).getDiscount_price(),
                                            list.get(i).getThumb(),
                                            list.get(i).getTeam_num(),
                                            list.get(i).getTeam_people_num(),
                                            list.get(i).getLuck_num(),
                                            list.get(i).getEnd_time(),
                                            list.get(i).getStart_time(),
                                            list.get(i).getRun_time()
                                    ));
                                }
                                if (page == 1) {
                                    adapter.setNewData(listdata);
                                    noData.setVisibility(View.GONE);
                                    // list_type 0 selects the linear layout and any other value
                                    // the two-column grid; the adapter is set again after the
                                    // layout manager is swapped.
                                    if (response.getData().getList_type() == 0) {//判断listview还是gridview
                                        mRecyclerView.setLayoutManager(mLayoutManager);
                                        mRecyclerView.setAdapter(adapter);
                                    } else {
                                        mRecyclerView.setLayoutManager(mGridLayoutManager);
                                        mRecyclerView.setAdapter(adapter);
                                    }
                                } else {
                                    adapter.addData(listdata);
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                // Reached when a page comes back empty: load-more stops, and on
                                // the first page the empty view stays hidden.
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
            // Offline: the network view is updated only for the first page, but the toast and the
            // load-more failure happen on every page.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(getActivity(), "网络连接出现异常");
            if (page > 1) {
                Fragment_TabNationList.this.page = page - 1;
            }
            // Called even when page is 1, where no load-more was pending.
            adapter.loadMoreFail();
        }
    }
}
