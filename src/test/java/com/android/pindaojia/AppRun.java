package com.android.pindaojia;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.pindaojia.activity.mine.LoginActivity;
import com.android.pindaojia.activity.mine.SignActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper and the host's part of the start: runs the shop server's stand-in, sends every
 * request of the app to it, starts MainActivity and waits until the app's callbacks have run.
 */
public final class AppRun {
	public static final String PHONE = "13800000001", PASSWORD = "123456";
	public static ShopServer server;
	private static OkHttpClient client;

	private AppRun() {
	}

	/** Starts a fresh stand-in and points the app's OkHttpUtils at it (scheme, host and port; path and query kept, a "|" in the query escaped as the JDK server wants it; the host called goes along as X-Forwarded-Host). */
	public static ShopServer startServer() throws IOException {
		stopServer();
		server = new ShopServer();
		final int port = server.start();
		client = new OkHttpClient.Builder().addInterceptor(chain -> {
			Request request = chain.request();
			HttpUrl url = request.url().newBuilder().scheme("http").host("127.0.0.1").port(port)
					.encodedQuery(request.url().encodedQuery() == null ? null : request.url().encodedQuery().replace("|", "%7C")).build();
			return chain.proceed(request.newBuilder().url(url).header("X-Forwarded-Host", request.url().host()).build());
		}).build();
		OkHttpUtils.initClient(client);
		return server;
	}

	/** Stops the stand-in, after running what the last taps left on the main looper (ButterKnife re-enables clicks there). */
	public static void stopServer() {
		shadowOf(Looper.getMainLooper()).idle();
		if (server != null) {
			server.stop();
			server = null;
		}
	}

	/** Starts the app as a user does and lets its first screen load. */
	public static MainActivity launch() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		settle();
		return controller.get();
	}

	/** Builds and starts the activity that from asked for last, as the system would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from) {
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
		TreeMap<Integer, String> rows = new TreeMap<>();
		list.scrollToPosition(0);
		settle();
		for (int step = 0; step < 200; step++) {
			for (int i = 0; i < list.getChildCount(); i++) {
				View row = list.getChildAt(i);
				View text = row.findViewById(id);
				if (text instanceof TextView && text.isShown()) rows.put(list.getChildAdapterPosition(row), ((TextView) text).getText().toString());
			}
			if (!list.canScrollVertically(1)) break;
			list.scrollBy(0, Math.max(1, list.getHeight() / 2));
		}
		return new ArrayList<>(rows.values());
	}

	/** Runs the main looper until no request is in flight and nothing is left to run (10 s at most). */
	public static void settle() {
		long end = System.currentTimeMillis() + 10000;
		int quiet = 0;
		while (quiet < 3 && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean busy = client != null && client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0;
			quiet = busy ? 0 : quiet + 1;
			try {
				Thread.sleep(busy ? 20 : 5);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
