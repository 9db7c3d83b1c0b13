/*
 * Maps each response body onto a StoreGood with Gson; the body is read once as a string, and parse
 * failures propagate.
 */
package com.android.pindaojia.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class StoreGoodCallback extends Callback<StoreGood> {

    @Override
    public StoreGood parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        StoreGood object = new Gson().fromJson(string, StoreGood.class);
        return object;
    }
}
