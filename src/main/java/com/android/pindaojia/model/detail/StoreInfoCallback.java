/*
 * Reads each HTTP response body as a string and converts it into a StoreInfo with Gson for the
 * subclass's onResponse.
 */
package com.android.pindaojia.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class StoreInfoCallback extends Callback<StoreInfo> {

    @Override
    public StoreInfo parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        StoreInfo object = new Gson().fromJson(string, StoreInfo.class);
        return object;
    }
}
