package com.android.pindaojia.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * Reads the OkHttp response body in full and maps it onto CouponListData using Gson.
 */
public abstract class CouponListDataCallback extends Callback<CouponListData> {
    @Override
    public CouponListData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        CouponListData object = new Gson().fromJson(string, CouponListData.class);
        return object;
    }
}
