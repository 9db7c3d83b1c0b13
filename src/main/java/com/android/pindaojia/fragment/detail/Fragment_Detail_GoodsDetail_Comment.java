/*
 * Shows a product's comments as a paged list with pull-to-refresh and load-more. The product id
 * given to newInstance is read back into mParam1 and, with the page counter, sent by
 * GetDataComment, which every load goes through. initData does the first load, the refresh
 * listener and the retry button reload page 1, and onLoadMoreRequested asks for the next page.
 * Page 1 replaces the adapter's data and later pages append to it; on a failed load-more the page
 * counter is stepped back, so the next load-more asks for the same page again.
 */
package com.android.pindaojia.fragment.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.adapt.ListDetailCommentAdapt;
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.detail.Pingjia;
import com.android.pindaojia.model.detail.PingjiaCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.group.VRefreshLayout;
import com.android.pindaojia.view.recycleview.CustomLoadMoreView;
import com.android.pindaojia.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import okhttp3.Call;

public class Fragment_Detail_GoodsDetail_Comment extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Bundle key shared by newInstance and onCreate; without arguments, mParam1 stays null and is
     * sent as the text "null".
     */
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    VRefreshLayout mRefreshLayout;
    private View view;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;

    private FragmentActivity mcontext;
    private boolean networkConnected;
    private LinearLayoutManager mLayoutManager;
    private ListDetailCommentAdapt adapter;
    private String mParam1;
    /**
     * Last page asked for, starting at 1; raised before a load-more request, lowered again when it
     * fails, and reset to 1 by refresh and retry.
     */
    private int page=1;
    public static Fragment_Detail_GoodsDetail_Comment newInstance(String id) {
        Fragment_Detail_GoodsDetail_Comment fragment = new Fragment_Detail_GoodsDetail_Comment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void initPrepare() {
        // Only wires the pull-to-refresh listener; the first load happens in initData.
        ReFreshData();
    }

    private void initRecycle() {
        // Passing null data makes the adapter start with an empty list.
        adapter = new ListDetailCommentAdapt(R.layout.item_item_detail_comment, null);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Linking the listener to the RecyclerView makes the adapter call onLoadMoreRequested when
        // its load-more footer is reached.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void onInvisible() {

    }


    @Override
    protected void initData() {
        // Offline at first load means no request is sent and the status views get code 4.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if(networkConnected){
            GetDataComment(page,mParam1);

        }else{
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);  //0：加载数据   1：成功    2：失败 3：重新连接 4 没有网络
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        mcontext= getActivity();
        ButterKnife.bind(this, view);
        mainTopBg.setVisibility(View.GONE);
        // Must follow ButterKnife.bind, because initRecycle uses the bound mRecyclerView.
        initRecycle();
        return view;
    }

    private void ReFreshData() {
        // The guard skips setup when the view is not bound, since mRefreshLayout is filled only by
        // ButterKnife.bind.
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(Color.TRANSPARENT);
            mRefreshLayout.setAutoRefreshDuration(400);
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    networkConnected=ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected==true){
                        // Reloads after a 1000 ms delay; page is set to 1 first so the response
                        // replaces the list instead of appending to it.
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                page=1;
                                GetDataComment(page,mParam1);
                                mRefreshLayout.refreshComplete();
                            }
                        }, 1000);
                    }else{
                        // Offline refresh sends no request and only shows a toast.
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                    }

                }
            });
        }
    }


    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {

        //0：加载数据   1：成功    2：失败 3：重新连接 4 没有网络
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page=1;
        GetDataComment(page,mParam1);

    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so the next page is asked for; the error paths in
        // GetDataComment undo this.
        page++;
        GetDataComment(page,mParam1);
    }

    /**
     * The page parameter shadows the field: page inside the callbacks is the page requested, and
     * only an explicit this.page changes the counter.
     */
    private void GetDataComment(int page,String id) {
        String address= "https://m.shop.example/api/goods/rate?page="+page+"&id="+id;
        MyLog.e("地址",address);
        networkConnected=ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected==true){
            HttpUtils.get(address, null, new PingjiaCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    // Only a failed load-more steps the counter back; after a failed page 3 the
                    // field holds 2, so the next load-more asks for page 3 again.
                    if (page>1){
                        Fragment_Detail_GoodsDetail_Comment.this.page--;
                    }
                    adapter.loadMoreFail();
                }

                @Override
                public void onResponse(Pingjia response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if(response.getCode()==0) {
                        ArrayList<Pingjia.PingjiaData.Pingjiadata> list_comment = new ArrayList<>();
                        // Three cases: no data on page 1 shows the no-data panel; data replaces
                        // the list on page 1 or is appended on later pages; no data on a later
                        // page ends load-more.
                        if (response.getData()==null&&page==1) {
                            noData.setVisibility(View.VISIBLE);
                        } else if (response.getData() != null) {
                            list_comment.addAll(response.getData().getList());
                            if (page == 1) {
                                // Replacing rather than appending on page 1 keeps refresh and
                                // retry from showing the same comments twice.
                                adapter.setNewData(list_comment);
                            } else {
                                adapter.addData(list_comment);
                                // Marks this load-more as done so the footer can trigger a request
                                // for the next page.
                                adapter.loadMoreComplete();
                            }
                        }else{
                            // A later page with no data is treated as the end: the adapter stops
                            // asking for more pages.
                            adapter.loadMoreEnd();
                        }
                    }else{
                        // A non-zero code shows the server's msg in the no-data panel, for any
                        // page.
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        }else {
            // Offline on page 1 sets the failure code 2; for later pages only the toast is shown
            // and the counter is stepped back.
            if (page==1){
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(getActivity(), "网络连接出现异常");
            if (page>1){
                this.page--;
            }
            adapter.loadMoreFail();
        }
    }
}
