package com.android.pindaojia.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * Converts the order-detail response into OrderDetailData by reading the body as text and mapping
 * it with Gson.
 */
public abstract class OrderDetailDataCallback extends Callback<OrderDetailData> {
    @Override
    public OrderDetailData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        OrderDetailData object = new Gson().fromJson(string, OrderDetailData.class);
        return object;
    }
}
