package com.android.pindaojia.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * Produces a DataEditAvatar from the response by reading its body as text and parsing it with
 * Gson.
 */
public abstract class DataEditAvatarCallback extends Callback<DataEditAvatar> {
    @Override
    public DataEditAvatar parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        DataEditAvatar object = new Gson().fromJson(string, DataEditAvatar.class);
        return object;
    }
}
