package com.android.pindaojia.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * Reads the OkHttp response body in full and deserializes it into a MessageList with Gson.
 */
public abstract class MessageListCallback extends Callback<MessageList> {
    @Override
    public MessageList parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MessageList object = new Gson().fromJson(string, MessageList.class);
        return object;
    }
}
