/*
 * Shows a paged coupon list inside a pull-to-refresh recycler view. The type given to newInstance
 * is kept in mParam1, sent with every request and passed to the adapter. setlazyLoad resets the
 * page to 1, then either fetches the first page or shows the offline panel, and it also attaches
 * the refresh listener. Pull-to-refresh, the retry button and the adapter's load-more callback all
 * lead into GetDataListData. That method sends the stored login id and password as headers. On
 * reply it replaces the list for page 1 or appends later pages, so the shared page counter decides
 * which of the two happens.
 */
package com.android.pindaojia.fragment.member;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.android.pindaojia.adapt.listMineCouponAdapt;
import com.android.pindaojia.model.member.CouponListData;
import com.android.pindaojia.model.member.CouponListDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.LoginState;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.group.VRefreshLayout;
import com.android.pindaojia.view.recycleview.CustomLoadMoreView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class Fragment_Mine_Coupon extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Bundle key under which newInstance stores the coupon type, read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    @BindView(R.id.listView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    VRefreshLayout mRefreshLayout;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    private FragmentActivity mcontext;
    private boolean networkConnected;
    private listMineCouponAdapt adapter;
    /**
     * Page being requested. A value of 1 means the list is replaced rather than appended.
     * Load-more increments it, and refresh, retry and lazy load reset it to 1.
     */
    private int page = 1;
    /**
     * Set only after the views are bound. setlazyLoad checks it because it touches mRecyclerView
     * and the status views.
     */
    private boolean isPrepared;
    /**
     * Coupon type taken from the arguments. It stays null when the fragment is created without
     * newInstance.
     */
    private String mParam1;
    private View rootView;

    public Fragment_Mine_Coupon() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    public static Fragment_Mine_Coupon newInstance(String param1) {
        Fragment_Mine_Coupon fragment = new Fragment_Mine_Coupon();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        rootView = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        // Must come before any use of the @BindView fields below, which are null until bound.
        ButterKnife.bind(this, rootView);
        mcontext = getActivity();
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        mainTopBg.setVisibility(View.GONE);

        // The adapter starts with no data. The first successful page fills it through setNewData.
        adapter = new listMineCouponAdapt(R.layout.item_list_mine_coupon, null, mParam1);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Registers this fragment so that onLoadMoreRequested runs when the list is scrolled to
        // its end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);

        //初始化变量
        isPrepared = true;
        setlazyLoad();//调用刷新

        return rootView;
    }

    @Override
    protected void setlazyLoad() {
        super.setlazyLoad();
        // Loads only once the views are bound and the base class's isVisible flag is set.
        if (isPrepared && isVisible) {
            page = 1;
            // Returns to the top because the list is about to be replaced by page 1.
            mRecyclerView.scrollToPosition(0);
            networkConnected = ObjectUtils.isNetworkConnected(mcontext);
            if (networkConnected) {
                GetDataListData(page, mParam1);
            } else {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            }
            ReFreshData();
        }
    }

    /**
     * Sets up the refresh header and adds a listener. A pull first checks the connection again. If
     * connected, it reloads page 1 after a 1000 ms delay and ends the refresh animation; otherwise
     * it only shows a toast.
     */
    private void ReFreshData() {
        // The field is null once the views are unbound, and in that case the setup is skipped.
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
                                GetDataListData(page, mParam1);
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

    //根据type分别获取相应的优惠券列表
    private void GetDataListData(final int page, final String type) {
        // The page parameter shadows the field, so the callback below sees the page number this
        // request was made with, even if the field changes before the reply arrives.
        final String address = "https://m.shop-app.example/api/member/coupon?&page=" + page + "&type=" + type;
        MyLog.e("地址", address);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            // The stored login id and password are sent as the UID and UPSW headers. No query map
            // is passed besides the URL.
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            HashMap<String, String> header = new HashMap<>();
            header.put("UID", getid);
            header.put("UPSW", getpd);
            HttpUtils.get(address, header, null, new CouponListDataCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    MyLog.e("e", "" + e.toString());
                    // A failed request sets the shared status views with state 2, the same state
                    // used for a missing connection on page 1.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(CouponListData response, int id) {
                    // Every reply, whatever its code, first sets the status views with state 1
                    // before the list is touched.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        ArrayList<CouponListData.Mineyouhuiquandata> listdata = new ArrayList<>();
                        // There are three cases. A missing or empty first page clears the list and
                        // shows the empty view. A non-empty page replaces the list when page is 1
                        // and is appended otherwise. An empty later page tells the adapter that
                        // nothing more can load, so for example page 3 with zero items calls
                        // loadMoreEnd.
                        if ((response.getData() == null || response.getData().isEmpty()) && page == 1) {//第一页没有数据
                            adapter.setNewData(listdata);
                            noData.setVisibility(View.VISIBLE);
                        } else if (response.getData() != null && response.getData().size() > 0) {
                            listdata.addAll(response.getData());
                            if (page == 1) {
                                adapter.setNewData(listdata);
                            } else {
                                adapter.addData(listdata);
                                adapter.loadMoreComplete();
                            }
                        } else {
                            adapter.loadMoreEnd();
                        }
                    } else {
                        // A non-zero code shows the server's message in the empty view, on any
                        // page.
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // Only the first page switches to the offline panel. On later pages the existing list
            // stays, and the adapter is told the load failed so its footer shows the failure.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(mcontext, "网络未连接");
            adapter.loadMoreFail();
        }
    }

    /**
     * Retry button in the offline panel. It sets status state 3 and then reloads from the first
     * page.
     */
    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        GetDataListData(page, mParam1);
    }

    /**
     * The adapter calls this at the end of the list. It advances the page so the reply is
     * appended; for example, after page 1 the first call requests page 2.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        GetDataListData(page, mParam1);
    }
}
