/*
 * Reads the response body into a string and deserializes it with a fresh Gson into AdPictureData;
 * a malformed body makes Gson throw, and that propagates out through the declared Exception.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class AdPictureDataCallback extends Callback<AdPictureData> {
    @Override
    public AdPictureData parseNetworkResponse(Response response, int i) throws Exception {
        String json_content = response.body().string();
        AdPictureData adPictureData=new Gson().fromJson(json_content,AdPictureData.class);
        return adPictureData;
    }
}
