/*
 * Shows one screen that switches between a login form and a registration form, sends the matching
 * POST request, and on success stores the returned user data and closes itself. A RadioGroup
 * listener flips isCheck and the visible form. The shared login button's onClick reads isCheck to
 * validate the right inputs and call PostLogin or PostSign, while the code button calls SendCode.
 * Each request shows progress_loading and hides it in both callbacks. A successful login or
 * registration goes to PostLoginThree, and a successful code send starts the 60-second TimeCount
 * that locks the send button.
 */
package com.android.pindaojia.activity.mine;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.app.BaseActivity;
import com.android.pindaojia.model.member.LoginResultData;
import com.android.pindaojia.model.member.LoginResultDataCallback;
import com.android.pindaojia.model.member.SendCodeData;
import com.android.pindaojia.model.member.SendCodeDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;

import java.util.HashMap;

import okhttp3.Call;

public class SignActivity extends BaseActivity {


   @BindView(R.id.back)
   ImageView back;
   @BindView(R.id.login_radio_login)
   RadioButton loginRadioLogin;
   @BindView(R.id.login_radio_sign)
   RadioButton loginRadioSign;
   @BindView(R.id.login_radio_ll)
   RadioGroup loginRadioLl;
   @BindView(R.id.ll_login_phone)
   EditText llLoginPhone;
   @BindView(R.id.ll_login_pd)
   EditText llLoginPd;
   @BindView(R.id.ll_login)
   LinearLayout llLogin;
   @BindView(R.id.ll_sign_phone)
   EditText llSignPhone;
   @BindView(R.id.ll_sign_code)
   EditText llSignCode;
   @BindView(R.id.ll_sign_code_send)
   TextView llSignCodeSend;
   @BindView(R.id.ll_sign_pd)
   EditText llSignPd;
   @BindView(R.id.ll_sign)
   LinearLayout llSign;
   @BindView(R.id.progress_loading)
   FrameLayout progress_loading;
   /**
    * networkConnected is rewritten at the start of each request method and is read only right
    * after, inside that same method.
    */
   private boolean networkConnected;
   @BindView(R.id.login)
   TextView login;
   /**
    * A single countdown shared by all code sends. It is created once in onCreate, so a code send
    * that succeeds before onCreate finishes would find it null.
    */
   private TimeCount time;


   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // setContentView must come before ButterKnife.bind, because binding looks the views up in
      // the inflated layout. initUI then relies on the bound fields.
      setContentView(R.layout.activity_sign);
      ButterKnife.bind(this);
      initUI();
      // 60000 ms in total with 1000 ms ticks. onTick shows whole seconds by integer division, so
      // 59999 ms left displays 59.
      time = new TimeCount(60000, 1000);
   }

   /**
    * isCheck is true while the login form is selected and false for registration. The login
    * button's click handler branches on it, so it must track the radio selection.
    */
   private boolean isCheck = true;

   private void initUI() {
//    分段控件
      loginRadioLogin.setChecked(isCheck);
      // Only llLogin is made visible here; llSign's starting visibility comes from the layout.
      llLogin.setVisibility(View.VISIBLE);
      loginRadioLl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
         @Override
         public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

            // Any checked button other than login_radio_login counts as registration. The branch
            // shows one form, hides the other and relabels the shared submit button.
            if (radioGroup.getCheckedRadioButtonId() == R.id.login_radio_login) {
               isCheck = true;
               llLogin.setVisibility(View.VISIBLE);
               llSign.setVisibility(View.GONE);
               login.setText("登录");
            } else {
               isCheck = false;
               llSign.setVisibility(View.VISIBLE);
               llLogin.setVisibility(View.GONE);
               login.setText("注册");
            }
         }


      });
   }

   /**
    * 登录请求
    * @param lgphone
    * @param lgpd
    */
   private void PostLogin(String lgphone, String lgpd) {
      // Connectivity is re-read on every call, so a change since the last attempt is seen.
      networkConnected = ObjectUtils.isNetworkConnected(this);
      String address = "https://m.shop.example/api/login/act_login";
      HashMap<String, String> hashMap = new HashMap<>();
      MyLog.e("地址", address);

      // The form keys are username and password, filled with the trimmed values from onClick.
      hashMap.put("username", lgphone);
      hashMap.put("password", lgpd);

      // When offline, no request is sent and the spinner is never shown, so no callback has to
      // hide it.
      if (networkConnected) {
         progress_loading.setVisibility(View.VISIBLE);
         HttpUtils.post(address, hashMap, new LoginResultDataCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
               // A transport error only hides the spinner.
               progress_loading.setVisibility(View.GONE);
            }


            @Override
            public void onResponse(LoginResultData loginResultData, int i) {
               progress_loading.setVisibility(View.GONE);
               // Code 0 means success. Any other code shows the server's msg as a toast and leaves
               // the screen open.
               if (loginResultData.getCode() == 0) {
                  String uname = loginResultData.getData().getUNAME();
                  String avatar = loginResultData.getData().getAvatar();
                  String uid = loginResultData.getData().getUID(); //id
                  String upsw = loginResultData.getData().getUPSW();
                  String zone = loginResultData.getData().getZONE();
                  // The saved data, including upsw, comes from the response rather than from the
                  // typed credentials.
                  PostLoginThree(uname, avatar, uid, upsw, zone);
               } else {
                  ObjectUtils.toast(SignActivity.this, loginResultData.getMsg());
               }
            }
         });
      } else {
         ObjectUtils.toast(this, "网络连接出错了");
      }
   }

   /**
    * 注册请求
    *
    * @param sgphone
    * @param sgpd
    */
   private void PostSign(String sgphone, String sgcode,String sgpd) {
      // Same flow as PostLogin, but it posts mobile, verifycode and password. Here the map is
      // built only when online.
      networkConnected = ObjectUtils.isNetworkConnected(this);
      String address = "https://m.shop.example/api/login/register";
      MyLog.e("地址", address);
      if (networkConnected) {
         progress_loading.setVisibility(View.VISIBLE);
         HashMap<String, String> hashMap = new HashMap<>();

         hashMap.put("mobile", sgphone);
         hashMap.put("verifycode", sgcode);
         hashMap.put("password", sgpd);

         HttpUtils.post(address, hashMap, new LoginResultDataCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
               progress_loading.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(LoginResultData loginResultData, int i) {
               progress_loading.setVisibility(View.GONE);
               // A successful registration goes through the same PostLoginThree as a login, so the
               // user ends up signed in and both screens close.
               if (loginResultData.getCode() == 0) {
                  String uname = loginResultData.getData().getUNAME();
                  String avatar = loginResultData.getData().getAvatar();
                  String uid = loginResultData.getData().getUID();
                  String upsw = loginResultData.getData().getUPSW();
                  String zone = loginResultData.getData().getZONE();
                  PostLoginThree(uname, avatar, uid, upsw, zone);
               } else {
                  ObjectUtils.toast(SignActivity.this, loginResultData.getMsg());

               }
            }
         });
      } else {
         ObjectUtils.toast(this, "网络连接出错了");
      }
   }


   /**
    * 发送验证码
    */

   private void SendCode(String sign_phone) {
      String address = "https://m.shop.example/api/login/send_verify_code";
      HashMap<String, String> hashMap = new HashMap<>();
      hashMap.put("mobile", sign_phone);
      // The phone is put into the map before the connectivity check, but the request goes out only
      // when connected.
      networkConnected = ObjectUtils.isNetworkConnected(this);
      if (networkConnected) {
         progress_loading.setVisibility(View.VISIBLE);
         HttpUtils.post(address, hashMap, new SendCodeDataCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
               progress_loading.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(SendCodeData sendCodeData, int i) {
               progress_loading.setVisibility(View.GONE);
               // The server's message is toasted whether or not the send succeeded. Only code 0
               // starts the countdown that locks the button.
               ObjectUtils.toast(SignActivity.this, sendCodeData.getMsg());
               if (sendCodeData.getCode() == 0) {
                  time.start();
               }
            }
         });
      } else {
         ObjectUtils.toast(this, "网络连接出错了");
      }


   }




   /**
    * ButterKnife wires these three ids to this method. The binding class also routes the back,
    * code-send and login views here.
    */
   @OnClick({R.id.ll_sign_code_send, R.id.back, R.id.login})
   public void onClick(View view) {
      switch (view.getId()) {

         case R.id.ll_sign_code_send://验证码
            // The input is trimmed, so a phone made only of spaces counts as empty and no request
            // is sent.
            String sign_phone = llSignPhone.getText().toString().trim();
            if ("".equals(sign_phone)) {
               ObjectUtils.toast(this, "请输入手机号码");
               return;
            }
            SendCode(sign_phone);
            break;
         case R.id.back://关闭
            finish();
            break;
         case R.id.login://登录或注册
            // The same login button submits either form, depending on the radio selection recorded
            // in isCheck.
            if (isCheck) {
               //登录
               String lgphone = llLoginPhone.getText().toString().trim();
               String lgpd = llLoginPd.getText().toString().trim();
               // The fields are checked in order, and the first empty one shows its own toast and
               // returns before any request.
               if ("".equals(lgphone)) {
                  ObjectUtils.toast(this, "请输入账号");
                  return;
               }
               if ("".equals(lgpd)) {
                  ObjectUtils.toast(this, "请输入密码");
                  return;
               }

               PostLogin(lgphone, lgpd);

            } else {
               //注册
               String sgphone = llSignPhone.getText().toString().trim();
               String sgcode = llSignCode.getText().toString().trim();
               String sgpd = llSignPd.getText().toString().trim();
               // Phone, code and password are checked in that order. Registration sends no request
               // until all three are non-empty after trimming.
               if ("".equals(sgphone)) {
                  ObjectUtils.toast(this, "请输入手机号");
                  return;
               }
               if ("".equals(sgcode)) {
                  ObjectUtils.toast(this, "请输入验证码");
                  return;
               }
               if ("".equals(sgpd)) {
                  ObjectUtils.toast(this, "请设置密码");
                  return;
               }

               PostSign(sgphone, sgcode,sgpd);
            }
            break;
      }
   }

   /**
    * 保存用户信息
    *
    * @param uname
    * @param avatar
    * @param uid
    * @param upsw
    * @param zone
    */
   private void PostLoginThree(String uname, String avatar, String uid, String upsw, String zone) {
      // Writes to the private userthreedata preferences file. threeplogintype is fixed at 0 on
      // both the login and registration paths.
      SharedPreferences sp = getSharedPreferences("userthreedata", MODE_PRIVATE);
      SharedPreferences.Editor edit = sp.edit();
      edit.putString("threename", uname);
      edit.putString("threephoto", avatar);
      edit.putString("threeid", uid); //id
      edit.putString("threepd", upsw);
      edit.putInt("threeplogintype", 0);
      edit.putString("threeploginzone", zone);
      // commit writes synchronously, so the values are stored before the toast is shown and the
      // screens close.
      edit.commit();
      ObjectUtils.toast(SignActivity.this, "登录成功");
      // LoginActivity.intance must be non-null when this runs, or the call throws
      // NullPointerException before this activity finishes.
      LoginActivity.intance.finish();
      finish();
   }

   //验证码倒计时
   class TimeCount extends CountDownTimer {
      /**
       * TimeCount is a non-static inner class, so its callbacks can reach llSignCodeSend of the
       * enclosing activity on each tick and at the end.
       */
      public TimeCount(long millisInFuture, long countDownInterval) {
         super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
      }

      @Override
      public void onFinish() {//计时完毕时触发

         // When the countdown ends, the send view gets its white text, red background and
         // clickable state back, so a new code can be requested.
         llSignCodeSend.setText("重新获取验证码");
         llSignCodeSend.setTextColor(Color.parseColor("#ffffff"));
         llSignCodeSend.setBackgroundResource(R.drawable.corner_red_bg);
         llSignCodeSend.setClickable(true);
      }

      @Override
      public void onTick(long millisUntilFinished) {//计时过程显示
         // Each tick re-applies the locked look and clickable false, so the view stays disabled
         // for the whole countdown.
         llSignCodeSend.setClickable(false);
         llSignCodeSend.setTextColor(Color.parseColor("#5a5a5a"));
         llSignCodeSend.setBackgroundResource(R.drawable.corner_gray_bg);

         // The label shows whole seconds left; for example, 42500 ms gives 42 because of the
         // integer division.
         llSignCodeSend.setText("重新发送(" + millisUntilFinished / 1000 + ")秒");
      }
   }


}
