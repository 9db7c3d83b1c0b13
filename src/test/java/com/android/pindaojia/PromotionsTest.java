/*
 * Drives the app under Robolectric from the home screen to its sales screens and checks the rows
 * each list shows and the goods detail each row opens. Each test starts the server itself,
 * launches MainActivity, taps a nav item or block, and follows the activity it starts. nav finds a
 * visible grid item by its label; shown walks the fragment managers to find the visible fragment
 * of a class, which list uses to reach its RecyclerView; tabs and select read and tap the screen's
 * TabLayout; assertDetail taps a view and checks the next started intent. OrderTest and
 * SameCityTest reuse nav and shown.
 */
package com.android.pindaojia;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.pindaojia.activity.BaseObject;
import com.android.pindaojia.activity.GoodsDetailActivity;
import com.android.pindaojia.activity.MainRecommendType;
import com.android.pindaojia.activity.MainTab;
import com.android.pindaojia.activity.mine.TransparentActivity;
import com.android.pindaojia.fragment.detail.Fragment_BClearance_TabList;
import com.android.pindaojia.fragment.detail.Fragment_BDMain_TabList;
import com.android.pindaojia.fragment.detail.Fragment_TabBrandGoodsList;
import com.android.pindaojia.fragment.group.Fragment_CFundingTaste;
import com.android.pindaojia.fragment.group.Fragment_ColonelFree;
import com.android.pindaojia.fragment.group.Fragment_DisAndSell;
import com.android.pindaojia.fragment.group.Fragment_LTSecondKill;
import com.android.pindaojia.fragment.group.Fragment_TA_TabList;
import com.android.pindaojia.fragment.group.Fragment_TabKillList;
import com.android.pindaojia.fragment.group.Fragment_ThematicAList;
import com.android.pindaojia.model.detail.Fragment_SStreet_TabList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.android.pindaojia.AppRun.row;
import static com.android.pindaojia.AppRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B8–B10, B18–B21, B27: the home's nav items and blocks open the sales screens, which show and open the stand-in's goods. */
@RunWith(RobolectricTestRunner.class)
public class PromotionsTest {

	/**
	 * Unlike OrderTest's startsServerLoggedIn rule, nothing here logs in; each test calls
	 * AppRun.startServer as its first step.
	 */
	@Rule
	public final TestRule server = AppRun.stopsServer();

	/**
	 * The last argument of each assertDetail is the iskaipin extra the row must send: 1, 4 and 5
	 * for the three goods under 正在抢购, 3 for the kettle under 即将开始.
	 */
	@Test
	public void flashSaleGroupShowsEachStateAndOpensTheGoodsInIt() throws Exception {
		AppRun.startServer();
		MainActivity app = AppRun.launch();
		AppRun.tap(nav(app, "秒杀团"));
		MainTab tab = AppRun.next(app);
		assertEquals("秒杀团", text(tab, R.id.main_top_title));
		assertEquals(Arrays.asList("正在抢购", "即将开始"), tabs(tab));
		RecyclerView list = list(tab, Fragment_TabKillList.class);
		// The three lists are checked for length as well as order: three titles, two button texts
		// and one start label come out of the same rows.
		assertEquals(Arrays.asList("有机红富士苹果 5斤装", "不锈钢保温杯 500ml", "手工坚果礼盒"), AppRun.rows(list, R.id.item_list_sort_kill_title));
		assertEquals(Arrays.asList("立即抢购", "已被抢完"), AppRun.rows(list, R.id.item_list_sort_kill_kai));
		assertEquals(Arrays.asList("活动已结束"), AppRun.rows(list, R.id.item_list_sort_kill_start_tv));
		assertDetail(tab, row(list, R.id.item_list_sort_kill_title, "有机红富士苹果 5斤装"), "1", 1);
		assertDetail(tab, row(list, R.id.item_list_sort_kill_title, "不锈钢保温杯 500ml"), "5", 4);
		assertDetail(tab, row(list, R.id.item_list_sort_kill_title, "手工坚果礼盒"), "3", 5);

		// select settles the app after the tap, and the list is fetched again because the shown
		// fragment changes with the tab.
		select(tab, "即将开始");
		list = list(tab, Fragment_TabKillList.class);
		assertEquals(Arrays.asList("进口牛奶 1L×12", "家用电热水壶"), AppRun.rows(list, R.id.item_list_sort_kill_title));
		assertEquals(Arrays.asList("即将开始", "即将开始"), AppRun.rows(list, R.id.item_list_sort_kill_start_tv));
		assertDetail(tab, row(list, R.id.item_list_sort_kill_title, "家用电热水壶"), "8", 3);
	}

