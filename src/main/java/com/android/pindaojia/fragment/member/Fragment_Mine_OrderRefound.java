/*
 * Shows the member's refund orders in a paged, pull-to-refresh list and opens detail screens from
 * its rows. Loading starts only once the views exist and the fragment is visible. Every load path
 * (first show, pull-down, the retry button and scrolling to the end) goes through GetDataListData
 * with a page number kept in the shared page field. Page 1 results replace the adapter's data,
 * later pages are appended, and an empty page ends paging. Network state is read again before each
 * load, and ObjectUtils.GetDataNet switches the retry and progress panels with a numeric code
 * given at each call.
 */
package com.android.pindaojia.fragment.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.activity.BaseObject;
import com.android.pindaojia.activity.mine.RefundDetailActivity;
import com.android.pindaojia.adapt.listMinOrderRefundAdapt;
import com.android.pindaojia.model.member.OrderRefoundData;
import com.android.pindaojia.model.member.OrderRefoundDataCallback;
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
 * The adapter's load-more callback drives paging through onLoadMoreRequested.
 */
public class Fragment_Mine_OrderRefound extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    VRefreshLayout mRefreshLayout;
    @BindView(R.id.top)
    ImageView top;
    @BindView(R.id.click_resetnetwork_msg)
    TextView clickResetnetworkMsg;
    @BindView(R.id.click_resetnetwork_refresh)
    TextView clickResetnetworkRefresh;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_img)
    ImageView noDataImg;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    private String mParam1;
    private FragmentActivity mcontext;
    /**
     * Result of the last network check; it is read again before each load rather than reused.
     */
    private boolean networkConnected;//网络是否连接
    private LayoutInflater inflater;
    private listMinOrderRefundAdapt adapter;
    /**
     * Next page to request, starting at 1; every full reload resets it to 1, and a failed later
     * page moves it back by one.
     */
    private int page = 1;
    private View rootView;
    /**
     * Set only after the views are bound and the adapter exists, so setlazyLoad does not reach
     * null views when visibility changes early.
     */
    private boolean isPrepared;

    public Fragment_Mine_OrderRefound() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    /**
     * Stores param1 in the arguments bundle so onCreate can read it back, including when the
     * system recreates the fragment.
     */
    public static Fragment_Mine_OrderRefound newInstance(String param1) {
        Fragment_Mine_OrderRefound fragment = new Fragment_Mine_OrderRefound();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        rootView = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        ButterKnife.bind(this, rootView);
        mcontext = this.getActivity();
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        // The toolbar from the shared list layout is hidden on this screen.
        mainTopBg.setVisibility(View.GONE);
        initUI();
        isPrepared = true;
        setlazyLoad();
        return rootView;
    }

    private void initUI() {
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with no data; the first successful response supplies it through
        // setNewData.
        adapter = new listMinOrderRefundAdapt(R.layout.item_list_mine_order, null);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Registers this fragment to be called when the list nears its end, which leads to
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row opens BaseObject with a fixed title and the row's order number as
                // need_id.
                Intent intent = new Intent(mcontext, BaseObject.class);
                intent.putExtra("title", "订单详情");
                intent.putExtra("need_id", ((OrderRefoundData.DataBean.ListBean) adapter.getItem(position)).getOrder_sn());
                mcontext.startActivity(intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child buttons in a row are told apart by view id; any other id falls through and
                // nothing happens.
                OrderRefoundData.DataBean.ListBean listBean = (OrderRefoundData.DataBean.ListBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.item_list_mine_dingdang_refound_contact:
                        ObjectUtils.toast(mcontext, "联系卖家");
                        break;
                    case R.id.item_list_mine_dingdang_refound_apply:
                        // refund_id is sent as a string. The other extras depend on the row:
                        // status 10 with type 2 gives refund_type 1, with refund_number 1 when
                        // status_shipping is 0 or 2 when it is 1; status 2 gives refund_type 2;
                        // any other row, such as status 10 with type 1, sends refund_id only.
                        Intent intent = new Intent(mcontext, RefundDetailActivity.class);
                        intent.putExtra("refund_id", listBean.getRefund_id() + "");
                        if (listBean.getStatus() == 10 && listBean.getStatus_shipping() == 0 && listBean.getType() == 2) {
                            intent.putExtra("refund_type", 1);
                            intent.putExtra("refund_number", 1);
                        } else if (listBean.getStatus() == 10 && listBean.getStatus_shipping() == 1 && listBean.getType() == 2) {
                            intent.putExtra("refund_type", 1);
                            intent.putExtra("refund_number", 2);
                        } else if (listBean.getStatus() == 2) {
                            intent.putExtra("refund_type", 2);
                        }
                        startActivity(intent);
                        break;
                    case R.id.item_list_mine_dingdang_refound_detail:
                        Intent intent_detail = new Intent(mcontext, RefundDetailActivity.class);
                        intent_detail.putExtra("refund_id", listBean.getRefund_id() + "");
                        // The detail button always sends refund_type 0, whatever the row's status.
                        intent_detail.putExtra("refund_type", 0);
                        startActivity(intent_detail);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void setlazyLoad() {
        super.setlazyLoad();
        if (isPrepared && isVisible) {
            //stuff to do when the fragment is visible and ready to be shown
            page = 1;
            mRecyclerView.scrollToPosition(0);

            networkConnected = ObjectUtils.isNetworkConnected(mcontext);
            if (networkConnected) {
                GetDataListData(page);
            } else {
                // Offline, no request is sent and the panels are switched with code 4 instead.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            }
            // The refresh setup runs on every visible reload, not once when the view is created.
            ReFreshData();
        }
    }

    private void ReFreshData() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(0x00);
            mRefreshLayout.setAutoRefreshDuration(400);
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        // After a 1000 ms delay page 1 is reloaded and the refresh indicator is
                        // closed at once, without waiting for the response.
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

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        GetDataListData(page);
    }

    /**
     * The parameter page shadows the field: the callbacks read the parameter, the page of this
     * request, while the error path reaches the field through Fragment_Mine_OrderRefound.this to
     * undo the step made by onLoadMoreRequested.
     */
    private void GetDataListData(final int page) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        // The page number is sent as a query parameter, and the address is logged before the
        // request.
        String address = "https://m.app.example/api/member/refund_order_lists?page=" + page;
        MyLog.e("地址", address);
        if (networkConnected) {
            // The request carries the logged-in member's id and password value as UID and UPSW
            // headers, read from LoginState.
            HashMap<String, String> header = new HashMap<>();
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            header.put("UID", getid);
            header.put("UPSW", getpd);
            HttpUtils.get(address, header, null, new OrderRefoundDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    MyLog.e("e", "" + e.toString());
                    // On failure the panels switch with code 2; for a later page the counter steps
                    // back so the next load-more asks for the same page again, e.g. a failed page
                    // 3 leaves page at 2 and the retry requests 3.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    if (page > 1) {
                        Fragment_Mine_OrderRefound.this.page--;
                        adapter.loadMoreFail();
                    }
                }

                @Override
                public void onResponse(OrderRefoundData response, int id) {
                    // Every response first sets the panels with code 1; code 0 is success, and any
                    // other code shows the no-data panel with the server message.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        ArrayList<OrderRefoundData.DataBean.ListBean> listdata = new ArrayList<OrderRefoundData.DataBean.ListBean>();
                        // On success, no data on page 1 shows the no-data panel; a non-empty list
                        // replaces the data on page 1 or is appended on later pages with
                        // loadMoreComplete; anything else, such as an empty list on page 4 or no
                        // data on page 2, calls loadMoreEnd so paging stops.
                        if (response.getData() == null && page == 1) {
                            noData.setVisibility(View.VISIBLE);
                        } else if (response.getData() != null && response.getData().getList().size() > 0) {
                            listdata.addAll(response.getData().getList());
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
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // Offline, the panels change with code 2 only for the first page, while the toast and
            // loadMoreFail run for any page.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        GetDataListData(page);
    }
}
