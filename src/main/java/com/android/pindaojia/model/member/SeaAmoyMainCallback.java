/*
 * Reads the whole response body as text and parses it into a SeaAmoyMain with a new Gson; an empty
 * body gives null, and malformed JSON throws.
 */
package com.android.pindaojia.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class SeaAmoyMainCallback extends Callback<SeaAmoyMain> {
    @Override
    public SeaAmoyMain parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        SeaAmoyMain object = new Gson().fromJson(string, SeaAmoyMain.class);
        return object;
    }
}
