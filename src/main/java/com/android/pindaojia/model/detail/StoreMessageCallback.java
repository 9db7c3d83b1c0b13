/*
 * Turns a response body into a StoreMessage: the text is read in full, then Gson fills the
 * object's fields from its JSON.
 */
package com.android.pindaojia.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class StoreMessageCallback extends Callback<StoreMessage> {

    @Override
    public StoreMessage parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        StoreMessage object = new Gson().fromJson(string, StoreMessage.class);
        return object;
    }
}
