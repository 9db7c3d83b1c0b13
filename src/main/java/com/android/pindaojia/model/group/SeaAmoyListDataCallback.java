/*
 * Deserializes the response body, read once as a string, into SeaAmoyListData using Gson;
 * subclasses provide the other callback methods for the result.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class SeaAmoyListDataCallback extends Callback<SeaAmoyListData> {
    @Override
    public SeaAmoyListData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        SeaAmoyListData data = new Gson().fromJson(string, SeaAmoyListData.class);
        return data;
    }
}
