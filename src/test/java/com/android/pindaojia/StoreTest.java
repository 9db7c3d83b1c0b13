/*
 * Two tests reach a goods' store from the apple's detail page and check the store screen and its
 * info screen through AppRun helpers. openStore is the shared path: launch MainActivity, open the
 * apple's detail through GoodsDetailTest.openFromHome, tap the store area, and take the next
 * started activity as the store. The first test follows the login-gated actions in order (follow,
 * log in, follow again, claim a coupon twice), then checks the store's goods and the chat page's
 * address. The second checks the profile fields and the QR-code popup. The rule here comes from
 * AppRun.settlesAndStopsServer.
 */
package com.android.pindaojia;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.pindaojia.activity.BaseObject;
import com.android.pindaojia.activity.GoodsDetailActivity;
import com.android.pindaojia.activity.GoodsStoreActivity;
import com.android.pindaojia.activity.mine.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static com.android.pindaojia.AppRun.popup;
import static com.android.pindaojia.AppRun.started;
import static com.android.pindaojia.AppRun.tap;
import static com.android.pindaojia.AppRun.text;
import static com.android.pindaojia.GoodsDetailTest.APPLE;
import static com.android.pindaojia.GoodsDetailTest.openFromHome;
import static com.android.pindaojia.GoodsDetailTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D1 / D2: a goods' store, reached from its detail: goods, follow, coupons, chat, and the store's profile. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

	@Rule
	public final TestRule server = AppRun.settlesAndStopsServer();

	static GoodsStoreActivity openStore() {
		GoodsDetailActivity detail = openFromHome(AppRun.launch(), APPLE);
		tap(detail.findViewById(R.id.store_msg));
		return AppRun.next(detail);
	}

	@Test
	public void storeHomeShowsItsGoodsAndFollowsAndClaimsForTheUser() throws Exception {
		AppRun.startServer();
		GoodsStoreActivity store = openStore();
		assertEquals("果园直供旗舰店", text(store, R.id.store_name));
		TextView follow = (TextView) store.findViewById(R.id.store_collect);
		ViewGroup coupons = (ViewGroup) store.findViewById(R.id.list_coupon);
		// The first follow tap is made while logged out and must start LoginActivity; only the
		// second tap, after AppRun.login, turns the label into 已关注.
		tap(follow);
		started(store, LoginActivity.class);
		AppRun.login(AppRun.PHONE, AppRun.PASSWORD);
		tap(follow);
		assertEquals("已关注", follow.getText().toString());
		// Both coupons start as 领取; a tap claims only the first one (已领), and a second tap on it
		// gives the already-claimed toast while the second coupon stays 领取.
		assertEquals(Arrays.asList("领取", "领取"), texts(coupons, R.id.coupon_bg_right));
		tap(coupons.getChildAt(0));
		assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("已领", "领取"), texts(coupons, R.id.coupon_bg_right));
		tap(coupons.getChildAt(0));
		assertEquals("您已领取过该优惠券", ShadowToast.getTextOfLatestToast());
		// containsAll lets the store list hold more goods, in any order, as long as these three
		// titles are among its rows.
		assertTrue(AppRun.rows((RecyclerView) store.findViewById(R.id.listView), R.id.item_grid_detail_like_title)
				.containsAll(Arrays.asList(APPLE, "东北五常大米 10斤", "手工坚果礼盒")));
		tap(store.findViewById(R.id.store_contact));
		BaseObject chat = AppRun.next(store);
		// The address is read from the WebView's last loaded URL through the Robolectric shadow,
		// and must carry bid=1.
		assertEquals("http://chat.shop.example/chat?bid=1", shadowOf((WebView) chat.findViewById(R.id.webView1)).getLastLoadedUrl());
	}

	@Test
	public void storeInfoShowsTheProfileAndItsQrCode() throws Exception {
		AppRun.startServer();
		GoodsStoreActivity store = openStore();
		tap(store.findViewById(R.id.store_detail));
		BaseObject info = AppRun.next(store);
		assertEquals("产地直发，坏果包赔", text(info, R.id.tv_note));
		assertEquals("山东省 烟台市", text(info, R.id.tv_city));
		assertEquals("2018-01-01", text(info, R.id.tv_time));
		// Exactly two child views are expected under info_img.
		assertEquals(2, ((ViewGroup) info.findViewById(R.id.info_img)).getChildCount());
		tap(info.findViewById(R.id.ll_qrcode));
		// Searching from the popup's root keeps this lookup off the info screen's own ll_qrcode,
		// which was just tapped to open the popup.
		View qr = popup(R.id.name_qrcode).getRootView().findViewById(R.id.ll_qrcode);
		assertTrue(qr.isShown());
		assertEquals("果园直供旗舰店", ((TextView) qr.findViewById(R.id.name_qrcode)).getText().toString());
	}
}
