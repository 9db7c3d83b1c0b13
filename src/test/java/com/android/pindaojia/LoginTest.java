/*
 * Robolectric tests that drive the login, SMS sign-up, third-party login, logout, Mine dashboard
 * and profile-edit screens by tapping and typing into real views. Each test checks the toasts,
 * view texts and LoginState that result. Each test starts the server through AppRun.startServer,
 * and the rule built by AppRun.stopsServer wraps every test. Tests reach the Mine tab through
 * MineTest.mine and log in either through the screens or through AppRun.login. Screens started by
 * a tap are fetched with AppRun.next, so each step relies on the tap before it having started the
 * expected activity.
 */
package com.android.pindaojia;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.android.pindaojia.activity.mine.DataEditActivity;
import com.android.pindaojia.activity.mine.LoginActivity;
import com.android.pindaojia.activity.mine.SignActivity;
import com.android.pindaojia.activity.mine.TransparentActivity;
import com.android.pindaojia.utils.LoginState;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static com.android.pindaojia.AppRun.popup;
import static com.android.pindaojia.AppRun.returnTo;
import static com.android.pindaojia.AppRun.tap;
import static com.android.pindaojia.AppRun.text;
import static com.android.pindaojia.AppRun.toast;
import static com.android.pindaojia.AppRun.type;
import static com.android.pindaojia.MineTest.mine;
import static com.android.pindaojia.MineTest.tapPopup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E1–E5: log in (password, SMS-code sign-up, third party), log out, the Mine dashboard, edit the profile. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	/**
	 * JUnit applies this rule around every test here, while each test calls AppRun.startServer
	 * itself before touching any screen.
	 */
	@Rule
	public final TestRule server = AppRun.stopsServer();

	/**
	 * Asks the LoginState singleton with the application context, so the check needs no open
	 * activity and still works after screens finish.
	 */
	private static boolean loggedIn() {
		return LoginState.getInstance().isLogin(RuntimeEnvironment.getApplication());
	}

	/** E1 / E2 / E4: a login-gated tap on Mine opens login; the password login stores the user and Mine reloads through DataChange. */
	@Test
	public void loginFromMineStoresTheUserAndMineReloads() throws Exception {
		AppRun.startServer();
		MainActivity app = mine();
		// Before login the name field shows the logged-out label, and tapping the user area is
		// what opens the login chooser.
		assertEquals("未登录", text(app, R.id.user_name));
		tap(app, R.id.user_ll);
		LoginActivity login = AppRun.next(app);
		// The phone option on the chooser leads on to the form screen where the account and
		// password are typed.
		tap(login, R.id.login_phone);
		SignActivity sign = AppRun.next(login);
		type(sign, R.id.ll_login_phone, AppRun.PHONE);
		type(sign, R.id.ll_login_pd, AppRun.PASSWORD);
		tap(sign, R.id.login);
		assertEquals("登录成功", toast());
		// After a good login both the form and the chooser must be finishing, so the user lands
		// back on the main screen.
		assertTrue(sign.isFinishing() && login.isFinishing());
		assertEquals("1001", LoginState.getInstance().getid(app));
		assertEquals("拼友小明", LoginState.getInstance().getUserInfo(app, 0));
		// Switching to the first tab and back to Mine makes Mine show again, so the name and
		// commission total are read after it has reloaded for the new user.
		tap(app, R.id.main_tab_0);
		tap(app, R.id.main_tab_4);
		assertEquals("拼友小明", text(app, R.id.user_name));
		assertEquals("128.50", text(app, R.id.mine_money_total));
	}

	/** E2: empty fields are refused by the screen, a wrong password by the server; nobody is logged in. */
	@Test
	public void emptyFieldsAndAWrongPasswordAreRefused() throws Exception {
		AppRun.startServer();
		// The chooser is built directly, without the main screen, since only the form's own checks
		// and the server's answer matter here.
		LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
		tap(login, R.id.login_phone);
		SignActivity sign = AppRun.next(login);
		// Each tap has one more field filled: first the account is missing, then the password, and
		// finally a wrong password reaches the server.
		tap(sign, R.id.login);
		assertEquals("请输入账号", toast());
		type(sign, R.id.ll_login_phone, AppRun.PHONE);
		tap(sign, R.id.login);
		assertEquals("请输入密码", toast());
		type(sign, R.id.ll_login_pd, "654321");
		tap(sign, R.id.login);
		assertEquals("账号或密码错误", toast());
		// None of the three refusals may leave a stored login or a finishing form.
		assertFalse(loggedIn() || sign.isFinishing());
	}

	/** E2: sign up with the SMS code (resend timer); a wrong code and an already registered phone are refused. */
	@Test
	public void signUpWithTheSmsCode() throws Exception {
		AppRun.startServer();
		LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
		tap(login, R.id.login_phone);
		SignActivity sign = AppRun.next(login);
		// Switching the radio to sign-up changes the submit button's label to the sign-up text,
		// which is checked before any typing.
		tap(sign, R.id.login_radio_sign);
		assertEquals("注册", text(sign, R.id.login));
		type(sign, R.id.ll_sign_phone, AppRun.PHONE);
		tap(sign, R.id.ll_sign_code_send);
		// AppRun.PHONE is already registered, so asking a code for it is refused and no count
		// starts.
		assertEquals("该手机号已注册", toast());
		type(sign, R.id.ll_sign_phone, "13912345678");
		tap(sign, R.id.ll_sign_code_send);
		// The code is taken from the toast by deleting every non-digit character; e.g. a toast
		// whose only digits are 482913 yields "482913".
		String code = toast().replaceAll("\\D", "");
		TextView send = (TextView) sign.findViewById(R.id.ll_sign_code_send);
		assertTrue(send.getText().toString().matches("重新发送\\((59|60)\\)秒")); // the first tick of the 60 s count
		// While counting down, the send button is not clickable, so no second code can be
		// requested.
		assertFalse(send.isClickable());
		// The wrong code is picked so it can never equal the real one: 111111 when the real code
		// is 000000, otherwise 000000.
		type(sign, R.id.ll_sign_code, "000000".equals(code) ? "111111" : "000000");
		type(sign, R.id.ll_sign_pd, "abc12345");
		tap(sign, R.id.login);
		assertEquals("验证码错误", toast());
		type(sign, R.id.ll_sign_code, code);
		tap(sign, R.id.login);
		assertEquals("登录成功", toast());
		// The new account gets id 1003, read through the sign-up screen's own context.
		assertEquals("1003", LoginState.getInstance().getid(sign));
		// Advancing the main looper by 61 s runs the whole 60 s count past its end, after which
		// the button shows the request label again.
		shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals("重新获取验证码", send.getText().toString());
	}

	/** E1: WeChat, QQ and Weibo go through the SocialSDK stand-in, which signs nobody in; the chooser also offers the phone. */
	@Test
	public void thirdPartyLoginSignsNobodyIn() throws Exception {
		AppRun.startServer();
		LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
		// WeChat is tapped directly on the chooser, while QQ and the phone are reached through the
		// popup opened by login_other.
		tap(login, R.id.login_wechat);
		assertEquals("登录失败", toast());
		tap(login, R.id.login_other);
		tapPopup(R.id.qq_login);
		assertEquals("登录失败", toast());
		tap(login, R.id.login_other);
		tapPopup(R.id.phone_login);
		// The phone entry is only checked through the next started intent naming SignActivity;
		// that screen is not built.
		assertEquals(SignActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
		assertFalse(loggedIn());
	}

	/** E3: logging out (MainMsg type 0) clears the user and Mine shows logged out. */
	@Test
	public void logoutClearsTheUser() throws Exception {
		AppRun.startServer();
		// Logging in through AppRun before launching means Mine opens already showing the user.
		AppRun.login(AppRun.PHONE, AppRun.PASSWORD);
		MainActivity app = mine();
		assertEquals("拼友小明", text(app, R.id.user_name));
		tap(app, R.id.mine_exit);
		// Logout asks for confirmation in a popup whose text is read before yes is tapped.
		assertEquals("是否退出登录？", ((TextView) popup(R.id.dialog_ll_text)).getText().toString());
		tapPopup(R.id.dialog_ll_yes);
		assertFalse(loggedIn());
		// The whole userthreedata preferences file must be empty afterwards, not just the login
		// flag.
		assertTrue(app.getSharedPreferences("userthreedata", 0).getAll().isEmpty());
		assertEquals("未登录", text(app, R.id.user_name));
		assertFalse(app.findViewById(R.id.mine_exit).isShown());
		// Joining both money texts checks that each is empty in one assertion: any leftover
		// character in either would make the joined string non-empty.
		assertEquals("", text(app, R.id.mine_money_total) + text(app, R.id.mine_money_use));
		assertFalse(app.findViewById(R.id.mine_money).isShown());
	}

	/** E4: Mine shows the member's name, commission, unread messages, order badges and the commission entry. */
	@Test
	public void mineShowsTheMembersDashboard() throws Exception {
		AppRun.startServer();
		AppRun.login(AppRun.PHONE, AppRun.PASSWORD);
		MainActivity app = mine();
		assertEquals("拼友小明", text(app, R.id.user_name));
		assertEquals("128.50", text(app, R.id.mine_money_total));
		assertEquals("56.00", text(app, R.id.mine_money_use));
		// The unread message count and the two order badges num_dfk and num_dtk are each expected
		// at 2 for this account.
		assertEquals("2", text(app, R.id.num_msg));
		assertEquals("2", text(app, R.id.num_dfk));
		assertEquals("2", text(app, R.id.num_dtk));
		// The badge and the commission entry must actually be shown, not merely filled in.
		assertTrue(app.findViewById(R.id.num_msg).isShown() && app.findViewById(R.id.mine_money).isShown());
	}

	/** E5: edit the nickname (show_type 3) and upload an avatar (the gallery through TakePhoto, multipart). */
	@Test
	public void editNicknameAndAvatar() throws Exception {
		AppRun.startServer();
		AppRun.login(AppRun.PHONE, AppRun.PASSWORD);
		MainActivity app = mine();
		// The set entry opens the profile editor, which shows the logged-in phone number.
		tap(app, R.id.set);
		DataEditActivity edit = AppRun.next(app);
		assertEquals("13800000001", text(edit, R.id.ll_change_phone_tv));
		// The name row opens the nickname screen, prefilled with the current name before anything
		// is typed.
		tap(edit, R.id.ll_change_name);
		TransparentActivity nick = AppRun.next(edit);
		assertEquals("拼友小明", text(nick, R.id.ll_change_edit));
		type(nick, R.id.ll_change_edit, "小明同学");
		new Instrumentation().callActivityOnRestart(nick); // back from another app: the edit stays
		assertFalse(nick.isFinishing());
		tap(nick, R.id.ll_change_yes);
		assertEquals("更新成功", toast());
		// returnTo brings the editor back after the nickname screen, so its name row is read after
		// the update.
		returnTo(edit, nick);
		assertEquals("小明同学", text(edit, R.id.ll_change_name_tv));

		// The avatar row opens a popup, and its gallery choice fires a GET_CONTENT intent that the
		// test answers itself.
		tap(edit, R.id.ll_change_avatar);
		tapPopup(R.id.photo_gallery);
		Intent pick = shadowOf(edit).getNextStartedActivity();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		// A real 40×40 PNG is written to a temp file so the upload carries decodable image bytes.
		File photo = File.createTempFile("avatar", ".png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		}
		// Delivering the file Uri as the gallery result is what starts the upload.
		shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		// The loop keeps settling for at most 10 s while the last toast is still the nickname's
		// success, so the next assertion sees the upload's own toast.
		for (long end = System.currentTimeMillis() + 10000; "更新成功".equals(toast()) && System.currentTimeMillis() < end; ) AppRun.settle();
		assertEquals("头像上传成功", toast());
		tap(app, R.id.main_tab_0);
		tap(app, R.id.main_tab_4);
		assertEquals("小明同学", text(app, R.id.user_name));
		tap(app, R.id.set);
		String avatar = shadowOf(app).getNextStartedActivity().getStringExtra("member_avatar"); // the new one, kept for the member
		// Only the URL's start, which carries user 1001, and its .png end are fixed by the test.
		assertTrue(avatar, avatar.startsWith("https://shop.example/uploads/avatar/1001/") && avatar.endsWith(".png"));
	}

	/** E5: the password (show_type 5): a mismatch and a wrong old password are refused; the new one is then the login's. */
	@Test
	public void changeThePassword() throws Exception {
		AppRun.startServer();
		AppRun.login(AppRun.PHONE, AppRun.PASSWORD);
		MainActivity app = mine();
		tap(app, R.id.set);
		DataEditActivity edit = AppRun.next(app);
		// The password row opens the screen with old, new and repeat fields.
		tap(edit, R.id.ll_change_pd);
		TransparentActivity pd = AppRun.next(edit);
		// The first try has both a wrong old password and mismatched new ones; the mismatch toast
		// comes first, so that check runs before the old password is judged.
		type(pd, R.id.ll_change_pd_old, "000000");
		type(pd, R.id.ll_change_pd_new, "newpass1");
		type(pd, R.id.ll_change_pd_newagain, "newpass2");
		tap(pd, R.id.ll_change_yes);
		assertEquals("两次密码输入不一致", toast());
		type(pd, R.id.ll_change_pd_newagain, "newpass1");
		tap(pd, R.id.ll_change_yes);
		assertEquals("旧密码错误", toast());
		type(pd, R.id.ll_change_pd_old, AppRun.PASSWORD);
		tap(pd, R.id.ll_change_yes);
		assertEquals("更新成功", toast());
		// A successful change finishes the password screen.
		assertTrue(pd.isFinishing());
		tap(app, R.id.main_tab_0);
		tap(app, R.id.main_tab_4);
		// Mine still loads the member's commission after the change, so the session stays valid.
		assertEquals("128.50", text(app, R.id.mine_money_total));
		// Clearing the preferences logs out locally, so the next two logins go through the server:
		// the old password must now fail and the new one succeed.
		app.getSharedPreferences("userthreedata", 0).edit().clear().commit();
		AppRun.login(AppRun.PHONE, AppRun.PASSWORD);
		assertFalse(loggedIn());
		AppRun.login(AppRun.PHONE, "newpass1");
		assertTrue(loggedIn());
	}

	/** E5: the mobile (show_type 4) moves to a new number with the code sent to it; it is then the login's. */
	@Test
	public void changeTheMobileWithItsCode() throws Exception {
		AppRun.startServer();
		AppRun.login(AppRun.PHONE, AppRun.PASSWORD);
		MainActivity app = mine();
		tap(app, R.id.set);
		DataEditActivity edit = AppRun.next(app);
		tap(edit, R.id.ll_change_phone);
		TransparentActivity phone = AppRun.next(edit);
		// The new number gets its own code, again read from the toast's digits.
		type(phone, R.id.ll_sign_phone, "13700000007");
		tap(phone, R.id.ll_sign_code_send);
		String code = toast().replaceAll("\\D", "");
		type(phone, R.id.ll_sign_code, code);
		tap(phone, R.id.ll_change_yes);
		assertEquals("更新成功", toast());
		// Back on the editor, the phone row shows the new number.
		returnTo(edit, phone);
		assertEquals("13700000007", text(edit, R.id.ll_change_phone_tv));
		// After a local logout the account logs in with the new number and the unchanged password,
		// and keeps id 1001.
		app.getSharedPreferences("userthreedata", 0).edit().clear().commit();
		AppRun.login("13700000007", AppRun.PASSWORD);
		assertEquals("1001", LoginState.getInstance().getid(app));
	}
}
