/*
 * Reads the whole HTTP response body as text and maps its JSON onto a MainSpreadData through a new
 * Gson instance; subclasses supply the remaining callback methods.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class MainSpreadDataCallback extends Callback<MainSpreadData> {
    @Override
    public MainSpreadData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MainSpreadData Data = new Gson().fromJson(string, MainSpreadData.class);
        return Data;
    }
}
