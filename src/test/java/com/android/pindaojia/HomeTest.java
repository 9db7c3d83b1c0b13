/*
 * Robolectric tests of the home fragment: banner, hot row and list taps; paging and
 * pull-to-refresh; the blocks, bulletins and nav grid; and the popup announcing a new team member.
 * The rule stops the server, and each test starts it itself before launching MainActivity. The
 * shown helpers find the visible fragment of a type by searching fragment managers depth first,
 * and tests assert the extras of the intents their taps start. pull feeds a drag gesture to the
 * refresh layout, and shownText reads a TextSwitcher's current text.
 */
package com.android.pindaojia;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.android.pindaojia.activity.BaseObject;
import com.android.pindaojia.activity.GoodsDetailActivity;
import com.android.pindaojia.activity.MainTab;
import com.android.pindaojia.fragment.group.Fragment_Group;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.android.pindaojia.AppRun.row;
import static com.android.pindaojia.AppRun.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B1 the home feed past its tabs and titles (StartTest), A2 the "someone just joined" notice. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/**
	 * The rule only stops the server, so each test calls AppRun.startServer before launching.
	 */
	@Rule
	public final TestRule server = AppRun.stopsServer();

	/**
	 * Wraps the search below and throws an AssertionError when nothing is found, so callers can
	 * use the fragment's view at once.
	 */
	static <T extends Fragment> T shown(android.support.v4.app.FragmentActivity app, Class<T> type) {
		T f = shown(app.getSupportFragmentManager(), type);
		if (f == null) throw new AssertionError("not shown: " + type.getSimpleName());
		return f;
	}

	/**
	 * Returns null when the manager has no fragment list; otherwise checks each visible,
	 * user-visible fragment, then searches its children before moving on.
	 */
	private static <T extends Fragment> T shown(android.support.v4.app.FragmentManager fm, Class<T> type) {
		if (fm.getFragments() == null) return null;
		for (Fragment f : fm.getFragments()) {
			if (f == null || !f.isVisible() || !f.getUserVisibleHint()) continue; // a pager's page in sight
			if (type.isInstance(f)) return type.cast(f);
			T in = shown(f.getChildFragmentManager(), type);
			if (in != null) return in;
		}
		return null;
	}

	@Test
	public void aBannerHotRowOrListTapOpensTheGoodsDetail() throws Exception {
		AppRun.startServer();
		MainActivity app = AppRun.launch();
		View home = shown(app, Fragment_Group.class).getView();
		ViewPager banner = (ViewPager) home.findViewById(R.id.bannerpager_fragment);
		// The pager lays its pages side by side, and the one whose left edge equals the pager's
		// scroll X is the page in view; only that page's image is tapped.
		for (int i = 0; i < banner.getChildCount(); i++) {
			View page = banner.getChildAt(i);
			if (page.getLeft() == banner.getScrollX()) AppRun.tap(page.findViewById(R.id.banner_item_img)); // the one in sight: "Detail:1"
		}
		assertEquals("1", started(app, GoodsDetailActivity.class).getStringExtra("detailid"));
		int shown = banner.getCurrentItem();
		// Advancing the main looper 5 seconds lets the banner's own timer turn it once, so the
		// current item goes up by exactly one.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // the banner turns by itself
		assertEquals(shown + 1, banner.getCurrentItem());
		// The grid's second child is the hot row, which opens goods "3".
		AppRun.tap(((ViewGroup) home.findViewById(R.id.grid)).getChildAt(1)); // the hot row: best goods
		assertEquals("3", started(app, GoodsDetailActivity.class).getStringExtra("detailid"));

		AppRun.tap(row((RecyclerView) home.findViewById(R.id.listView), R.id.main_list_item_title, "东北五常大米 10斤"));
		Intent detail = started(app, GoodsDetailActivity.class);
		assertEquals("2", detail.getStringExtra("detailid"));
		// Tapping a list row opens its goods with iskaipin 1; the default 0 would fail this check.
		assertEquals(1, detail.getIntExtra("iskaipin", 0));
	}

	@Test
	public void loadMoreReachesTheEndAndPullToRefreshStartsOver() throws Exception {
		AppRun.startServer();
		MainActivity app = AppRun.launch();
		View home = shown(app, Fragment_Group.class).getView();
		RecyclerView list = (RecyclerView) home.findViewById(R.id.listView);
		List<String> titles = AppRun.rows(list, R.id.main_list_item_title); // its end asks for page 2: none
		// Settling lets the page-2 request answer; reading the rows again then shows the end view.
		AppRun.settle();
		AppRun.rows(list, R.id.main_list_item_title);
		assertTrue(list.findViewById(R.id.load_more_load_end_view).isShown()); // and stays at the end

		// The list is scrolled back to the top first, since a SwipeRefreshLayout only starts a
		// refresh when its child cannot scroll up.
		list.scrollToPosition(0);
		AppRun.settle();
		pull(home.findViewById(R.id.swipe_refresh_layout));
		// Two seconds on the main looper let the refresh's delayed steps run before the rows are
		// read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		AppRun.settle();
		assertEquals(titles, AppRun.rows(list, R.id.main_list_item_title));
		// The refresh reloads page 1 with the same titles, and the loading view shows again
		// because its end asks for the next page anew.
		assertTrue(list.findViewById(R.id.load_more_loading_view).isShown()); // page 1 again: its end asks anew
		AppRun.settle();
		assertTrue(list.findViewById(R.id.load_more_load_end_view).isShown());
	}

	private static void pull(View layout) {
		// Events share a down time t, and each event time grows with its y, so the whole drag
		// lasts 700 ms.
		long t = SystemClock.uptimeMillis();
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
		// Moves every 40 px from y 60 to 620, 15 steps in all, at a fixed x of 100.
		for (int y = 60; y <= 620; y += 40) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
		layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 620, 0));
	}

	@Test
	public void blocksBulletinsAndNavOpenTheirScreens() throws Exception {
		AppRun.startServer();
		MainActivity app = AppRun.launch();
		View home = shown(app, Fragment_Group.class).getView();
		assertEquals("王阿姨 刚刚开了一个团", shownText(home, R.id.bulletintitle1));
		assertEquals("东北五常大米 10斤", shownText(home, R.id.bulletincontent2));

		// The three blocks open BaseObject with their title and need_id "3", "4" and "5", taken
		// from i + 3.
		int[] blocks = {R.id.freeopengroup_ll, R.id.crowdfunding_ll, R.id.brandclearance_ll};
		List<String> titles = Arrays.asList("团长免单", "新品预售", "品牌清仓");
		for (int i = 0; i < blocks.length; i++) {
			AppRun.tap(home.findViewById(blocks[i]));
			Intent intent = started(app, BaseObject.class);
			assertEquals(titles.get(i), intent.getStringExtra("title"));
			assertEquals(String.valueOf(i + 3), intent.getStringExtra("need_id"));
		}

		AppRun.tap(home.findViewById(R.id.secondkill_ll));
		Intent kill = started(app, MainTab.class);
		assertEquals(9, kill.getIntExtra("tabsort_type", 0));
		// The second-kill screen is MainTab with tabsort_type 9 and a second_kill_time above 3500.
		assertTrue(kill.getIntExtra("second_kill_time", 0) > 3500);

		List<String> opened = new ArrayList<>(); // two rows of five, each shown and tapped as a user does
		for (int grid : new int[]{R.id.main_fragment_grid_sort1, R.id.main_fragment_grid_sort2}) {
			ViewGroup items = (ViewGroup) home.findViewById(grid);
			for (int i = 0; i < items.getChildCount(); i++) {
				String name = AppRun.text(items.getChildAt(i), R.id.item_grid_fragment_sort_tv);
				// Each item is tapped through PromotionsTest.nav, and the next started intent is
				// read for it.
				AppRun.tap(PromotionsTest.nav(app, name));
				Intent intent = shadowOf(app).getNextStartedActivity();
				// The summary takes the title extra, or else tabsort_type as a number, or else
				// nothing; for example, "限时秒杀 › .activity.MainTab 9".
				String what = intent.hasExtra("title") ? intent.getStringExtra("title") : intent.hasExtra("tabsort_type") ? "" + intent.getIntExtra("tabsort_type", 0) : "";
				opened.add(name + " › " + intent.getComponent().getShortClassName() + " " + what);
			}
		}
		assertEquals(Arrays.asList("限时秒杀 › .activity.MainTab 9", "秒杀团 › .activity.MainTab 3", "全球购 › .activity.BaseObject 全球购",
				"新品热拼 › .activity.BaseObject 新品热拼", "品牌团 › .activity.BaseObject 品牌团", "海淘团 › .activity.BaseObject 海淘团",
				"同城新零售 › .activity.mine.LoginActivity ", "免费试用 › .activity.MainRecommendType ", "砍价 › .activity.mine.LoginActivity ",
				"拼团攻略 › .activity.BaseWeb "), opened);
	}

	private static String shownText(View home, int id) {
		// Only the TextSwitcher's current child is read, the one on screen, not the one waiting to
		// come in.
		return ((TextView) ((TextSwitcher) home.findViewById(id)).getCurrentView()).getText().toString();
	}

	@Test
	public void theJoinedNoticeComesAndOpensItsTeam() throws Exception {
		AppRun.startServer();
		MainActivity app = AppRun.launch();
		PopupWindow notice = null;
		// The deadline is twice the timer's 10 s, leaving room for slow settles.
		long end = System.currentTimeMillis() + 20000; // BaseActivity's timer: 10 s after the screen starts
		while (notice == null && System.currentTimeMillis() < end) {
			AppRun.settle();
			PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			if (latest != null && latest.isShowing() && latest.getContentView().getContext() == app) notice = latest; // not an earlier test's screen
		}
		// Fails when no popup of this launch showed before the deadline.
		assertTrue(notice != null);
		View view = notice.getContentView();
		String message = ((TextView) view.findViewById(R.id.toasttext)).getText().toString();
		assertTrue(message, message.matches("\\S+ 刚刚(开了一个团|参加了拼团)")); // teams' members in turn; other open screens may have asked first
		AppRun.tap(view);
		BaseObject team = AppRun.next(app);
		assertEquals("团详情", team.getIntent().getStringExtra("title"));
		List<String> members = MineTest.nestRows((ViewGroup) team.findViewById(R.id.ll_tuan_detail_info_isopen_listview), R.id.item_share_memberinfo_name);
		// The member's name is everything before the first space; for example, "王阿姨 刚刚开了一个团" gives
		// "王阿姨".
		String name = message.substring(0, message.indexOf(' '));
		assertTrue(members.contains(name));
		assertEquals(message.endsWith("开了一个团"), members.get(0).equals(name)); // the leader opened it, the others joined
	}
}
