/*
 * Robolectric tests of the goods detail screen. Most tests reach it as a user does: openFromHome
 * taps a home list row and follows to the GoodsDetailActivity it starts. Each test then checks the
 * views filled from the server answer, the intents the bottom bar starts, or the spec popup's
 * rules before PayActivity. Login-gated actions are tapped once logged out, to see LoginActivity
 * start, and again after AppRun.login; tests that need no gate log in before launch. texts
 * collects the text views that share an id, in tree order, for spec headers, store grids and nav
 * cells.
 */
package com.android.pindaojia;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pindaojia.activity.BaseObject;
import com.android.pindaojia.activity.GoodsDetailActivity;
import com.android.pindaojia.activity.MainTab;
import com.android.pindaojia.activity.PayActivity;
import com.android.pindaojia.activity.mine.LoginActivity;
import com.android.pindaojia.activity.mine.TransparentActivity;
import com.android.pindaojia.fragment.group.Fragment_TabKillList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.android.pindaojia.AppRun.popup;
import static com.android.pindaojia.AppRun.row;
import static com.android.pindaojia.AppRun.started;
import static com.android.pindaojia.AppRun.tap;
import static com.android.pindaojia.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C1–C7: a goods tapped on the home list, its detail, buying, reviews, collecting, sharing, service and the group flow. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
	/**
	 * The goods most tests open; the expected id "1" in the pay, share and chat checks belongs to
	 * it.
	 */
	static final String APPLE = "有机红富士苹果 5斤装";

	@Rule
	public final TestRule server = AppRun.settlesAndStopsServer();

	@Test
	public void detailShowsTheGoodsFromTheServer() throws Exception {
		AppRun.startServer();
		MainActivity app = AppRun.launch();
		GoodsDetailActivity detail = openFromHome(app, APPLE);
		assertEquals("拼团", text(detail, R.id.title_type));
		assertTrue(text(detail, R.id.detail_title).endsWith(APPLE));
		// Group price first and the crossed-out price second; buying alone later shows the second
		// amount.
		assertEquals("￥22.00", text(detail, R.id.detail_title_after));
		assertEquals("￥30.00", text(detail, R.id.detail_title_before));
		assertEquals(2, ((ViewPager) detail.findViewById(R.id.pager)).getAdapter().getCount());
		assertTrue(text(detail, R.id.detail_rule).contains("人满成团"));
		// Open teams of this goods: the first is led by 王阿姨, is one member short, and shows a
		// countdown hour of "01".
		ViewGroup teams = (ViewGroup) detail.findViewById(R.id.detail_list_laituantuijiang);
		assertEquals(2, teams.getChildCount());
		assertEquals("王阿姨", ((TextView) teams.getChildAt(0).findViewById(R.id.item_grid_detail_recommend_phone)).getText().toString());
		assertEquals("还差1人成团", ((TextView) teams.getChildAt(0).findViewById(R.id.item_grid_detail_recommend_tuanshu)).getText().toString());
		assertEquals("01", ((TextView) teams.getChildAt(0).findViewById(R.id.countdown_hour)).getText().toString());
		assertEquals("果园直供旗舰店", text(detail, R.id.store_name));
		assertEquals("商品：4", text(detail, R.id.store_goods));
		assertEquals("共12条评论>", text(detail, R.id.detail_rate_tv));
		assertEquals(2, ((ViewGroup) detail.findViewById(R.id.detail_rate_list)).getChildCount());
		// The description is loaded as HTML data, so it is checked through the shadow's last
		// loadDataWithBaseURL call, not a URL.
		assertTrue(shadowOf((WebView) detail.findViewById(R.id.detail_webView)).getLastLoadDataWithBaseURL().data.contains("<p>" + APPLE + "</p>"));
		assertEquals(8, ((GridView) detail.findViewById(R.id.detail_like_grid)).getAdapter().getCount());

		// The home button starts MainActivity with CLEAR_TOP and finishes the detail, so the
		// detail is not left behind it.
		tap(detail.findViewById(R.id.bottom_mainpage__ll));
		Intent home = shadowOf(detail).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(detail.isFinishing());
	}

	@Test
	public void openingAGroupIsLoginGatedThenChoosesASpecAndGoesToPay() throws Exception {
		AppRun.startServer();
		GoodsDetailActivity detail = openFromHome(AppRun.launch(), APPLE);
		// The first tap, logged out, only starts LoginActivity; the same tap after login opens the
		// spec popup.
		tap(detail.findViewById(R.id.detail_kaituan_pintuan_ll));
		started(detail, LoginActivity.class);
		AppRun.login(AppRun.PHONE, AppRun.PASSWORD);
		tap(detail.findViewById(R.id.detail_kaituan_pintuan_ll));
		// Finds the popup holding the spec group; its root view gives access to the popup's whole
		// content.
		View pop = popup(R.id.sscb_color).getRootView();
		assertEquals("规格", texts(pop, R.id.type).get(0));
		// Choosing the first spec shows its stock of 3, which caps the quantity.
		tap(((ViewGroup) pop.findViewById(R.id.sscb_color)).getChildAt(0));
		assertEquals("库存3", ((TextView) pop.findViewById(R.id.inventory_tv)).getText().toString());
		// One add raises the quantity from 1 to 2, matching num "2" in the pay intent.
		tap(pop.findViewById(R.id.pop_add));
		tap(pop.findViewById(R.id.ok_tv));
		Intent pay = started(detail, PayActivity.class);
		assertEquals("1", pay.getStringExtra("id"));
		assertEquals("2", pay.getStringExtra("num"));
		assertEquals("5斤装", pay.getStringExtra("spec"));
		// Opening a new group sends an empty common_id and typeid 1; buying alone sends typeid 0,
		// as checked in the next test.
		assertEquals("", pay.getStringExtra("common_id"));
		assertEquals(1, pay.getIntExtra("typeid", -1));
	}

	@Test
	public void buyingAloneTheSpecPopupRefusesNoSpecTooManyAndASoldOutSpec() throws Exception {
		AppRun.startServer();
		AppRun.login(AppRun.PHONE, AppRun.PASSWORD);
		GoodsDetailActivity detail = openFromHome(AppRun.launch(), APPLE);
		tap(detail.findViewById(R.id.detail_kaituan_single_ll));
		View pop = popup(R.id.sscb_color).getRootView();
		// Confirming before a spec is chosen is refused with a toast.
		tap(pop.findViewById(R.id.ok_tv));
		assertEquals("请选择完整属性", ShadowToast.getTextOfLatestToast());
		ViewGroup specs = (ViewGroup) pop.findViewById(R.id.sscb_color);
		tap(specs.getChildAt(0));
		// The single-buy price equals the detail's crossed-out price rather than the group price.
		assertEquals("¥30.00", ((TextView) pop.findViewById(R.id.real_price_tv)).getText().toString());
		// Three adds from 1 would reach 4, but stock is 3, so the third add stays at 3 and shows
		// the limit toast.
		for (int i = 0; i < 3; i++) tap(pop.findViewById(R.id.pop_add));
		assertEquals("您最多只能购买这么多了", ShadowToast.getTextOfLatestToast());
		assertEquals("3", ((TextView) pop.findViewById(R.id.pop_num)).getText().toString());
		// The second spec has no stock, so confirming is refused and no activity starts.
		tap(specs.getChildAt(1));
		tap(pop.findViewById(R.id.ok_tv));
		assertEquals("暂无库存", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(detail).getNextStartedActivity());
		// Switching back to the first spec keeps the quantity of 3, as num in the pay intent
		// shows.
		tap(specs.getChildAt(0));
		tap(pop.findViewById(R.id.ok_tv));
		Intent pay = started(detail, PayActivity.class);
		assertEquals("3", pay.getStringExtra("num"));
		assertEquals(0, pay.getIntExtra("typeid", -1));
	}

	@Test
	public void aSelfChosenGroupTakesTheChosenStepToPay() throws Exception {
		AppRun.startServer();
		AppRun.login(AppRun.PHONE, AppRun.PASSWORD);
		GoodsDetailActivity sheets = openFromHome(AppRun.launch(), "纯棉四件套 1.8米床");
		ViewGroup storeGoods = (ViewGroup) sheets.findViewById(R.id.grid);
		// The cooker is found by title within the store's goods grid, so the grid's order does not
		// matter.
		int at = texts(storeGoods, R.id.item_grid_detail_like_title).indexOf("智能电饭煲 4L");
		tap(storeGoods.getChildAt(at));
		// The tap opens a second detail on top of the first.
		GoodsDetailActivity cooker = AppRun.next(sheets);
		assertEquals("自选团", text(cooker, R.id.title_type));
		tap(cooker.findViewById(R.id.detail_kaituan_pintuan_ll));
		// A self-chosen group shows a grid of steps in its popup instead of the spec group.
		View pop = popup(R.id.lv_property).getRootView();
		GridView steps = (GridView) pop.findViewById(R.id.lv_property);
		assertEquals(3, steps.getAdapter().getCount());
		// Clicks position 1 with a view built by the adapter, since the grid holds no laid-out
		// children to tap. The chosen step sets the price and is passed to PayActivity as option.
		steps.performItemClick(steps.getAdapter().getView(1, null, steps), 1, 0);
		assertEquals("￥89.00", ((TextView) pop.findViewById(R.id.real_price_tv)).getText().toString());
		tap(pop.findViewById(R.id.ok_tv));
		Intent pay = started(cooker, PayActivity.class);
		assertEquals("9", pay.getStringExtra("id"));
		assertEquals("1", pay.getStringExtra("num"));
		assertEquals("5-89.00", pay.getStringExtra("option"));
		// For this goods, typeid carries 9, the same number as the goods id.
		assertEquals(9, pay.getIntExtra("typeid", -1));
	}

	@Test
	public void allReviewsPageThroughTheGoodsReviews() throws Exception {
		AppRun.startServer();
		GoodsDetailActivity detail = openFromHome(AppRun.launch(), APPLE);
		tap(detail.findViewById(R.id.detail_rate_ll));
		BaseObject reviews = AppRun.next(detail);
		RecyclerView list = (RecyclerView) reviews.findViewById(R.id.listView);
		// The first read reaches the end and asks for the second page; after the settle, all 12
		// reviews are listed, matching the count on the detail.
		AppRun.rows(list, R.id.item_item_detail_comment_name);
		AppRun.settle();
		List<String> names = AppRun.rows(list, R.id.item_item_detail_comment_name);
		assertEquals(12, names.size());
		assertEquals("小红", names.get(0));
		assertEquals("木木", names.get(11));
	}

	@Test
	public void collectingIsLoginGatedAndTheIconFollowsTheServer() throws Exception {
		AppRun.startServer();
		GoodsDetailActivity detail = openFromHome(AppRun.launch(), APPLE);
		tap(detail.findViewById(R.id.bottom_collect_ll));
		started(detail, LoginActivity.class);
		AppRun.login(AppRun.PHONE, AppRun.PASSWORD);
		ImageView icon = (ImageView) detail.findViewById(R.id.bottom_collect_img);
		// The first tap after login shows the collected icon, and the next tap shows the
		// uncollected one.
		tap(detail.findViewById(R.id.bottom_collect_ll));
		assertEquals(R.mipmap.detail_collect, shadowOf(icon.getDrawable()).getCreatedFromResId());
		tap(detail.findViewById(R.id.bottom_collect_ll));
		assertEquals(R.mipmap.detail_uncollect, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void sharingShowsThePlatformsOutcome() throws Exception {
		AppRun.startServer();
		GoodsDetailActivity detail = openFromHome(AppRun.launch(), APPLE);
		tap(detail.findViewById(R.id.main_top_right));
		TransparentActivity share = AppRun.next(detail);
		// The share title is the group price without a currency sign, followed directly by the
		// goods title.
		assertEquals("22.00" + APPLE, share.getIntent().getStringExtra("share_title"));
		assertEquals("https://m.shop.example/goods/show?id=1", share.getIntent().getStringExtra("share_link"));
		tap(share.findViewById(R.id.share_wechat));
		// Here the share ends in the failure toast, and the loading spinner is hidden again
		// afterwards.
		assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, share.findViewById(R.id.progress_loading).getVisibility());
		// Copy puts the share link on the clipboard and confirms with a toast.
		tap(share.findViewById(R.id.share_copy));
		assertEquals("地址已复制", ShadowToast.getTextOfLatestToast());
		assertEquals("https://m.shop.example/goods/show?id=1", ((android.content.ClipboardManager) share.getSystemService(android.content.Context.CLIPBOARD_SERVICE)).getText().toString());
	}

	@Test
	public void customerServiceOpensTheChatPageOfTheGoodsAndStore() throws Exception {
		AppRun.startServer();
		GoodsDetailActivity detail = openFromHome(AppRun.launch(), APPLE);
		tap(detail.findViewById(R.id.bottom_contact));
		BaseObject chat = AppRun.next(detail);
		// The chat URL carries the goods id and the store id as query parameters.
		assertEquals("http://chat.shop-api.example/chat?good_id=1&bid=1",
				shadowOf((WebView) chat.findViewById(R.id.webView1)).getLastLoadedUrl());
	}

	@Test
	public void theGroupFlowDialogShows() throws Exception {
		AppRun.startServer();
		GoodsDetailActivity detail = openFromHome(AppRun.launch(), APPLE);
		tap(detail.findViewById(R.id.detail_liucheng_detail_ll));
		assertTrue(popup(R.id.ll_liucheng).isShown());
	}

	@Test
	public void joiningFromAnUpcomingFlashSaleGoesToPayWithTheGoodsType() throws Exception {
		AppRun.startServer();
		AppRun.login(AppRun.PHONE, AppRun.PASSWORD);
		MainActivity app = AppRun.launch();
		// The nav cell is picked by its label, not by its position.
		ViewGroup nav = (ViewGroup) app.findViewById(R.id.main_fragment_grid_sort1);
		tap(nav.getChildAt(texts(nav, R.id.item_grid_fragment_sort_tv).indexOf("秒杀团")));
		MainTab kill = AppRun.next(app);
		((TabLayout) kill.findViewById(R.id.sort_tab)).getTabAt(1).select();
		AppRun.settle();
		RecyclerView upcoming = null;
		// The pager keeps neighbouring pages alive as fragments, so the one with the user-visible
		// hint set is the upcoming tab's list.
		for (Fragment f : kill.getSupportFragmentManager().getFragments()) {
			if (f instanceof Fragment_TabKillList && f.getUserVisibleHint()) upcoming = (RecyclerView) f.getView().findViewById(R.id.listView);
		}
		tap(row(upcoming, R.id.item_list_sort_kill_title, "家用电热水壶"));
		GoodsDetailActivity detail = AppRun.next(kill);
		// From a flash sale, the group button goes straight to PayActivity with quantity 1,
		// without a spec popup.
		tap(detail.findViewById(R.id.detail_bottom_pintuan_ll));
		Intent pay = started(detail, PayActivity.class);
		assertEquals("8", pay.getStringExtra("id"));
		assertEquals("1", pay.getStringExtra("num"));
		assertEquals(1, pay.getIntExtra("typeid", -1));
	}

	/** A flash sale that sold out or ended offers no group buy on its detail. */
	@Test
	public void aSoldOutOrEndedFlashSaleOffersNoGroupBuy() throws Exception {
		AppRun.startServer();
		MainActivity app = AppRun.launch();
		ViewGroup nav = (ViewGroup) app.findViewById(R.id.main_fragment_grid_sort1);
		tap(nav.getChildAt(texts(nav, R.id.item_grid_fragment_sort_tv).indexOf("秒杀团")));
		MainTab kill = AppRun.next(app);
		// Each title opens its own detail from the same kill list, and both must hide the group
		// button.
		for (String title : new String[] {"不锈钢保温杯 500ml", "手工坚果礼盒"}) {
			tap(row(PromotionsTest.list(kill, Fragment_TabKillList.class), R.id.item_list_sort_kill_title, title));
			GoodsDetailActivity detail = AppRun.next(kill);
			assertFalse(detail.findViewById(R.id.detail_bottom_pintuan_ll).isShown());
		}
	}

	@Test
	public void aDetailThatFailedToLoadLoadsOnRetry() throws Exception {
		AppRun.startServer();
		MainActivity app = AppRun.launch();
		// Stopping after launch leaves the home list loaded, but makes the detail's own request
		// fail, so the reset-network view shows.
		AppRun.stopServer();
		GoodsDetailActivity detail = openFromHome(app, APPLE);
		assertTrue(detail.findViewById(R.id.click_resetnetwork).isShown());
		AppRun.startServer();
		// With the server back, the refresh button reloads the detail, hides the error view and
		// fills the price.
		tap(detail.findViewById(R.id.click_resetnetwork_refresh));
		assertEquals(View.GONE, detail.findViewById(R.id.click_resetnetwork).getVisibility());
		assertEquals("￥22.00", text(detail, R.id.detail_title_after));
	}

	/** Taps the row of that title in the home list and follows to the goods detail. */
	static GoodsDetailActivity openFromHome(MainActivity app, String title) {
		tap(row((RecyclerView) app.findViewById(R.id.listView), R.id.main_list_item_title, title));
		return AppRun.next(app);
	}

	/** The text views of that id under v, in order. */
	static List<String> texts(View v, int id) {
		List<String> out = new ArrayList<>();
		// A matching view is added before its children are visited, so results follow depth-first
		// tree order. If nothing matches, an empty list is returned; non-TextViews with the id are
		// skipped.
		if (v.getId() == id && v instanceof TextView) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i), id));
		return out;
	}}
