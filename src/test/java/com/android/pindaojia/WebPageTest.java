/*
 * Tests check the address each web activity's WebView last loaded, read through the Robolectric
 * shadow by page and web. The pages are reached from the Mine tab (score detail and sign, with a
 * user logged in) and from home-nav entries tapped with SameCityTest.tapNav. The bargain entry is
 * login-gated: its first tap must start LoginActivity, and only after AppRun.login does the second
 * tap open BargainWeb.
 */
package com.android.pindaojia;

import android.app.Activity;
import android.webkit.WebView;

import com.android.pindaojia.activity.BargainWeb;
import com.android.pindaojia.activity.BaseWeb;
import com.android.pindaojia.activity.mine.LoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B29: web pages (BaseWeb) from Mine and from a link in the home nav; the bargain page (BargainWeb). */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

	@Rule
	public final TestRule server = AppRun.stopsServer();

	@Test
	public void mineScoreAndSignOpenTheirPages() throws Exception {
		AppRun.startServer();
		AppRun.login(AppRun.PHONE, AppRun.PASSWORD);
		MainActivity app = AppRun.launch();
		AppRun.tap(app.findViewById(R.id.main_tab_4));
		AppRun.tap(app.findViewById(R.id.mine_score_detail));
		assertEquals("https://m.shop.example/score/index", page(AppRun.<BaseWeb>next(app)));
		// Both taps are made on the main activity, and AppRun.next(app) is expected to give the
		// page this later tap started.
		AppRun.tap(app.findViewById(R.id.mine_sign));
		assertEquals("https://m.shop.example/sign/index", page(AppRun.<BaseWeb>next(app)));
	}

	@Test
	public void aWebLinkInTheHomeNavOpensThatPage() throws Exception {
		AppRun.startServer();
		MainActivity app = AppRun.launch();
		SameCityTest.tapNav(app, "拼团攻略");
		assertEquals("https://m.shop.example/article/guide", page(AppRun.<BaseWeb>next(app)));
	}

	@Test
	public void bargainAsksForLoginThenOpensTheBargainPageAsTheUser() throws Exception {
		AppRun.startServer();
		MainActivity app = AppRun.launch();
		SameCityTest.tapNav(app, "砍价");
		assertTrue(AppRun.next(app) instanceof LoginActivity);
		AppRun.login(AppRun.PHONE, AppRun.PASSWORD);
		SameCityTest.tapNav(app, "砍价");
		BargainWeb bargain = AppRun.next(app);
		assertEquals("https://m.shop.example/bargain/index", page(bargain));
		// getLastAdditionalHttpHeaders gives the headers passed with the last load, so the user's
		// id 1001 must arrive as the UID header, apart from the URL checked above.
		assertEquals("1001", shadowOf(web(bargain)).getLastAdditionalHttpHeaders().get("UID"));
	}

	/**
	 * Both web activities are expected to hold their WebView under the id web_view; the cast fails
	 * if that view is of another type.
	 */
	private static WebView web(Activity activity) {
		return (WebView) activity.findViewById(R.id.web_view);
	}

	/** The address the page's WebView was asked to load. */
	private static String page(Activity web) {
		return shadowOf(web(web)).getLastLoadedUrl();
	}
}
