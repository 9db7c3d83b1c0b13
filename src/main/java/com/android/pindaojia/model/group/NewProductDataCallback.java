/*
 * Reads the full response body as a string and has Gson build a NewProductData from its JSON; the
 * abstract class leaves result handling to subclasses.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class NewProductDataCallback extends Callback<NewProductData> {
    @Override
    public NewProductData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        NewProductData data = new Gson().fromJson(string, NewProductData.class);
        return data;
    }
}
