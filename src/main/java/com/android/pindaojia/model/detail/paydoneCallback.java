/*
 * Reads the whole response body as a string and lets Gson map its keys onto a paydone, which the
 * library passes to the subclass's response handler.
 */
package com.android.pindaojia.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class paydoneCallback extends Callback<paydone> {
    @Override
    public paydone parseNetworkResponse(Response response, int i) throws Exception {
        String json_content = response.body().string();
        paydone payd=new Gson().fromJson(json_content, paydone.class);
        return payd;
    }
}
