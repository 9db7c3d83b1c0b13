package com.android.pindaojia;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.android.pindaojia.activity.mine.LoginActivity;
import com.android.pindaojia.app.BaseActivity;
import com.android.pindaojia.activity.mine.SignActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TreeMap;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper and the host's part of the start: runs the shop server's stand-in, sends every
 * request of the app to it, starts MainActivity and waits until the app's callbacks have run.
 * Also what the test classes share: the @Rule that runs the stand-in around each test, and a user's
 * taps, typing and reading (tap, type, text, toast, popup, row, started, returnTo).
 */
public final class AppRun {
	public static final String PHONE = "13800000001", PASSWORD = "123456";
	public static ShopServer server;
	private static Application tracked;
	private static final List<Activity> screens = new ArrayList<>();
	private static OkHttpClient client;

	private AppRun() {
	}

	/** Starts a fresh stand-in and points the app's OkHttpUtils at it (scheme, host and port; path and query kept, a "|" in the query escaped as the JDK server wants it; the host called goes along as X-Forwarded-Host). */
	public static ShopServer startServer() throws IOException {
		stopServer();
		// Robolectric gives each test a new Application, so the tracker is registered once per
		// Application instance; registering it twice on the same one would record every screen
		// twice.
		if (tracked != RuntimeEnvironment.getApplication()) {
			tracked = RuntimeEnvironment.getApplication();
			tracked.registerActivityLifecycleCallbacks(new ScreenTracker());
		}
		server = new ShopServer();
		final int port = server.start();
		client = new OkHttpClient.Builder().addInterceptor(chain -> {
			Request request = chain.request();
			HttpUrl url = request.url().newBuilder().scheme("http").host("127.0.0.1").port(port)
					.encodedQuery(request.url().encodedQuery() == null ? null : request.url().encodedQuery().replace("|", "%7C")).build();
			return chain.proceed(request.newBuilder().url(url).header("X-Forwarded-Host", request.url().host()).build());
		}).build();
		// OkHttpUtils now holds this client. settle() watches this same client's dispatcher, so
		// both must be replaced together.
		OkHttpUtils.initClient(client);
		return server;
	}

	/** Stops the stand-in, after running what the last taps left on the main looper (ButterKnife re-enables clicks there). */
	public static void stopServer() {
		shadowOf(Looper.getMainLooper()).idle();
		for (Activity screen : screens) { // as when the app's process ends: the screens' "just joined" timers stop
			// Only BaseActivity screens have the "timer" field. Without cancelling it, a screen's
			// notice would keep firing into the next test.
			if (screen instanceof BaseActivity) ((Timer) ReflectionHelpers.getField(screen, "timer")).cancel();
		}
		// The list is emptied on every stop, so a screen's timer is cancelled at most once.
		screens.clear();
		if (server != null) {
			server.stop();
			server = null;
		}
	}

	/** For a test class's @Rule: stops the stand-in after each test (each test starts it itself). */
	public static TestRule stopsServer() {
		return aroundEachTest(false, false);
	}

	/** For a test class's @Rule: as stopsServer(), first letting the test's last requests finish. */
	public static TestRule settlesAndStopsServer() {
		return aroundEachTest(false, true);
	}

	/** For a test class's @Rule: starts the stand-in and logs its user in before each test, stops it after. */
	public static TestRule startsServerLoggedIn() {
		return aroundEachTest(true, false);
	}

	private static TestRule aroundEachTest(final boolean startLoggedIn, final boolean settleFirst) {
		return (base, description) -> new Statement() {
			@Override
			public void evaluate() throws Throwable {
				try {
					if (startLoggedIn) {
						startServer();
						login(PHONE, PASSWORD);
					}
					base.evaluate();
				} finally {
					// This settles before stopping, so requests the test sent last are answered
					// rather than cut off.
					if (settleFirst) settle();
					stopServer();
				}
			}
		};
	}

	/** Starts the app as a user does and lets its first screen load. */
	public static MainActivity launch() {
		// setup() takes the activity through create, start and resume, as the system does when it
		// opens a screen.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		settle();
		return controller.get();
	}

