/*
 * Reads the whole response body as text and deserializes it into a Banner with a new Gson
 * instance, and subclasses handle the result.
 */
package com.android.pindaojia.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class BannerCallback extends Callback<Banner> {

    @Override
    public Banner parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        Banner object = new Gson().fromJson(string, Banner.class);
        return object;
    }
}
