/*
 * Converts a response into SameCityMainData by reading the body as text, which consumes it, and
 * mapping that JSON with a fresh Gson instance.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class SameCityMainDataCallback extends Callback<SameCityMainData> {
    @Override
    public SameCityMainData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        SameCityMainData data = new Gson().fromJson(string, SameCityMainData.class);
        return data;
    }
}
