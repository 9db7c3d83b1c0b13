// Stand-in for TakePhoto 4.x (com.jph.takephoto.app.TakePhotoImpl): starts the system camera
// (ACTION_IMAGE_CAPTURE into the caller's file, shared through FileProvider "<package>.fileprovider" on
// Android 7+) or the gallery (ACTION_GET_CONTENT image/*), then, off the main thread, writes each photo
// to a file in the cache dir (scaled to CompressConfig.maxPixel and JPEG quality lowered until it fits
// maxSize when compression is on) and reports to the activity on the main thread.
package com.jph.takephoto.app;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class TakePhotoImpl implements TakePhoto {
    private static final int RC_PICK_FROM_CAPTURE = 1003;
    private static final int RC_PICK_MULTIPLE = 1008;

    private final TakePhotoActivity activity;
    private CompressConfig compressConfig;
    private boolean showCompressDialog;
    private Uri outPutUri;
    private int limit = 1;
    private ProgressDialog compressDialog;

    TakePhotoImpl(TakePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        this.compressConfig = config;
        this.showCompressDialog = showCompressDialog;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        Uri target = outPutUri;
        if (Build.VERSION.SDK_INT >= 24 && "file".equals(outPutUri.getScheme())) {
            target = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(outPutUri.getPath()));
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, target);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, RC_PICK_FROM_CAPTURE);
    }

    @Override
    public void onPickMultiple(int limit) {
        this.limit = limit > 0 ? limit : 1;
        // The system picker is used here even for several photos, and with EXTRA_ALLOW_MULTIPLE it
        // does not stop at limit, so surplus picks are dropped below; TakePhoto itself opens its
        // own album screen, which enforces the limit while picking.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        if (this.limit > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        activity.startActivityForResult(intent, RC_PICK_MULTIPLE);
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PICK_FROM_CAPTURE && requestCode != RC_PICK_MULTIPLE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            activity.takeCancel();
            return;
        }
        final ArrayList<Uri> uris = new ArrayList<>();
        if (requestCode == RC_PICK_FROM_CAPTURE) {
            uris.add(outPutUri);
        } else if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && uris.size() < limit; i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        if (uris.isEmpty()) {
            activity.takeFail(new TResult(new ArrayList<TImage>()), "没有获取到照片");
            return;
        }
        if (compressConfig != null && showCompressDialog) {
            compressDialog = new ProgressDialog(activity);
            compressDialog.setMessage("正在压缩照片...");
            compressDialog.setCancelable(false);
            compressDialog.show();
        }
        final boolean fromCapture = requestCode == RC_PICK_FROM_CAPTURE;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<TImage> images = new ArrayList<>();
                String error = null;
                try {
                    for (int i = 0; i < uris.size(); i++) {
                        images.add(new TImage(save(uris.get(i), i, fromCapture)));
                    }
                } catch (IOException e) {
                    error = e.getMessage();
                }
                final String msg = error;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (compressDialog != null) {
                            compressDialog.dismiss();
                            compressDialog = null;
                        }
                        if (msg == null) {
                            activity.takeSuccess(new TResult(images));
                        } else {
                            activity.takeFail(new TResult(images), msg);
                        }
                    }
                });
            }
        }).start();
    }

    /** Writes the photo at uri to a cache file (compressed when enabled) and returns its path. */
    private String save(Uri uri, int index, boolean fromCapture) throws IOException {
        if (compressConfig == null && fromCapture) {
            return uri.getPath();
        }
        File out = new File(activity.getCacheDir(), "takephoto_" + System.currentTimeMillis() + "_" + index + ".jpg");
        if (compressConfig == null) {
            InputStream in = open(uri);
            OutputStream os = new FileOutputStream(out);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
            os.close();
            in.close();
            return out.getPath();
        }
        int maxPixel = compressConfig.getMaxPixel();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        InputStream in = open(uri);
        BitmapFactory.decodeStream(in, null, bounds);
        in.close();
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxPixel) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        in = open(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        if (bitmap == null) {
            throw new IOException("无法读取照片");
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide > maxPixel) {
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * maxPixel / longSide,
                    bitmap.getHeight() * maxPixel / longSide, true);
        }
        int quality = 100;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        while (bos.size() > compressConfig.getMaxSize() && quality > 5) {
            quality -= 5;
            bos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        }
        FileOutputStream os = new FileOutputStream(out);
        bos.writeTo(os);
        os.close();
        return out.getPath();
    }

    private InputStream open(Uri uri) throws IOException {
        InputStream in = activity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("无法读取照片");
        }
        return in;
    }
}