	/**
	 * The countdown reads 01:00:00 at first; after a real wait of 2.5 s any tick makes it
	 * 00:59:59, so hour and minute read 00:59.
	 */
	@Test
	public void limitedKillCountsDownFromTheNavTimeAndOpensItsGoodsAndTopic() throws Exception {
		AppRun.startServer();
		MainActivity app = AppRun.launch();
		AppRun.tap(nav(app, "限时秒杀"));
		MainTab tab = AppRun.next(app);
		assertEquals("限时秒杀", text(tab, R.id.main_top_title));
		RecyclerView list = list(tab, Fragment_LTSecondKill.class);
		assertEquals(Arrays.asList("有机红富士苹果 5斤装", "不锈钢保温杯 500ml", "手工坚果礼盒"), AppRun.rows(list, R.id.item_name));
		// Scrolling back to the first row binds its countdown views before they are read.
		list.scrollToPosition(0);
		AppRun.settle();
		assertEquals("01:00:00", text(list, R.id.kill_hour) + ":" + text(list, R.id.kill_minute) + ":" + text(list, R.id.kill_second));
		// A real wait, not a clock advance: the countdown is expected to move with wall time
		// passing, and settle then lets the main thread show it.
		Thread.sleep(2500);
		AppRun.settle();
		assertEquals("00:59", text(list, R.id.kill_hour) + ":" + text(list, R.id.kill_minute));
		assertEquals(3, AppRun.rows(list, R.id.item_name).size()); // scrolled to its end twice: the next page adds nothing
		View goods = row(list, R.id.item_name, "有机红富士苹果 5斤装");
		assertDetail(tab, goods.findViewById(R.id.gotoshop_ll), "1", 1);
		// The more_tv of a row opens a topic screen whose list has its own id, so the
		// three-argument list is used for it.
		AppRun.tap(row(list, R.id.item_name, "手工坚果礼盒").findViewById(R.id.more_tv));
		BaseObject topic = AppRun.next(tab);
		assertEquals(Arrays.asList("不锈钢保温杯 500ml", "家用电热水壶", "进口牛奶 1L×12"), AppRun.rows(list(topic, Fragment_ThematicAList.class, R.id.ta_onecascade_listview), R.id.item_grid_detail_like_title));
	}

	@Test
	public void distributionListsHighCommissionThenBestSelling() throws Exception {
		AppRun.startServer();
		MainActivity app = AppRun.launch();
		BaseObject sea = globalShopping(app);
		AppRun.tap(nav(sea, "高佣推广"));
		MainTab tab = AppRun.next(sea);
		assertEquals("分销团", text(tab, R.id.main_top_title));
		// The first tab's order; 高销量 below reorders the same four goods.
		assertEquals(Arrays.asList("手工坚果礼盒", "进口牛奶 1L×12", "有机红富士苹果 5斤装", "纯棉四件套 1.8米床"), AppRun.rows(list(tab, Fragment_DisAndSell.class), R.id.main_list_item_title));
		select(tab, "高销量");
		RecyclerView list = list(tab, Fragment_DisAndSell.class);
		assertEquals(Arrays.asList("进口牛奶 1L×12", "纯棉四件套 1.8米床", "手工坚果礼盒", "有机红富士苹果 5斤装"), AppRun.rows(list, R.id.main_list_item_title));
		// The discount labels follow the reordered rows one by one, from 9.1折 down to 7.3折.
		assertEquals(Arrays.asList("9.1折", "8.8折", "8.5折", "7.3折"), AppRun.rows(list, R.id.main_list_item_count));
		assertDetail(tab, row(list, R.id.main_list_item_title, "纯棉四件套 1.8米床"), "4", 1);
	}

