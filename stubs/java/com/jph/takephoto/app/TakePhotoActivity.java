// Stand-in for TakePhoto 4.x (com.jph.takephoto.app.TakePhotoActivity): an Activity owning a TakePhoto;
// it hands its activity results to it and receives the outcome in takeSuccess/takeFail/takeCancel.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.jph.takephoto.model.TResult;

public class TakePhotoActivity extends Activity {
    private static final String TAG = TakePhotoActivity.class.getName();
    private TakePhotoImpl takePhoto;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto();
        takePhoto.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this);
        }
        return takePhoto;
    }

    public void takeSuccess(TResult result) {
        Log.i(TAG, "takeSuccess：" + result.getImages().size());
    }

    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail:" + msg);
    }

    public void takeCancel() {
        Log.i(TAG, "操作已取消");
    }
}
