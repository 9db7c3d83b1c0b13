/*
 * Keeps an order-notice poll running while an activity is in the foreground, and shows each notice
 * in a CustomToast. onStart clears isshow and schedules a TimerTask, but only if the network is
 * connected. The task posts message 1 to handler, which runs on the thread that built the activity
 * and calls GetData unless isshow is set. A response with data replaces customToast, shows it, and
 * dismisses it after 3 s. onPause, onStop and onDestroy set isshow and dismiss the toast, and
 * onPause also cancels the task. onCreate registers with the event bus and onDestroy unregisters
 * it.
 */
package com.android.pindaojia.app;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.pindaojia.R;
import com.android.pindaojia.model.group.MainNewOrderMsgData;
import com.android.pindaojia.model.group.MainNewOrderMsgDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.utils.ReleaseManager;
import com.android.pindaojia.view.dialog.CustomToast;
import com.elbbbird.android.socialsdk.otto.BusProvider;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class BaseActivity extends AppCompatActivity {
	/**
	 * Set to this activity in onCreate and used as both the toast context and the event bus
	 * subscriber.
	 */
	private BaseActivity mcontext;
	/**
	 * True from onPause until the next onStart; it blocks new requests and the delayed dismiss.
	 */
	private boolean isshow = false;
	Handler showmsghander = new Handler();
	Timer timer = new Timer();
	/**
	 * Timer callbacks run on the Timer's own thread, so they only post here, and the request and
	 * toast work happen on this Handler's thread.
	 */
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				update();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}

		void update() {
			// Drops ticks that arrive after the activity has paused.
			if (!isshow) {
				GetData();
			}

		}
	};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
		makeLogTag();
		mcontext = this;
		// Gives the lifecycle dismiss calls a toast object before any notice has arrived.
		customToast = new CustomToast(mcontext, "", "", 356);
		isshow = false;
		BusProvider.getInstance().register(mcontext);
	}

	//设置标题
	public void initTitle(int type, String title) {
		ObjectUtils.StatusBarWhiteBg(mcontext,true);
		ImageView main_top_back = (ImageView) findViewById(R.id.main_top_back);
		TextView main_top_title = (TextView) findViewById(R.id.main_top_title);
		main_top_back.setVisibility(View.VISIBLE);
		main_top_title.setText(title);
		main_top_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

	}

	private task task;
	private CustomToast customToast;

	private void MonitorNetwork() {
		// A new task is created on every start because onPause cancels the previous one.
		task = new task();
		boolean networkConnected = ObjectUtils.isNetworkConnected(this);
		if (networkConnected) {
			MyLog.e("开启订单刷新","开启订单刷新");
			// The first poll runs 10000 ms after start and then every 30000 ms; when offline
			// nothing is scheduled until the next onStart.
			timer.schedule(task, 10000, 30000);
		}
	}

	class task extends TimerTask {
		@Override
		public void run() {
			Message message = new Message();
			message.what = 1;
			handler.sendMessage(message);
		}
	}

	/**
	 * Errors are ignored, and a response whose getData() is null shows nothing.
	 */
	private void GetData() {
		String node = "/api/goods/order_notice";
		String address = "https://m.shop.example" + node;
		HttpUtils.get(address, null, new MainNewOrderMsgDataCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {

			}

			@Override
			public void onResponse(MainNewOrderMsgData response, int id) {
				if (response.getData() != null) {
					MyLog.e("e", "" + response.toString());
					// Replaces the field so the lifecycle dismiss calls reach the newest toast.
					customToast = new CustomToast(BaseActivity.this, response.getData().getMessage(), // 标题
							response.getData().getAvatar(), // 中间logo
							response.getData().getId());

					customToast.show();
					showmsghander.postDelayed(new Runnable() {
						@Override
						public void run() {
							// If the activity paused within the 3000 ms, onPause has already
							// dismissed the toast.
							if (!isshow) {
								customToast.dismiss();
							}
						}
					}, 3000);
				}
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Must be cleared before scheduling so that handler ticks are not skipped.
		isshow = false;
		MonitorNetwork();
	}

	public void onResume() {
		super.onResume();
		// Umeng treats a return within 30000 ms as the same session.
		MobclickAgent.setSessionContinueMillis(30*1000);
		MobclickAgent.onResume(this);
	}

	protected void onPause() {

		super.onPause();
		isshow = true;
		customToast.dismiss();
		MobclickAgent.onPause(this);
		// The task is null only if onStart has never run.
		if (task!= null) {
			task.cancel();

		}

	}

	protected void onStop() {

		super.onStop();
		isshow = true;
		customToast.dismiss();

	}

	protected void onDestroy() {

		super.onDestroy();
		isshow = true;
		customToast.dismiss();
		BusProvider.getInstance().unregister(mcontext);
	}

	/**
	 * 日志打印
	 */
	public void makeLogTag() {
		// The log tag is the simple class name, so each subclass logs under its own name.
		ReleaseManager.printLog(getClass().getSimpleName(), getClass().toString() + "---Acvitiy start");
	}
	
	/**
	 * 日志打印
	 */
	public void makeLogTag(String str) {
		ReleaseManager.printLog(getClass().toString(), str);
	}



}
