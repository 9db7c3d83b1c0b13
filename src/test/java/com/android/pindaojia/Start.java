package com.android.pindaojia;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs the shop server's stand-in, starts the app (MainActivity under Robolectric) and
 * prints what its first screen shows. Run it with `mvn -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/**
	 * AppRun.stopsServer() is the rule; the test itself starts the server.
	 */
	@Rule
	public final TestRule server = AppRun.stopsServer();

	@Test
	public void start() throws Exception {
		// The server has to be up before launch, because the first screen asks it for its
		// categories and goods while starting.
		AppRun.startServer();
		MainActivity app = AppRun.launch();
		System.out.println("拼到家 — bottom tabs: " + texts(app.findViewById(R.id.main_tab), R.id.main_tab_0, R.id.main_tab_1,
				R.id.main_tab_2, R.id.main_tab_3, R.id.main_tab_4));
		TabLayout tabs = (TabLayout) app.findViewById(R.id.tab);
		List<String> cats = new ArrayList<>();
		for (int i = 0; i < tabs.getTabCount(); i++) cats.add(String.valueOf(tabs.getTabAt(i).getText()));
		System.out.println("categories: " + cats);
		System.out.println("home list: " + AppRun.rows((RecyclerView) app.findViewById(R.id.listView), R.id.main_list_item_title));
	}

	/**
	 * Each id must name a TextView under root; a missing one throws NullPointerException, another
	 * view type ClassCastException.
	 */
	static List<String> texts(View root, int... ids) {
		List<String> out = new ArrayList<>();
		for (int id : ids) out.add(String.valueOf(((TextView) root.findViewById(id)).getText()));
		return out;
	}

	/** The texts of every shown view of that id under root, in order. */
	static List<String> shown(View root, int id) {
		List<String> out = new ArrayList<>();
		// A view that is not VISIBLE hides everything under it, so its children are skipped too.
		if (root.getVisibility() != View.VISIBLE) return out;
		if (root.getId() == id && root instanceof TextView) out.add(String.valueOf(((TextView) root).getText()));
		if (root instanceof ViewGroup) {
			// Depth-first with children in index order, so the texts follow the layout's order.
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(shown(((ViewGroup) root).getChildAt(i), id));
		}
		return out;
	}
}
