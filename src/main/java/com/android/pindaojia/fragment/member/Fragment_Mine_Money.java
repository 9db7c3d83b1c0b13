/*
 * Shows one of two paged money lists for the member, chosen by the type argument: type 0 loads
 * commission entries and type 1 loads withdrawal records, each under a header showing a total
 * amount. The lazy-fragment hooks drive it in order: initView inflates and binds the views,
 * initPrepare builds the header and the one adapter matching type, and initData fetches page 1.
 * Pull-to-refresh, the retry button and the adapter's load-more callback all route back to the
 * same two loaders. Those loaders share the page counter, the header price view and the no-data
 * views, and for type 0 the stored commission value feeds the withdraw button.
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
import com.android.pindaojia.activity.BaseObject;
import com.android.pindaojia.adapt.listMineMoneyAdapt;
import com.android.pindaojia.adapt.listMineMoneyRecordAdapt;
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.member.CashData;
import com.android.pindaojia.model.member.CashDataCallback;
import com.android.pindaojia.model.member.CashRecordData;
import com.android.pindaojia.model.member.CashRecordDataCallback;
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
 * 我的-佣金
 * type==0  佣金
 * type==1  累计提现
 */
public class Fragment_Mine_Money extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Bundle key under which newInstance stores type and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.swipe_refresh_layout)
    VRefreshLayout mRefreshLayout;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.ll_bottom_cash)
    LinearLayout llBottomCash;

    /**
     * Amount TextView inside the list header; it is found in initUI and overwritten by whichever
     * loader answers.
     */
    private TextView price;
    /**
     * Saved in initView so initUI can inflate the header later, which means initUI has to run
     * after initView.
     */
    private LayoutInflater inflater;
    private boolean networkConnected;
    private View view;
    private FragmentActivity mcontext;
    /**
     * Last page successfully appended. Load-more asks for page + 1, and the field only advances
     * after that page arrives with rows, so a failed or empty request leaves it unchanged and the
     * next load-more retries the same number; refresh and retry reset it to 1.
     */
    private int page = 1;
    private listMineMoneyAdapt adapter;//正常布局 Adapter
    private listMineMoneyRecordAdapt adapt_log;//正常布局 Adapter
    /**
     * Either 0 or 1 from the arguments, and it selects the header label, adapter and endpoint
     * everywhere; any other value creates no adapter and makes no request.
     */
    private int type;
    /**
     * Withdrawable amount from the latest successful type-0 response; it stays null until then and
     * is passed to the withdraw screen as need_id.
     */
    private String commission;

    //接收参数type（调用者传过来的参数）
    public static Fragment_Mine_Money newInstance(int type) {
        Fragment_Mine_Money fragment = new Fragment_Mine_Money();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments type keeps its default of 0, so the commission list is shown.
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_PARAM1);
        }
    }

    @Override
    protected void initPrepare() {
        // The header and adapter must exist before initData's first request, because the loaders
        // write into them.
        initUI();
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
        // When offline nothing is fetched; the status views are switched with GetDataNet code 4,
        // and the retry button later restarts from page 1.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            switch (type) {
                case 0:
                    GetDataListData(page);
                    break;
                case 1:
                    GetDataListDataCashLog(page);
                    break;
                default:
                    break;
            }
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        // Binding must happen before any @BindView field is touched, including mainTopBg just
        // below.
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        mainTopBg.setVisibility(View.GONE);
        return view;
    }

    private void initUI() {
        //设置需要添加的headerview,把headerview 添加到adapter的头部,然后将列表填充为该adapter
        View fragment_head = inflater.inflate(R.layout.head_mine_money, null, false);
        price = fragment_head.findViewById(R.id.price);
        TextView price_type = fragment_head.findViewById(R.id.price_type);
        // Column header row, made visible only for the withdrawal-record list.
        View cash_record_top = fragment_head.findViewById(R.id.cash_record_top);

        //设置RecyclerView的属性
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Only the adapter for the current type is created, so the other one stays null; every
        // call site therefore switches on the same type to reach the matching loader.
        switch (type) {
            case 0:
                price_type.setText("佣金总额（元）");
                adapter = new listMineMoneyAdapt(R.layout.item_list_mine_money, null);
                adapter.addHeaderView(fragment_head);//为RecycleView设置headview
                adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                adapter.setLoadMoreView(new CustomLoadMoreView());
                adapter.setOnLoadMoreListener(this, mRecyclerView);//请求加载更多监听
                mRecyclerView.setAdapter(adapter);//添加adapter
                break;
            case 1:
                price_type.setText("累计提现（元）");
                cash_record_top.setVisibility(View.VISIBLE);
                adapt_log = new listMineMoneyRecordAdapt(R.layout.item_list_mine_money_record, null);
                adapt_log.addHeaderView(fragment_head);//为RecycleView设置headview
                adapt_log.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
                adapt_log.setLoadMoreView(new CustomLoadMoreView());
                adapt_log.setOnLoadMoreListener(this, mRecyclerView);
                mRecyclerView.setAdapter(adapt_log);//添加adapter
                break;
            default:
                break;
        }
        ReFreshData();
    }

    //下拉刷新
    private void ReFreshData() {
        // Refresh setup is skipped entirely if the layout did not bind.
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(0);
            mRefreshLayout.setAutoRefreshDuration(400);
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        // After a 1000 ms delay page is reset to 1 and the first page reloaded;
                        // refreshComplete runs right after the request is issued, so the indicator
                        // closes before the response arrives.
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                page = 1;
                                switch (type) {
                                    case 0:
                                        GetDataListData(page);
                                        break;
                                    case 1:
                                        GetDataListDataCashLog(page);
                                        break;
                                    default:
                                        break;
                                }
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
     * Loads one page of commission entries into the header and list. The argument is the page
     * being requested, and the field is only set to it once rows for a later page are appended.
     * Rows replace the list on page 1 and are appended on later pages, releasing load-more; an
     * empty later page ends load-more, and a non-zero code shows the server message in the no-data
     * view.
     */
    private void GetDataListData(final int page) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://m.mall.example/api/member/comms_list?page=" + page;
        MyLog.e("地址", address);
        if (networkConnected) {
            // The id and pd values from LoginState go out as UID and UPSW headers on every call.
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            HashMap<String, String> header = new HashMap<>();
            header.put("UID", getid);
            header.put("UPSW", getpd);
            HttpUtils.get(address, header, null, new CashDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(CashData response, int id) {
                    // Any answer switches the status views with GetDataNet code 1 before its code
                    // is checked.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        String commission_total = response.getData().getCommission_total();
                        commission = response.getData().getCommission();
                        price.setText(commission_total);
                        // The withdraw bar appears on success and is hidden again below only when
                        // the first page is empty.
                        llBottomCash.setVisibility(View.VISIBLE);

                        ArrayList<CashData.DataBean.ListBean> listdata = new ArrayList<>();
                        // Example: page 1 with zero rows shows the no-data view, while page 3 with
                        // zero rows falls to the last branch and calls loadMoreEnd, leaving page
                        // at 2.
                        if (response.getData().getList().size() == 0 && page == 1) {
                            noData.setVisibility(View.VISIBLE);//暂无数据
                            llBottomCash.setVisibility(View.GONE);
                        } else if (response.getData() != null && response.getData().getList().size() > 0) {
                            listdata.addAll(response.getData().getList());
                            if (page == 1) {
                                adapter.setNewData(listdata);
                            } else {
                                adapter.addData(listdata);
                                // Example: after page 2 is appended the field becomes 2, so the
                                // next load-more asks for page 3.
                                Fragment_Mine_Money.this.page = page;
                                adapter.loadMoreComplete();
                            }
                        } else {
                            //数据全部加载完毕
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
            // Offline on page 1 also switches the status views; on any page a toast is shown and
            // load-more is marked failed.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(mcontext, "网络未连接");
            adapter.loadMoreFail();
        }
    }

    //累计提现记录
    private void GetDataListDataCashLog(final int page) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://m.mall.example/api/member/withdraw_commission_log?page=" + page;
        MyLog.e("地址", address);
        if (networkConnected) {
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            HashMap<String, String> header = new HashMap<>();
            header.put("UID", getid);
            header.put("UPSW", getpd);
            HttpUtils.get(address, header, null, new CashRecordDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(CashRecordData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        // getTotal is cast to String, so the response must carry the total as
                        // text.
                        String total = (String) response.getData().getTotal();
                        price.setText(total);
                        ArrayList<CashRecordData.DataBean.ListBean> listdata = new ArrayList<>();
                        // Unlike the commission list, an empty first page here leaves the bottom
                        // bar as it was.
                        if (response.getData().getList().size() == 0 && page == 1) {
                            noData.setVisibility(View.VISIBLE);//暂无数据
                        } else if (response.getData() != null && response.getData().getList().size() > 0) {
                            listdata.addAll(response.getData().getList());
                            if (page == 1) {
                                adapt_log.setNewData(listdata);
                            } else {
                                adapt_log.addData(listdata);
                                Fragment_Mine_Money.this.page = page;
                                adapt_log.loadMoreComplete();
                            }
                        } else {
                            //数据全部加载完毕
                            adapt_log.loadMoreEnd();
                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(mcontext, "网络未连接");
            adapt_log.loadMoreFail();
        }
    }

    /**
     * The retry button resets to page 1 and reloads the current type's list, and the bottom bar
     * opens the withdraw screen.
     */
    @OnClick({R.id.click_resetnetwork_refresh, R.id.ll_bottom_cash})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.click_resetnetwork_refresh:
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                switch (type) {
                    case 0:
                        GetDataListData(page);
                        break;
                    case 1:
                        GetDataListDataCashLog(page);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.ll_bottom_cash:
                // commission is still null if no type-0 response has arrived yet, and it is then
                // passed on as null.
                Intent intent_q = new Intent(getActivity(), BaseObject.class);
                intent_q.putExtra("title", "提现");
                intent_q.putExtra("need_id", commission);//这里传个可提现值提现页面用
                startActivity(intent_q);
                break;
            default:
                break;
        }
    }

    //加载更多
    @Override
    public void onLoadMoreRequested() {
        // Called by the adapter as the list nears its end; it requests the page after the last
        // appended one, for example page 4 when page is 3.
        switch (type) {
            case 0:
                GetDataListData(page + 1);//获取网络数据(分页)
                break;
            case 1:
                GetDataListDataCashLog(page + 1);
                break;
            default:
                break;
        }
    }

}
