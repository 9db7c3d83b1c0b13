/*
 * Shows the signed-in user's favourited stores as a paged list with pull-to-refresh; tapping a row
 * opens GoodsStoreActivity for that store. initView binds the views and keeps the host activity in
 * mcontext. initUI, called from initPrepare, sets up the adapter, row click and refresh listener
 * on those views. First load, refresh, the retry button and load-more all go through
 * GetDataListData and share the page field, which decides whether a response replaces the rows or
 * is appended to them.
 */
package com.android.pindaojia.fragment.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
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
import com.android.pindaojia.activity.GoodsStoreActivity;
import com.android.pindaojia.adapt.listMineCollectStoreAdapt;
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.detail.CollectStore;
import com.android.pindaojia.model.detail.CollectStoreCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.LoginState;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.group.VRefreshLayout;
import com.android.pindaojia.view.recycleview.CustomLoadMoreView;
import com.android.pindaojia.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * Implements RequestLoadMoreListener so the adapter registered in initUI can call
 * onLoadMoreRequested for the next page.
 */
public class Fragment_Mine_CollectStore extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    VRefreshLayout mRefreshLayout;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    /**
     * Number of the last page requested, starting at 1. Refresh and retry set it back to 1, and
     * load-more increments it.
     */
    private int page = 1;
    private View rootView;
    private boolean networkConnected;
    /**
     * Host activity, set in initView. The network checks, toasts and the store Intent need it, so
     * they depend on initView having run.
     */
    private FragmentActivity mcontext;
    private listMineCollectStoreAdapt adapter;

    public Fragment_Mine_CollectStore() {
        // Required empty public constructor
    }

    /**
     * Attaches an empty Bundle, so getArguments in onCreate returns non-null.
     */
    public static Fragment_Mine_CollectStore newInstance() {
        Fragment_Mine_CollectStore fragment = new Fragment_Mine_CollectStore();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    protected void initPrepare() {
        initUI();
    }

    @Override
    protected void onInvisible() {

    }

    /**
     * Fetches the current page only when the network is up. Otherwise it passes the status views
     * to GetDataNet with state 4 and waits for the retry button or a refresh.
     */
    @Override
    protected void initData() {
        //判断有无网络
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            GetDataListData(page);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container,
                            @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        ButterKnife.bind(this, rootView);
        mcontext = getActivity();
        mainTopBg.setVisibility(View.GONE);

        return rootView;
    }

    //内容显示区
    private void initUI() {

        // Relies on the views that initView has bound. The adapter starts with null data and is
        // filled by the first-page response.
        adapter = new listMineCollectStoreAdapt(R.layout.item_list_mine_collect_store,
                null);
        //使用默认动画
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        //自定义加载更多
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        //设置布局管理器
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        // Passes the tapped row's sid to GoodsStoreActivity as the storeid extra.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                //店铺详情
                Intent intent = new Intent(mcontext, GoodsStoreActivity.class);
                intent.putExtra("storeid",
                        adapter.getItem(position).getSid());
                startActivity(intent);

            }
        });

        //刷新
        Refresh();

    }

    /**
     * 刷新
     */
    private void Refresh() {
        if (mRefreshLayout != null) {
            //背景
            mRefreshLayout.setBackgroundColor(0);
            //执行自动回弹动画的时长（毫秒）
            mRefreshLayout.setAutoRefreshDuration(400);
            //下拉到刷新位置时，显示的高度与Header的高度的比例,距离顶部多少距离开始刷新   = mHeaderHeight * ratio
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        // The reload runs 1000 ms after the pull. It sets page to 1 so the
                        // response replaces the rows, and refreshComplete is called right after
                        // the request is started.
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                page = 1;
                                GetDataListData(page);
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
     * The page parameter is final and shadows the field, so the callback branches on the page this
     * request asked for. That number is appended as the page query value.
     */
    private void GetDataListData(final int page) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://m.shop.example/api/member/store_fav?page=" + page;
        MyLog.e("地址", address);
        //判断有无网络
        if (networkConnected) {
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            HashMap<String, String> header = new HashMap<>();
            header.put("UID", getid);
            header.put("UPSW", getpd);
            HttpUtils.get(
                    address, header,
                    null,
                    new CollectStoreCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Logs the exception before GetDataNet switches the status views to
                            // state 2.
                            MyLog.e("e",""+e.toString());
                            ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                        }

                        @Override
                        public void onResponse(CollectStore response, int id) {
                            // Applies GetDataNet state 1 on every response, before the code is
                            // checked.
                            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                            if (response.getCode() == 0) {
                                //数据返回成功
                                ArrayList<CollectStore.DataBean.ListBean> listdata = new ArrayList<>();
                                // Evaluation order matters here: getList is only called when
                                // getData is non-null. A first page that is null or empty clears
                                // the rows with an empty list and shows noData.
                                if (page == 1 && (response.getData() == null || response.getData().getList().size() == 0)) {
                                    adapter.setNewData(listdata);
                                    noData.setVisibility(View.VISIBLE);
                                } else if (response.getData() != null && response.getData().getList().size() > 0) {
                                    //添加数据
                                    listdata.addAll(response.getData().getList());
                                    // A non-empty list replaces the rows on page 1, or is appended
                                    // on later pages and followed by loadMoreComplete.
                                    if (page == 1) {
                                        adapter.setNewData(listdata);
                                    } else {
                                        adapter.addData(listdata);
                                        adapter.loadMoreComplete();
                                    }
                                } else {
                                    // Reached only for a later page whose data is null or whose
                                    // list is empty, for example page 4 after the last store.
                                    // loadMoreEnd stops further load-more requests.
                                    adapter.loadMoreEnd();
                                }

                            } else {
                                // For a non-zero code, the server's msg is shown in the empty
                                // view, whatever page was requested.
                                noData.setVisibility(View.VISIBLE);
                                noDataTv.setText(response.getMsg());
                                noDataTv.setVisibility(View.VISIBLE);
                            }
                        }

                    });

        } else {
            // With no network, only a failed first page switches the views to state 2. Every page
            // gets a toast and a loadMoreFail call.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(mcontext, "网络未连接");
            adapter.loadMoreFail();
        }
    }

    /**
     * 加载数据
     */
    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        // Switches the status views with state 3, then reloads from page 1 so the result replaces
        // the list.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        GetDataListData(page);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances page before fetching. For example, after page 2 has loaded, this requests page
        // 3, and its rows are appended.
        page++;
        GetDataListData(page);
    }


}