	/**
	 * A category tab filters the brands; tapping a brand's image opens a screen of that brand's
	 * goods with its own tabs.
	 */
	@Test
	public void brandDiscountFiltersBrandsByCategoryAndOpensABrandsGoods() throws Exception {
		AppRun.startServer();
		MainActivity app = AppRun.launch();
		BaseObject sea = globalShopping(app);
		AppRun.tap(nav(sea, "品牌折扣"));
		BaseObject brands = AppRun.next(sea);
		assertEquals(Arrays.asList("全部", "食品生鲜", "家居日用"), tabs(brands));
		assertEquals(Arrays.asList("拼家良品", "北纬农场", "品质厨房"), AppRun.rows(list(brands, Fragment_BDMain_TabList.class), R.id.h_name));
		select(brands, "家居日用");
		RecyclerView list = list(brands, Fragment_BDMain_TabList.class);
		assertEquals(Arrays.asList("拼家良品", "品质厨房"), AppRun.rows(list, R.id.h_name));
		AppRun.tap(row(list, R.id.h_name, "拼家良品").findViewById(R.id.bdmain_iv));
		BaseObject goods = AppRun.next(brands);
		assertEquals("拼家良品", text(goods, R.id.main_top_title));
		assertEquals(Arrays.asList("全部", "拼家良品", "品质厨房"), tabs(goods));
		List<String> all = AppRun.rows(list(goods, Fragment_TabBrandGoodsList.class), R.id.item_grid_detail_like_title);
		// containsAll and contains check membership only, so the order and any further goods in
		// that list do not matter.
		assertTrue(all.containsAll(Arrays.asList("手工坚果礼盒", "纯棉四件套 1.8米床", "家用电热水壶")));
		assertFalse(all.contains("不锈钢保温杯 500ml"));
		select(goods, "品质厨房");
		list = list(goods, Fragment_TabBrandGoodsList.class);
		assertTrue(AppRun.rows(list, R.id.item_grid_detail_like_title).containsAll(Arrays.asList("不锈钢保温杯 500ml", "进口牛奶 1L×12")));
		// The tap goes to the row's go_to_detail view, not the row itself.
		assertDetail(goods, row(list, R.id.item_grid_detail_like_title, "进口牛奶 1L×12").findViewById(R.id.go_to_detail), "6", 1);
	}

	@Test
	public void brandClearanceCountsDownAndSplitsItsGoodsByCategory() throws Exception {
		AppRun.startServer();
		MainActivity app = AppRun.launch();
		AppRun.tap(app.findViewById(R.id.brandclearance_ll));
		BaseObject sale = AppRun.next(app);
		assertEquals(Arrays.asList("全部", "食品生鲜", "家居日用"), tabs(sale));
		RecyclerView list = list(sale, Fragment_BClearance_TabList.class);
		assertEquals(Arrays.asList("手工坚果礼盒", "竹纤维毛巾 三条装", "东北五常大米 10斤", "进口牛奶 1L×12", "家用电热水壶"), AppRun.rows(list, R.id.main_list_item_title));
		list.scrollToPosition(0);
		AppRun.settle();
		// Only the hour of the first row's countdown is checked, so a few seconds of delay cannot
		// break it.
		assertEquals("02", text(list, R.id.kill_hour));
		select(sale, "家居日用");
		list = list(sale, Fragment_BClearance_TabList.class);
		assertEquals(Arrays.asList("竹纤维毛巾 三条装", "家用电热水壶"), AppRun.rows(list, R.id.main_list_item_title));
		assertDetail(sale, row(list, R.id.main_list_item_title, "家用电热水壶"), "8", 1);
	}

	@Test
	public void leaderFreeBlockListsItsGoodsWithTheirDiscount() throws Exception {
		AppRun.startServer();
		MainActivity app = AppRun.launch();
		AppRun.tap(app.findViewById(R.id.freeopengroup_ll));
		BaseObject free = AppRun.next(app);
		RecyclerView list = list(free, Fragment_ColonelFree.class);
		// Titles here are compared after trimmed strips their leading and trailing whitespace.
		assertEquals(Arrays.asList("有机红富士苹果 5斤装", "纯棉四件套 1.8米床", "进口牛奶 1L×12"), trimmed(AppRun.rows(list, R.id.main_list_item_title)));
		assertEquals(Arrays.asList("7.3折", "8.8折", "9.1折"), AppRun.rows(list, R.id.main_list_item_count)); // 22.00 of 30.00, …
		// The row is found by its discount label, which is unique in this list.
		assertDetail(free, row(list, R.id.main_list_item_count, "7.3折"), "1", 1);
	}

