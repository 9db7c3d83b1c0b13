/*
 * Reads the whole OkHttp response body and maps it onto CashRecordData with Gson.
 */
package com.android.pindaojia.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class CashRecordDataCallback extends Callback<CashRecordData> {
    @Override
    public CashRecordData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        // Gson returns null for an empty body, so the caller can receive null.
        CashRecordData object = new Gson().fromJson(string, CashRecordData.class);
        return object;
    }
}