	/** Builds and starts the activity that from asked for last, as the system would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from) {
		// getNextStartedActivity consumes the intent, so a second call gives the one after it, or
		// null.
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) throw new AssertionError("nothing was started from " + from);
		try {
			Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
			T activity = Robolectric.buildActivity(type, intent).setup().get();
			settle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Logs in through the app's own screens (LoginActivity → SignActivity) with the stand-in's user. */
	public static void login(String phone, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.login_phone).performClick();
		SignActivity sign = next(login);
		((EditText) sign.findViewById(R.id.ll_login_phone)).setText(phone);
		((EditText) sign.findViewById(R.id.ll_login_pd)).setText(password);
		sign.findViewById(R.id.login).performClick();
		settle();
	}

	/** The texts of the views of that id in a list's rows, from its top to its end (scrolling it as a user does). */
	public static List<String> rows(RecyclerView list, int id) {
		// The rows are keyed by adapter position. A row seen at several scroll steps counts once,
		// and the values come out top to bottom.
		TreeMap<Integer, String> rows = new TreeMap<>();
		list.scrollToPosition(0);
		settle();
		// At most 200 steps, so a list that never reports its end still returns.
		for (int step = 0; step < 200; step++) {
			for (int i = 0; i < list.getChildCount(); i++) {
				View row = list.getChildAt(i);
				View text = row.findViewById(id);
				// Only shown views count, so a row whose view of that id is hidden adds nothing.
				if (text instanceof TextView && text.isShown()) rows.put(list.getChildAdapterPosition(row), ((TextView) text).getText().toString());
			}
			if (!list.canScrollVertically(1)) break;
			// Each step moves half a height, so consecutive views overlap and no row is skipped;
			// for example, 800 px moves 400. The floor of 1 still moves a list not yet laid out
			// (height 0).
			list.scrollBy(0, Math.max(1, list.getHeight() / 2));
		}
		return new ArrayList<>(rows.values());
	}

	/** The row of a list whose shown view of that id reads text (scrolling down to it as a user does). */
	public static View row(RecyclerView list, int id, String text) {
		list.scrollToPosition(0);
		settle();
		for (int step = 0; step < 200; step++) {
			for (int i = 0; i < list.getChildCount(); i++) {
				View v = list.getChildAt(i).findViewById(id);
				if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return list.getChildAt(i);
			}
			if (!list.canScrollVertically(1)) break;
			list.scrollBy(0, Math.max(1, list.getHeight() / 2));
			settle();
		}
		throw new AssertionError("no row " + text);
	}

	/** The row of a list at that position, scrolled into sight. */
	public static View row(RecyclerView list, int position) {
		list.scrollToPosition(position);
		settle();
		// This is null if the layout manager has not laid out that position.
		return list.getLayoutManager().findViewByPosition(position);
	}

	/** A user's tap, and what it sets going (ButterKnife's clicks wait for the looper to take the next one). */
	public static void tap(View v) {
		// A hidden view fails here, because a user could not tap it even though performClick would
		// still run.
		if (!v.isShown()) throw new AssertionError("tapped a view not shown: " + v);
		v.performClick();
		settle();
	}

	/** Taps the activity's view of that id. */
	public static void tap(Activity a, int id) {
		tap(a.findViewById(id));
	}

	/** Taps the view of that id under root. */
	public static void tap(View root, int id) {
		tap(root.findViewById(id));
	}

	/** The text of the activity's TextView of that id. */
	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The text of the TextView of that id under root. */
	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Types s into the activity's EditText of that id (replacing what it held). */
	public static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	/** The text of the latest toast. */
	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** The shown view of that id in the newest window holding one (a popup or dialog; BaseActivity's "just joined" notice comes and goes on its own timer). */
	public static View popup(int id) {
		// WindowManagerGlobal keeps its windows oldest first, so walking from the end finds the
		// newest window first.
		List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
		for (int i = windows.size() - 1; i >= 0; i--) {
			View v = windows.get(i).findViewById(id);
			if (v != null && v.isShown()) return v;
		}
		throw new AssertionError("no window shows " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id));
	}

	/** The intent from asked to start next, which must be for an activity of that type. */
	public static Intent started(Activity from, Class<?> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) throw new AssertionError("nothing was started");
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Hands what callee finished with back to caller, which started it for a result. */
	public static void returnTo(Activity caller, Activity callee) {
		shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
		settle();
	}

	/** Runs the main looper until no request is in flight and nothing is left to run (10 s at most). */
	public static void settle() {
		// After 10 s this gives up rather than hang, and returns whatever state there is.
		long end = System.currentTimeMillis() + 10000;
		int quiet = 0;
		// The looper must be found idle with no call running or queued three passes in a row. One
		// busy pass starts the count again from zero.
		while (quiet < 3 && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			// Before any startServer the client is null and nothing counts as busy.
			boolean busy = client != null && client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0;
			quiet = busy ? 0 : quiet + 1;
			try {
				// Busy passes wait 20 ms for answers. Quiet passes wait 5 ms, so about 15 ms of
				// quiet ends the loop.
				Thread.sleep(busy ? 20 : 5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idleFor(FRAME); // one frame: what the answers changed is measured and laid out
	}

	private static final java.time.Duration FRAME = java.time.Duration.ofMillis(1);

	/** Keeps every screen the app creates, so that stopServer can stop their timers. */
	private static class ScreenTracker implements Application.ActivityLifecycleCallbacks {
		/**
		 * Only creation is recorded. A destroyed screen stays listed until stopServer, so its
		 * timer is still cancelled.
		 */
		@Override public void onActivityCreated(Activity activity, Bundle state) { screens.add(activity); }
		@Override public void onActivityStarted(Activity activity) { }
		@Override public void onActivityResumed(Activity activity) { }
		@Override public void onActivityPaused(Activity activity) { }
		@Override public void onActivityStopped(Activity activity) { }
		@Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
		@Override public void onActivityDestroyed(Activity activity) { }
	}
}
