/*
 * Shows the signed-in member's profile page, with nickname, avatar, commission amounts and
 * per-status order badges, and sends each tapped row to another screen. `initData` reloads the
 * page on every `onStart` and whenever `MainActivity` calls `setDataChange`, because
 * `onCreateView` registers the fragment with the activity. When signed in, `initData` first shows
 * the cached user info from `LoginState`. `GetDataNumber` then fetches member data over HTTP with
 * UID/UPSW headers, and its callback fills the views and saves the name, photo and id. The
 * `nickname`, `photo`, `mobile` and `commission` fields keep the last loaded values, and `onClick`
 * sends them as extras.
 */
package com.android.pindaojia.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.MainActivity;
import com.android.pindaojia.R;
import com.android.pindaojia.activity.BaseObject;
import com.android.pindaojia.activity.BaseWeb;
import com.android.pindaojia.activity.MainTab;
import com.android.pindaojia.activity.mine.DataEditActivity;
import com.android.pindaojia.activity.mine.LoginActivity;
import com.android.pindaojia.model.member.MemberInfoData;
import com.android.pindaojia.model.member.MemberInfoDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.LoginState;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.dialog.MainMsg;
import com.elbbbird.android.socialsdk.SocialSDK;

import java.util.HashMap;

import okhttp3.Call;

