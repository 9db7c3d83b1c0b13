/*
 * Turns the HTTP response into SecondKillData by reading its whole body as text and handing that
 * JSON string to a new Gson instance.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class SecondKillDataCallback extends Callback<SecondKillData> {
    @Override
    public SecondKillData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        SecondKillData data = new Gson().fromJson(string, SecondKillData.class);
        return data;
    }
}
