/*
 * Parses each HTTP response body as JSON into a data object through Gson, and subclasses supply
 * onResponse and onError.
 */
package com.android.pindaojia.model;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class dataCallback extends Callback<data> {
    @Override
    public data parseNetworkResponse(Response response, int i) throws Exception {
        String str = response.body().string();
        data object = new Gson().fromJson(str, data.class);
        return object;
    }

}
