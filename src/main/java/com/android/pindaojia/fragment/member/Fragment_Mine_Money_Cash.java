/*
 * Presents a withdrawal form: the amount passed to newInstance is shown as the available total,
 * and the user picks a payout method, enters a name, account and amount, and submits. initView
 * binds the views, initPrepare sets the label and attaches the amount watcher, and initData shows
 * the amount or the offline state. onClick checks that the three fields are filled and hands them,
 * with pay_id, to CashPost. CashPost posts them with the login headers and on success opens the
 * withdrawal record page and finishes the host activity. afterTextChanged only warns when the
 * entered amount exceeds the available one and never blocks submission.
 */
package com.android.pindaojia.fragment.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.activity.BaseObject;
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.data;
import com.android.pindaojia.model.dataCallback;
import com.android.pindaojia.utils.LoginState;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.dialog.MainMsg;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * "提现"界面
 */
public class Fragment_Mine_Money_Cash extends BaseLazyFragment implements TextWatcher {
    /**
     * Bundle key for the available amount string.
     */
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.no_data)
    RelativeLayout noData;

    @BindView(R.id.price_type)
    TextView priceType;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.cash_style)
    TextView cashStyle;
    @BindView(R.id.cash_name)
    EditText cashName;
    @BindView(R.id.cash_num)
    EditText cashNum;
    @BindView(R.id.cash_price)
    EditText cashPrice;

    /**
     * Available amount as passed in; it is shown in price and parsed as the upper bound in
     * afterTextChanged.
     */
    private String param1;
    private LayoutInflater inflater;
    private boolean networkConnected;
    private View view;
    private FragmentActivity mcontext;
    private String pay_id = "1";//提现方式标识

    //接收参数price（调用者传过来的可提现金额）
    public static Fragment_Mine_Money_Cash newInstance(String price) {
        Fragment_Mine_Money_Cash fragment = new Fragment_Mine_Money_Cash();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, price);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void initPrepare() {
        priceType.setText("可提现总额（元）");
        // The watcher is this fragment itself, and only afterTextChanged does any work.
        cashPrice.addTextChangedListener(this);//添加监听文本改变 (TextWatcher)
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            // param1 is shown only when online; offline the amount is never set.
            price.setText(param1);
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_mine_money_cash, container, false);
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        return view;
    }

    @OnClick({R.id.cash_style, R.id.cash_post, R.id.cash_record, R.id.click_resetnetwork_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cash_style:
                //自定义弹窗
                final MainMsg mdialog = new MainMsg(mcontext);
                // The dialog is anchored to the activity's decor view, and the chosen label and
                // identify come back through onData.
                mdialog.show(mcontext.getWindow().getDecorView(), 5, null);
                mdialog.setPopListDataClickListener(new MainMsg.OnPopListDataClickListener() {
                    @Override
                    public void onData(String msg_type, String identify) {
                        cashStyle.setText(msg_type);
                        // identify becomes the type field of the next submission; without a choice
                        // the default "1" is sent.
                        pay_id = identify;
                        mdialog.close();
                    }
                });
                break;
            case R.id.cash_post:
                String name = cashName.getText().toString().trim();
                String num = cashNum.getText().toString().trim();
                String price = cashPrice.getText().toString().trim();
                // All three fields are trimmed first, so whitespace-only input counts as empty;
                // the amount is not checked against the available total here.
                if (name.equals("") || num.equals("") || price.equals("")) {
                    ObjectUtils.toast(mcontext, "请将信息填写完整");
                } else {
                    //提交申请
                    CashPost(pay_id, name, num, price);
                }
                break;
            case R.id.cash_record:
                //跳转提现记录页
                Intent intent_q = new Intent(getActivity(), BaseObject.class);
                intent_q.putExtra("title", "提现记录");
                startActivity(intent_q);
                break;
            case R.id.click_resetnetwork_refresh:
                // Retry only switches the status views with GetDataNet code 3, and no request is
                // made.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                break;
            default:
                break;
        }
    }

    /**
     * Posts one withdrawal request: type carries pay_id, the other values go as form params
     * realname, account and amount, and the UID and UPSW headers come from LoginState.
     * progressLoading stays visible until either callback hides it. Code 0 shows a toast, opens
     * the record page and finishes the host activity, and any other code shows the server message;
     * a transport error is only logged.
     */
    private void CashPost(final String type, String realname, String account, String amount) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://m.mall.example/api/member/withdraw_commission";
        MyLog.e("地址", address);
        if (networkConnected) {
            progressLoading.setVisibility(View.VISIBLE);
            HashMap<String, String> header = new HashMap<>();
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            header.put("UID", getid);
            header.put("UPSW", getpd);
            HashMap<String, String> map = new HashMap<>();
            map.put("type", type);
            map.put("realname", realname);
            map.put("account", account);
            map.put("amount", amount);

            MyLog.e("提现方式", type);
            MyLog.e("姓名", realname);
            MyLog.e("收款账号", account);
            MyLog.e("金额", amount);

            OkHttpUtils.post()
                    .url(address)
                    .headers(header)
                    .params(map)
                    .build()
                    .execute(new dataCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            progressLoading.setVisibility(View.GONE);
                            MyLog.e("连接错误", e.toString() + "");
                        }

                        @Override
                        public void onResponse(data response, int id) {
                            progressLoading.setVisibility(View.GONE);
                            if (response.getCode() == 0) {
                                ObjectUtils.toast(mcontext, "提现成功");
                                Intent intent_q = new Intent(mcontext, BaseObject.class);
                                intent_q.putExtra("title", "提现记录");
                                mcontext.startActivity(intent_q);
                                mcontext.finish();
                            } else {
                                ObjectUtils.toast(mcontext, response.getMsg());
                            }
                        }
                    });
        } else {
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Compares the typed amount with param1 on every edit. Example: param1 "120.50" with input
        // "200" gives a toast, input "80" gives nothing, and input "." throws
        // NumberFormatException, which is ignored; a non-numeric param1 is caught the same way, so
        // no warning appears.
        String trim = cashPrice.getText().toString().trim();
        try {
            double v = Double.parseDouble(param1);
            if (!trim.equals("")) {
                Double can = Double.parseDouble(trim);
                if (can > v) {
                    ObjectUtils.toast(mcontext, "已超出可提现金额");
                }
            }
        } catch (NumberFormatException e) {
            //输入尚不是完整数字（如 "."），不做比较
        }

    }
}
