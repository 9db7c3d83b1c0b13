/*
 * Turns each response body into a BrandGoodsListData by reading it fully as a string and passing
 * that string to Gson; read or parse exceptions propagate.
 */
package com.android.pindaojia.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class BrandGoodsListDataCallback extends Callback<BrandGoodsListData> {
    @Override
    public BrandGoodsListData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        BrandGoodsListData object = new Gson().fromJson(string, BrandGoodsListData.class);
        return object;
    }
}
