/*
 * Reads the whole response body as text and parses it into a RefoundMsgData2 with a new Gson; an
 * empty body gives null, and malformed JSON throws.
 */
package com.android.pindaojia.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class RefoundMsgData2Callback extends Callback<RefoundMsgData2> {
    @Override
    public RefoundMsgData2 parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        RefoundMsgData2 object = new Gson().fromJson(string, RefoundMsgData2.class);
        return object;
    }
}
