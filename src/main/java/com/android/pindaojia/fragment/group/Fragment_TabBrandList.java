/*
 * Shows one brand's group-buy goods in a pull-to-refresh, load-more list under a countdown header.
 * newInstance stores a brand id string and an int countdown value as arguments, and onCreate reads
 * them back into mParam1 and mParam2. initView inflates the layout, binds views and builds the
 * header and adapter. The first load in initData, the pull-to-refresh, the retry button and
 * load-more all go through GetListData, using the shared page field and an "&bid=" filter. Its
 * callback replaces or appends rows and picks a list or grid layout from the response's list_type.
 * It also rolls page back when a later page fails.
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
import com.android.pindaojia.view.group.CountDownTimerView;
import com.android.pindaojia.view.group.VRefreshLayout;
import com.android.pindaojia.view.recycleview.CustomLoadMoreView;
import com.android.pindaojia.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class Fragment_TabBrandList extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Argument keys shared by newInstance, which writes them, and onCreate, which reads them.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Set in initUI from getActivity(); the adapter, layout managers and network callbacks all use
     * it, so it is null until initView has run.
     */
    private FragmentActivity mcontext;//上下文
    /**
     * These view fields are filled by Fragment_TabBrandList_ViewBinding when initView calls
     * ButterKnife.bind.
     */
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;//标题
    @BindView(R.id.swipe_refresh_layout)
    VRefreshLayout mRefreshLayout;//上拉加载刷新
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;//列表
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;//网络异常
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    private MainlistAdapt adapter;//适配器
    /**
     * Both managers are built once in initRecycle and swapped onto the list whenever a first page
     * arrives.
     */
    private LinearLayoutManager mLayoutManager;
    private GridLayoutManager mGridLayoutManager;
    private boolean networkConnected;//网络连接
    private View rootView;
    private LayoutInflater inflater;
    /**
     * The page number of the latest request. It starts at 1, goes up before a load-more request
     * and is reset to 1 on refresh or retry. A failed later page steps it back: a failed load-more
     * from page 1 moves it to 2 and back to 1, so the next scroll asks for page 2 again.
     */
    private int page = 1;
    private String mParam1;
    /**
     * Countdown value for the header; it stays 0 when there are no arguments, which leaves the
     * countdown unstarted.
     */
    private int mParam2;

    public Fragment_TabBrandList() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mParam1 stays null, so every request's filter becomes "&bid=null".
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getInt(ARG_PARAM2);
        }
    }

    /**
     * The only path here that sets the arguments onCreate expects.
     */
    public static Fragment_TabBrandList newInstance(String param1, int param2) {
        Fragment_TabBrandList fragment = new Fragment_TabBrandList();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initPrepare() {
        SetReFresh();
    }

    private void initRecycle(View head) {
        // The adapter starts with no rows; GetListData fills it with setNewData or addData.
        adapter = new MainlistAdapt(mcontext, null, "0");
        // 设置加载动画
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Registers this fragment, so reaching the list's end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        // The header is the countdown view built in initUI.
        adapter.addHeaderView(head);
        mLayoutManager = new LinearLayoutManager(mcontext);
        mGridLayoutManager = new GridLayoutManager(mcontext, 2);
        // Starts as a vertical list; the first response may switch it to the two-column grid.
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        // Hooks the back-to-top ImageView from the root layout into the list; the 0 is passed
        // through unchanged.
        mRecyclerView.GetToTop((ImageView) rootView.findViewById(R.id.top), 0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the item through the fragment's adapter field and casts it, so the adapter
                // must hold only Mainlistdata rows.
                ObjectUtils.ToDetailActivity(mcontext, 1, ((MainList.MainListdata.Mainlistdata) Fragment_TabBrandList.this.adapter.getItem(position)).getId(), "");

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.main_list_item_go_kai://进入item开团
                        // Only the open-group button inside a row is handled; it opens the same
                        // detail screen as a tap on the row.
                        ObjectUtils.ToDetailActivity(mcontext, 1, ((MainList.MainListdata.Mainlistdata) Fragment_TabBrandList.this.adapter.getItem(position)).getId(), "");
                        break;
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

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void initData() {

        // Offline, the request is skipped and GetDataNet is shown in mode 4 instead.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected) {//网络连接
            // page is still 1 here on a first load.
            GetListData(page, "&bid=" + mParam1);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }


    /*
       * 初始化UI
       * */
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        // Not attached to the container; the fragment returns the view for the host to attach.
        rootView = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        // Binding must come before initUI, which uses mainTopBg and, through initRecycle,
        // mRecyclerView.
        ButterKnife.bind(this, rootView);
        initUI();
        return rootView;
    }


    /*
    * 初始化UI
    * */
    private void initUI() {
        // Assigned before initRecycle, which passes it to the adapter and layout managers.
        mcontext = getActivity();
        mainTopBg.setVisibility(View.GONE);

        // Inflated without a parent because the adapter attaches it as a header.
        View head = inflater.inflate(R.layout.item_list_sort_dapai_head, null, false);
        CountDownTimerView head_time = (CountDownTimerView) head.findViewById(R.id.RushBuyCountDownTimerView);
        // A zero or negative value leaves the header countdown neither set nor started.
        if (mParam2 > 0) {
            head_time.setTime(mParam2);
            head_time.start();
        }

        initRecycle(head);
    }



    /*
* 初始化监听
*/
    private void SetReFresh() {
        if (mRefreshLayout != null) {
            // Fully transparent background; the duration and header ratio go to VRefreshLayout as
            // given.
            mRefreshLayout.setBackgroundColor(0x00000000);
            mRefreshLayout.setAutoRefreshDuration(400);
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Network state is checked again on every pull.
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {//网络连接
                        // Reloading waits 1000 ms. refreshComplete is called right after
                        // GetListData returns, not from the response callback.
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Sets the field before the call, so later load-more steps count
                                // on from the refreshed first page.
                                page = 1;
                                GetListData(page, "&bid=" + mParam1);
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

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; GetListData's failure paths undo it.
        page++;
        GetListData(page, "&bid=" + mParam1);
    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        // The retry button shows GetDataNet mode 3, then reloads from page 1 regardless of the
        // current page.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        GetListData(page, "&bid=" + mParam1);
    }

    /*
    * 初始化列表
    * */
    private void GetListData(final int page, final String type) {
        // Network state is checked again even when the caller already checked it.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        // The query carries the page number followed by the filter; page 2 with "&bid=7" ends in
        // "page=2&bid=7".
        String address = "https://m.groupbuy.example/api/goods/lists?page=" + page + type;
        MyLog.e("地址", address);
        if (networkConnected) {
            HttpUtils.get(address, null, new MainListCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    // The parameter page is the value that was requested, while the decrement
                    // targets the field.
                    if (page > 1) {
                        Fragment_TabBrandList.this.page--;
                        adapter.loadMoreFail();
                    }
                }

                @Override
                public void onResponse(MainList response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Only code 0 is treated as success; other codes go to the branches below.
                    if (response.getCode() == 0) {

                        List<MainList.MainListdata.Mainlistdata> list = response.getData().getList();
                        // An empty first page clears the adapter and shows the no-data view; an
                        // empty later page falls through to loadMoreEnd.
                        if ((list == null || list.isEmpty()) && page == 1) {
                            adapter.setNewData(null);
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            noData.setVisibility(View.GONE);
                            ArrayList<MainList.MainListdata.Mainlistdata> listdata = new ArrayList<>();
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    // Each row is rebuilt with the response-level list_type as its
                                    // first argument, with all other fields copied across
                                    // unchanged.
                                    listdata.add(new MainList.MainListdata.Mainlistdata(response.getData().getList_type(),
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
                                            list.get(i).getRun_time()));
                                }

                                // A first page replaces all rows. A list_type of 0 uses the
                                // vertical list and any other value the two-column grid, with the
                                // adapter set again after each layout-manager swap.
                                if (page == 1) {
                                    adapter.setNewData(listdata);
                                    if (response.getData().getList_type() == 0) {
                                        mRecyclerView.setLayoutManager(mLayoutManager);//刷新列表同时切换布局
                                        mRecyclerView.setAdapter(adapter);
                                    } else {
                                        mRecyclerView.setLayoutManager(mGridLayoutManager);//刷新列表同时切换布局
                                        mRecyclerView.setAdapter(adapter);
                                    }
                                } else {
                                    // Later pages are appended, and loadMoreComplete lets the next
                                    // scroll request another page.
                                    adapter.addData(listdata);
                                    adapter.loadMoreComplete();
                                }

                            } else {
                                // An empty later page ends load-more; page keeps its incremented
                                // value.
                                adapter.loadMoreEnd();
                            }
                        }
                    } else if (page > 1) {
                        Fragment_TabBrandList.this.page--;
                        adapter.loadMoreFail();
                    } else {
                        // A non-zero code on the first page shows the server's message in the
                        // no-data view.
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                    }
                }
            });
        } else {
            // Offline, a first page shows GetDataNet mode 2, while a later page only rolls page
            // back; both paths then toast and mark load-more failed.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                Fragment_TabBrandList.this.page--;
            }
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            adapter.loadMoreFail();
        }

    }
}
