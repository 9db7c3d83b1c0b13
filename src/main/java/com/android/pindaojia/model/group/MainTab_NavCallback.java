/*
 * Parses a response into MainTab_Nav by reading the body as one string and deserializing it with
 * Gson; subclasses still implement the other callback methods.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class MainTab_NavCallback extends Callback<MainTab_Nav> {
    @Override
    public MainTab_Nav parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MainTab_Nav mainTab_Nav = new Gson().fromJson(string, MainTab_Nav.class);
        return mainTab_Nav;
    }
}
