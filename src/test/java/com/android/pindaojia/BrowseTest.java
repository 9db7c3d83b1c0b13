/*
 * Robolectric tests of the browse screens, each run against a server the test starts itself. Every
 * test launches MainActivity and picks a top tab or bottom tab. It finds the fragment in sight
 * with HomeTest.shown, reads row titles from its RecyclerView with AppRun.rows, and taps sort
 * buttons, grid cells or search controls. It then checks either the titles now listed or the
 * Intent the tap started. The helpers list, tap, reversed and all only shape how lists are read
 * and which order is expected.
 */
package com.android.pindaojia;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.pindaojia.activity.BaseObject;
import com.android.pindaojia.activity.GoodsDetailActivity;
import com.android.pindaojia.activity.MainTab;
import com.android.pindaojia.activity.mine.LoginActivity;
import com.android.pindaojia.cache.DiskLruCacheHelper;
import com.android.pindaojia.fragment.Fragment2;
import com.android.pindaojia.fragment.Fragment3;
import com.android.pindaojia.fragment.Fragment4;
import com.android.pindaojia.fragment.group.Fragment_TabRecommendList;
import com.android.pindaojia.fragment.group.Fragment_TabSearchList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static com.android.pindaojia.AppRun.row;
import static com.android.pindaojia.AppRun.started;
import static com.android.pindaojia.HomeTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** B2–B7: category lists and their sorts, hot lists, the group square, the category browser, search. */
@RunWith(RobolectricTestRunner.class)
public class BrowseTest {
	/**
	 * Title view id shared by category and hot list rows; search results and the square use other
	 * ids.
	 */
	private static final int TITLE = R.id.item_grid_detail_like_title;

	/**
	 * Rule from AppRun wrapped around every test; each test starts the server itself on its first
	 * line.
	 */
	@Rule
	public final TestRule server = AppRun.stopsServer();

	/**
	 * Looks up the list by id under the fragment's root view, which exists because HomeTest.shown
	 * only returns visible fragments.
	 */
	private static RecyclerView list(android.support.v4.app.Fragment f) {
		return (RecyclerView) f.getView().findViewById(R.id.listView);
	}

	/**
	 * The sort buttons are found through list.findViewById, so they are views inside the list and
	 * are only laid out while its first rows are. Scrolling to position 0 and settling brings them
	 * back before the tap; the titles are then read again as the tap left them.
	 */
	private static List<String> tap(RecyclerView list, int id) {
		list.scrollToPosition(0);
		AppRun.settle();
		AppRun.tap(list.findViewById(id));
		return AppRun.rows(list, TITLE);
	}

	@Test
	public void aCategoryTabSortsBothWaysAndOpensItsSubCategory() throws Exception {
		AppRun.startServer();
		MainActivity app = AppRun.launch();
		((TabLayout) app.findViewById(R.id.tab)).getTabAt(1).select(); // 食品生鲜
		AppRun.settle();
		RecyclerView list = list(shown(app, Fragment_TabSearchList.class));
		List<String> byOrder = Arrays.asList("有机红富士苹果 5斤装", "手工坚果礼盒", "东北五常大米 10斤", "进口牛奶 1L×12", "赣南脐橙 10斤"); // 综合: the shop's listorder, highest first
		assertEquals(byOrder, AppRun.rows(list, TITLE));
		List<String> bySales = Arrays.asList("有机红富士苹果 5斤装", "赣南脐橙 10斤", "东北五常大米 10斤", "手工坚果礼盒", "进口牛奶 1L×12");
		// The first tap on a sort button sorts one way; the next tap on the same button gives
		// exactly the reverse.
		assertEquals(bySales, tap(list, R.id.sort_list_sales));
		assertEquals(reversed(bySales), tap(list, R.id.sort_list_sales));
		List<String> byPrice = Arrays.asList("赣南脐橙 10斤", "有机红富士苹果 5斤装", "东北五常大米 10斤", "手工坚果礼盒", "进口牛奶 1L×12");
		assertEquals(byPrice, tap(list, R.id.sort_list_price));
		assertEquals(reversed(byPrice), tap(list, R.id.sort_list_price));
		// The list opened already in listorder, so the first tap on that button yields
		// reversed(byOrder) and the second tap restores byOrder.
		assertEquals(reversed(byOrder), tap(list, R.id.sort_list_listorder));
		assertEquals(byOrder, tap(list, R.id.sort_list_listorder));

		// The sub-category grid is also inside the list, so the list goes back to the top before
		// the grid is looked up.
		list.scrollToPosition(0);
		AppRun.settle();
		ViewGroup grid = (ViewGroup) list.findViewById(R.id.head_search_sort_list_nestlist_p);
		// The cell at index 1 is checked by name first, so the tap below opens a known
		// sub-category.
		assertEquals("粮油牛奶", ((TextView) grid.getChildAt(1).findViewById(R.id.typename)).getText().toString());
		AppRun.tap(grid.getChildAt(1).findViewById(R.id.typell));
		MainTab tabs = AppRun.next(app);
		TabLayout tab = (TabLayout) tabs.findViewById(R.id.sort_tab);
		// The new screen lists the head category and then its sub-categories as tabs.
		assertEquals(Arrays.asList("食品生鲜", "水果零食", "粮油牛奶"), Arrays.asList(tab.getTabAt(0).getText().toString(),
				tab.getTabAt(1).getText().toString(), tab.getTabAt(2).getText().toString()));
		// Index 2 is the tapped sub-category, after the head category at 0 and its sibling at 1.
		assertEquals(2, tab.getSelectedTabPosition());
		// Only the two goods of that sub-category remain; both were also in the head category's
		// list.
		assertEquals(Arrays.asList("东北五常大米 10斤", "进口牛奶 1L×12"), AppRun.rows(list(shown(tabs, Fragment_TabSearchList.class)), TITLE));
	}

