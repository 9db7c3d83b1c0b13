/*
 * Parses a response into ThematicAGoodsOneCascadeData by reading the entire body as text and
 * deserializing it with Gson; callers extend the class to implement the remaining callback
 * methods.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class ThematicAGoodsOneCascadeDataCallback extends Callback<ThematicAGoodsOneCascadeData> {
    @Override
    public ThematicAGoodsOneCascadeData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        ThematicAGoodsOneCascadeData thematicAGoodsOneCascadeData = new Gson().fromJson(string, ThematicAGoodsOneCascadeData.class);
        return thematicAGoodsOneCascadeData;
    }
}
