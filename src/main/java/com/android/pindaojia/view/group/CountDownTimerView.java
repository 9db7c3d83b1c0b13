/*
 * Shows a countdown in hours, minutes and seconds, ticking once a second on a main-thread Handler.
 * setTime loads the seconds and start begins ticking. While the view is detached from a window the
 * ticks stop. On reattach, the time spent detached is subtracted before ticking resumes.
 */
package com.android.pindaojia.view.group;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.pindaojia.R;

/**
 * 倒计时控件：setTime(剩余秒数)后start()，每秒减一，显示 时:分:秒，到0停止
 */
public class CountDownTimerView extends LinearLayout {

    private final TextView tvHour;
    private final TextView tvMinute;
    private final TextView tvSecond;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long remain;
    /**
     * Set by start and never cleared, so every reattach calls start again.
     */
    private boolean running;
    /**
     * Elapsed realtime at the last detach; 0 means there is no gap to subtract, and setTime
     * restores 0.
     */
    private long detachedAt;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (remain > 0) {
                remain--;
                show();
            }
            // Reposts only while time remains. Starting from remain 2, the first tick shows 1 and
            // reposts, and the second shows 0 and stops.
            if (remain > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_countdown_timer, this, true);
        tvHour = (TextView) findViewById(R.id.countdown_hour);
        tvMinute = (TextView) findViewById(R.id.countdown_minute);
        tvSecond = (TextView) findViewById(R.id.countdown_second);
        show();
    }

    /**
     * 设置剩余时间
     *
     * @param seconds 剩余秒数
     */
    public void setTime(long seconds) {
        remain = seconds;
        detachedAt = 0;
        show();
    }

    /**
     * 开始计数
     */
    public void start() {
        running = true;
        // Removing the callback first keeps a second start call from running two tick chains at
        // once.
        handler.removeCallbacks(tick);
        if (remain > 0) {
            handler.postDelayed(tick, 1000);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            if (detachedAt > 0) {
                // Example: a detach at 10,000 ms and a reattach at 13,500 ms subtract 3 seconds,
                // since integer division drops the 500 ms; remain 5 becomes 2.
                remain = Math.max(0, remain - (SystemClock.elapsedRealtime() - detachedAt) / 1000);
                show();
            }
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        detachedAt = SystemClock.elapsedRealtime();
        super.onDetachedFromWindow();
    }

    private void show() {
        // Hours are not capped at 24; remain 3725 shows 01:02:05.
        tvHour.setText(String.format("%02d", remain / 3600));
        tvMinute.setText(String.format("%02d", remain % 3600 / 60));
        tvSecond.setText(String.format("%02d", remain % 60));
    }
}
