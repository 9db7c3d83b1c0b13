package com.android.pindaojia.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * Parses the refund-list response body into OrderRefoundData with Gson; malformed JSON throws out
 * of this method.
 */
public abstract class OrderRefoundDataCallback extends Callback<OrderRefoundData> {
    @Override
    public OrderRefoundData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        OrderRefoundData object = new Gson().fromJson(string, OrderRefoundData.class);
        return object;
    }
}
