/*
 * Turns a raw response into a paydonetoshare: the body is read once as text and Gson fills the
 * object's fields by matching JSON key names.
 */
package com.android.pindaojia.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class paydonetoshareCallback extends Callback<paydonetoshare> {
    @Override
    public paydonetoshare parseNetworkResponse(Response response, int i) throws Exception {
        String json_content = response.body().string();
        paydonetoshare payds=new Gson().fromJson(json_content, paydonetoshare.class);
        return payds;
    }
}