	/**
	 * Copies before reversing, so bySales and byPrice stay unchanged for the asserts that reuse
	 * them.
	 */
	private static List<String> reversed(List<String> list) {
		List<String> out = new ArrayList<>(list);
		Collections.reverse(out);
		return out;
	}

	@Test
	public void aCategoryListStopsAtItsLastPage() throws Exception {
		AppRun.startServer();
		MainActivity app = AppRun.launch();
		((TabLayout) app.findViewById(R.id.tab)).getTabAt(2).select(); // 家居日用
		AppRun.settle();
		RecyclerView list = list(shown(app, Fragment_TabSearchList.class));
		// Reading the rows reaches the list's end, which asks for the next page; the settle below
		// lets that answer arrive, and the end view then shows that no further page follows.
		assertTrue(AppRun.rows(list, TITLE).contains("纯棉四件套 1.8米床"));
		AppRun.settle();
		assertTrue(list.findViewById(R.id.load_more_load_end_view).isShown());
	}

	@Test
	public void theHotTabListsBestSellersThenNewest() throws Exception {
		AppRun.startServer();
		MainActivity app = AppRun.launch();
		AppRun.tap(app.findViewById(R.id.main_tab_1));
		Fragment2 hot = shown(app, Fragment2.class);
		// Only the relative order of three known goods is asserted, because the full list pages
		// through more goods than these.
		List<String> sales = all(list(shown(app, Fragment_TabRecommendList.class)));
		assertTrue(sales.indexOf("进口牛奶 1L×12") < sales.indexOf("东北五常大米 10斤"));
		assertTrue(sales.indexOf("东北五常大米 10斤") < sales.indexOf("有机红富士苹果 5斤装"));
		((TabLayout) hot.getView().findViewById(R.id.tab_hot)).getTabAt(1).select();
		AppRun.settle();
		List<String> newest = all(list(shown(app, Fragment_TabRecommendList.class)));
		assertTrue(newest.indexOf("赣南脐橙 10斤") < newest.indexOf("进口牛奶 1L×12"));
		assertTrue(newest.indexOf("进口牛奶 1L×12") < newest.indexOf("有机红富士苹果 5斤装"));
	}

	/** The titles of a list, page after page, as a user scrolling to its end sees them. */
	private static List<String> all(RecyclerView list) {
		// Each pass settles and rereads until a pass adds no rows. For example, 10 rows, then 14,
		// then 14 stops the loop with 14.
		List<String> before, after = AppRun.rows(list, TITLE);
		do {
			before = after;
			AppRun.settle();
			after = AppRun.rows(list, TITLE);
		} while (after.size() > before.size());
		assertTrue(after.size() > 10); // a second page
		assertEquals(new java.util.HashSet<>(after).size(), after.size()); // each goods once
		return after;
	}

