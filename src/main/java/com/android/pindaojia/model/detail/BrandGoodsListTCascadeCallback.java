/*
 * Reads the response body into a string and maps it with Gson onto BrandGoodsListTCascadeData; an
 * exception from either step is thrown out of parseNetworkResponse.
 */
package com.android.pindaojia.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class BrandGoodsListTCascadeCallback extends Callback<BrandGoodsListTCascadeData> {
    @Override
    public BrandGoodsListTCascadeData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        BrandGoodsListTCascadeData object = new Gson().fromJson(string, BrandGoodsListTCascadeData.class);
        return object;
    }
}
