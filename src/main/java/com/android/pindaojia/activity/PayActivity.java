/*
 * Confirms an order for one product and pays for it with Alipay or WeChat Pay. GetPayDetail sends
 * id, num, spec, common_id and typeid to the confirm endpoint; each good reply replaces payData,
 * which ShowData renders and ShowPrice turns into a goods total and an amount to pay. The user's
 * choices (quantity, delivery mode, pickup point, coupons, balance, payment method) live in fields
 * that PostOrder sends to the create endpoint. A successful create either starts the chosen
 * payment SDK or, when the reply has no payment data, opens the team detail page through ToTeam.
 */
package com.android.pindaojia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.android.pindaojia.R;
import com.android.pindaojia.activity.mine.TransparentActivity;
import com.android.pindaojia.app.BaseActivity;
import com.android.pindaojia.model.MainTabData;
import com.android.pindaojia.model.detail.paydetail;
import com.android.pindaojia.model.detail.paydetailCallback;
import com.android.pindaojia.model.detail.paydone;
import com.android.pindaojia.model.detail.paydoneCallback;
import com.android.pindaojia.model.detail.wchatpaydone;
import com.android.pindaojia.model.detail.wchatpaydoneCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.LoginState;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.utils.alipay.PayResult;
import com.android.pindaojia.view.detail.PopPaycoupn;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

/**
 * 确认订单并支付
 * extras: id 商品id, num 数量, spec 规格, common_id 参团的团id, option 自选团的选项, typeid 购买类型（0 单独购买）
 */
public class PayActivity extends BaseActivity {

