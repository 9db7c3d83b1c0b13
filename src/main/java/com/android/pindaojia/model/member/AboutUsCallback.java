/*
 * Turns an OkHttp response into an AboutUs by reading the whole body as text and mapping it with a
 * new Gson; subclasses still supply the result and error handlers.
 */
package com.android.pindaojia.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class AboutUsCallback extends Callback<AboutUs> {
    @Override
    public AboutUs parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        AboutUs object = new Gson().fromJson(string, AboutUs.class);
        return object;
    }
}
