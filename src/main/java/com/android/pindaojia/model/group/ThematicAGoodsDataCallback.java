/*
 * Reads the HTTP response body as a string, which consumes it, and lets a new Gson instance map
 * that JSON onto a ThematicAGoodsData object.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class ThematicAGoodsDataCallback extends Callback<ThematicAGoodsData> {
    @Override
    public ThematicAGoodsData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        ThematicAGoodsData thematicAGoodsData = new Gson().fromJson(string, ThematicAGoodsData.class);
        return thematicAGoodsData;
    }
}
