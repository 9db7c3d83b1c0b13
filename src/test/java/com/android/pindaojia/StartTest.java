/*
 * Three Robolectric tests drive MainActivity through AppRun helpers and check what the screens
 * show: the category tabs and first home rows, which fragment is visible after each bottom-tab
 * tap, and the retry panel when the launch finds no server. Each test calls AppRun.startServer
 * itself before launching, and the JUnit rule built by AppRun.stopsServer wraps every test method.
 * The expected texts and counts are fixed values the server's data must match.
 */
package com.android.pindaojia;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.pindaojia.fragment.Fragment1;
import com.android.pindaojia.fragment.Fragment2;
import com.android.pindaojia.fragment.Fragment3;
import com.android.pindaojia.fragment.Fragment4;
import com.android.pindaojia.fragment.Fragment5;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A1 / B1: the app starts on its home tab, shows the server's categories and goods, and switches tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Rule
	public final TestRule server = AppRun.stopsServer();

	@Test
	public void startsOnHomeWithTheServersCategoriesAndGoods() throws Exception {
		AppRun.startServer();
		MainActivity app = AppRun.launch();
		TabLayout tabs = (TabLayout) app.findViewById(R.id.tab);
		// Tab index 1 is the second category, so 食品生鲜 must come right after the first one.
		assertEquals(3, tabs.getTabCount());
		assertEquals("食品生鲜", tabs.getTabAt(1).getText().toString());
		// The titles are read from the rows of the home RecyclerView by the item title id; the
		// test expects exactly 8 of them, with the apple first.
		List<String> titles = AppRun.rows((RecyclerView) app.findViewById(R.id.listView), R.id.main_list_item_title);
		assertEquals(8, titles.size());
		assertEquals("有机红富士苹果 5斤装", titles.get(0));
	}

	@Test
	public void eachBottomTabShowsItsScreen() throws Exception {
		AppRun.startServer();
		MainActivity app = AppRun.launch();
		// The buttons and screens arrays line up by index, so tab 1 goes with Fragment2 and so on;
		// tab 0 is tapped last, so the loop also checks going back to home from another tab.
		int[] buttons = {R.id.main_tab_1, R.id.main_tab_2, R.id.main_tab_3, R.id.main_tab_4, R.id.main_tab_0};
		List<Class<?>> screens = Arrays.<Class<?>>asList(Fragment2.class, Fragment3.class, Fragment4.class, Fragment5.class, Fragment1.class);
		for (int i = 0; i < buttons.length; i++) {
			AppRun.tap(app.findViewById(buttons[i]));
			int shown = 0;
			// Null entries and fragments other than the five screens are skipped, and exactly one
			// of the screens may be visible after each tap.
			for (Fragment f : app.getSupportFragmentManager().getFragments()) {
				if (f != null && f.isVisible() && screens.contains(f.getClass())) {
					assertEquals(screens.get(i), f.getClass());
					shown++;
				}
			}
			assertEquals(1, shown);
		}
	}

	@Test
	public void withoutTheServerHomeOffersARetryThatLoads() throws Exception {
		// startServer's result is stopped before the launch, so the first load has no server to
		// reach and the reset-network view must be shown.
		AppRun.startServer().stop();
		MainActivity app = AppRun.launch();
		View reset = app.findViewById(R.id.click_resetnetwork);
		assertTrue(reset.isShown());
		// The server is started again before refresh is tapped, so the retry can load: the reset
		// view turns GONE and the three category tabs appear.
		AppRun.startServer();
		AppRun.tap(app.findViewById(R.id.click_resetnetwork_refresh));
		assertEquals(View.GONE, reset.getVisibility());
		assertEquals(3, ((TabLayout) app.findViewById(R.id.tab)).getTabCount());
	}
}
