/*
 * Converts the full response body, read as one string, into StoreStreetData through Gson; the
 * abstract class leaves result and error handling to subclasses.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class StoreStreetDataCallback extends Callback<StoreStreetData> {
    @Override
    public StoreStreetData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        StoreStreetData Data = new Gson().fromJson(string, StoreStreetData.class);
        return Data;
    }
}
