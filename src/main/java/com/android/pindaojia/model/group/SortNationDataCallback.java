/*
 * Reads the response body as text and uses Gson to build SortNationData from it; subclasses supply
 * the handlers that receive the parsed object.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class SortNationDataCallback extends Callback<SortNationData> {
    @Override
    public SortNationData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        SortNationData nationdata = new Gson().fromJson(string, SortNationData.class);
        return nationdata;
    }
}