public class Fragment5 extends Fragment implements MainActivity.DataChange {
    private View view;
    /**
     * Set in `onCreateView` and set again in `GetDataNumber` just before each request; only the
     * value read in `GetDataNumber` decides whether a request is sent.
     */
    private boolean networkConnected;
    /**
     * Host activity, captured in `onCreateView` and used as the Context for `LoginState`,
     * preferences and intents; it is cast to `MainActivity` there, so the host must be that
     * activity.
     */
    private FragmentActivity mcontext;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_avatar)
    ImageView userAvatar;
    @BindView(R.id.mine_money_total)
    TextView mineMoneyTotal;
    @BindView(R.id.mine_money_use)
    TextView mineMoneyUse;
    @BindView(R.id.mine_exit)
    Button mineExit;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.num_msg)
    TextView num_msg;
    @BindView(R.id.num_dfk)
    TextView numDfk;
    @BindView(R.id.num_dfh)
    TextView numDfh;
    @BindView(R.id.num_dsh)
    TextView numDsh;
    @BindView(R.id.num_dpj)
    TextView numDpj;
    @BindView(R.id.num_dtk)
    TextView numDtk;
    /**
     * Last known nickname and avatar, first read from `LoginState` in `initData`, then replaced by
     * the server response; both are passed to the edit screen as extras.
     */
    private String nickname;
    private String photo;
    /**
     * Set only from a successful member response, so it stays null until `GetDataNumber` has
     * succeeded at least once.
     */
    private String mobile;
    /**
     * Read in `initData` from `LoginState` slot 6 and checked on logout to choose which social
     * sign-in to revoke.
     */
    private String login_type;
    /**
     * Available amount from the last member response; `ToObject` type 3 sends it as "need_id" when
     * the cash-out screen opens.
     */
    private String commission;


    /**
     * Row shown only when the response's scomss value parses to a positive integer, and hidden
     * whenever the user is signed out.
     */
    @BindView(R.id.mine_money)
    LinearLayout mineMoney;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fragment5, container, false);
        // Binding has to follow the inflate so that every `@BindView` field is filled before
        // `initData` touches them in `onStart`.
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        ((MainActivity) mcontext).setData(this);
        return view;
    }




    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning from `LoginActivity` or the edit screen redraws the
        // page with fresh login state.
        initData();
    }


    @Override
    public void setDataChange(int curr) {
        initData();

    }


    /**
     * Chooses between the two page states using `LoginState`: signed in shows cached info and
     * starts a network refresh, signed out resets every field to its empty state.
     */
    private void initData() {
        if (LoginState.getInstance().isLogin(mcontext)) {
            // Cached values are shown at once so the header is not blank while `GetDataNumber`'s
            // request is in flight.
            nickname = LoginState.getInstance().getUserInfo(mcontext, 0);                                                                 //昵称
            photo = LoginState.getInstance().getUserInfo(mcontext, 1);                                                                    //头像
            login_type = LoginState.getInstance().getUserInfo(mcontext, 6);                                                               //登陆方式
            userName.setText(nickname);
            ObjectUtils.photoCircle(mcontext, photo, userAvatar);              //头像
            mineExit.setVisibility(View.VISIBLE);
            GetDataNumber();

        } else {
            // Each view filled by a previous login is reset here, so badges and amounts from an
            // earlier account do not stay on screen after logout.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            mineExit.setVisibility(View.GONE);
            userName.setText("未登录");
            userAvatar.setImageResource(R.mipmap.avater);
            // `INVISIBLE` rather than `GONE` keeps the badge space reserved, so the order row
            // layout does not shift.
            numDfk.setVisibility(View.INVISIBLE);
            numDfh.setVisibility(View.INVISIBLE);
            numDsh.setVisibility(View.INVISIBLE);
            numDpj.setVisibility(View.INVISIBLE);
            numDtk.setVisibility(View.INVISIBLE);
            num_msg.setVisibility(View.INVISIBLE);
            mineMoneyTotal.setText("");
            mineMoneyUse.setText("");
            mineMoney.setVisibility(View.GONE);
        }




    }

    /**
     * Requests member summary data and fills the profile, money and badge views from it; does
     * nothing on the network if the device is offline.
     */
    private void GetDataNumber() {
        String address = "https://m.shop.example/api/member/index";
        MyLog.e("地址", address);
        // Connectivity is checked again at call time; when offline the overlay gets state 4 and no
        // request is made.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            String getid=LoginState.getInstance().getid(mcontext);
            String getpd=LoginState.getInstance().getpd(mcontext);
            HashMap<String, String> header = new HashMap<String, String>();
            // Credentials from `LoginState` travel as request headers, not as query parameters.
            header.put("UID",getid);
            header.put("UPSW",getpd);

            HttpUtils.get(address, header, null, new MemberInfoDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On failure only the overlay changes to state 2; all views keep whatever they
                    // showed before.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(MemberInfoData response, int id) {
                    // The overlay is reset to state 1 for any response, but the views are updated
                    // only when the code is 0.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        nickname = response.getData().getMember().getNickname();//昵称
                        photo = response.getData().getMember().getPhoto();//头像
                        mobile = response.getData().getMember().getMobile();//手机号
                        // Persists the fresh name, photo and member id so later screens can read
                        // them without another request.
                        UpdataInfo(nickname, photo,response.getData().getMember().getMid());//更新用户信息
                        userName.setText(nickname);                                                 //昵称
                        ObjectUtils.photoCircle(mcontext, photo, userAvatar);   //头像
                        MyLog.e("头像", response.getData().getMember().getMid() + "");

                        mineMoneyTotal.setText(response.getData().getCommission_total());//总鸡腿
                        commission = response.getData().getCommission();//可使用的鸡腿
                        mineMoneyUse.setText(commission);
                        // The unread count is compared as a string: "0" hides the badge, and any
                        // other value, for example "3", is shown as its text.
                        if (response.getData().getMsgUnreadCount().equals("0")) {//消息
                            num_msg.setVisibility(View.INVISIBLE);
                        } else {
                            num_msg.setVisibility(View.VISIBLE);
                            num_msg.setText("" + response.getData().getMsgUnreadCount());


                        }
                        // Order counts are ints: a count of 2 shows "2", while 0 or less hides the
                        // badge; the "" + prefix makes `setText` receive text instead of treating
                        // the int as a resource id.
                        if (response.getData().getDfkCount() > 0) {//待付款
                            numDfk.setVisibility(View.VISIBLE);
                            numDfk.setText(""+response.getData().getDfkCount());


                        } else {
                            numDfk.setVisibility(View.INVISIBLE);
                        }
                        if (response.getData().getDfhCount() > 0) {//待发货
                            numDfh.setVisibility(View.VISIBLE);
                            numDfh.setText(""+response.getData().getDfhCount());


                        } else {
                            numDfh.setVisibility(View.INVISIBLE);
                        }
                        if (response.getData().getDshCount() > 0) {//待收货
                            numDsh.setVisibility(View.VISIBLE);
                            numDsh.setText(""+response.getData().getDshCount());


                        } else {
                            numDsh.setVisibility(View.INVISIBLE);
                        }
                        if (response.getData().getDpjCount() > 0) {//待评价
                            numDpj.setVisibility(View.VISIBLE);
                            numDpj.setText("" + response.getData().getDpjCount());


                        } else {
                            numDpj.setVisibility(View.INVISIBLE);
                        }
                        if (response.getData().getTkCount() > 0) {//退款
                            numDtk.setVisibility(View.VISIBLE);
                            numDtk.setText("" +response.getData().getTkCount());


                        } else {
                            numDtk.setVisibility(View.INVISIBLE);
                        }
                        // scomss is parsed as base-10 text: "5" shows the money row and "0" hides
                        // it.
                        if (Integer.parseInt(response.getData().getScomss(), 10) > 0) {
                            Log.e("scomoss",response.getData().getScomss());
                            mineMoney.setVisibility(View.VISIBLE);

                        } else {
                            mineMoney.setVisibility(View.GONE);
                        }


                    }

                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }


    }

    /**
     * Writes the three values to the "userthreedata" preferences with `commit()`, which writes
     * synchronously; logout clears this same file.
     */
    private void UpdataInfo(String uname, String avatar,String uid) {//保存信息
        SharedPreferences userthreedata = mcontext.getSharedPreferences("userthreedata", 0);
        SharedPreferences.Editor putuser = userthreedata.edit();
        putuser.putString("threename", uname);
        putuser.putString("threephoto", avatar);

        putuser.putString("threeid", uid);
        putuser.commit();
    }


    /**
     * Every id listed here is routed by ButterKnife into this one method. `intent_data` is built
     * up front but started only by the avatar and edit-profile cases.
     */
    @OnClick({R.id.user_ll, R.id.mine_message, R.id.set, R.id.mine_order_all, R.id.mine_dingdang_1, R.id.mine_dingdang_2, R.id.mine_dingdang_3, R.id.mine_dingdang_4, R.id.mine_dingdang_5, R.id.mine_money, R.id.mine_money_cash, R.id.mine_group, R.id.mine_lottery, R.id.mine_collect, R.id.mine_coupon, R.id.mine_address, R.id.mine_rank, R.id.mine_fans, R.id.mine_score_detail, R.id.mine_sign, R.id.mine_question, R.id.mine_about, R.id.mine_exit, R.id.click_resetnetwork_refresh, R.id.user_avatar, R.id.message})
    public void onClick(View view) {
        //编辑资料页面需要的数据
        Intent intent_data = new Intent(mcontext, DataEditActivity.class);
        switch (view.getId()) {
            // When already signed in, tapping the header area does nothing; only signed-out users
            // are sent to login.
            case R.id.user_ll://点击头顶展示区域

                if (!LoginState.getInstance().isLogin(mcontext)) {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.user_avatar://点击头像
                if (LoginState.getInstance().isLogin(mcontext)) {
                    intent_data.putExtra("member_avatar", photo);
                    intent_data.putExtra("member_nick", nickname);
                    intent_data.putExtra("member_phone", mobile);
                    startActivity(intent_data);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            // Both message entries share the same handler.
            case R.id.message:
            case R.id.mine_message://我的消息
                if (LoginState.getInstance().isLogin(mcontext)) {
                    ToObject("我的消息", 0);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.set://编辑资料
                if (LoginState.getInstance().isLogin(mcontext)) {
                    intent_data.putExtra("member_avatar", photo);
                    intent_data.putExtra("member_nick", nickname);
                    intent_data.putExtra("member_phone", mobile);
                    startActivity(intent_data);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            // `ToOrder` performs its own login check; `tab` 0 to 5 selects the order tab and type
            // 4 is passed through to `MainTab`.
            case R.id.mine_order_all://全部订单
                ToOrder(0, 4);
                break;
            case R.id.mine_dingdang_1:
                ToOrder(1, 4);
                break;
            case R.id.mine_dingdang_2:
                ToOrder(2, 4);
                break;
            case R.id.mine_dingdang_3:
                ToOrder(3, 4);
                break;
            case R.id.mine_dingdang_4:
                ToOrder(4, 4);
                break;
            case R.id.mine_dingdang_5:
                ToOrder(5, 4);
                break;
            case R.id.mine_money://我的佣金
                if (LoginState.getInstance().isLogin(mcontext)) {
                    ToObject("我的佣金", 0);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_money_cash://鸡腿提现
                if (LoginState.getInstance().isLogin(mcontext)) {
                    ToObject("提现", 3);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            // Same `MainTab` screen as the orders, with type 5 and tab 0; collect and coupon below
            // use types 6 and 7.
            case R.id.mine_group:
                //我的拼团页面
                ToOrder(0, 5);

                break;
            case R.id.mine_lottery://我的抽奖
                if (LoginState.getInstance().isLogin(mcontext)) {
                    ToObject("我的抽奖", 0);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_collect://我的收藏
                ToOrder(0, 6);
                break;
            case R.id.mine_coupon:
                ToOrder(0, 7);
                break;
            case R.id.mine_address://我的收货地址
                if (LoginState.getInstance().isLogin(mcontext)) {
                    ToObject("收货地址", 0);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_rank://拼团王
                if (LoginState.getInstance().isLogin(mcontext)) {
                    ToObject("拼团王", 0);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;


            case R.id.mine_fans://拼团粉丝
                if (LoginState.getInstance().isLogin(mcontext)) {
                    ToObject("我的粉丝", 0);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_score_detail://积分明细
                if (LoginState.getInstance().isLogin(mcontext)) {
                    // Points detail and sign-in open as web pages in `BaseWeb`, and only for
                    // signed-in users.
                    toWeb("https://m.shop.example/score/index");
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            case R.id.mine_sign:
                if (LoginState.getInstance().isLogin(mcontext)) {
                    toWeb("https://m.shop.example/sign/index");
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            // Help and about open with no login check; type 1 adds a fixed content URL for the
            // help page.
            case R.id.mine_question://帮助中心
                ToObject("", 1);

                break;

            case R.id.mine_about://关于我们
                ToObject("关于我们", 0);
                break;
            case R.id.mine_exit://退出登陆
                // Logout happens only after the confirmation dialog's sure button; cancelling
                // leaves all state untouched.
                final MainMsg mainMsg = new MainMsg(mcontext);
                mainMsg.show(mcontext.getWindow().getDecorView(), 0, "是否退出登录？");
                mainMsg.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
                    @Override
                    public void onSure() {
                        // Values "1", "2" and "3" each revoke one kind of third-party sign-in
                        // through SocialSDK; any other value skips revocation.
                        if (login_type.equals("1")){
                            SocialSDK.revokeWeibo(getActivity());
                        }else if (login_type.equals("2")){
                            SocialSDK.revokeWeChat(getActivity());
                        }else if (login_type.equals("3")){
                            SocialSDK.revokeQQ(getActivity());
                        }


                        SharedPreferences userthreedata = mcontext.getSharedPreferences("userthreedata", 0);
                        SharedPreferences.Editor putuser = userthreedata.edit();
                        // Clears the whole "userthreedata" file, not just the keys written by
                        // `UpdataInfo`.
                        putuser.clear().commit();
                        mineExit.setVisibility(View.GONE);

                        // Re-runs `initData` so the page shows whichever state `LoginState` now
                        // reports, before the dialog is closed.
                        initData();
                        mainMsg.close();
                    }
                });
                break;
            case R.id.click_resetnetwork_refresh://断网重试
                // Puts the overlay into state 3, then reloads through `initData`.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                initData();
                break;
        }
    }

    /**
     * Opens the given URL in `BaseWeb` through the "web_url" extra.
     */
    private void toWeb(String url) {
        Intent intent=new Intent(getActivity(), BaseWeb.class );
        intent.putExtra("web_url",url);
        startActivity(intent);
    }

    /**
     * Opens `BaseObject` with the given title; `type` picks the extra: 0 adds nothing, 1 and 2 add
     * fixed content URLs, and 3 adds the current commission as "need_id". Other values add
     * nothing.
     */
    private void ToObject(String title, int type) {
        Intent intent_q = new Intent(getActivity(), BaseObject.class);

        intent_q.putExtra("title", title);
        switch (type) {
            case 0:
                //页面中没有web页面
                break;
            case 1:
                //帮助中心的web页面
                intent_q.putExtra("web_url", "http://www.shop-content.example/content/index/22");
                break;
            case 2:
                intent_q.putExtra("web_url", "http://www.shop-content.example/content/index/23");
                break;
            case 3://提现
                intent_q.putExtra("need_id", commission);
                break;

        }
        startActivity(intent_q);



    }

    /**
     * Gate for every `MainTab` entry: signed-in users get `tab` and `type` as "tabsort_id" and
     * "tabsort_type", everyone else is sent to login.
     */
    private void ToOrder(int tab, int type) {
        if (LoginState.getInstance().isLogin(mcontext)) {
            Intent intent = new Intent(mcontext,
                    MainTab.class);
            intent.putExtra("tabsort_id", tab);
            intent.putExtra("tabsort_type", type);
            startActivity(intent);
        } else {
            startActivity(new Intent(mcontext, LoginActivity.class));
        }
    }


}
