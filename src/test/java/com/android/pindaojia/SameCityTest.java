/*
 * Robolectric tests of the same-city flow from the home nav item "同城新零售": the location permission,
 * a city from location or from CityChoose, and CitySearch. Tests set the system property
 * pindaojia.location.city to choose the place that location reports, then log in a user with or
 * without a zone before launching. Results are passed back between activities by hand with
 * receiveResult. The LoginState checks, through city, read the stored zone and city. After each
 * test the property is cleared and the server stopped, so every test starts its own server.
 */
package com.android.pindaojia;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.pindaojia.activity.BaseObject;
import com.android.pindaojia.activity.CityChoose;
import com.android.pindaojia.activity.CitySearch;
import com.android.pindaojia.activity.mine.LoginActivity;
import com.android.pindaojia.fragment.group.Fragment_SCMain_TabList;
import com.android.pindaojia.utils.LoginState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B24 same-city goods from the home nav, B25 choosing a city, B26 searching a city. */
@RunWith(RobolectricTestRunner.class)
public class SameCityTest {
	/** The stand-in's second user, who has not chosen a city yet (user 13800000001 has zone 1, 北京). */
	private static final String NEW_USER = "13800000002";
	/**
	 * The one permission that both granting and answerLocation's callback pass.
	 */
	private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};

	@After
	public void stop() {
		// The property is cleared so that a later test does not locate the same city.
		System.clearProperty("pindaojia.location.city");
		AppRun.stopServer();
	}

	@Test
	public void sameCityLocatesTheUserAndListsThatCitysGoods() throws Exception {
		AppRun.startServer();
		System.setProperty("pindaojia.location.city", "上海");
		AppRun.login(NEW_USER, AppRun.PASSWORD);
		MainActivity app = AppRun.launch();
		tapNav(app, "同城新零售");
		// The app asks for location with request code 1, the code answerLocation answers with.
		assertEquals(1, shadowOf(app).getLastRequestedPermission().requestCode);
		answerLocation(app, PackageManager.PERMISSION_GRANTED);
		// Once located in 上海, LoginState holds zone "2" and city "上海", and the same-city screen
		// opens for it.
		assertEquals("2", city(2));
		assertEquals("上海", city(3));
		BaseObject sameCity = AppRun.next(app);
		assertEquals("上海", ((TextView) sameCity.findViewById(R.id.main_top_citychoose)).getText().toString());
		assertEquals(Arrays.asList("手工坚果礼盒", "进口牛奶 1L×12", "不锈钢保温杯 500ml"), goods(sameCity));
		Fragment list = PromotionsTest.shown(sameCity.getSupportFragmentManager(), Fragment_SCMain_TabList.class);
		// Prices are read from the same shown tab list as the goods, in the same row order.
		assertEquals(Arrays.asList("￥46.00", "￥82.00", "￥70.00"), AppRun.rows((RecyclerView) list.getView().findViewById(R.id.listView), R.id.main_list_item_money_after));
	}

	@Test
	public void loggedOutTheTapAsksForLoginThenAKnownCityOpensWithoutLocating() throws Exception {
		AppRun.startServer();
		MainActivity app = AppRun.launch();
		tapNav(app, "同城新零售");
		// Logged out, the tap starts LoginActivity for a result; the test logs in through AppRun
		// instead and then returns CANCELED.
		ShadowActivity.IntentForResult login = shadowOf(app).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		AppRun.login(AppRun.PHONE, AppRun.PASSWORD);
		shadowOf(app).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
		AppRun.settle();
		// This user already has a zone, so no location permission is asked and that zone's goods
		// show.
		assertNull(shadowOf(app).getLastRequestedPermission());
		assertEquals(Arrays.asList("有机红富士苹果 5斤装", "东北五常大米 10斤", "纯棉四件套 1.8米床"), goods(AppRun.<BaseObject>next(app)));
	}

	@Test
	public void aRefusedLocationToastsAndOffersCityChoose() throws Exception {
		AppRun.startServer();
		AppRun.login(NEW_USER, AppRun.PASSWORD);
		MainActivity app = AppRun.launch();
		tapNav(app, "同城新零售");
		answerLocation(app, PackageManager.PERMISSION_DENIED);
		// A denied answer toasts and then opens CityChoose.
		assertEquals("尚不能应用定位", ShadowToast.getTextOfLatestToast());
		assertTrue(AppRun.next(app) instanceof CityChoose);
	}

	@Test
	public void anUnservedCityLeadsToCityChooseWhoseChoiceOpensItsGoods() throws Exception {
		AppRun.startServer();
		System.setProperty("pindaojia.location.city", "拉萨");
		AppRun.login(NEW_USER, AppRun.PASSWORD);
		// Permission is granted in advance, so the app locates without a request to answer.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
		MainActivity app = AppRun.launch();
		tapNav(app, "同城新零售");
		// 拉萨 gets an empty zone, which sends the user to CityChoose.
		assertEquals("", city(2));
		CityChoose choose = AppRun.next(app);
		chooseCity(choose, "杭州");
		// CityChoose's result is delivered to MainActivity by hand, using the code and intent it
		// set.
		shadowOf(app).receiveResult(choose.getIntent(), shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
		AppRun.settle();
		assertEquals(Arrays.asList("竹纤维毛巾 三条装", "家用电热水壶"), goods(AppRun.<BaseObject>next(app)));
	}

	@Test
	public void theCityChooserOfSameCityChangesTheCityAndItsGoods() throws Exception {
		AppRun.startServer();
		AppRun.login(AppRun.PHONE, AppRun.PASSWORD);
		MainActivity app = AppRun.launch();
		tapNav(app, "同城新零售");
		BaseObject sameCity = AppRun.next(app);
		AppRun.tap(sameCity.findViewById(R.id.main_top_citychoose));
		CityChoose choose = AppRun.next(sameCity);
		chooseCity(choose, "上海");
		assertTrue(choose.isFinishing());
		// The result goes to the same-city screen that started CityChoose, which then shows 上海 and
		// reloads its goods.
		shadowOf(sameCity).receiveResult(choose.getIntent(), shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
		AppRun.settle();
		assertEquals("上海", ((TextView) sameCity.findViewById(R.id.main_top_citychoose)).getText().toString());
		assertEquals(Arrays.asList("手工坚果礼盒", "进口牛奶 1L×12", "不锈钢保温杯 500ml"), goods(sameCity));
	}

	@Test
	public void citySearchFindsATypedCityAndMakesItTheCity() throws Exception {
		AppRun.startServer();
		AppRun.login(AppRun.PHONE, AppRun.PASSWORD);
		MainActivity app = AppRun.launch();
		tapNav(app, "同城新零售");
		BaseObject sameCity = AppRun.next(app);
		AppRun.tap(sameCity.findViewById(R.id.main_top_citychoose));
		CityChoose choose = AppRun.next(sameCity);
		AppRun.tap(choose.findViewById(R.id.city_search));
		CitySearch search = AppRun.next(choose);
		EditText name = (EditText) search.findViewById(R.id.et_search);
		ListView found = (ListView) search.findViewById(R.id.listView);
		name.setText("拉萨");
		// Each setText filters the list: "拉萨" matches nothing, and "杭" lists 杭州 first.
		assertEquals(0, found.getAdapter().getCount());
		name.setText("杭");
		assertEquals("杭州", found.getAdapter().getItem(0));
		// Clicking row 0 stores zone "5" and city "杭州", closes the search and sends a
		// location_change broadcast, the last broadcast sent.
		found.performItemClick(null, 0, 0);
		AppRun.settle();
		assertEquals("5", city(2));
		assertEquals("杭州", city(3));
		assertTrue(search.isFinishing());
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals("location_change", sent.get(sent.size() - 1).getAction());
	}

	/** Taps the home nav item of that title, which must be on the screen. */
	static void tapNav(MainActivity app, String title) {
		AppRun.tap(PromotionsTest.nav(app, title));
	}

	/** Answers the app's location request as the system does after the user's choice. */
	private static void answerLocation(MainActivity app, int result) {
		// The permission is granted only for a granted answer, so the app's own permission check
		// agrees with the result passed.
		if (result == PackageManager.PERMISSION_GRANTED) shadowOf(app.getApplication()).grantPermissions(LOCATION);
		// Request code 1 matches the app's request; the result array has one entry for the one
		// permission.
		app.onRequestPermissionsResult(1, LOCATION, new int[]{result});
		AppRun.settle();
	}

	/** Taps the row of that city in CityChoose's list. */
	private static void chooseCity(CityChoose choose, String name) {
		ListView list = (ListView) choose.findViewById(R.id.city_list);
		// Finds the row whose adapter item equals the name, clicks it and settles; the first match
		// wins.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (name.equals(list.getAdapter().getItem(i))) {
				list.performItemClick(null, i, i);
				AppRun.settle();
				return;
			}
		}
		// Fails when the list has no such city.
		throw new AssertionError("no " + name + " in CityChoose");
	}

	/** The goods titles of the same-city tab shown. */
	private static List<String> goods(BaseObject sameCity) {
		Fragment f = PromotionsTest.shown(sameCity.getSupportFragmentManager(), Fragment_SCMain_TabList.class);
		// Fails with a message naming the screen, not with a NullPointerException on getView.
		if (f == null) throw new AssertionError("no same-city list shown");
		return AppRun.rows((RecyclerView) f.getView().findViewById(R.id.listView), R.id.main_list_item_title);
	}

	/** LoginState's zone (2) or city (3). */
	private static String city(int what) {
		// The key passed picks the field: 2 is the zone and 3 is the city.
		return LoginState.getInstance().getUserInfo(RuntimeEnvironment.getApplication(), what);
	}
}
