// Stand-in for TakePhoto 4.x (com.jph.takephoto.app.TakePhoto): take a photo with the system camera or
// pick from the gallery; the result reaches the TakePhotoActivity's takeSuccess/takeFail/takeCancel.
package com.jph.takephoto.app;

import android.net.Uri;

import com.jph.takephoto.compress.CompressConfig;

public interface TakePhoto {
    /** Opens the system camera; the photo is written to outPutUri (a file:// Uri). */
    void onPickFromCapture(Uri outPutUri);

    /** Opens the gallery for up to limit photos (a limit of 0 or less picks one). */
    void onPickMultiple(int limit);

    /** Compresses every photo by config before handing it over, with a progress dialog if asked. */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);
}
