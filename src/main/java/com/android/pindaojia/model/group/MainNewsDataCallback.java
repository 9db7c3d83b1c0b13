/*
 * Turns each response body into a MainNewsData by reading it as text and passing that text to
 * Gson, whose parse errors propagate out.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class MainNewsDataCallback extends Callback<MainNewsData> {
    @Override
    public MainNewsData parseNetworkResponse(Response response, int i) throws Exception {
        String json_content = response.body().string();
        MainNewsData mainNewsData=new Gson().fromJson(json_content.toString(),MainNewsData.class);
        return mainNewsData;
    }
}
