/*
 * Shows one of six dialog-style panels picked by the integer "show_type" extra: add or edit an
 * address (0), share (1), publish a team update (2), change nickname (3), change mobile with an
 * SMS code (4) or change password (5). onCreate makes the matching panel visible and fills it from
 * intent extras, and the single onClick handler validates input and posts form maps through
 * HttpUtils, with UID and UPSW headers taken from LoginState. All requests but the password change
 * set RESULT_OK on success, and every success path closes the screen. Sharing goes through
 * SocialSDK, and results arrive on the otto bus in onShareResult. The scene field records the last
 * share target, which onNewIntent and onRestart check to decide whether to close.
 */
package com.android.pindaojia.activity.mine;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.model.data;
import com.android.pindaojia.model.dataCallback;
import com.android.pindaojia.model.member.DataEditPassword;
import com.android.pindaojia.model.member.DataEditPasswordCallback;
import com.android.pindaojia.model.member.SendCodeData;
import com.android.pindaojia.model.member.SendCodeDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.LoginState;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.detail.ProvinceBean;
import com.bigkoo.pickerview.OptionsPickerView;
import com.elbbbird.android.socialsdk.SocialSDK;
import com.elbbbird.android.socialsdk.model.SocialShareScene;
import com.elbbbird.android.socialsdk.otto.BusProvider;
import com.elbbbird.android.socialsdk.otto.ShareBusEvent;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

/**
 * Implements IWeiboHandler.Response so that shareToWeiboCallback in onNewIntent can hand its
 * result to onResponse below.
 */
public class TransparentActivity extends Activity implements IWeiboHandler.Response {