    /**
     * These views are injected by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.pay_goods_store_name)
    TextView payGoodsStoreName;
    @BindView(R.id.pay_goods_thumb)
    ImageView payGoodsThumb;
    @BindView(R.id.pay_goods_title)
    TextView payGoodsTitle;
    @BindView(R.id.pay_goods_price_team)
    TextView payGoodsPriceTeam;
    @BindView(R.id.pay_goods_price)
    TextView payGoodsPrice;
    @BindView(R.id.pay_goods_price_spec)
    TextView payGoodsPriceSpec;
    @BindView(R.id.btn_minus)
    Button btnMinus;
    @BindView(R.id.edit_num)
    EditText editNum;
    @BindView(R.id.btn_plus)
    Button btnPlus;
    @BindView(R.id.pay_coupon_store_tv)
    TextView payCouponStoreTv;
    @BindView(R.id.pay_coupon_store_ll)
    LinearLayout payCouponStoreLl;
    @BindView(R.id.pay_msg_edit)
    EditText payMsgEdit;
    @BindView(R.id.pay_price_total)
    TextView payPriceTotal;
    @BindView(R.id.pay_price_deposit)
    TextView payPriceDeposit;
    @BindView(R.id.pay_price_deposit_ll)
    LinearLayout payPriceDepositLl;
    @BindView(R.id.pay_radio_express)
    RadioButton payRadioExpress;
    @BindView(R.id.pay_radio_self)
    RadioButton payRadioSelf;
    @BindView(R.id.pay_address_add_ll)
    LinearLayout payAddressAddLl;
    @BindView(R.id.pay_address_nameaphone)
    TextView payAddressNameaphone;
    @BindView(R.id.pay_address_address)
    TextView payAddressAddress;
    @BindView(R.id.pay_address_ll)
    LinearLayout payAddressLl;
    @BindView(R.id.pay_address_self_ll)
    NestFullListView payAddressSelfLl;
    @BindView(R.id.pay_coupon_general_tv)
    TextView payCouponGeneralTv;
    @BindView(R.id.pay_coupon_general_ll)
    LinearLayout payCouponGeneralLl;
    @BindView(R.id.pay_coupon_teamer_tv)
    TextView payCouponTeamerTv;
    @BindView(R.id.pay_coupon_teamer_ll)
    LinearLayout payCouponTeamerLl;
    @BindView(R.id.pay_style_list)
    NestFullListView payStyleList;
    @BindView(R.id.pay_tip)
    TextView payTip;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.pay_balance_use)
    CheckBox payBalanceUse;
    @BindView(R.id.pay_price_pay)
    TextView payPricePay;
    @BindView(R.id.pay_post)
    TextView payPost;
    @BindView(R.id.pay_address_self_empty_tv)
    TextView pay_address_self_empty_tv;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.pay_radio_ll)
    RadioGroup payRadioLl;
    @BindView(R.id.pay_address)
    FrameLayout payAddress;
    @BindView(R.id.pay_address_take_ll)
    FrameLayout pay_address_take_ll;

    /**
     * TO_ADDRESS is a request code and SDK_PAY_FLAG is a Handler message code, so sharing the
     * value 1 causes no clash.
     */
    private static final int TO_ADDRESS = 1;
    private static final int SDK_PAY_FLAG = 1;
    private PayActivity mcontext;
    private String id;
    private String spec;
    private String common_id;
    private String option;
    /**
     * Sent unchanged to both endpoints. ShowData shows 单买价 only when this is 0 and common_id is
     * empty or "0"; otherwise it shows 拼团价.
     */
    private int typeid;
    /**
     * Kept at least 1: every parse clamps with Math.max and falls back to 1 on bad input.
     */
    private int num = 1;
    private paydetail.DataBean payData;
    private ArrayList<paydetail.DataBean.TakeBean> takeList = new ArrayList<>();
    /**
     * Index into takeList of the chosen pickup point. ShowData resets it to 0 on every reply so it
     * stays in range of the refilled list.
     */
    private int postake = 0;
    private ArrayList<MainTabData> payStyles = new ArrayList<>();
    /**
     * pospay marks the checked payment row and pay_code holds that row's id. The defaults match
     * row 0, alipayapp.
     */
    private int pospay = 0;
    private String pay_code = "alipayapp";
    private PopPaycoupn popPaycoupn;
    //通用优惠券
    private String coupon_id = "0";
    private String coupon_discount = "0";
    private int pos_general = 0;
    //店铺优惠券
    private String seller_coupon_id = "0";
    private String seller_coupon_discount = "0";
    private int pos_store = 0;
    /**
     * Team id from the create reply, passed to the team detail page as need_id.
     */
    private String pay_common_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        mcontext = this;
        initTitle(0, "确认订单");
        id = extra("id");
        spec = extra("spec");
        common_id = extra("common_id");
        option = extra("option");
        typeid = getIntent().getIntExtra("typeid", 0);
        try {
            // extra stringifies an int or string num. A value below 1 becomes 1, and an unparsable
            // one also becomes 1; for example "0" gives 1 and "abc" gives 1.
            num = Math.max(1, Integer.parseInt(extra("num")));
        } catch (NumberFormatException e) {
            num = 1;
        }
        // initUI runs first so the adapters and listeners exist before the first reply calls
        // ShowData.
        initUI();
        GetPayDetail();
    }

    private String extra(String key) {
        Object value = getIntent().getExtras() == null ? null : getIntent().getExtras().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    private void initUI() {
        // This setText triggers no reload because the watcher is added only after it.
        editNum.setText("" + num);
        editNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Each edit, including the text set by the minus and plus buttons, reparses
                    // and refetches the confirmation. Empty or zero input makes num 1 without
                    // rewriting the field, so the field can show "" while 1 is sent.
                    num = Math.max(1, Integer.parseInt(s.toString().trim()));
                } catch (NumberFormatException e) {
                    num = 1;
                }
                GetPayDetail();
            }
        });
        //快递或自提
        payRadioExpress.setChecked(true);
        payRadioLl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only which block is visible changes here. PostOrder reads payRadioSelf directly
                // to choose the shipping value and the id it sends.
                boolean self = checkedId == R.id.pay_radio_self;
                payAddress.setVisibility(self ? View.GONE : View.VISIBLE);
                pay_address_take_ll.setVisibility(self ? View.VISIBLE : View.GONE);
            }
        });
        payAddressSelfLl.setAdapter(new NestFullListViewAdapter<paydetail.DataBean.TakeBean>(R.layout.item_pay, takeList) {
            @Override
            public void onBind(int position, paydetail.DataBean.TakeBean take, NestFullViewHolder holder) {
                holder.setText(R.id.pay_name, take.getName() + "  " + take.getAddress());
                // The row whose position equals postake is checked; the click listener updates
                // postake and calls updateUI to rebind the rows.
                holder.setChecked(R.id.item_list_mine_pay_check, postake == position);
            }
        });
        payAddressSelfLl.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                postake = position;
                parent.updateUI();
            }
        });
        //支付方式
        payStyles.add(new MainTabData("支付宝支付", "alipayapp"));
        payStyles.add(new MainTabData("微信支付", "wxpay"));
        payStyleList.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_pay, payStyles) {
            @Override
            public void onBind(int position, MainTabData testBean, NestFullViewHolder holder) {
                holder.setText(R.id.pay_name, testBean.getName());
                holder.setChecked(R.id.item_list_mine_pay_check, pospay == position);
            }
        });
        payStyleList.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                pospay = position;
                parent.updateUI();
                // pay_code decides which reply type PostOrder expects from the create endpoint.
                pay_code = payStyles.get(position).getId();
            }
        });
        payBalanceUse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling the balance only recalculates the price locally; nothing is refetched.
                ShowPrice();
            }
        });
    }

    /**
     * A fresh map with the login id and password headers, built for each request.
     */
    private HashMap<String, String> header() {
        HashMap<String, String> header = new HashMap<>();
        header.put("UID", LoginState.getInstance().getid(mcontext));
        header.put("UPSW", LoginState.getInstance().getpd(mcontext));
        return header;
    }

    //订单确认信息：商品、地址、自提点、优惠券、余额
    private void GetPayDetail() {
        // When offline, no request is sent and payData keeps whatever value it had before.
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            return;
        }
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 0);
        String address = "https://m.shop.example/api/order/confirm";
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("num", "" + num);
        map.put("spec", spec);
        map.put("common_id", common_id);
        map.put("typeid", "" + typeid);
        MyLog.e("地址", address);
        HttpUtils.get(address, header(), map, new paydetailCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }

            @Override
            public void onResponse(paydetail response, int i) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                // On any other code, payData is left unchanged and the no-data cover shows the
                // server message.
                if (response.getCode() == 0 && response.getData() != null) {
                    noData.setVisibility(View.GONE);
                    payData = response.getData();
                    ShowData();
                } else {
                    noData.setVisibility(View.VISIBLE);
                    noDataTv.setVisibility(View.VISIBLE);
                    noDataTv.setText(response.getMsg());
                }
            }
        });
    }

    private void ShowData() {
        paydetail.DataBean.GoodsBean goods = payData.getGoods();
        payGoodsStoreName.setText(goods.getStore_name());
        ObjectUtils.photo(mcontext, goods.getThumb(), payGoodsThumb);
        payGoodsTitle.setText(goods.getName());
        payGoodsPriceTeam.setText(typeid == 0 && (common_id.isEmpty() || common_id.equals("0")) ? "单买价" : "拼团价");
        payGoodsPrice.setText("￥" + goods.getPrice());
        payGoodsPriceSpec.setText(goods.getSpec_name() == null ? "" : goods.getSpec_name());
        //收货地址
        if (payData.getAddress() == null) {
            payAddressAddLl.setVisibility(View.VISIBLE);
            payAddressLl.setVisibility(View.GONE);
        } else {
            payAddressAddLl.setVisibility(View.GONE);
            payAddressLl.setVisibility(View.VISIBLE);
            payAddressNameaphone.setText(payData.getAddress().getName() + "  " + payData.getAddress().getMobile());
            payAddressAddress.setText(payData.getAddress().getAddress());
        }
        //自提点
        takeList.clear();
        if (payData.getTake() != null) {
            takeList.addAll(payData.getTake());
        }
        postake = 0;
        payAddressSelfLl.updateUI();
        pay_address_self_empty_tv.setVisibility(takeList.size() == 0 ? View.VISIBLE : View.GONE);
        //团长优惠
        if (money(payData.getLeader_discount()).signum() > 0) {
            payCouponTeamerLl.setVisibility(View.VISIBLE);
            payCouponTeamerTv.setText("-￥" + payData.getLeader_discount());
        } else {
            payCouponTeamerLl.setVisibility(View.GONE);
        }
        //定金
        if (money(payData.getDeposit()).signum() > 0) {
            payPriceDepositLl.setVisibility(View.VISIBLE);
            payPriceDeposit.setText("￥" + payData.getDeposit());
        } else {
            payPriceDepositLl.setVisibility(View.GONE);
        }
        //优惠券
        coupon_id = "0";
        coupon_discount = "0";
        pos_general = 0;
        seller_coupon_id = "0";
        seller_coupon_discount = "0";
        pos_store = 0;
        // The store count adds usable and unreceived seller coupons; for example, 2 usable and 1
        // unreceived show 3张可用.
        int general = payData.getUseable() == null ? 0 : payData.getUseable().size();
        int store = (payData.getSeller_useable() == null ? 0 : payData.getSeller_useable().size())
                + (payData.getSeller_unreceive() == null ? 0 : payData.getSeller_unreceive().size());
        payCouponGeneralTv.setText(general > 0 ? general + "张可用" : "无可用优惠券");
        payCouponStoreTv.setText(store > 0 ? store + "张可用" : "无可用优惠券");
        //余额
        payBalanceUse.setText("使用余额（￥" + payData.getBalance() + "）");
        // With a zero, negative or unparsable balance the box is disabled and unchecked, so
        // ShowPrice never subtracts a balance the user cannot choose.
        payBalanceUse.setEnabled(money(payData.getBalance()).signum() > 0);
        if (!payBalanceUse.isEnabled()) {
            payBalanceUse.setChecked(false);
        }
        payTip.setText(payData.getTip());
        ShowPrice();
    }

    /**
     * Any parse failure, including null, gives zero. BigDecimal keeps cent amounts exact, which
     * double arithmetic would not.
     */
    private BigDecimal money(String value) {
        try {
            return new BigDecimal(value);
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    //商品总价与实付金额
    private void ShowPrice() {
        if (payData == null) {
            return;
        }
        // Example: price "12.50" and num 3 give a total of 37.50; with deposit "0" the payable
        // starts at 37.50, and a general coupon of 5 plus a leader discount of 2 leave 30.50. With
        // deposit "10" it would start at 30.00 instead and end at 23.00.
        BigDecimal count = new BigDecimal(num);
        BigDecimal total = money(payData.getGoods().getPrice()).multiply(count);
        payPriceTotal.setText("￥" + total.setScale(2, BigDecimal.ROUND_HALF_UP));
        BigDecimal deposit = money(payData.getDeposit());
        BigDecimal payable = deposit.signum() > 0 ? deposit.multiply(count) : total;
        payable = payable.subtract(money(coupon_discount)).subtract(money(seller_coupon_discount)).subtract(money(payData.getLeader_discount()));
        // The amount is clamped before the balance step, so a checked balance of 40 against 30.50
        // takes min(30.50, 40) and the result is 0.00, never negative.
        if (payable.signum() < 0) {
            payable = BigDecimal.ZERO;
        }
        if (payBalanceUse.isChecked()) {
            payable = payable.subtract(payable.min(money(payData.getBalance())));
        }
        payPricePay.setText("￥" + payable.setScale(2, BigDecimal.ROUND_HALF_UP));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_minus:
                if (num > 1) {
                    // The buttons only rewrite the text; the TextWatcher then updates num and
                    // refetches, so num is changed in one place.
                    editNum.setText("" + (num - 1));
                } else {
                    ObjectUtils.toast(mcontext, "购买数量必须为正数");
                }
                break;
            case R.id.btn_plus:
                editNum.setText("" + (num + 1));
                break;
            case R.id.pay_coupon_general_ll:
                // The previous choice position is passed so the popup can mark it.
                ShowCoupon(view, 0, pos_general);
                break;
            case R.id.pay_coupon_store_ll:
                ShowCoupon(view, 1, pos_store);
                break;
            case R.id.pay_address_add_ll: {
                Intent intent = new Intent(mcontext, TransparentActivity.class);
                intent.putExtra("show_type", 0);
                intent.putExtra("number", 2);
                // Both address entries use TO_ADDRESS, and onActivityResult refetches on any
                // result so payData's address reflects what the user did.
                startActivityForResult(intent, TO_ADDRESS);
                break;
            }
            case R.id.pay_address_ll: {
                Intent intent = new Intent(mcontext, BaseObject.class);
                intent.putExtra("title", "收货地址");
                startActivityForResult(intent, TO_ADDRESS);
                break;
            }
            case R.id.pay_post:
                PostOrder();
                break;
            case R.id.click_resetnetwork_refresh:
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                GetPayDetail();
                break;
        }
    }

    //选择优惠券：0 通用，1 店铺
    private void ShowCoupon(View view, int type, int pos) {
        if (payData == null) {
            return;
        }
        popPaycoupn = new PopPaycoupn(mcontext, payData, pos);
        popPaycoupn.setPopListDataClickListener(new PopPaycoupn.OnPopListDataClickListener() {
            @Override
            public void onData(String coupon_id_use, String coupon_discount_use, String coupon_need_amount_use, String coupon_title_use, int pos_use, int type) {
                if (type == 0) {
                    coupon_id = coupon_id_use;
                    coupon_discount = coupon_discount_use;
                    pos_general = pos_use;
                    payCouponGeneralTv.setText(coupon_title_use);
                } else {
                    seller_coupon_id = coupon_id_use;
                    seller_coupon_discount = coupon_discount_use;
                    pos_store = pos_use;
                    payCouponStoreTv.setText(coupon_title_use);
                }
                ShowPrice();
                popPaycoupn.close();
            }
        });
        popPaycoupn.show(view, type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TO_ADDRESS) {
            //新增或选了默认地址，重新取确认信息
            GetPayDetail();
        }
    }

    //提交订单，然后支付
    private void PostOrder() {
        if (payData == null) {
            return;
        }
        boolean self = payRadioSelf.isChecked();
        // Express delivery needs an address and pickup needs at least one pickup point; each check
        // shows a toast and returns before any request.
        if (!self && payData.getAddress() == null) {
            ObjectUtils.toast(mcontext, "请先添加收货地址");
            return;
        }
        if (self && takeList.size() == 0) {
            ObjectUtils.toast(mcontext, "暂无自提点，请选择快递");
            return;
        }
        if (!ObjectUtils.isNetworkConnected(mcontext)) {
            ObjectUtils.toast(mcontext, "网络未连接");
            return;
        }
        String address = "https://m.shop.example/api/order/create";
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("num", "" + num);
        map.put("spec", spec);
        map.put("common_id", common_id);
        map.put("option", option);
        map.put("typeid", "" + typeid);
        // shipping is "2" for pickup and "1" for express; only the matching take_id or address_id
        // is sent.
        map.put("shipping", self ? "2" : "1");
        if (self) {
            // postake is in range here: ShowData resets it to 0 and the check above guarantees
            // takeList is not empty.
            map.put("take_id", takeList.get(postake).getId());
        } else {
            map.put("address_id", payData.getAddress().getId());
        }
        map.put("coupon_id", coupon_id);
        map.put("seller_coupon_id", seller_coupon_id);
        map.put("message", payMsgEdit.getText().toString().trim());
        map.put("use_balance", payBalanceUse.isChecked() ? "1" : "0");
        map.put("pay_code", pay_code);
        MyLog.e("地址", address);
        progressLoading.setVisibility(View.VISIBLE);
        // The create reply carries an Alipay order string or a WeChat payment object, so pay_code
        // picks the matching callback class.
        if (pay_code.equals("alipayapp")) {
            HttpUtils.post(address, header(), map, new paydoneCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    progressLoading.setVisibility(View.GONE);
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                }

                @Override
                public void onResponse(paydone response, int i) {
                    progressLoading.setVisibility(View.GONE);
                    if (response.isFlag()) {
                        pay_common_id = response.getData().getCommon_id();
                        if (response.getData().getPayment() != null) {
                            final String orderInfo = response.getData().getPayment();
                            // payV2 blocks until the Alipay flow ends, so it runs on a new thread
                            // and its result comes back to the main thread through mHandler.
                            new Thread() {
                                @Override
                                public void run() {
                                    PayTask alipay = new PayTask(mcontext);
                                    Map<String, String> result = alipay.payV2(orderInfo, true);
                                    Message msg = new Message();
                                    msg.what = SDK_PAY_FLAG;
                                    msg.obj = result;
                                    mHandler.sendMessage(msg);
                                }
                            }.start();
                        } else {
                            ToTeam();
                        }
                    } else {
                        ObjectUtils.toast(mcontext, response.getMsg());
                    }
                }
            });
        } else {
            HttpUtils.post(address, header(), map, new wchatpaydoneCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    progressLoading.setVisibility(View.GONE);
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                }

                @Override
                public void onResponse(wchatpaydone response, int i) {
                    progressLoading.setVisibility(View.GONE);
                    if (response.isFlag()) {
                        pay_common_id = response.getData().getCommon_id();
                        if (response.getData().getPayment() != null) {
                            // The app is registered with the WeChat SDK before sending a PayReq
                            // built field by field from the reply's payment object.
                            IWXAPI iwxapi = WXAPIFactory.createWXAPI(mcontext, "YOUR_WECHAT_APP_ID", true);
                            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
                            PayReq req = new PayReq();
                            req.appId = "YOUR_WECHAT_APP_ID";
                            req.partnerId = response.getData().getPayment().getPartnerid();
                            req.prepayId = response.getData().getPayment().getPrepayid();
                            req.packageValue = response.getData().getPayment().getWxpackage();
                            req.nonceStr = response.getData().getPayment().getNoncestr();
                            req.timeStamp = response.getData().getPayment().getTimestamp();
                            req.sign = response.getData().getPayment().getSign();
                            iwxapi.sendReq(req);
                            //支付结果由微信回调，3秒后关闭当前页面
                            new Timer().schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    finish();
                                }
                            }, 3000);
                        } else {
                            ToTeam();
                        }
                    } else {
                        ObjectUtils.toast(mcontext, response.getMsg());
                    }
                }
            });
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and can show toasts and start activities.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    ObjectUtils.toast(mcontext, "支付成功");
                    ToTeam();
                } else {
                    // On failure the raw result is logged and the screen closes without opening
                    // the team detail page.
                    MyLog.e("zhibaoerror", "" + payResult.getResult());
                    ObjectUtils.toast(mcontext, "支付失败");
                    finish();
                }
            }
        }
    };

    //支付完成：去团详情
    private void ToTeam() {
        // BaseObject maps the title 团详情 to the team detail fragment with pay_common_id. Calling
        // finish keeps back from returning to the paid order.
        Intent intent_tuan = new Intent(mcontext, BaseObject.class);
        intent_tuan.putExtra("title", "团详情");
        intent_tuan.putExtra("need_id", pay_common_id);
        startActivity(intent_tuan);
        finish();
    }
}
