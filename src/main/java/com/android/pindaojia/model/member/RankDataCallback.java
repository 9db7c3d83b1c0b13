/*
 * Reads the whole response body as text and parses it into a RankData with a new Gson; an empty
 * body yields null and malformed JSON throws.
 */
package com.android.pindaojia.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class RankDataCallback extends Callback<RankData> {
    @Override
    public RankData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        RankData object = new Gson().fromJson(string, RankData.class);
        return object;
    }
}
