package com.android.pindaojia.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * Reads the whole response body and maps it onto OrderListData with a new Gson for the subclass
 * handlers.
 */
public abstract class OrderListDataCallback extends Callback<OrderListData> {
    @Override
    public OrderListData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        OrderListData object = new Gson().fromJson(string, OrderListData.class);
        return object;
    }
}
