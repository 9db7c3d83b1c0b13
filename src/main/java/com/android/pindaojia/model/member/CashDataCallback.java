/*
 * Builds a CashData from an OkHttp response by reading the body as a string and handing it to a
 * new Gson instance.
 */
package com.android.pindaojia.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class CashDataCallback extends Callback<CashData> {
    @Override
    public CashData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        CashData object = new Gson().fromJson(string, CashData.class);
        return object;
    }
}
