/*
 * Shows a paged goods list filtered by the sortlink and return_type extras, with pull-to-refresh,
 * load-more and a share button. onCreate binds views through ButterKnife, sets up the adapter and
 * refresh listener, then requests page 1. The page field is moved before each request: load-more
 * increments it, and a later-page request that ends in onError rolls it back. listdata mirrors
 * what the adapter shows so the share action can take the first item's thumbnail.
 */
package com.android.pindaojia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.pindaojia.R;
import com.android.pindaojia.activity.mine.TransparentActivity;
import com.android.pindaojia.adapt.MainlistAdapt;
import com.android.pindaojia.app.BaseActivity;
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

import okhttp3.Call;

/**
 * 按类型推荐的商品列表（导航里JumpUtils不处理的类型），可分享
 * extras: sorttitle 标题, sortlink 列表参数, return_type 类型
 */
public class MainRecommendType extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    VRefreshLayout mRefreshLayout;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.click_resetnetwork_msg)
    TextView clickResetnetworkMsg;
    @BindView(R.id.click_resetnetwork_refresh)
    TextView clickResetnetworkRefresh;
    @BindView(R.id.main_top_share)
    ImageView main_top_share;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;

    private MainRecommendType mcontext;
    private String sorttitle;
    private String sortlink;
    private String return_type;
    private MainlistAdapt adapter;
    /**
     * Mirror of the adapter data, cleared on page 1 and appended on later pages; it supplies the
     * share image.
     */
    private ArrayList<MainList.MainListdata.Mainlistdata> listdata = new ArrayList<>();
    /**
     * Page currently requested or shown; it starts at 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_recommend_type);
        // Must follow setContentView so the @BindView fields find their views.
        ButterKnife.bind(this);
        mcontext = this;
        sorttitle = getIntent().getStringExtra("sorttitle");
        sortlink = getIntent().getStringExtra("sortlink");
        return_type = getIntent().getStringExtra("return_type");
        initTitle(0, sorttitle);
        main_top_share.setVisibility(View.VISIBLE);
        initRecycle();
        ReFreshData();
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 0);
        GetListData(page);
    }

    private void initRecycle() {
        adapter = new MainlistAdapt(mcontext, null, "0");
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mcontext));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                ObjectUtils.ToDetailActivity(mcontext, 1, adapter.getItem(position).getId(), "");
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                if (view.getId() == R.id.main_list_item_go_kai) {
                    ObjectUtils.ToDetailActivity(mcontext, 1, adapter.getItem(position).getId(), "");
                }
                return false;
            }
        });
    }

    private void ReFreshData() {
        // Fully transparent ARGB value.
        mRefreshLayout.setBackgroundColor(0x00000000);
        mRefreshLayout.setAutoRefreshDuration(400);
        mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);
        mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads page 1 only when a network is connected; otherwise the current
                // list stays.
                if (ObjectUtils.isNetworkConnected(mcontext)) {
                    page = 1;
                    GetListData(page);
                } else {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                }
                // Runs right after the request is issued, so the refresh header closes without
                // waiting for the response.
                mRefreshLayout.refreshComplete();
            }
        });
    }

    /**
     * Handles the retry view and the share button, telling them apart by view id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.click_resetnetwork_refresh:
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                GetListData(page);
                break;
            case R.id.main_top_share:
                Intent share = new Intent(mcontext, TransparentActivity.class);
                share.putExtra("show_type", 1);
                share.putExtra("share_title", "拼到家" + sorttitle);
                share.putExtra("share_content", "这么划算真的不来抢吗");
                // An empty string is passed while no item has loaded.
                share.putExtra("share_imgurl", listdata.size() > 0 ? listdata.get(0).getThumb() : "");
                // The share link carries the same filter query as the list request.
                share.putExtra("share_link", "https://m.shop.example/goods/lists?page=1" + listQuery());
                startActivity(share);
                break;
        }
    }

    //sortlink是列表参数（&order=...）时拼在列表地址后面；return_type 选出该类型的商品
    private String listQuery() {
        // Keeps sortlink only when it starts with & and adds return_type when present. For
        // example, sortlink "&order=price" with return_type "2" gives
        // "&order=price&return_type=2", while sortlink "abc" with a null return_type gives "".
        return (sortlink != null && sortlink.startsWith("&") ? sortlink : "") + (return_type != null ? "&return_type=" + return_type : "");
    }

    @Override
    public void onLoadMoreRequested() {
        // Increments before the request; onError rolls the field back for pages above 1, so the
        // same page is requested again.
        page++;
        GetListData(page);
    }

    private void GetListData(final int page) {
        // The parameter map is null here, because every filter travels in the address through
        // listQuery.
        String address = "https://m.shop.example/api/goods/lists?page=" + page + listQuery();
        MyLog.e("地址", address);
        if (ObjectUtils.isNetworkConnected(mcontext)) {
            HttpUtils.get(address, null, new MainListCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    // Only later pages roll the outer field back, for example from 3 to 2 after a
                    // failed load of 3, and mark the load-more footer failed.
                    if (page > 1) {
                        MainRecommendType.this.page--;
                        adapter.loadMoreFail();
                    }
                }

                @Override
                public void onResponse(MainList response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // With code 0 and a non-empty list, page 1 replaces both listdata and the
                    // adapter data, while later pages append to both. With an empty list, page 1
                    // shows the empty view and later pages end paging. Any other code shows the
                    // server message.
                    if (response.getCode() == 0) {
                        if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                            noData.setVisibility(View.GONE);
                            if (page == 1) {
                                listdata.clear();
                                listdata.addAll(response.getData().getList());
                                // The adapter gets its own copy, so addData on the adapter does
                                // not also grow listdata.
                                adapter.setNewData(new ArrayList<>(listdata));
                            } else {
                                listdata.addAll(response.getData().getList());
                                adapter.addData(response.getData().getList());
                                adapter.loadMoreComplete();
                            }
                        } else if (page == 1) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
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
            // With no connection, only page 1 shows the retry view; later pages keep the list and
            // mark the footer failed.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            }
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            adapter.loadMoreFail();
        }
    }
}
