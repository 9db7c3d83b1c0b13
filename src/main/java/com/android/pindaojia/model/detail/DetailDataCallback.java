/*
 * Converts the full response body text into a MainDetail through Gson; the body is consumed here,
 * so subclasses receive only the parsed object.
 */
package com.android.pindaojia.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class DetailDataCallback extends Callback<MainDetail> {
    @Override
    public MainDetail parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MainDetail object = new Gson().fromJson(string, MainDetail.class);
        return object;
    }
}
