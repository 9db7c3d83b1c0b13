package com.android.pindaojia.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * Parses the response body into DataEditPassword with a new Gson, throwing if the JSON is
 * malformed.
 */
public abstract class DataEditPasswordCallback extends Callback<DataEditPassword> {
    @Override
    public DataEditPassword parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        DataEditPassword object = new Gson().fromJson(string, DataEditPassword.class);
        return object;
    }
}
