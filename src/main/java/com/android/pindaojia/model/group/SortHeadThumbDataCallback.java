/*
 * Parses a response into SortHeadThumbData: the body is read fully as text, which consumes it, and
 * Gson maps that JSON onto the class.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class SortHeadThumbDataCallback extends Callback<SortHeadThumbData> {
    @Override
    public SortHeadThumbData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        SortHeadThumbData data = new Gson().fromJson(string, SortHeadThumbData.class);
        return data;
    }
}