    @BindView(R.id.shuliang)
    TextView shuliang;
    @BindView(R.id.add_close)
    ImageView addClose;
    @BindView(R.id.add_name)
    EditText addName;
    @BindView(R.id.add_phone)
    EditText addPhone;
    @BindView(R.id.add_address)
    TextView addAddress;
    @BindView(R.id.add_detailaddress)
    EditText addDetailaddress;
    @BindView(R.id.add_save)
    TextView addSave;
    @BindView(R.id.ll_address_addressedit)
    FrameLayout llAddressAddressedit;
    @BindView(R.id.ll_sign_phone)
    EditText llSignPhone;
    @BindView(R.id.ll_sign_code)
    EditText llSignCode;
    @BindView(R.id.ll_sign_code_send)
    TextView llSignCodeSend;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.ll_update_img)
    ImageView llUpdateImg;
    @BindView(R.id.ll_update_title)
    TextView llUpdateTitle;
    @BindView(R.id.ll_update_content)
    EditText llUpdateContent;
    @BindView(R.id.ll_update)
    LinearLayout llUpdate;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_change_nick)
    LinearLayout llChangeNick;
    @BindView(R.id.ll_change_edit)
    EditText llChangeEdit;
    @BindView(R.id.ll_change_pd_old)
    EditText llChangePdOld;
    @BindView(R.id.ll_change_pd_new)
    EditText llChangePdNew;
    @BindView(R.id.ll_change_pd_newagain)
    EditText llChangePdNewagain;
    @BindView(R.id.ll_change_pd)
    LinearLayout llChangePd;
    @BindView(R.id.ll_sign)
    LinearLayout llSign;
    /**
     * Province text from the last picker choice; address2 and address3 hold the second and third
     * levels and are only used to build the label shown in addAddress.
     */
    private String address1;
    private TransparentActivity mcontext;
    private OptionsPickerView pvOptions;
    private String address2;
    private String address3;
    /**
     * Area id sent as "zone". It is set by the picker or from the "cityid" extra in edit mode, and
     * add_save refuses to save while it is still null.
     */
    private String city_id;
    /**
     * getpd and getid are read once in onCreate and used as headers by the two address requests;
     * the other request methods read LoginState again into locals of the same names.
     */
    private String getpd;
    private String getid;
    private int show_type;
    /**
     * Replaced by a new scene on every Share call; onNewIntent, onRestart and onResponse read its
     * type and id.
     */
    private SocialShareScene scene = new SocialShareScene(0,"演技派",
            2,
            "标题。", "内容。","http://cdn.v2ex.co/gravatar/becb0d5c59469a34a54156caef738e90?s=73&d=retro",
            "http://www.v2ex.com/t/238165");
    /**
     * Countdown for the code-send button, created on each tap but started only after the server
     * accepts the send.
     */
    private TimeCount time;
    /**
     * Id of the address being edited; only set when number is 1.
     */
    private String id;
    /**
     * 1 means edit an existing address (setupdateAddress); any other value, 2 by default, means
     * add a new one.
     */
    private int number;
    private String team_id;
    /**
     * Set by Share so onRestart closes the screen only after a share has actually begun.
     */
    private boolean shareStarted;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout picks it up.
        setTheme(R.style.Transparent);
        setContentView(R.layout.activity_city);
        // Binding must come before any use of the @BindView fields below.
        ButterKnife.bind(this);

        mcontext = TransparentActivity.this;
        // Registration lets onShareResult receive ShareBusEvent posts; it is undone in onDestroy.
        BusProvider.getInstance().register(mcontext);
        getid = LoginState.getInstance().getid(mcontext);
        getpd = LoginState.getInstance().getpd(mcontext);
        // A missing extra gives 0, so the address panel is the default.
        show_type = getIntent().getIntExtra("show_type", 0);
        switch (show_type) {
            case 0://地址编辑


                llAddressAddressedit.setVisibility(View.VISIBLE);
                // Runs before the picker is built; setAddressPop later reads the lists from
                // ObjectUtils.getAddress1/2/3 and shows nothing if any is null.
                ObjectUtils.redAddress(mcontext);
                pvOptions = new OptionsPickerView(mcontext);
                initUI();
                break;
            case 1://分享
                llShare.setVisibility(View.VISIBLE);

                break;
            case 2://更新

                String team_thumb = getIntent().getStringExtra("team_thumb");
                String team_title = getIntent().getStringExtra("team_title");
                String team_num = getIntent().getStringExtra("team_num");
                team_id = getIntent().getStringExtra("team_id");
                ObjectUtils.photo(mcontext, team_thumb, llUpdateImg);
                llUpdateTitle.setText(team_title);
                // With team_num "3" this reads 还差3人成团, meaning three more people are needed to
                // form the group.
                shuliang.setText("还差" + team_num + "人成团");
                llUpdate.setVisibility(View.VISIBLE);
                break;
            case 3://修改昵称
                String member_data = getIntent().getStringExtra("member_data");
                // The current nickname, when non-empty, is prefilled so the user edits rather than
                // retypes it.
                if (!member_data.equals("")) {
                    llChangeEdit.setText(member_data);
                }
                llChangeNick.setVisibility(View.VISIBLE);
                llChangeEdit.setVisibility(View.VISIBLE);
                break;
            case 4://修改手机号
                llChangeNick.setVisibility(View.VISIBLE);
                llSign.setVisibility(View.VISIBLE);
                break;
            case 5://修改密码
                llChangeNick.setVisibility(View.VISIBLE);
                llChangePd.setVisibility(View.VISIBLE);
                //第三方登录没有原密码
                String threepd = LoginState.getInstance().getUserInfo(mcontext, 3);
                // A stored value of "0" marks an account with its own password; for other values
                // the hint says no old password is needed, yet the field is still sent, possibly
                // empty, in ll_change_yes.
                if (threepd.equals("0")) {
                    llChangePdOld.setHint("请输入旧密码");
                } else {
                    llChangePdOld.setHint("(旧密码)第三方登录无需输入");
                }

                break;
        }

    }

    @OnClick({R.id.close, R.id.add_close,
            R.id.share_canel, R.id.share_wechat, R.id.share_qq, R.id.share_wechatfriends, R.id.share_sina, R.id.share_qqzone,
            R.id.add_address, R.id.add_save, R.id.share_copy,
            R.id.tv_yes, R.id.tv_cancel, R.id.ll_sign_code_send, R.id.ll_change_yes, R.id.ll_change_canel
    })
    public void onClick(View v) {
        // Ids from every panel share one handler; only ll_change_yes also looks at show_type to
        // choose which form it reads.
        switch (v.getId()) {
            case R.id.close:
            case R.id.add_close:
            case R.id.share_canel:
            case R.id.tv_cancel:
            case R.id.ll_change_canel:
                // Each cancel or close button ends here, and the overridden finish plays the exit
                // animation.
                finish();

                break;
            case R.id.add_address:
                //避免弹出键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden so it does not cover the picker that opens next.
                boolean isOpen = imm.isActive();
                if (isOpen) {
                    imm.hideSoftInputFromWindow(addAddress.getWindowToken(), 0); //强制隐藏键盘
                }
                setAddressPop(addAddress);
                break;
            case R.id.add_save:
                String tv_name = addName.getText().toString().trim();
                String tv_phone = addPhone.getText().toString().trim();
                String tv_detail = addDetailaddress.getText().toString().trim();
                // All three fields must be non-empty and an area must be chosen, either in the
                // picker or from the edit-mode extras.
                if (!"".equals(tv_name) && !"".equals(tv_phone) && !"".equals(tv_detail) && city_id != null) {
                    if (checkPhoneNumber(tv_phone)) {
                        // Edit mode sends the stored id to addressUpdate; otherwise a new address
                        // is created.
                        if (number == 1) {
                            setupdateAddress(tv_name, tv_phone, city_id, tv_detail, id);
                        } else {
                            setAddAddress(tv_name, tv_phone, city_id, tv_detail);
                        }
                    } else {
                        ObjectUtils.toast(this, "请输入正确的手机号");
                    }
                } else {
                    ObjectUtils.toast(this, "请填入完整信息");
                }
                break;
            case R.id.share_wechat:
                // Codes 1 to 5 passed to Share pick the target; see the switch in Share for the
                // mapping.
                Share(1);
                break;
            case R.id.share_qq:
                Share(2);
                break;
            case R.id.share_wechatfriends:
                Share(3);
                break;

            case R.id.share_sina:
                Share(4);
                break;

            case R.id.share_qqzone:
                Share(5);
                break;
            case R.id.share_copy:
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the "share_link" extra as given; nothing else is read from the share
                // fields.
                cmb.setText(getIntent().getStringExtra("share_link"));
                ObjectUtils.toast(mcontext, "地址已复制");
                break;
            case R.id.tv_yes:
                String content = llUpdateContent.getText().toString().trim();
                // team_id comes from the case 2 extras; the description is sent even when empty.
                PostDataUpdate(team_id, content);
                break;


            case R.id.ll_sign_code_send:
                // A fresh timer is made on every tap, but it runs only if SendCode gets code 0
                // back.
                time = new TimeCount(60000, 1000);
                String sign_phone = llSignPhone.getText().toString().trim();
                if ("".equals(sign_phone)) {
                    ObjectUtils.toast(TransparentActivity.this, "请输入手机号码");
                } else {

                    SendCode(sign_phone);
                }
                break;
            case R.id.ll_change_yes:
                HashMap<String, String> map = new HashMap<>();
                // show_type 3 reads the nickname field, 4 the phone and code fields, and any other
                // value the password fields.
                if (show_type == 3) {//更改昵称
                    String nick_update = llChangeEdit.getText().toString().trim();
                    if (!"".equals(nick_update)) {
                        map.put("nickname", nick_update);
                        PostDataUpdateMember(map, "https://m.groupbuy.example/api/member/chnickname", nick_update);
                    } else {
                        ObjectUtils.toast(TransparentActivity.this, "请输入昵称");
                    }

                } else if (show_type == 4) {//更改手机号
                    String mobile = llSignPhone.getText().toString().trim();
                    String sms_code = llSignCode.getText().toString().trim();
                    if ("".equals(mobile)) {
                        ObjectUtils.toast(TransparentActivity.this, "请输入手机号码");
                    } else if ("".equals(sms_code)) {
                        ObjectUtils.toast(TransparentActivity.this, "请输入验证码");
                    } else {
                        map.put("mobile", mobile);
                        map.put("sms_code", sms_code);
                        // The mobile number is passed as the third argument so it comes back to
                        // the caller as "data_result".
                        PostDataUpdateMember(map, "https://m.groupbuy.example/api/member/chmobile", mobile);
                    }
                } else {//密码
                    String oldpass = llChangePdOld.getText().toString().trim();
                    String pass1 = llChangePdNew.getText().toString().trim();
                    String pass2 = llChangePdNewagain.getText().toString().trim();
                    if ("".equals(pass1)) {
                        ObjectUtils.toast(TransparentActivity.this, "请输入新密码");
                    } else if ("".equals(pass2)) {
                        ObjectUtils.toast(TransparentActivity.this, "请确认密码");
                    } else if (!pass1.equals(pass2)) {
                        ObjectUtils.toast(TransparentActivity.this, "两次密码输入不一致");
                    } else {
                        map.put("oldpass", oldpass);
                        map.put("pass1", pass1);
                        map.put("pass2", pass2);
                        PostDataUpdatePassWord(map, "https://m.groupbuy.example/api/member/chpwd");
                    }
                }


                break;

        }
    }

    private void initUI() {


        // Default 2 puts the panel in add mode when the caller gives no "number".
        number = getIntent().getIntExtra("number", 2);
        if (number == 1) {
            String name = getIntent().getStringExtra("name");
            String phone = getIntent().getStringExtra("phone");
            String city = getIntent().getStringExtra("city");
            String cityid = getIntent().getStringExtra("cityid");
            String address = getIntent().getStringExtra("address");
            id = getIntent().getStringExtra("id");
            addName.setText(name);
            addPhone.setText(phone);
            addAddress.setText(city);
            addDetailaddress.setText(address);
            // Presetting city_id lets an edited address be saved without opening the picker again.
            city_id = cityid;
        } else {
            addName.setHint("姓名");
            addPhone.setHint("手机号码");
            addAddress.setHint("地区选择");
            addDetailaddress.setHint("请输入具体地址");
        }


    }

    //获取三级地址列表
    private void setAddressPop(final TextView view) {

        final ArrayList<ProvinceBean> mAddress1 = ObjectUtils.getAddress1();
        final ArrayList<ArrayList<String>> mAddress2 = ObjectUtils.getAddress2();
        final ArrayList<ArrayList<ArrayList<ProvinceBean>>> mAddress3 = ObjectUtils.getAddress3();


        // If any of the three lists is null the picker is never shown and the tap does nothing.
        if (mAddress1 != null && mAddress2 != null && mAddress3 != null) {
            // The true flag links the wheels so the lower levels follow the chosen upper one.
            pvOptions.setPicker(mAddress1, mAddress2, mAddress3, true);
            pvOptions.setTitle("选择城市");
            pvOptions.setCyclic(false, false, false);
            // The picker always opens on the first entries, not on the address already shown.
            pvOptions.setSelectOptions(0, 0, 0);
            pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    //返回的分别是三个级别的选中位置
                    address1 = mAddress1.get(options1).getPickerViewText();

                    address2 = mAddress2.get(options1).get(option2);
                    address3 = mAddress3.get(options1).get(option2).get(options3).getPickerViewText();
                    city_id = mAddress3.get(options1).get(option2).get(options3).getId();
                    MyLog.e("城市id", "城市id" + city_id);
                    // The label is the three level names joined by single spaces.
                    view.setText(address1 + " " + address2 + " " + address3);


                }


            });

            pvOptions.show();
        }
    }

    //新增地址
    private void setAddAddress(String tv_name, String phone, String city, String useraddress) {
        // The network check runs first, so with no connection no spinner appears and only a toast
        // is shown.
        boolean flag = ObjectUtils.isNetworkConnected(TransparentActivity.this);
        String address = "https://m.groupbuy.example/api/member/addressAdd";
        MyLog.e("地址", "" + address);
        if (flag) {
            progressLoading.setVisibility(View.VISIBLE);
            HashMap<String, String> map = new HashMap<>();
            HashMap<String, String> header = new HashMap<>();
            header.put("UID", getid);
            header.put("UPSW", getpd);
            map.put("name", tv_name);
            // "zone" carries the area id chosen in the picker, not its display text.
            map.put("zone", city);
            map.put("mobile", phone);
            map.put("address", useraddress);
            HttpUtils.post(address, header, map, new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Errors only hide the spinner; the panel stays open with no message.
                    progressLoading.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(data response, int id) {
                    progressLoading.setVisibility(View.GONE);
                    // Only code 0 counts as success; other codes hide the spinner and keep the
                    // panel open silently.
                    if (response.getCode() == 0) {
                        ObjectUtils.toast(TransparentActivity.this, "添加成功");
                        Intent data = new Intent();
                        setResult(RESULT_OK, data);
                        finish();
                    }

                }

            });
        } else {
            ObjectUtils.toast(this, "网络未连接");
        }

    }

    //修改地址
    private void setupdateAddress(String tv_name, String phone, String city, String useraddress, String id) {
        boolean flag = ObjectUtils.isNetworkConnected(TransparentActivity.this);
        String address = "https://m.groupbuy.example/api/member/addressUpdate";
        MyLog.e("地址", "" + address);
        if (flag) {
            progressLoading.setVisibility(View.VISIBLE);
            HashMap<String, String> map = new HashMap<>();
            HashMap<String, String> header = new HashMap<>();
            header.put("UID", getid);
            header.put("UPSW", getpd);
            // The only difference from setAddAddress besides the URL is this id, which tells the
            // server which address to replace.
            map.put("id", id);
            map.put("name", tv_name);
            map.put("zone", city);
            map.put("mobile", phone);
            map.put("address", useraddress);
            HttpUtils.post(address, header, map, new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progressLoading.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(data response, int id) {
                    progressLoading.setVisibility(View.GONE);
                    // As in setAddAddress, any non-zero code leaves the panel open with no
                    // message.
                    if (response.getCode() == 0) {
                        ObjectUtils.toast(TransparentActivity.this, "修改成功");
                        Intent data = new Intent();
                        setResult(RESULT_OK, data);
                        finish();
                    }

                }

            });
        } else {
            ObjectUtils.toast(this, "网络未连接");
        }

    }

    public void Share(int type) {
        String title = getIntent().getStringExtra("share_title");
        String content = getIntent().getStringExtra("share_content");
        String imgurl = getIntent().getStringExtra("share_imgurl");
        String link = getIntent().getStringExtra("share_link");
         // The scene is rebuilt from the share_* extras on every tap, so the default scene in the
         // field is never shared.
         scene = new SocialShareScene(0,"快来一起拼",
                2,
                title, content,imgurl,
            link);
         // The spinner stays visible until onShareResult hides it.
         progressLoading.setVisibility(View.VISIBLE);
        shareStarted = true;
        // Codes map to setType values 2, 4, 3, 1 and 5. Type 1 is the one onNewIntent forwards,
        // and types 2 and 3 are the ones onRestart closes on.
        switch (type) {
            case 1:
                scene.setType(2);
                SocialSDK.shareToWeChat(mcontext, "YOUR_WECHAT_APP_ID", scene);
                break;
            case 2:
                scene.setType(4);
                SocialSDK.shareToQQ(mcontext, "YOUR_QQ_APP_ID", scene);
                break;
            case 3:
                scene.setType(3);
                SocialSDK.shareToWeChatTimeline(mcontext, "YOUR_WECHAT_APP_ID", scene);
                break;
            case 4:
                scene.setType(1);
                SocialSDK.shareToWeibo(mcontext, "YOUR_WEIBO_APP_KEY",scene);

                break;
            case 5:
                scene.setType(5);
                SocialSDK.shareToQZone(mcontext, "YOUR_QQ_APP_ID", scene);
                break;
        }

    }


    @Subscribe
    public void onShareResult(ShareBusEvent event) {
        // The spinner is hidden for every event type, but only 0 and 1 show a toast.
        progressLoading.setVisibility(View.GONE);
        switch (event.getType()) {
            case 0://成功
                ObjectUtils.toast(mcontext, "分享成功");
                break;
            case 1://失败
                // The exception is read but not used or logged.
                event.getException();
                ObjectUtils.toast(mcontext, "分享失败");
                break;
        }
    }

    // 微博通过Activity回调
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a scene of type 1, set for shareToWeibo, forwards the returning intent, and the
        // screen closes afterwards.
        if (scene.getType() == 1) {
            SocialSDK.shareToWeiboCallback(intent, this);
            finish();
        }

    }

    // 微博回调方法
    @Override
    public void onResponse(BaseResponse baseResponse) {
        // errCode 0, 1 and 2 become ShareBusEvent types 0, 2 and 1; onShareResult toasts 0 and 1
        // and only hides the spinner for 2.
        switch (baseResponse.errCode) {
            case 0://成功
                BusProvider.getInstance().post(new ShareBusEvent(0, scene.getType(), scene.getId()));
                break;
            case 1://取消
                BusProvider.getInstance().post(new ShareBusEvent(2, scene.getType()));
                break;
            case 2://失败
                BusProvider.getInstance().post(new ShareBusEvent(1, scene.getType(),
                        new Exception("WBConstants.ErrorCode.ERR_FAIL")));
                break;
        }
    }

    // QQ回调方法
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these two request codes are passed to shareToQCallback, and the screen closes
        // afterwards; other results are ignored.
        if (requestCode == 10104 || requestCode == 10103) {
            SocialSDK.shareToQCallback(requestCode, resultCode, data);
            finish();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The shareToWeChat and shareToWeChatTimeline paths send no callback here, so coming back
        // to this activity after one of them simply closes it.
        if (shareStarted && (scene.getType() == 2 || scene.getType() == 3)) {
            finish();
        }
    }


    @Override
    public void finish() {
        super.finish();


        // Overriding finish gives every close path the same slide-down exit with no enter
        // animation.
        overridePendingTransition(0, R.anim.pop_down_out);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops bus events from reaching a destroyed activity.
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }

    //发布
    private void PostDataUpdate(String order_id, String square_desc) {
        boolean flag = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://m.groupbuy.example/api/member/issue";
        MyLog.e("地址", "" + address);
        if (flag) {
            progressLoading.setVisibility(View.VISIBLE);
            // Credentials are read again here into locals that shadow the fields of the same name.
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            HashMap<String, String> header = new HashMap<>();
            header.put("UID", getid);
            header.put("UPSW", getpd);
            HashMap<String, String> map = new HashMap<>();
            map.put("order_id", order_id);
            map.put("square_desc", square_desc);
            HttpUtils.post(address, header, map, new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progressLoading.setVisibility(View.GONE);
                    MyLog.e("连接错误", "" + e.toString());
                }

                @Override
                public void onResponse(data response, int id) {
                    progressLoading.setVisibility(View.GONE);
                    if (response.getCode() == 0) {
                        ObjectUtils.toast(mcontext, "发布成功");
                        Intent data = new Intent();
                        setResult(RESULT_OK, data);
                        finish();
                    } else {
                        // Non-zero codes show the server's message and keep the panel open.
                        ObjectUtils.toast(mcontext, response.getMsg());
                    }

                }

            });
        } else {
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    //更新昵称或手机号
    private void PostDataUpdateMember(HashMap<String, String> map, String address, final String nick_update) {
        boolean flag = ObjectUtils.isNetworkConnected(mcontext);

        MyLog.e("地址", "" + address);
        if (flag) {
            progressLoading.setVisibility(View.VISIBLE);
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            HashMap<String, String> header = new HashMap<>();
            header.put("UID", getid);
            header.put("UPSW", getpd);
            HttpUtils.post(address, header, map, new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progressLoading.setVisibility(View.GONE);
                    MyLog.e("连接错误", "" + e.toString());
                }

                @Override
                public void onResponse(data response, int id) {
                    progressLoading.setVisibility(View.GONE);
                    if (response.getCode() == 0) {
                        ObjectUtils.toast(mcontext, "更新成功");
                        Intent data = new Intent();
                        data.putExtra("data_result", nick_update);
                        setResult(RESULT_OK, data);
                        finish();
                    } else {
                        ObjectUtils.toast(mcontext, response.getMsg());
                    }

                }

            });
        } else {
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    //更新密码
    private void PostDataUpdatePassWord(HashMap<String, String> map, String address) {
        boolean flag = ObjectUtils.isNetworkConnected(mcontext);

        MyLog.e("地址", "" + address);
        if (flag) {
            progressLoading.setVisibility(View.VISIBLE);
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            HashMap<String, String> header = new HashMap<>();
            header.put("UID", getid);
            header.put("UPSW", getpd);
            HttpUtils.post(address, header, map, new DataEditPasswordCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progressLoading.setVisibility(View.GONE);
                    MyLog.e("连接错误", "" + e.toString());

                }
                @Override
                public void onResponse(DataEditPassword response, int id) {
                    progressLoading.setVisibility(View.GONE);
                    // On success the returned UPSW is stored and the screen closes without
                    // setResult, so the caller gets the default canceled result.
                    if (response.getCode() == 0) {
                        //存起来
                        UpdataInfo(response.getUPSW());
                        ObjectUtils.toast(mcontext, "更新成功");
                        finish();
                    } else {
                        ObjectUtils.toast(mcontext, response.getMsg());
                    }

                }

            });
        } else {
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    // 存入sharepriference
    private void UpdataInfo(String upsw) {
        //存起来
        SharedPreferences sp = mcontext.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
        // commit writes synchronously under "threepd" in the "userthreedata" preferences before
        // the screen finishes.
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("threepd", upsw);
        edit.commit();
    }

    /**
     * Drives the code-send button: grey and disabled with a seconds count while running, red and
     * enabled again when done.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            // onClick builds it with 60000 ms total and 1000 ms ticks, giving roughly sixty
            // updates.
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            llSignCodeSend.setText("重新获取验证码");
            llSignCodeSend.setTextColor(Color.parseColor("#ffffff"));
            llSignCodeSend.setBackgroundResource(R.drawable.corner_red_bg);
            // Re-enabling here is the only place the button becomes clickable again after a send.
            llSignCodeSend.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Disabling on each tick blocks new sends while the countdown runs.
            llSignCodeSend.setClickable(false);
            llSignCodeSend.setTextColor(Color.parseColor("#5a5a5a"));
            llSignCodeSend.setBackgroundResource(R.drawable.corner_gray_bg);


            // Integer division drops the remainder, so 42300 ms left shows 42.
            llSignCodeSend.setText("重新发送(" + millisUntilFinished / 1000 + ")秒");
        }
    }

    private void SendCode(final String mobile) {
        String address = "https://m.groupbuy.example/api/login/send_verify_code";
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        // The "sms_register" act and the post overload without UID or UPSW headers are used even
        // though this path changes an existing account's mobile.
        map.put("act", "sms_register");
        boolean flag = ObjectUtils.isNetworkConnected(this);
        if (flag) {
            progressLoading.setVisibility(View.VISIBLE);
            HttpUtils.post(address, map, new SendCodeDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progressLoading.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(SendCodeData response, int id) {
                    progressLoading.setVisibility(View.GONE);
                    // The server message is shown whether or not the send succeeded.
                    ObjectUtils.toast(mcontext, response.getMsg());
                    if (response.getCode() == 0) {
                        // time was created in onClick just before this request, so it is not null
                        // here.
                        time.start();
                    }

                }

            });
        } else {
            ObjectUtils.toast(this, "网络连接出错了");
        }

    }
    public boolean checkPhoneNumber(String phoneNumber){
        // Accepts exactly 11 digits starting with 1: "13812345678" matches, while a 10-digit
        // number or one with a "+86" prefix fails.
        Pattern pattern = Pattern.compile("^1[0-9]{10}$");
        Matcher matcher = pattern.matcher(phoneNumber);
        return matcher.matches();
    }

}
