/*
 * Shows a paged, pull-to-refresh list of timed sale goods under a header banner image, inside a
 * lazily loaded fragment. initView inflates the layout, binds views and builds the adapter with
 * its header, and initData then loads the banner and page 1 when online or shows the retry state
 * otherwise. Pull-to-refresh, the retry button and the adapter's load-more callback all go through
 * GetListData, and they share the page field with it: load-more advances the field before a
 * request, and a failed later page steps it back.
 */
package com.android.pindaojia.fragment.group;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.activity.GoodsDetailActivity;
import com.android.pindaojia.adapt.MainListSortKillAdapt;
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.group.SortHeadThumbData;
import com.android.pindaojia.model.group.SortHeadThumbDataCallback;
import com.android.pindaojia.model.group.SortKillData;
import com.android.pindaojia.model.group.SortKillDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.group.VRefreshLayout;
import com.android.pindaojia.view.recycleview.CustomLoadMoreView;
import com.android.pindaojia.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import okhttp3.Call;

public class Fragment_TabKillList extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Bundle key under which newInstance stores the list type suffix that onCreate reads back into
     * mParam1.
     */
    private static final String ARG_PARAM1 = "param1";

    private String mParam1;
    /**
     * 1-based number of the last requested list page. Load-more increments it before requesting,
     * refresh and retry reset it to 1, and a failed later page decrements it again.
     */
    private int page = 1;
    private MainListSortKillAdapt adapter;
    private View rootView;
    private FragmentActivity mcontext;
    private boolean networkConnected;
    private LayoutInflater inflater;
    /**
     * Header view holding the banner and message row, inflated in initUI. It must exist before
     * initRecycle adds it to the adapter, and GetHeadImageData later draws the banner into it.
     */
    private View inflate;

    /**
     * @param position 列表类型参数，拼接在请求地址之后
     * @return
     */
    public static Fragment_TabKillList newInstance(String position) {
        Fragment_TabKillList fragment = new Fragment_TabKillList();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, position);
        fragment.setArguments(args);
        return fragment;
    }

    public Fragment_TabKillList() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mParam1 stays null, and string concatenation in GetListData then
        // appends the text "null" to the request address.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }


    @Override
    protected void initPrepare() {
        // Only wires the pull-to-refresh listener; the first data load happens in initData.
        ReFreshData();

    }

    private void initRecycle() {

        // Starts with no data; the first successful page replaces it through setNewData in
        // GetListData.
        adapter = new MainListSortKillAdapt(R.layout.item_list_sort_kill, null);
        adapter.openLoadAnimation(1);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Registers this fragment as the load-more listener, so reaching the list end calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(Fragment_TabKillList.this, mRecyclerView);
        adapter.addHeaderView(inflate);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.GetToTop((ImageView) rootView.findViewById(R.id.top), 0);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mcontext, GoodsDetailActivity.class);
                SortKillData.SortXianshiData.ListBean listBean = (SortKillData.SortXianshiData.ListBean)
                        Fragment_TabKillList.this.adapter.getItem(position);
                // The start and end times arrive as strings and are parsed with Integer.parseInt,
                // which throws on non-numeric text. Example: start 100, end 200: run 250 gives 5
                // (ended), run 150 gives 1, or 4 when scale is 100, and run 50 gives 3 (not
                // started). A run time exactly equal to start or end matches no branch, so no
                // iskaipin extra is added.
                int end_time = Integer.parseInt(listBean.getEnd_time());
                int start_time = Integer.parseInt(listBean.getStart_time());
                int run_time = listBean.getRun_time();
                if (run_time > end_time && run_time > start_time) {
                    // 已结束
                    intent.putExtra("iskaipin", 5);
                } else if ((run_time > start_time) && (run_time < end_time)) {
                    // 进行中，进度满格时单独处理
                    if (listBean.getScale() == 100) {
                        intent.putExtra("iskaipin", 4);
                    } else {
                        intent.putExtra("iskaipin", 1);
                    }
                } else if (run_time < start_time) {
                    // 还没开始
                    intent.putExtra("iskaipin", 3);
                }
                intent.putExtra("detailid", listBean.getId());
                startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.item_list_sort_kill_kai_ll:
                        // Only taps on the item_list_sort_kill_kai_ll child are handled; they open
                        // the detail screen through ObjectUtils with type 1 and an empty last
                        // argument.
                        ObjectUtils.ToDetailActivity(mcontext, 1, ((SortKillData.SortXianshiData.ListBean)Fragment_TabKillList.this.adapter.getItem(position)).getId(), "");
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
        // Connectivity is read again here because it may have changed since initView.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);

        if (networkConnected) {
            GetHeadImageData();
            GetListData(page, mParam1);
        } else {
            // Offline: shows the network state with code 4 instead of sending any request.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }


    @Nullable
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept so initUI can inflate the header with the same inflater.
        this.inflater = inflater;
        rootView = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        mcontext = getActivity();
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);

        // Binding must come before initUI, since initRecycle uses mRecyclerView, which ButterKnife
        // assigns.
        ButterKnife.bind(this, rootView);
        mainTopBg.setVisibility(View.GONE);
        initUI();
        return rootView;
    }

    private void initUI() {
        // Inflated with a null parent; its layout params come from the adapter once it is added as
        // a header.
        inflate = inflater.inflate(R.layout.item_list_sort_dapai, null, false);
        inflate.findViewById(R.id.ll_msg).setVisibility(View.VISIBLE);

        initRecycle();
    }

    private void ReFreshData() {
        // Guarded because mRefreshLayout is assigned only by the ButterKnife binding.
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(0x00000000); // 透明
            mRefreshLayout.setAutoRefreshDuration(400);
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f); //拉伸高度是多少的时候松手，就开启刷新
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {

                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        // 刷新数据
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                page = 1;
                                GetHeadImageData();
                                GetListData(page, mParam1);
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

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.click_resetnetwork_refresh:
                // Retry button: sets the network state to code 3, then reloads the banner and the
                // list from page 1.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                GetHeadImageData();
                GetListData(page, mParam1);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances before requesting. onError, or a non-zero code on a later page, decrements the
        // field again so the next load-more asks for the same page.
        page++;
        GetListData(page, mParam1);
    }

    /**
     * 请求列表数据
     *
     * @param page 页数
     * @param type 列表类型参数
     */
    private void GetListData(int page, String type) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        // page and type are joined with no separator added, e.g. page 2 and type "&t=1" give
        // "...page=2&t=1".
        String address = "https://api.shop.example/api/goods/kill?page=" + page + type;
        MyLog.e("address", address + "");
        if (networkConnected) {
            // The callbacks test the parameter page, i.e. the value at request time, while the
            // roll-back decrements the shared field.
            HttpUtils.get(address, null, new SortKillDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    if (page > 1) {
                        Fragment_TabKillList.this.page--;
                        adapter.loadMoreFail();
                    }
                }

                @Override
                public void onResponse(SortKillData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Code 0: a null payload on page 1 shows the empty view. A non-empty list
                    // replaces the data on page 1 and is appended with loadMoreComplete on later
                    // pages. An empty list, or a null payload after page 1, ends load-more.
                    if (response.getCode() == 0) {
                        ArrayList<SortKillData.SortXianshiData.ListBean> listdata = new ArrayList<>();
                        SortKillData.SortXianshiData data = response.getData();
                        if ((data == null) && page == 1) {
                            noData.setVisibility(View.VISIBLE);
                            //暂无数据
                        } else if ((data != null) && (data.getList().size() > 0)) {
                            listdata.addAll(data.getList());
                            if (page == 1) {
                                adapter.setNewData(listdata);
                            } else {
                                adapter.addData(listdata);
                                adapter.loadMoreComplete();
                            }
                        } else {
                            adapter.loadMoreEnd();
                        }
                    } else if (page == 1) {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    } else {
                        Fragment_TabKillList.this.page--;
                        adapter.loadMoreFail();
                    }
                }
            });
        } else {
            // Offline: the network state is shown only for the first page, but load-more is marked
            // failed on every page, and the page field is not rolled back.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            adapter.loadMoreFail();
        }
    }

    /**
     * 请求列表头部图片
     */
    private void GetHeadImageData() {
        // Fixed ad slot address, the same for every list type.
        String address = "https://api.shop.example/api/goods/ad/4";
        HttpUtils.get(address, null, new SortHeadThumbDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(SortHeadThumbData response, int id) {
                // The image goes into the header's ImageView, and the adapter is notified so the
                // header redraws. On error nothing happens and the header keeps no image.
                if (response.getData() != null) {
                    ObjectUtils.photo2(getActivity(), response.getData(), (ImageView) inflate.findViewById(R.id.item_list_sort_dapai_img));
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * ButterKnife fields are package-private so the generated binding can assign them; unbind sets
     * them back to null.
     */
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


}