	@Test
	public void presaleBlockListsItsGoods() throws Exception {
		AppRun.startServer();
		MainActivity app = AppRun.launch();
		AppRun.tap(app.findViewById(R.id.crowdfunding_ll));
		BaseObject presale = AppRun.next(app);
		RecyclerView list = list(presale, Fragment_CFundingTaste.class);
		assertEquals(Arrays.asList("东北五常大米 10斤", "不锈钢保温杯 500ml", "家用电热水壶"), trimmed(AppRun.rows(list, R.id.main_list_item_title)));
		assertEquals(Arrays.asList("新品预售", "新品预售", "新品预售"), AppRun.rows(list, R.id.title_type));
		assertEquals(Arrays.asList("8.1折", "9.0折", "9.3折"), AppRun.rows(list, R.id.main_list_item_count));
		// All three rows share this label, so the row tapped is the one AppRun.row picks among
		// them; goods id 2 is expected.
		assertDetail(presale, row(list, R.id.title_type, "新品预售"), "2", 1);
	}

	@Test
	public void homeAdOpensTheTopicSplitInCategoryTabs() throws Exception {
		AppRun.startServer();
		MainActivity app = AppRun.launch();
		AppRun.tap(app.findViewById(R.id.main_ad_iv));
		BaseObject topic = AppRun.next(app);
		assertEquals("专题活动", text(topic, R.id.main_top_title));
		assertEquals(Arrays.asList("全部", "食品生鲜", "家居日用"), tabs(topic));
		assertEquals(Arrays.asList("手工坚果礼盒", "纯棉四件套 1.8米床", "有机红富士苹果 5斤装", "不锈钢保温杯 500ml"), AppRun.rows(list(topic, Fragment_TA_TabList.class), R.id.item_grid_detail_like_title));
		select(topic, "食品生鲜");
		RecyclerView list = list(topic, Fragment_TA_TabList.class);
		assertEquals(Arrays.asList("手工坚果礼盒", "有机红富士苹果 5斤装"), AppRun.rows(list, R.id.item_grid_detail_like_title));
		// Goods id 1 from the 食品生鲜 tab, the same id the flash sale list opens for this title.
		assertDetail(topic, row(list, R.id.item_grid_detail_like_title, "有机红富士苹果 5斤装"), "1", 1);
	}

	@Test
	public void storeStreetListsStoresByCategory() throws Exception {
		AppRun.startServer();
		MainActivity app = AppRun.launch();
		BaseObject sea = globalShopping(app);
		AppRun.tap(nav(sea, "店铺街"));
		BaseObject street = AppRun.next(sea);
		assertEquals(Arrays.asList("全部", "生鲜食品", "家居日用"), tabs(street));
		// Stores are told apart by their sales counts; the 家居日用 tab keeps only the 860 one.
		assertEquals(Arrays.asList("已售1520件", "已售860件", "已售310件"), AppRun.rows(list(street, Fragment_SStreet_TabList.class), R.id.goods_sale));
		select(street, "家居日用");
		assertEquals(Arrays.asList("已售860件"), AppRun.rows(list(street, Fragment_SStreet_TabList.class), R.id.goods_sale));
	}

	@Test
	public void navTypeJumpUtilsLeavesOpensTheRecommendedListThatShares() throws Exception {
		AppRun.startServer();
		MainActivity app = AppRun.launch();
		AppRun.tap(nav(app, "免费试用"));
		MainRecommendType type = AppRun.next(app);
		assertEquals("免费试用", text(type, R.id.main_top_title));
		// The nav item passes its type to MainRecommendType through the return_type extra.
		assertEquals("FreeTest", type.getIntent().getStringExtra("return_type"));
		RecyclerView list = (RecyclerView) type.findViewById(R.id.listView);
		assertEquals(Arrays.asList("赣南脐橙 10斤"), AppRun.rows(list, R.id.main_list_item_title)); // the free trials (typeid 5) alone
		assertEquals(Arrays.asList("7.2折"), AppRun.rows(list, R.id.main_list_item_count)); // 18.00 of 25.00
		AppRun.tap(type.findViewById(R.id.main_top_share));
		Intent share = shadowOf(type).getNextStartedActivity();
		// Sharing starts TransparentActivity with the screen's share title as an extra.
		assertEquals(TransparentActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("拼到家免费试用", share.getStringExtra("share_title"));
	}

	// ---------------------------------------------------------------- how a user finds things

	/** The nav item of that title (the header grids of the home and of 全球购), which must be on the screen. */
	static View nav(Activity app, String title) {
		// The home grid is searched before the second one; the first item whose label equals the
		// title is taken.
		for (int grid : new int[]{R.id.main_fragment_grid_sort1, R.id.main_fragment_grid_sort2}) {
			ViewGroup items = (ViewGroup) app.findViewById(grid);
			for (int i = 0; i < items.getChildCount(); i++) {
				TextView name = (TextView) items.getChildAt(i).findViewById(R.id.item_grid_fragment_sort_tv);
				if (!title.equals(name.getText().toString())) continue;
				View item = items.getChildAt(i);
				// An item must be shown, laid out and inside the grid's right edge; with a grid
				// 1080 wide, an item whose right edge is 1200 is clipped and fails.
				assertTrue(title + " is not on the screen", item.isShown() && item.getWidth() > 0 && item.getRight() <= items.getWidth());
				return item;
			}
		}
		// Reached only when neither grid has an item with that label.
		throw new AssertionError("no nav item " + title);
	}

	/** Taps the home nav's 全球购 and gives its screen, whose own nav leads to more sales screens. */
	static BaseObject globalShopping(MainActivity app) {
		AppRun.tap(nav(app, "全球购"));
		return AppRun.next(app);
	}

	/** The list of the fragment of that type the user sees now (the selected tab's). */
	static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> type) {
		// The search starts at the activity's own fragments and goes down into child fragments.
		Fragment f = shown(activity.getSupportFragmentManager(), type);
		if (f == null) throw new AssertionError("no " + type.getSimpleName() + " shown");
		return (RecyclerView) f.getView().findViewById(R.id.listView);
	}

