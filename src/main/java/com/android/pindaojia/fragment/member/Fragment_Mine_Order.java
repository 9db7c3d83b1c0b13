/*
 * Shows a paged list of the signed-in member's orders, filtered by the status string passed in the
 * fragment's arguments, and handles the action buttons on each row. Every load path (first visible
 * load, pull-to-refresh, the retry view and load-more) calls GetDataListData with the shared page
 * counter and mParam1. A page-1 result replaces the adapter's rows and a later page is appended to
 * them. Row buttons either open a BaseObject screen chosen by its "title" extra, or confirm in a
 * dialog and call setCancel, which removes the row when the server reports success. The pay button
 * stores order_sn and pay_code and calls GetToPay. The Alipay branch runs PayTask on a worker
 * thread and hands the result to mHandler, which calls GetToSharePage on success. The WeChat
 * branch sends a PayReq and finishes the host activity three seconds later.
 */
package com.android.pindaojia.fragment.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.pindaojia.R;
import com.android.pindaojia.activity.BaseObject;
import com.android.pindaojia.activity.mine.RefundDetailActivity;
import com.android.pindaojia.adapt.listMineOrderAdapt;
import com.android.pindaojia.model.data;
import com.android.pindaojia.model.dataCallback;
import com.android.pindaojia.model.detail.paydone;
import com.android.pindaojia.model.detail.paydoneCallback;
import com.android.pindaojia.model.detail.paydonetoshare;
import com.android.pindaojia.model.detail.paydonetoshareCallback;
import com.android.pindaojia.model.detail.wchatpaydone;
import com.android.pindaojia.model.detail.wchatpaydoneCallback;
import com.android.pindaojia.model.member.OrderListData;
import com.android.pindaojia.model.member.OrderListDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.LoginState;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.utils.alipay.PayResult;
import com.android.pindaojia.view.dialog.MainMsg;
import com.android.pindaojia.view.group.VRefreshLayout;
import com.android.pindaojia.view.recycleview.CustomLoadMoreView;
import com.android.pindaojia.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class Fragment_Mine_Order extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Key under which newInstance stores the status filter and under which onCreate reads it back
     * into mParam1.
     */
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    VRefreshLayout mRefreshLayout;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    /**
     * Re-read from ObjectUtils.isNetworkConnected just before each request, so it only reflects
     * the latest check.
     */
    private boolean networkConnected;
    private listMineOrderAdapt adapter;
    private String mParam1;
    /**
     * Set only after views are bound and initUI has run, so setlazyLoad cannot reach mRecyclerView
     * or the adapter before they exist.
     */
    private boolean isPrepared;
    private View rootView;
    /**
     * 1-based page number shared by all list requests. It is reset to 1 by the first load, refresh
     * and retry, incremented by onLoadMoreRequested, and rolled back by a failed request.
     */
    private int page = 1;
    private FragmentActivity mcontext;
    private ArrayList<OrderListData.MineOrderdata.MineOrderlistdata> listdata;
    private boolean isReallyOrder_flag;
    /**
     * Payment string from the Alipay branch of GetToPay. It is written on the callback thread
     * before payThread starts, which then reads it.
     */
    private String orderInfo;
    /**
     * msg.what tag that lets mHandler pick out Alipay results posted by payThread.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Set by the pay button before GetToPay and read again by GetToSharePage after Alipay returns,
     * so both requests must refer to the same order.
     */
    private String order_sn;
    /**
     * Selects the payment branch in GetToPay: "alipayapp" takes the Alipay path and any other
     * non-null value takes the WeChat path.
     */
    private String pay_code;
    private IWXAPI iwxapi;//定义IWXAPI，使用微信支付之前的注册appID
    /**
     * Filled from the getcommonid response and parsed as an integer to decide whether a group
     * detail screen opens.
     */
    private String common_id = "";

    public Fragment_Mine_Order() {
    }

    /**
     * param1 is the status filter used by GetDataListData: "0" sends no status, "110" sends the
     * status plus is_rate=0, and any other value is sent as the status.
     */
    public static Fragment_Mine_Order newInstance(String param1) {
        Fragment_Mine_Order fragment = new Fragment_Mine_Order();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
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

    /**
     * Wires the adapter to the list. The adapter starts with null data and is filled by setNewData
     * on the first page. The load-more listener is bound to mRecyclerView so the adapter calls
     * onLoadMoreRequested when the user scrolls to the end.
     */
    private void initUI() {
        adapter = new listMineOrderAdapt(R.layout.item_list_mine_order, null);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());//加载更多样式
        adapter.setOnLoadMoreListener(this, mRecyclerView);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);

        // Tapping a row opens the order detail screen, keyed by the row's order_sn.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Intent intent = new Intent(mcontext, BaseObject.class);
                intent.putExtra("title", "订单详情");
                intent.putExtra("need_id", adapter.getItem(position).getOrder_sn());
                mcontext.startActivity(intent);
            }
        });

        // Dispatches per-button actions by view id. position is final so the dialog callbacks can
        // read the row again when the user confirms.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter quickAdapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.daifukuang_pay://待付款
                        // When the row has no order_sn, the value from an earlier payment is kept.
                        // GetToPay calls order_sn.toString(), so it needs a non-null value by
                        // then.
                        if (adapter.getItem(position).getOrder_sn() != null) {
                            order_sn = adapter.getItem(position).getOrder_sn();
                        }
                        // Unlike order_sn, this is overwritten even when null. GetToPay calls
                        // pay_code.equals, so a non-null value is required.
                        pay_code = adapter.getItem(position).getPay_code();

                        MyLog.e("pay_code0", pay_code + "0");
                        GetToPay();
                        break;
                    case R.id.daifukuang_canceldingdang://取消订单
                        // Cancel, confirm-receipt and delete share one flow: a confirmation
                        // dialog, then setCancel with a different endpoint and the row's id.
                        final MainMsg mainMsg = new MainMsg(mcontext);
                        mainMsg.show(mcontext.getWindow().getDecorView(), 0, "是否取消订单？");
                        mainMsg.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
                            @Override
                            public void onSure() {
                                // The id is read at confirm time through the captured position,
                                // not at the time the button was tapped.
                                String address = "https://m.shop.example/api/member/orderCancel?id=" + adapter.getItem(position).getId();
                                setCancel(address, position);
                                mainMsg.close();
                            }
                        });
                        break;
                    case R.id.daishouhuo_wuliu://物流
                        // Logistics, detail, rate and trial-result all open BaseObject. The title
                        // extra selects the screen and the other extras carry the ids it needs.
                        Intent intent_express = new Intent(mcontext, BaseObject.class);
                        intent_express.putExtra("title", "物流详情");
                        intent_express.putExtra("need_id", adapter.getItem(position).getOrder_sn());
                        startActivity(intent_express);
                        break;
                    case R.id.daishouhuo_queren://确认收货
                        final MainMsg mainMsg_1 = new MainMsg(mcontext);
                        mainMsg_1.show(mcontext.getWindow().getDecorView(), 0, "是否确认收到货物？");
                        mainMsg_1.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
                            @Override
                            public void onSure() {
                                String address = "https://m.shop.example/api/member/finish_order?id=" + adapter.getItem(position).getId();
                                setCancel(address, position);
                                mainMsg_1.close();
                            }
                        });
                        break;
                    case R.id.daishouhuo_daifahuo_lianximaijia://联系卖家
                        ObjectUtils.toast(mcontext, "功能开发中");
                        break;
                    case R.id.daishouhuo_daifahuo_detail://订单详情
                        Intent intent = new Intent(mcontext, BaseObject.class);
                        intent.putExtra("title", "订单详情");
                        intent.putExtra("need_id", adapter.getItem(position).getOrder_sn());
                        startActivity(intent);
                        break;
                    // The rating screen gets the goods id, order id, quantity, spec and thumbnail
                    // of the row, so it needs no further lookup to show the item.
                    case R.id.daipinjia_pinjia://评价
                        Intent intent_rate = new Intent(mcontext, BaseObject.class);
                        intent_rate.putExtra("title", "评价");
                        intent_rate.putExtra("good_id", adapter.getItem(position).getGood_id());
                        intent_rate.putExtra("id", adapter.getItem(position).getId());
                        intent_rate.putExtra("buy_num", adapter.getItem(position).getBuy_num());
                        intent_rate.putExtra("goods_spec", adapter.getItem(position).getGoods_spec());
                        intent_rate.putExtra("thumb", adapter.getItem(position).getThumb());
                        startActivity(intent_rate);
                        break;
                    case R.id.daipinjia_detele://删除订单
                        final MainMsg mainMsg_2 = new MainMsg(mcontext);
                        mainMsg_2.show(mcontext.getWindow().getDecorView(), 0, "是否删除订单？");
                        mainMsg_2.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
                            @Override
                            public void onSure() {
                                String address = "https://m.shop.example/api/member/orderDelete?id=" + adapter.getItem(position).getId();
                                setCancel(address, position);
                                mainMsg_2.close();
                            }
                        });
                        break;
                    case R.id.daipinjia_wuliu://退款退货
                        // refund_id is turned into a String by concatenation, while refund_type is
                        // passed as an int, so the receiver must read them with matching types.
                        Intent intent_refound = new Intent(mcontext, RefundDetailActivity.class);
                        intent_refound.putExtra("refund_id", adapter.getItem(position).getId() + "");
                        intent_refound.putExtra("refund_type", 2);
                        startActivity(intent_refound);
                        break;
                    // The trial result screen is keyed by the goods id, not by the order number as
                    // the other detail screens are.
                    case R.id.item_list_mine_dingdang_lottery_result://试用结果
                        Intent intent_result = new Intent(mcontext, BaseObject.class);
                        intent_result.putExtra("title", "试用结果");
                        intent_result.putExtra("need_id", adapter.getItem(position).getGood_id());
                        startActivity(intent_result);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates, binds, then sets mcontext before initUI. The listeners in initUI use mcontext
        // and the bound views, so this order matters.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        rootView = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        // ButterKnife.bind must come before initUI and setlazyLoad, which use mRecyclerView,
        // mRefreshLayout and the status views.
        ButterKnife.bind(this, rootView);
        mcontext = getActivity();

        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        // The shared layout's toolbar is hidden in this fragment.
        mainTopBg.setVisibility(View.GONE);

        initUI();

        // If the fragment is not yet visible, setlazyLoad returns at its guard and the list loads
        // on a later call once isVisible is true.
        isPrepared = true;
        setlazyLoad();

        return rootView;
    }

    @Override
    protected void setlazyLoad() {
        super.setlazyLoad();
        // Both conditions are needed: isPrepared guards against unbound views and isVisible avoids
        // loading tabs the user cannot see.
        if (!isPrepared || !isVisible) {
            return;
        }
        // A fresh load restarts at page 1 and scrolls to the top, so the new first page is not
        // shown at a stale scroll position.
        page = 1;
        mRecyclerView.scrollToPosition(0);

        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            GetDataListData(page, mParam1);
        } else {
            // Offline, the retry view is shown through ObjectUtils.GetDataNet and no request is
            // made.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }

        // The refresh listener is set up on every lazy load that passes the guard.
        ReFreshData();
    }

    private void ReFreshData() {
        // Null check covers calls made before the views are bound.
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(Color.TRANSPARENT);
            mRefreshLayout.setAutoRefreshDuration(400);
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        // Waits 1000 ms, then reloads page 1. refreshComplete runs right after the
                        // request is issued, so the spinner stops before the response arrives.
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


    /**
     * Starts payment for the order stored in order_sn, sending the login id and password as the
     * UID and UPSW headers. Both branches call the same endpoint but parse the reply with
     * different callback types, chosen by pay_code.
     */
    private void GetToPay() {

        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            progressLoading.setVisibility(View.VISIBLE);
            String address = "https://m.shop.example/api/order/pay";

            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);

            HashMap<String, String> header = new HashMap<>();
            header.put("UID", getid);
            header.put("UPSW", getpd);

            HashMap<String, String> map = new HashMap<>();
            map.put("order_sn", order_sn);
            MyLog.e("order_snddweixin", order_sn.toString());

            if (pay_code.equals("alipayapp")) {
                HttpUtils.get(address, header, map, new paydoneCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progressLoading.setVisibility(View.GONE);
                        // A request failure closes the whole host activity, not just the loading
                        // overlay.
                        getActivity().finish();
                    }

                    @Override
                    public void onResponse(paydone response, int id) {
                        if (response.isFlag()) {
                            isReallyOrder_flag = response.isFlag();
                            if (isReallyOrder_flag) {
                                // When a payment string is returned, Alipay is launched. Otherwise
                                // the group detail screen for the returned common_id is opened
                                // instead.
                                if (response.getData().getPayment() != null) {
                                    orderInfo = response.getData().getPayment();
                                    // payV2 blocks until the payment UI returns, so it runs on a
                                    // new thread. The result map goes back through mHandler as a
                                    // Message tagged SDK_PAY_FLAG.
                                    Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(mcontext);
                                            Map<String, String> result = alipay.payV2(orderInfo, true);
                                            Log.i("msp", result.toString());
                                            Message msg = new Message();
                                            msg.what = SDK_PAY_FLAG;
                                            msg.obj = result;
                                            mHandler.sendMessage(msg);
                                        }
                                    };
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();

                                } else {
                                    Intent intent_tuan = new Intent(mcontext, BaseObject.class);
                                    intent_tuan.putExtra("title", "团详情");
                                    intent_tuan.putExtra("need_id", response.getData().getCommon_id());
                                    mcontext.startActivity(intent_tuan);
                                }
                                // The overlay is hidden as soon as the thread starts, while Alipay
                                // is still in progress.
                                progressLoading.setVisibility(View.GONE);
                            }
                        } else {
                            ObjectUtils.toast(mcontext, response.getMsg());
                            progressLoading.setVisibility(View.GONE);
                        }

                    }
                });
            } else {


                HttpUtils.get(address, header, map, new wchatpaydoneCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        progressLoading.setVisibility(View.GONE);
                        getActivity().finish();
                    }

                    @Override
                    public void onResponse(wchatpaydone response, int id) {
                        if (response.isFlag()) {
                            isReallyOrder_flag = response.isFlag();
                            if (isReallyOrder_flag) {
                                if (response.getData().getPayment() != null) {

                                    // The WeChat API object is created and registered for each
                                    // payment, and the instance is kept in iwxapi.
                                    iwxapi = WXAPIFactory.createWXAPI(mcontext, "YOUR_WECHAT_APP_ID", true);
                                    iwxapi.registerApp("YOUR_WECHAT_APP_ID");

                                    PayReq req = new PayReq();
                                    req.appId = "YOUR_WECHAT_APP_ID";
                                    // Every PayReq field except appId is copied directly from the
                                    // server's payment object, including the signature, so the
                                    // client computes nothing here.
                                    req.partnerId = response.getData().getPayment().getPartnerid();
                                    req.prepayId = response.getData().getPayment().getPrepayid();
                                    req.packageValue = response.getData().getPayment().getWxpackage();
                                    req.nonceStr = response.getData().getPayment().getNoncestr();
                                    req.timeStamp = response.getData().getPayment().getTimestamp();
                                    req.sign = response.getData().getPayment().getSign();
                                    iwxapi.sendReq(req);
                                } else {
                                    Intent intent_tuan = new Intent(mcontext, BaseObject.class);
                                    intent_tuan.putExtra("title", "团详情");
                                    intent_tuan.putExtra("need_id", response.getData().getCommon_id());
                                    mcontext.startActivity(intent_tuan);
                                }
                            }

                            // The Timer runs on its own background thread. After 3000 ms it
                            // finishes the activity whether or not the payment finished, in both
                            // the payment and no-payment branches.
                            Timer timer = new Timer();

                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    mcontext.finish();// 执行任务时关闭当前页面
                                }
                            }, 3000);

                            // The overlay is hidden right after the request is sent or the detail
                            // screen opens, before the timer fires.
                            progressLoading.setVisibility(View.GONE);
                        } else {
                            ObjectUtils.toast(mcontext, response.getMsg());
                            progressLoading.setVisibility(View.GONE);
                        }

                    }
                });
            }

        } else {
            ObjectUtils.toast(mcontext, "网络未连接");
        }

    }

    /**
     * Created with the no-argument Handler constructor, so messages run on the looper of the
     * thread that built the fragment. The Alipay result is handled there, not on payThread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // resultStatus alone decides between the success path and the failure path.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。  9000:支付成功   支付失败请自行拉起其他支付方式
                        Toast.makeText(mcontext, "支付成功", Toast.LENGTH_SHORT).show();
                        // A successful payment goes on to look up the group for the same order_sn.
                        GetToSharePage();
                    } else {
                        MyLog.e("zhibaoerror", resultInfo.toString());
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(mcontext, "支付失败", Toast.LENGTH_SHORT).show();
                        // Any status other than success closes the host activity after the toast.
                        getActivity().finish();//失败退出页面
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    /**
     * After a successful Alipay payment, asks the server for the order's common_id. It opens the
     * group detail when that id is positive, then finishes the host activity in every response
     * case.
     */
    private void GetToSharePage() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            progressLoading.setVisibility(View.VISIBLE);
            String address = "https://m.shop.example/api/order/getcommonid";

            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);

            HashMap<String, String> header = new HashMap<>();
            header.put("UID", getid);
            header.put("UPSW", getpd);

            HashMap<String, String> map = new HashMap<>();
            map.put("order_sn", order_sn);// order_sn订单号
            // Logs the order number and needs order_sn to be non-null.
            MyLog.e("", order_sn.toString());
            HttpUtils.get(address, header, map, new paydonetoshareCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    MyLog.e("call", call.toString());
                    MyLog.e("error", e.getMessage());
                    MyLog.e("error1", e.toString());
                    progressLoading.setVisibility(View.GONE);
                    // A lookup failure also closes the host activity, so the user leaves the page
                    // either way.
                    getActivity().finish();
                }

                @Override
                public void onResponse(paydonetoshare response, int id) {

                    MyLog.e("common_idzhibubao", response.getData().getCommon_id());
                    common_id = response.getData().getCommon_id();

                    // common_id must be a decimal integer string. For example, "12" opens group
                    // detail with need_id "12", while "0" skips straight to finishing the
                    // activity. A non-numeric or null value throws NumberFormatException.
                    if (Integer.parseInt(common_id) > 0) {
                        Intent intent_tuan = new Intent(mcontext, BaseObject.class);
                        intent_tuan.putExtra("title", "团详情");
                        intent_tuan.putExtra("need_id", common_id);
                        mcontext.startActivity(intent_tuan);
                    }

                    MyLog.e("common_id100", "111111");
                    progressLoading.setVisibility(View.VISIBLE);
                    getActivity().finish();

                }
            });

        } else {
            ObjectUtils.toast(mcontext, "网络未连接");
        }

    }

    /**
     * Builds the list query from page and type. For example, page 2 with type "20" sends
     * page=2&status=20, type "0" sends only page=2, and "110" adds is_rate=0. type must be
     * non-null since equals is called on it.
     */
    private void GetDataListData(final int page, String type) {
        String address;
        if (type.equals("0")) {
            address = "https://m.shop.example/api/member/order?page=" + page;
        } else if (type.equals("110")) {
            address = "https://m.shop.example/api/member/order?page=" + page + "&status=" + type + "&is_rate=0";
        } else {
            address = "https://m.shop.example/api/member/order?page=" + page + "&status=" + type;
        }
        MyLog.e("地址", address);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {

            HashMap<String, String> header = new HashMap<>();
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            header.put("UID", getid);
            header.put("UPSW", getpd);
            // Requests are sent with the same UID/UPSW headers as payment and no extra parameters,
            // because everything is in the query string.
            HttpUtils.get(address, header, null, new OrderListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // The failing page is rolled back. For example, if page 3 fails, the field
                    // goes back to 2, and the next onLoadMoreRequested asks for page 3 again.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    if (page > 1) {
                        // Qualified with Fragment_Mine_Order.this because the page parameter
                        // shadows the field.
                        Fragment_Mine_Order.this.page = page - 1;
                        adapter.loadMoreFail();
                    }
                }

                @Override
                public void onResponse(OrderListData response, int id) {
                    // Any response, even one with an error code, hides the retry/progress state
                    // through GetDataNet.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {//判断是否可以请求成功
                        // A local list is built per response, so the adapter receives only this
                        // page's rows.
                        ArrayList<OrderListData.MineOrderdata.MineOrderlistdata> listdata = new ArrayList<>();

                        // Null data on page 1 shows the empty view. Null data on a later page
                        // falls through to loadMoreEnd instead.
                        if (response.getData() == null && page == 1) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            noData.setVisibility(View.GONE);

                            // When data is non-null, getList() must also be non-null for this
                            // check.
                            if (response.getData() != null && response.getData().getList().size()>0) {
                                listdata.addAll(response.getData().getList());
                                if (page == 1) {
                                    // Page 1 replaces all rows. Later pages append and mark
                                    // load-more complete so the adapter can trigger the next page.
                                    adapter.setNewData(listdata);
                                } else {
                                    adapter.addData(listdata);
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                // An empty or missing page stops further load-more. On page 1 the
                                // adapter's current rows are left as they are.
                                adapter.loadMoreEnd();
                            }


                        }

                    } else {
                        // A non-zero code shows the server's message in the empty view.
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }


                }
            });


        } else {
            // Offline, only a page-1 load shows the retry view, and page is not decremented here.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            adapter.loadMoreFail();
        }

    }


    /**
     * Tapping the retry view switches GetDataNet to its loading state and reloads from page 1.
     */
    @OnClick(R.id.click_resetnetwork)
    public void onClick() {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        GetDataListData(page, mParam1);
    }

    /**
     * Increments page before the request. GetDataListData undoes the increment if the request
     * fails.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        GetDataListData(page, mParam1);
    }

    /**
     * Runs one row action (cancel, confirm receipt or delete) at the given url. The server message
     * is shown as a toast in every case. On code 0 the row at the position captured on tap is
     * removed, and the empty view appears once no rows remain.
     */
    private void setCancel(String url, final int position) {
        progressLoading.setVisibility(View.VISIBLE);

        String getid = LoginState.getInstance().getid(mcontext);
        String getpd = LoginState.getInstance().getpd(mcontext);

        HashMap<String, String> header = new HashMap<>();
        header.put("UID", getid);
        header.put("UPSW", getpd);

        HttpUtils.get(url, header, null, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request only hides the overlay. The row stays and no message is shown.
                progressLoading.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(data response, int id) {
                progressLoading.setVisibility(View.GONE);
                ObjectUtils.toast(mcontext, response.getMsg());
                if (response.getCode() == 0) {
                    adapter.remove(position);
                    // Checks the remaining rows after removal so that deleting the last order
                    // shows the empty view.
                    if (adapter.getData().size() == 0) {
                        noData.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }


}
