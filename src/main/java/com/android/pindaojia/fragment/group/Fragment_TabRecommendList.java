/*
 * Shows a two-column staggered grid of group-buy goods, paging through a remote list endpoint with
 * a type string passed in as the fragment argument. initView inflates and binds the layout and
 * builds the adapter, initPrepare attaches the pull-to-refresh listener, and initData issues the
 * first request or shows the offline state. Pull-to-refresh and the retry button reset page to 1,
 * while load-more increments it. GetListData replaces the list on page 1, appends on later pages,
 * and steps page back when a later page fails. Tapping a card or its child button opens the detail
 * screen for that item's id.
 */
package com.android.pindaojia.fragment.group;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import com.android.pindaojia.model.group.MainList;
import com.android.pindaojia.model.group.MainListCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.group.VRefreshLayout;
import com.android.pindaojia.view.recycleview.CustomLoadMoreView;
import com.android.pindaojia.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;


public class Fragment_TabRecommendList extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Key under which newInstance stores the parameter and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";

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

    /**
     * Appended after the page number in every request URL; null when the fragment has no
     * arguments.
     */
    private String mParam1;
    private Adapt adapter;
    /**
     * Backing list shared with the adapter; a page 1 result clears and refills it.
     */
    private ArrayList<MainList.MainListdata.Mainlistdata> listdata = new ArrayList();
    private View rootView;
    /**
     * One-based number of the last requested page: load-more increments it, refresh and retry
     * reset it to 1, and a failed later page steps it back.
     */
    private int page = 1;
    private LayoutInflater inflater;
    private FragmentActivity mcontext;
    /**
     * Result of the latest connectivity check, refreshed before each request.
     */
    private boolean networkConnected;


    public Fragment_TabRecommendList() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);

        }
    }

    /**
     * Preferred way to create the fragment, so that onCreate can restore param1 from the arguments
     * after recreation.
     */
    public static Fragment_TabRecommendList newInstance(String param1) {
        Fragment_TabRecommendList fragment = new Fragment_TabRecommendList();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only sets up pull-to-refresh; the data itself is loaded by initData.
     */
    protected void initPrepare() {
        ReFreshData();
    }


    /**
     * Needs rootView, mRecyclerView and mcontext, so it must run in initView after
     * ButterKnife.bind and after mcontext is assigned.
     */
    private void initRecycle() {
        adapter = new Fragment_TabRecommendList.Adapt(mcontext, listdata, "");
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Passing the RecyclerView lets the adapter notice when the end of the list is reached and
        // call onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.GetToTop((ImageView) rootView.findViewById(R.id.top), 0);


        // A card tap opens the detail screen with the tapped item's id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                //跳转
                ObjectUtils.ToDetailActivity(mcontext, 1,
                        adapter.getItem(position).getId(), "");
            }
        });

        // Only the open-group button inside a card is handled, and it leads to the same detail
        // screen as a card tap.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public boolean onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.main_list_item_go_kai:
                        //开团
                        ObjectUtils.ToDetailActivity(mcontext, 1,
                                adapter.getItem(position).getId(), "");
                        break;
                }
                return false;
            }
        });


    }

    protected void onInvisible() {

    }

    /**
     * On a fresh fragment page is 1, so this requests the first page; when offline it switches
     * straight to the network-error view instead.
     */
    protected void initData() {
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected) {
            GetListData(page, mParam1);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }


    /**
     * Binding must happen before mainTopBg and initRecycle touch the injected views.
     */
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        rootView = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        ButterKnife.bind(this, rootView);

        mcontext = getActivity();
        mainTopBg.setVisibility(View.GONE);
        initRecycle();
        return rootView;
    }


    /**
     * Skips all setup when the refresh layout has not been bound.
     */
    private void ReFreshData() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(0x00000000);
            mRefreshLayout.setAutoRefreshDuration(400);
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    //下拉刷新
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        // The request is sent after a 1000 ms delay, and refreshComplete runs as
                        // soon as it is sent rather than when the response arrives.
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                page = 1;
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


    /**
     * Retry button, wired by the view binding, which reloads from page 1.
     */
    @OnClick({R.id.click_resetnetwork_refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.click_resetnetwork_refresh:
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                GetListData(page, mParam1);
                break;
        }
    }


    /**
     * Advances page before fetching. After page 2 has loaded, this requests page 3; if that
     * request fails, GetListData steps page back to 2, so the next attempt asks for 3 again.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        GetListData(page, mParam1);
    }


    //接口获取数据
    private void GetListData(final int page, String type) {
        // The page parameter shadows the field, so the URL uses the value passed in, and changes
        // to the field go through Fragment_TabRecommendList.this.page.
        String address = "https://m.shop.example/api/goods/lists?page=" + page + type;

        MyLog.e("地址", address);
        // Checked again here because load-more calls reach this method without a prior check.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HttpUtils.get(address, null, new MainListCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    // A failed page 3 sets the field back to 2; page 1 is left unchanged.
                    if (page > 1) {
                        Fragment_TabRecommendList.this.page = page - 1;
                    }
                    adapter.loadMoreFail();
                }

                @Override
                public void onResponse(MainList response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    //接口数据返回
                    if (response.getCode() == 0) {
                        noData.setVisibility(View.GONE);
                        noDataTv.setVisibility(View.GONE);
                        if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                            // Page 1 replaces the whole list and sets the adapter on the
                            // RecyclerView again.
                            if (page == 1) {
                                listdata.clear();
                                listdata.addAll(response.getData().getList());
                                adapter.setNewData(listdata);
                                mRecyclerView.setAdapter(adapter);
                            } else {
                                // Later pages are appended, and load-more is marked complete so
                                // that the next scroll to the end can trigger another request.
                                adapter.addData(response.getData().getList());
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // A missing or empty list ends load-more so no further pages are
                            // requested, and this happens even for page 1.
                            adapter.loadMoreEnd();
                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        // Only later pages roll back the page counter; a failing page 1 keeps the
                        // no-data view on screen.
                        if (page > 1) {
                            Fragment_TabRecommendList.this.page = page - 1;
                            adapter.loadMoreFail();
                        }
                    }
                }
            });
        } else {
            // When offline, page 1 shows the network-error view, while a later page just rolls
            // back its increment.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                Fragment_TabRecommendList.this.page = page - 1;
            }
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            adapter.loadMoreFail();
        }
    }


    /**
     * Inner adapter with one registered view type, 0, mapped to the grid item layout; convert
     * fills only that type.
     */
    public class Adapt extends BaseMultiItemQuickAdapter<MainList.MainListdata.Mainlistdata, BaseViewHolder> {

        private LayoutInflater Inflater;
        private Context content;

        public Adapt(Context content, List<MainList.MainListdata.Mainlistdata> data, String imgurl) {
            super(data);
            addItemType(0, R.layout.item_grid_detail_like);
            this.content = content;
            Inflater = LayoutInflater.from(content);
        }

        @Override
        protected void convert(BaseViewHolder holder, MainList.MainListdata.Mainlistdata mainlistdata) {
            switch (holder.getItemViewType()) {
                case 0:

                    ((TextView) holder.getView(R.id.item_grid_detail_like_number_before)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //删除线
                    ObjectUtils.photo2(
                            content,
                            mainlistdata.getThumb(),
                            (ImageView) holder.getView(R.id.item_grid_detail_like_img));

                    holder.setText(R.id.item_grid_detail_like_title, mainlistdata.getName());
                    holder.setText(R.id.item_grid_detail_like_number_after, mainlistdata.getTeam_price());
                    holder.setText(R.id.item_grid_detail_like_number_before, mainlistdata.getPrice());

                    String sellNum = mainlistdata.getTeam_people_num();
                    // The sold count is shown only when it is non-empty; for example, 12 becomes
                    // 已团12件.
                    if (!TextUtils.isEmpty(sellNum)) {
                        holder.setText(R.id.item_grid_detail_like_tuanshu, new StringBuilder()
                                .append("已团")
                                .append(sellNum)
                                .append("件")
                                .toString());
                    }

                    break;
            }
        }
    }


}