	static Fragment shown(FragmentManager fm, Class<? extends Fragment> type) {
		// Guards against getFragments giving null when no fragment has been added.
		if (fm.getFragments() == null) return null;
		for (Fragment f : fm.getFragments()) {
			// Null slots and fragments no longer added are skipped, along with their children.
			if (f == null || !f.isAdded()) continue;
			// getUserVisibleHint tells the selected tab's fragment from the other pages kept alive
			// beside it; a fragment without a view yet is not counted.
			if (type.isInstance(f) && f.getUserVisibleHint() && f.getView() != null) return f;
			// Depth first: a matching fragment nested in a container fragment is found, and the
			// first match in manager order wins.
			Fragment in = shown(f.getChildFragmentManager(), type);
			if (in != null) return in;
		}
		return null;
	}

	/**
	 * Same search for a list under another id, as the topic screen's ta_onecascade_listview.
	 */
	static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> type, int id) {
		Fragment f = shown(activity.getSupportFragmentManager(), type);
		if (f == null) throw new AssertionError("no " + type.getSimpleName() + " shown");
		return (RecyclerView) f.getView().findViewById(id);
	}

	/** The titles of the screen's tabs. */
	static List<String> tabs(Activity activity) {
		TabLayout tabs = tabLayout(activity);
		List<String> titles = new ArrayList<>();
		// Titles in tab order, so a test can compare the whole list at once.
		for (int i = 0; i < tabs.getTabCount(); i++) titles.add(tabs.getTabAt(i).getText().toString());
		return titles;
	}

	/** Taps the tab of that title. */
	static void select(Activity activity, String title) {
		TabLayout tabs = tabLayout(activity);
		for (int i = 0; i < tabs.getTabCount(); i++) {
			// Exact match; the first tab with that title is selected.
			if (title.equals(tabs.getTabAt(i).getText().toString())) {
				tabs.getTabAt(i).select();
				// Settling lets the newly selected fragment load and bind its list before the
				// caller reads it.
				AppRun.settle();
				return;
			}
		}
		// A missing title fails the test instead of leaving the old tab selected.
		throw new AssertionError("no tab " + title);
	}

	/** The screen's TabLayout (tab, or sort_tab where a screen names it so). */
	static TabLayout tabLayout(Activity activity) {
		// The tab id is preferred when the screen has it; otherwise sort_tab is looked up.
		return (TabLayout) activity.findViewById(activity.findViewById(R.id.tab) != null ? R.id.tab : R.id.sort_tab);
	}

	/**
	 * Returns a new list; the one passed in is left as it was.
	 */
	static List<String> trimmed(List<String> texts) {
		List<String> out = new ArrayList<>();
		for (String t : texts) out.add(t.trim());
		return out;
	}

	/** Tapping the view opens the goods detail of that id with that iskaipin. */
	static void assertDetail(Activity from, View tap, String id, int iskaipin) {
		AppRun.tap(tap);
		// Reads the intent the tap started from that activity; a tap that started nothing leaves
		// it null and the next line fails.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(id, intent.getStringExtra("detailid"));
		// The default of -1 makes a missing iskaipin extra fail against any expected value.
		assertEquals(iskaipin, intent.getIntExtra("iskaipin", -1));
	}
}
