/*
 * Reads the whole response body as text and parses it into a RefoundMsgData with a new Gson; an
 * empty body gives null, and malformed JSON throws.
 */
package com.android.pindaojia.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class RefoundMsgDataCallback extends Callback<RefoundMsgData> {
    @Override
    public RefoundMsgData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        RefoundMsgData object = new Gson().fromJson(string, RefoundMsgData.class);
        return object;
    }
}
