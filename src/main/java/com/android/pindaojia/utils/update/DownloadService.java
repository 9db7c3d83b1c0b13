/*
 * Runs as a started service: onStartCommand takes the download URL from the "update" extra, posts
 * an ongoing progress notification and starts a thread that streams the file to app-specific
 * external storage. The thread updates that notification as bytes arrive. When the download ends
 * it either cancels the notification and opens the package installer, or turns the notification
 * into a failure notice, and in both cases it stops the service. notificationManager and builder
 * are set in onStartCommand and then used by that thread.
 */
package com.android.pindaojia.utils.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import com.android.pindaojia.R;
import com.android.pindaojia.utils.MyLog;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 下载新版本安装包（通知栏显示进度），下载完成后打开安装界面
 */
public class DownloadService extends Service {
    /**
     * The same id is used for progress, failure and cancel, so each notify replaces the previous
     * notification.
     */
    private static final int NOTIFY_ID = 1;
    private static final String CHANNEL_ID = "update";
    private NotificationManager notificationManager;
    private Notification.Builder builder;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String url = intent == null ? null : intent.getStringExtra("update");
        if (url == null) {
            stopSelf();
            // START_NOT_STICKY means the system does not recreate the service after killing it, so
            // an interrupted download is not retried.
            return START_NOT_STICKY;
        }
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 a notification must belong to a channel; creating a channel again with the
        // same id does not add a second one.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "版本更新", NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText("正在下载")
                .setOngoing(true)
                .setProgress(100, 0, false);
        notificationManager.notify(NOTIFY_ID, builder.build());
        // execute() blocks on the network, so the download runs off the main thread.
        new Thread() {
            @Override
            public void run() {
                download(url);
            }
        }.start();
        return START_NOT_STICKY;
    }

    private void download(String url) {
        // The file name is fixed, so each download overwrites the previous package.
        File apk = new File(getExternalFilesDir(null), "pindaojia.apk");
        try {
            Response response = OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            if (!response.isSuccessful()) {
                throw new Exception("下载失败：" + response.code());
            }
            long total = response.body().contentLength();
            InputStream in = response.body().byteStream();
            OutputStream out = new FileOutputStream(apk);
            byte[] buf = new byte[8192];
            long sum = 0;
            int lastProgress = 0;
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                sum += len;
                if (total > 0) {
                    // Progress is an integer percent, so 4,500,000 of 9,000,000 bytes gives 50.
                    // Notifying only when the percent rises limits updates to about 100, and an
                    // unknown length (-1) skips progress updates entirely.
                    int progress = (int) (sum * 100 / total);
                    if (progress > lastProgress) {
                        lastProgress = progress;
                        builder.setProgress(100, progress, false).setContentText("已下载" + progress + "%");
                        notificationManager.notify(NOTIFY_ID, builder.build());
                    }
                }
            }
            out.close();
            response.close();
            notificationManager.cancel(NOTIFY_ID);
            install(apk);
        } catch (Exception e) {
            MyLog.e("DownloadService", "" + e.getMessage());
            // Clearing ongoing lets the user dismiss the failure notice, and a progress of (0, 0)
            // hides the bar.
            builder.setOngoing(false).setProgress(0, 0, false).setContentText("下载失败");
            notificationManager.notify(NOTIFY_ID, builder.build());
        }
        // Reached after both success and failure.
        stopSelf();
    }

    //打开安装界面
    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Needed because a service context has no task to start the activity in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
