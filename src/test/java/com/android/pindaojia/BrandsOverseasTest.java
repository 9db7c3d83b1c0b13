package com.android.pindaojia;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.android.pindaojia.activity.BaseObject;
import com.android.pindaojia.activity.MainTab;
import com.android.pindaojia.fragment.Fragment_NewProduct;
import com.android.pindaojia.fragment.detail.Fragment_SALC_TabList;
import com.android.pindaojia.fragment.group.Fragment_ChoiceTopic;
import com.android.pindaojia.fragment.group.Fragment_SACountryTCList;
import com.android.pindaojia.fragment.group.Fragment_SAMain_TabList;
import com.android.pindaojia.fragment.group.Fragment_SeaAmoyTCList;
import com.android.pindaojia.fragment.group.Fragment_TabBrandList;
import com.android.pindaojia.fragment.group.Fragment_TabKillList;
import com.android.pindaojia.fragment.group.Fragment_TabNationList;
import com.android.pindaojia.fragment.group.Fragment_TabRecommendList;
import com.android.pindaojia.fragment.group.Fragment_ThematicAList;
import com.android.pindaojia.fragment.group.Fragment_group_BrandNation_Sort;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static com.android.pindaojia.AppRun.row;
import static com.android.pindaojia.AppRun.text;
import static com.android.pindaojia.PromotionsTest.assertDetail;
import static com.android.pindaojia.PromotionsTest.list;
import static com.android.pindaojia.PromotionsTest.select;
import static com.android.pindaojia.PromotionsTest.tabs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * B11–B15, B12 › B3 / B22: the screens the home nav opens by name (品牌团 / 海淘团, 新品热拼, 全球购),
 * what they lead to, and a list's retry without the server.
 */
@RunWith(RobolectricTestRunner.class)
public class BrandsOverseasTest {

	@Rule
	public final TestRule server = AppRun.stopsServer();

	/**
	 * The brand list shows three brands; tapping 北纬农场 opens a MainTab with all three as tabs and
	 * position 1 selected, listing that brand's goods and not 手工坚果礼盒. 海淘团 is then opened from the
	 * same MainActivity and checked the same way by nation.
	 */
	@Test
	public void brandAndOverseasGroupsOpenTheTabsTheirListsCached() throws Exception {
		AppRun.startServer();
		MainActivity app = AppRun.launch();
		BaseObject brands = fromHome(app, "品牌团");
		RecyclerView list = list(brands, Fragment_group_BrandNation_Sort.class);
		assertEquals(Arrays.asList("拼家良品", "北纬农场", "品质厨房"), AppRun.rows(list, R.id.item_list_sort_dapai_img_name));
		AppRun.tap(row(list, R.id.item_list_sort_dapai_img_name, "北纬农场"));
		MainTab tab = AppRun.next(brands);
		assertEquals("品牌团", text(tab, R.id.main_top_title));
		TabLayout sorts = (TabLayout) tab.findViewById(R.id.sort_tab);
		assertEquals(Arrays.asList("拼家良品", "北纬农场", "品质厨房"), Arrays.asList(sorts.getTabAt(0).getText().toString(), sorts.getTabAt(1).getText().toString(), sorts.getTabAt(2).getText().toString()));
		assertEquals(1, sorts.getSelectedTabPosition());
		List<String> goods = AppRun.rows(list(tab, Fragment_TabBrandList.class), R.id.main_list_item_title);
		assertTrue(goods.containsAll(Arrays.asList("有机红富士苹果 5斤装", "东北五常大米 10斤", "竹纤维毛巾 三条装")));
		assertFalse(goods.contains("手工坚果礼盒"));

		BaseObject nations = fromHome(app, "海淘团");
		list = list(nations, Fragment_group_BrandNation_Sort.class);
		assertEquals(Arrays.asList("精选海淘", "海外好物"), AppRun.rows(list, R.id.item_list_main_haitao_city));
		AppRun.tap(row(list, R.id.item_list_main_haitao_city, "海外好物"));
		tab = AppRun.next(nations);
		assertEquals("海淘团", text(tab, R.id.main_top_title));
		goods = AppRun.rows(list(tab, Fragment_TabNationList.class), R.id.main_list_item_title);
		assertTrue(goods.containsAll(Arrays.asList("东北五常大米 10斤", "纯棉四件套 1.8米床", "进口牛奶 1L×12", "家用电热水壶")));
		assertFalse(goods.contains("有机红富士苹果 5斤装"));
	}

