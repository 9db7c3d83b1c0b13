/*
 * String cache stored under diskCache in the app cache directory, backed by DiskLruCache. Each key
 * holds a single value at index 0. I/O errors are logged and swallowed: put then does nothing and
 * getAsString returns null.
 */
package com.android.pindaojia.cache;

import android.content.Context;
import android.content.pm.PackageManager;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;

/**
 * 磁盘缓存（应用缓存目录下），按 key 存取字符串
 */
public class DiskLruCacheHelper {
    private static final String DIR_NAME = "diskCache";
    /**
     * 10 MiB, which is 10,485,760 bytes, before DiskLruCache starts evicting the least recently
     * used entries.
     */
    private static final int MAX_SIZE = 10 * 1024 * 1024;

    private DiskLruCache mDiskLruCache;

    public DiskLruCacheHelper(Context context) throws IOException {
        File dir = new File(context.getCacheDir(), DIR_NAME);
        // The app versionCode is passed as the cache version, so installing a new versionCode
        // makes DiskLruCache discard the old entries. A valueCount of 1 is why only index 0 is
        // ever used.
        mDiskLruCache = DiskLruCache.open(dir, getAppVersion(context), 1, MAX_SIZE);
    }

    private static int getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to version 1 if the package cannot be found.
            return 1;
        }
    }

    /**
     * 保存字符串
     */
    public void put(String key, String value) {
        DiskLruCache.Editor editor = null;
        try {
            editor = mDiskLruCache.edit(key);
            // edit returns null while another edit of the same key is open. The write is then
            // silently skipped.
            if (editor == null) {
                return;
            }
            editor.set(0, value);
            editor.commit();
            // flush writes the journal right away so the entry is recorded on disk.
            mDiskLruCache.flush();
        } catch (IOException e) {
            e.printStackTrace();
            try {
                if (editor != null) {
                    // On failure the open edit is aborted so the key is not left locked.
                    editor.abort();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * 读取字符串，没有时返回 null
     */
    public String getAsString(String key) {
        DiskLruCache.Snapshot snapshot = null;
        try {
            snapshot = mDiskLruCache.get(key);
            if (snapshot == null) {
                return null;
            }
            return snapshot.getString(0);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (snapshot != null) {
                // The snapshot is closed in every path, which releases its open input streams.
                snapshot.close();
            }
        }
    }
}
