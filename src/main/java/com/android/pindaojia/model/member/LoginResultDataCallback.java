package com.android.pindaojia.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * Converts the login response into LoginResultData by reading the body text and deserializing it
 * with Gson.
 */
public abstract class LoginResultDataCallback extends Callback<LoginResultData> {
    @Override
    public LoginResultData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        LoginResultData object = new Gson().fromJson(string, LoginResultData.class);
        return object;
    }
}