	@Test
	public void theSquareListsGroupsOpensThemAndGatesPublishing() throws Exception {
		AppRun.startServer();
		MainActivity app = AppRun.launch();
		AppRun.tap(app.findViewById(R.id.main_tab_2));
		Fragment3 square = shown(app, Fragment3.class);
		RecyclerView list = list(square);
		// The square's rows are named by group leader, in the server's order.
		assertEquals(Arrays.asList("王阿姨", "李先生"), AppRun.rows(list, R.id.item_list_square_name));
		View wang = row(list, R.id.item_list_square_name, "王阿姨");
		AppRun.tap(wang);
		// A tap on the row opens the team's detail: BaseObject with need_id 2.
		Intent team = started(app, BaseObject.class);
		assertEquals("团详情", team.getStringExtra("title"));
		assertEquals("2", team.getStringExtra("need_id"));
		// The thumbnail in the same row opens the goods instead, with detailid 1.
		AppRun.tap(wang.findViewById(R.id.item_list_square_thumb));
		assertEquals("1", started(app, GoodsDetailActivity.class).getStringExtra("detailid"));

		// Publishing is gated: logged out, the tap starts LoginActivity; after AppRun.login, the
		// same tap starts MainTab.
		AppRun.tap(square.getView().findViewById(R.id.update));
		started(app, LoginActivity.class);
		AppRun.login(AppRun.PHONE, AppRun.PASSWORD);
		AppRun.tap(square.getView().findViewById(R.id.update));
		AppRun.settle(); // lets ButterKnife take taps again
		Intent mine = started(app, MainTab.class);
		assertEquals(5, mine.getIntExtra("tabsort_type", 0));
		assertEquals(1, mine.getIntExtra("tabsort_id", 0));
	}

	@Test
	public void theCategoryBrowserOpensTheListOfAHeadOrASubCategory() throws Exception {
		AppRun.startServer();
		MainActivity app = AppRun.launch();
		AppRun.tap(app.findViewById(R.id.main_tab_3));
		View browser = shown(app, Fragment4.class).getView();
		RecyclerView grid = (RecyclerView) browser.findViewById(R.id.goods_pager);
		// The grid lists sub-categories of all head categories together, in this order.
		assertEquals(Arrays.asList("水果零食", "粮油牛奶", "床品毛巾", "厨房电器"), AppRun.rows(grid, R.id.typename));
		// The fetched category data is also written to the disk cache under this key.
		assertTrue(new DiskLruCacheHelper(app).getAsString("cache_home_sortdata_search").contains("粮油牛奶"));

		// A head title opens its whole category. sort_type travels as a String but tabsort_id as
		// an int, so each is read with its own getter.
		AppRun.tap(row(grid, R.id.more_title, "家居日用"));
		Intent head = started(app, MainTab.class);
		assertEquals("0", head.getStringExtra("sort_type"));
		assertEquals(2, head.getIntExtra("tabsort_id", 0));
		// A sub-category name lands on the same tab and rows as the grid cell in
		// aCategoryTabSortsBothWaysAndOpensItsSubCategory.
		AppRun.tap(row(grid, R.id.typename, "粮油牛奶"));
		MainTab tabs = AppRun.next(app);
		assertEquals(2, ((TabLayout) tabs.findViewById(R.id.sort_tab)).getSelectedTabPosition());
		assertEquals(Arrays.asList("东北五常大米 10斤", "进口牛奶 1L×12"), AppRun.rows(list(shown(tabs, Fragment_TabSearchList.class)), TITLE));
	}

	@Test
	public void searchFindsGoodsAndGroupsRefusesNothingAndKeepsHistory() throws Exception {
		AppRun.startServer();
		MainActivity app = AppRun.launch();
		AppRun.tap(app.findViewById(R.id.main_tab_3));
		AppRun.tap(shown(app, Fragment4.class).getView().findViewById(R.id.search_layout));
		SearchActivity search = AppRun.next(app);
		// An empty search box is refused with a toast, and no search is sent.
		AppRun.tap(search.findViewById(R.id.search_go));
		assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
		((EditText) search.findViewById(R.id.search_edit)).setText("大米");
		AppRun.tap(search.findViewById(R.id.search_go));
		// Goods results use the home list's title id, not TITLE.
		assertEquals(Arrays.asList("东北五常大米 10斤"), AppRun.rows((RecyclerView) search.findViewById(R.id.listView), R.id.main_list_item_title));
		((EditText) search.findViewById(R.id.search_edit)).setText("榴莲");
		AppRun.tap(search.findViewById(R.id.search_go));
		// A search with no match shows its message in the no-data view rather than an empty list.
		assertEquals("没有找到相关内容", ((TextView) search.findViewById(R.id.no_data_tv)).getText().toString());

		// The group search, opened from the square, shows the history of the earlier goods
		// searches.
		AppRun.tap(app.findViewById(R.id.main_tab_2));
		AppRun.tap(shown(app, Fragment3.class).getView().findViewById(R.id.search_layout));
		SearchActivity groups = AppRun.next(app);
		ListView history = (ListView) groups.findViewById(R.id.search_history_list);
		assertEquals(Arrays.asList("榴莲", "大米"), Arrays.asList(history.getAdapter().getItem(0), history.getAdapter().getItem(1))); // latest first
		// Position 1 is the older entry, 大米; clicking it runs that search against groups.
		history.performItemClick(history.getChildAt(1), 1, 1);
		AppRun.settle();
		assertEquals(Arrays.asList("李先生"), AppRun.rows((RecyclerView) groups.findViewById(R.id.listView), R.id.item_list_square_name));
	}
}
