/*
 * Deserializes each response body into a CollectStore using Gson, and leaves onResponse and
 * onError abstract for each caller to implement.
 */
package com.android.pindaojia.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class CollectStoreCallback extends Callback<CollectStore> {
    @Override
    public CollectStore parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        CollectStore object = new Gson().fromJson(string, CollectStore.class);
        return object;
    }
}
