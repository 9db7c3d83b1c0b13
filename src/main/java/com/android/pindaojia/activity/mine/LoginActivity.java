/*
 * Login screen. Phone login opens SignActivity, WeChat starts OAuth directly, and "other" opens a
 * MainMsg popup whose callbacks pick phone, QQ or Weibo. Every popup callback closes the popup
 * before it starts its login path. OAuth outcomes come back as SSOBusEvent through the Otto
 * @Subscribe method, which runs only while this object is registered on the bus that posts them.
 * Only failure and cancel are handled there, each with a toast.
 */
package com.android.pindaojia.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.pindaojia.R;
import com.android.pindaojia.app.BaseActivity;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.dialog.MainMsg;
import com.elbbbird.android.socialsdk.SocialSDK;
import com.elbbbird.android.socialsdk.otto.SSOBusEvent;
import com.squareup.otto.Subscribe;

/**
 * 登录入口：手机号登录（SignActivity）或第三方登录（微信 / QQ / 微博）
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static reference to the most recently created instance, set in onCreate so code outside this
     * class can reach it.
     */
    public static LoginActivity intance = null;
    private MainMsg mainMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        intance = this;
        initTitle(0, "登录");
        findViewById(R.id.login_phone).setOnClickListener(this);
        findViewById(R.id.login_wechat).setOnClickListener(this);
        findViewById(R.id.login_other).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_phone:
                LoginPhone();
                break;
            case R.id.login_wechat:
                SocialSDK.oauthWeChat(this, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
                break;
            case R.id.login_other:
                //手机 / QQ / 微博
                mainMsg = new MainMsg(this);
                mainMsg.show(getWindow().getDecorView(), 6, "");
                // The listener is attached after show, so it only matters for taps made once the
                // popup is visible.
                mainMsg.setOnSetLoginStyleClickListener(new MainMsg.OnLoginStyleClickListener() {
                    @Override
                    public void LoginPhone() {
                        mainMsg.close();
                        // The qualifier is required. Inside this anonymous class a bare
                        // LoginPhone() would call the callback itself and recurse, not the
                        // activity's private method.
                        LoginActivity.this.LoginPhone();
                    }

                    @Override
                    public void LoginQQ() {
                        mainMsg.close();
                        SocialSDK.oauthQQ(LoginActivity.this, "YOUR_QQ_APP_ID");
                    }

                    @Override
                    public void LoginSina() {
                        mainMsg.close();
                        SocialSDK.oauthWeibo(LoginActivity.this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "all");
                    }
                });
                break;
        }
    }

    private void LoginPhone() {
        startActivity(new Intent(this, SignActivity.class));
    }

    //第三方授权结果
    @Subscribe
    public void onOauthResult(SSOBusEvent event) {
        // Any other event type falls through and nothing happens.
        switch (event.getType()) {
            case SSOBusEvent.TYPE_FAILURE:
                ObjectUtils.toast(this, "登录失败");
                break;
            case SSOBusEvent.TYPE_CANCEL:
                ObjectUtils.toast(this, "登录已取消");
                break;
        }
    }
}
