/*
 * Converts a response into CollectListGoodsData by reading the body text and deserializing it with
 * a fresh Gson.
 */
package com.android.pindaojia.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class CollectListGoodsDataCallback extends Callback<CollectListGoodsData> {
    @Override
    public CollectListGoodsData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // Malformed JSON makes Gson throw, and the exception leaves this method.
        CollectListGoodsData object = new Gson().fromJson(string, CollectListGoodsData.class);
        return object;
    }
}