	/**
	 * 新品热拼 opens a screen whose Fragment_NewProduct draws its own title bar. Its goods come newest
	 * first, and the grids at its top lead to the 热搜 list and to the curated topics.
	 */
	@Test
	public void newProductsListNewestFirstAndLeadToTheCuratedTopics() throws Exception {
		AppRun.startServer();
		BaseObject news = fromHome(AppRun.launch(), "新品热拼");
		View screen = PromotionsTest.shown(news.getSupportFragmentManager(), Fragment_NewProduct.class).getView();
		assertEquals("新品热拼", text(screen, R.id.main_top_title));
		assertFalse(news.findViewById(R.id.main_top_bg).isShown()); // one title bar: its own
		assertTrue(screen.findViewById(R.id.main_top_bg).isShown());
		List<String> goods = AppRun.rows((RecyclerView) screen.findViewById(R.id.listView), R.id.main_list_item_title);
		assertTrue(goods.indexOf("家用电热水壶") < goods.indexOf("进口牛奶 1L×12"));
		assertTrue(goods.indexOf("进口牛奶 1L×12") < goods.indexOf("手工坚果礼盒")); // the first page
		// The discount of 家用电热水壶 is read from its own row, found by title, since only the row's
		// place relative to other rows is known.
		assertEquals("9.3折", text(row((RecyclerView) screen.findViewById(R.id.listView), R.id.main_list_item_title, "家用电热水壶"), R.id.main_list_item_count));
		((RecyclerView) screen.findViewById(R.id.listView)).scrollToPosition(0);
		AppRun.settle();
		AppRun.tap(((ViewGroup) screen.findViewById(R.id.everybodybuy_gridview)).getChildAt(0).findViewById(R.id.typell));
		BaseObject hot = AppRun.next(news);
		assertEquals("热搜", text(hot, R.id.main_top_title));
		assertEquals("进口牛奶 1L×12", AppRun.rows(list(hot, Fragment_TabRecommendList.class), R.id.item_grid_detail_like_title).get(0)); // best sellers first
		ViewGroup grid = (ViewGroup) screen.findViewById(R.id.choicetopic_gridview);
		// The last cell of choicetopic_gridview opens the list of topics, and a topic row's
		// more_tv opens that topic's page.
		AppRun.tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.typell));
		BaseObject topics = AppRun.next(news);
		RecyclerView list = list(topics, Fragment_ChoiceTopic.class);
		assertEquals(Arrays.asList("冬季暖心专题", "厨房好物专题"), AppRun.rows(list, R.id.hotactivity_title));
		AppRun.tap(row(list, R.id.hotactivity_title, "厨房好物专题").findViewById(R.id.more_tv));
		BaseObject topic = AppRun.next(topics);
		assertEquals("厨房好物专题", text(topic, R.id.main_top_title));
		// The topic's list is found by its fragment and the extra id ta_onecascade_listview, and
		// it holds three goods in the asserted order.
		RecyclerView single = list(topic, Fragment_ThematicAList.class, R.id.ta_onecascade_listview);
		assertEquals(Arrays.asList("不锈钢保温杯 500ml", "家用电热水壶", "进口牛奶 1L×12"), AppRun.rows(single, R.id.item_grid_detail_like_title));
		assertDetail(topic, row(single, R.id.item_grid_detail_like_title, "家用电热水壶"), "8", 1);
	}

	/**
	 * 全球购 has tabs for 全部 and two categories. The 全部 tab's home list shows three goods in order,
	 * and its 秒杀团 nav starts MainTab with tabsort_type 3. The 精选海淘 tab is then re-sorted by price,
	 * and a sub-category in its header grid opens its own tabbed list.
	 */
	@Test
	public void globalShoppingShowsItsHomeAndACategorysGoodsSortedAndSubCategories() throws Exception {
		AppRun.startServer();
		BaseObject sea = PromotionsTest.globalShopping(AppRun.launch());
		assertEquals(Arrays.asList("全部", "精选海淘", "海外好物"), tabs(sea));
		RecyclerView home = list(sea, Fragment_SAMain_TabList.class);
		assertEquals(Arrays.asList("进口牛奶 1L×12", "东北五常大米 10斤", "不锈钢保温杯 500ml"), AppRun.rows(home, R.id.main_list_item_title));
		// rows left the home list at its end, so it is scrolled back to the top before the nav
		// item is looked up and tapped.
		home.scrollToPosition(0);
		AppRun.settle();
		AppRun.tap(PromotionsTest.nav(sea, "秒杀团"));
		// The started intent is only recorded by the shadow and never built, so its target class
		// and extra are checked directly.
		Intent kill = shadowOf(sea).getNextStartedActivity();
		assertEquals(MainTab.class.getName(), kill.getComponent().getClassName());
		assertEquals(3, kill.getIntExtra("tabsort_type", -1));

		select(sea, "精选海淘");
		RecyclerView list = list(sea, Fragment_SeaAmoyTCList.class);
		List<String> goods = AppRun.rows(list, R.id.item_grid_detail_like_title);
		assertTrue(goods.containsAll(Arrays.asList("有机红富士苹果 5斤装", "手工坚果礼盒", "不锈钢保温杯 500ml", "竹纤维毛巾 三条装")));
		assertFalse(goods.contains("东北五常大米 10斤"));
		list.scrollToPosition(0);
		AppRun.settle();
		// After the price sort only two relative orders are asserted, one pair of goods each.
		AppRun.tap(list.findViewById(R.id.sort_list_price));
		goods = AppRun.rows(list, R.id.item_grid_detail_like_title);
		assertTrue(goods.indexOf("有机红富士苹果 5斤装") < goods.indexOf("手工坚果礼盒"));
		assertTrue(goods.indexOf("不锈钢保温杯 500ml") < goods.indexOf("竹纤维毛巾 三条装"));
		list.scrollToPosition(0);
		AppRun.settle();
		// Child 1 of the category grid is 杯具毛巾; its typell starts a screen with the intent title
		// 海淘商品列表 and tabs for all goods and both categories.
		ViewGroup grid = (ViewGroup) list.findViewById(R.id.head_search_sort_list_nestlist_p);
		assertEquals("杯具毛巾", text(grid.getChildAt(1), R.id.typename));
		AppRun.tap(grid.getChildAt(1).findViewById(R.id.typell));
		BaseObject sub = AppRun.next(sea);
		assertEquals("海淘商品列表", sub.getIntent().getStringExtra("title"));
		assertEquals(Arrays.asList("全部", "水果坚果", "杯具毛巾"), tabs(sub));
		// its rows show no name: the prices of 不锈钢保温杯 and 竹纤维毛巾
		assertEquals(Arrays.asList("￥70.00", "￥94.00"), AppRun.rows(list(sub, Fragment_SALC_TabList.class), R.id.main_list_item_money_after));
		// Discounts are read in the same row order as the prices above, 9.0折 for the cup and 9.2折
		// for the towels.
		assertEquals(Arrays.asList("9.0折", "9.2折"), AppRun.rows(list(sub, Fragment_SALC_TabList.class), R.id.main_list_item_count));
	}

	/**
	 * The first cell of country_grid1 opens 日本馆, whose list holds the four 精选海淘 goods and not
	 * 进口牛奶. Its 精选海淘 tab shows a category grid starting with 水果坚果.
	 */
	@Test
	public void countryPavilionListsTheCountrysGoodsByCategory() throws Exception {
		AppRun.startServer();
		BaseObject sea = PromotionsTest.globalShopping(AppRun.launch());
		// The home list is put at its top before country_grid1 is looked up in the screen.
		list(sea, Fragment_SAMain_TabList.class).scrollToPosition(0);
		AppRun.settle();
		ViewGroup countries = (ViewGroup) sea.findViewById(R.id.country_grid1);
		assertEquals("日本馆", text(countries.getChildAt(0), R.id.item_grid_fragment_sort_tv));
		AppRun.tap(countries.getChildAt(0));
		BaseObject country = AppRun.next(sea);
		assertEquals("日本馆", text(country, R.id.main_top_title));
		assertEquals(Arrays.asList("全部", "精选海淘"), tabs(country));
		List<String> goods = AppRun.rows(list(country, Fragment_SACountryTCList.class), R.id.item_grid_detail_like_title);
		assertTrue(goods.containsAll(Arrays.asList("有机红富士苹果 5斤装", "手工坚果礼盒", "不锈钢保温杯 500ml", "竹纤维毛巾 三条装")));
		assertFalse(goods.contains("进口牛奶 1L×12"));
		select(country, "精选海淘");
		RecyclerView list = list(country, Fragment_SACountryTCList.class);
		AppRun.rows(list, R.id.item_grid_detail_like_title); // lays the list out, from its top
		list.scrollToPosition(0);
		AppRun.settle();
		ViewGroup grid = (ViewGroup) list.findViewById(R.id.head_search_sort_list_nestlist_p);
		assertEquals("水果坚果", text(grid.getChildAt(0), R.id.typename));
		assertDetail(country, row(list, R.id.item_grid_detail_like_title, "手工坚果礼盒"), "3", 1);
	}

	@Test
	public void aFlashSaleListWithoutTheServerOffersARetryThatLoads() throws Exception {
		AppRun.startServer();
		MainActivity app = AppRun.launch();
		// stopServer also cancels the open screens' timers and clears the tracked screens, so the
		// launched MainActivity goes on without its timer.
		AppRun.stopServer();
		AppRun.tap(PromotionsTest.nav(app, "秒杀团"));
		MainTab tab = AppRun.next(app);
		View screen = PromotionsTest.shown(tab.getSupportFragmentManager(), Fragment_TabKillList.class).getView();
		assertTrue(screen.findViewById(R.id.click_resetnetwork).isShown());
		AppRun.startServer();
		AppRun.tap(screen.findViewById(R.id.click_resetnetwork_refresh));
		assertEquals(View.GONE, screen.findViewById(R.id.click_resetnetwork).getVisibility());
		assertEquals(3, AppRun.rows(list(tab, Fragment_TabKillList.class), R.id.item_list_sort_kill_title).size());
	}

	/** Taps the home nav item of that title and gives the screen it opens. */
	private static BaseObject fromHome(MainActivity app, String title) {
		// The tap settles first, so AppRun.next finds the recorded intent, builds that screen and
		// lets it load before it is returned.
		AppRun.tap(PromotionsTest.nav(app, title));
		return AppRun.next(app);
	}
}
