/*
 * Reads the whole response body and deserializes the JSON into SortKillData with a new Gson; the
 * other callback methods are left to subclasses.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class SortKillDataCallback extends Callback<SortKillData> {
    @Override
    public SortKillData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        SortKillData SortXianshi = new Gson().fromJson(string, SortKillData.class);
        return SortXianshi;
    }
}
