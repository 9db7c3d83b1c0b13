/*
 * Lists the signed-in member's invited users as a paged, pull-to-refresh list, with a header
 * showing the total count. initView binds the layout and hides the toolbar, initPrepare builds the
 * header, adapter and refresh listener, and initData loads page 1 when connected. GetDataListData
 * sends the stored credentials as UID and UPSW headers. Page 1 replaces the list and later pages
 * are appended. The page field is advanced by load-more, reset to 1 by pull-to-refresh and retry,
 * and stepped back when a later page fails.
 */
package com.android.pindaojia.fragment.member;

import android.graphics.Color;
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
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.member.FansListData;
import com.android.pindaojia.model.member.FansListDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.LoginState;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.group.VRefreshLayout;
import com.android.pindaojia.view.recycleview.CustomLoadMoreView;
import com.android.pindaojia.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 会员的“我的粉丝”板块
 */

public class Fragment_Mine_Fans extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private static final String ARG_PARAM1 = "param1";
    private FragmentActivity mcontext;
    private View view;
    /**
     * Header text view that is rewritten with the invite count on each successful response.
     */
    private TextView fans_recommend;
    private FansAdapt adapter;
    /**
     * Number of the last page requested; it starts at 1.
     */
    private int page = 1;
    private LayoutInflater inflater;

    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    VRefreshLayout mRefreshLayout;
    private boolean networkConnected;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;

    /**
     * The Bundle is attached empty, so onCreate finds arguments but reads nothing from them.
     */
    public static Fragment_Mine_Fans newInstance( ) {
        Fragment_Mine_Fans fragment = new Fragment_Mine_Fans();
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

    @Override
    protected void initData() {
        // When offline at first load, only state 4 is shown and no request is sent.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            GetDataListData(page);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        mainTopBg.setVisibility(View.GONE);
        return view;
    }

    private void initUI() {
        // The header is inflated without a parent and handed to the adapter, which shows it above
        // the fan rows.
        View fragment_head = inflater.inflate(R.layout.head_mine_fans, null, false);
        fans_recommend = (TextView) fragment_head.findViewById(R.id.fans_recommend);
        // The adapter starts with null data, which BaseQuickAdapter replaces with an empty list.
        adapter = new FansAdapt(R.layout.item_list_mine_fans, null);
        adapter.addHeaderView(fragment_head);
        //列表项淡入动画
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Passing the recycler view lets the adapter call onLoadMoreRequested when the user
        // scrolls to the end of the list.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        //纵向列表
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        ReFreshData();
    }

    private void ReFreshData() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(Color.TRANSPARENT);
            mRefreshLayout.setAutoRefreshDuration(400);
            //下拉到头部高度的1.5倍时触发刷新
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        // The reload is delayed by 1000 ms. refreshComplete runs right after the
                        // request starts, not when it finishes, so the header closes about a
                        // second after the pull whatever the response.
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Resetting page to 1 makes the response replace the list through
                                // setNewData instead of appending.
                                page = 1;
                                GetDataListData(page);
                                mRefreshLayout.refreshComplete();
                            }
                        }, 1000);
                    } else {
                        // When offline, only a toast is shown; page and the current list stay
                        // unchanged.
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                    }
                }
            });
        }
    }

    /**
     * Fills each fan row with the username, the c_time text and the photo, loaded in circular
     * form.
     */
    private class FansAdapt extends BaseQuickAdapter<FansListData.DataBean.ListBean, BaseViewHolder> {
        public FansAdapt(int layoutResId, List<FansListData.DataBean.ListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, FansListData.DataBean.ListBean item) {
            helper.setText(R.id.item_list_mine_fans_name, item.getUsername());
            helper.setText(R.id.item_list_mine_fans_time, item.getC_time());
            ObjectUtils.photoCircle(mcontext, item.getPhoto(), (ImageView) helper.getView(R.id.item_list_mine_fans_avatar));
        }
    }


    /**
     * The page parameter shadows the field. The callbacks use the parameter to know which page
     * they answer, and write back to the field through Fragment_Mine_Fans.this.page.
     */
    private void GetDataListData(final int page) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://m.mall.example/api/member/myivt_list?page=" + page;
        MyLog.e("地址", address);
        if (networkConnected) {
            // Credentials come from LoginState and are sent as request headers, not as query
            // parameters.
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            HashMap<String, String> header = new HashMap<String, String>();
            header.put("UID", getid);
            header.put("UPSW", getpd);
            HttpUtils.get(address, header, null, new FansListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Undoes the increment from onLoadMoreRequested so the next load-more asks for
                    // the same page again. Example: if page 3 fails, page returns to 2, and the
                    // next scroll requests 3 again. Page 1 is never decremented.
                    if (page > 1) {
                        Fragment_Mine_Fans.this.page = page - 1;
                    }
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(FansListData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0 && response.getData() != null) {   //服务器返回的数据有两层判断，一个是状态码code，一个是data是否为空
                        //显示我推荐的粉丝数量
                        fans_recommend.setText("我推荐的粉丝：" + response.getData().getIvt_count() + " 人");

                        ArrayList<FansListData.DataBean.ListBean> listdata = new ArrayList<FansListData.DataBean.ListBean>();
                        // An empty first page shows the no-data view. A non-empty page replaces
                        // the list (page 1) or is appended. An empty later page falls to the final
                        // branch.
                        if (response.getData().getList().size() == 0 && page == 1) {
                            if (page == 1) {
                                noData.setVisibility(View.VISIBLE);
                            }
                        } else if (response.getData().getList().size() > 0) {
                            listdata.addAll(response.getData().getList());
                            if (page == 1) {
                                // setNewData swaps in a fresh list and drops any earlier pages.
                                adapter.setNewData(listdata);
                            } else {
                                adapter.addData(listdata);
                                // Marks the current load as finished so the next scroll to the end
                                // can request the following page.
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // Reached only for an empty page after the first; it ends load-more so
                            // scrolling asks for no further pages.
                            adapter.loadMoreEnd();
                        }
                    } else {	// 显示服务器传回的错误信息
                        noData.setVisibility(View.VISIBLE);
                        // The server's message replaces the empty-state text.
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // When offline, page 1 shows state 2, while later pages roll back the counter.
            // loadMoreFail is called in both cases.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(mcontext, "网络未连接");
            if (page > 1) {
                Fragment_Mine_Fans.this.page = page - 1;
            }
            adapter.loadMoreFail();
        }
    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        // Retry always restarts from page 1, so the response replaces the whole list.
        page = 1;
        GetDataListData(page);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // The counter is advanced before the request; GetDataListData rolls it back if that page
        // fails.
        page = page + 1;
        GetDataListData(page);
    }
}
