/*
 * Parses the whole response body as JSON into a StoreNew using a new Gson per call, and subclasses
 * handle success and failure.
 */
package com.android.pindaojia.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class StoreNewCallback extends Callback<StoreNew> {

    @Override
    public StoreNew parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        StoreNew object = new Gson().fromJson(string, StoreNew.class);
        return object;
    }
}
