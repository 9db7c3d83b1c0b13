/*
 * Handles responses whose body maps onto Pingjia: the entire body is read as text and given to a
 * new Gson, and any exception is thrown on.
 */
package com.android.pindaojia.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

// json字符串转为对象
public abstract class PingjiaCallback extends Callback<Pingjia> {

    @Override
    public Pingjia parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        Pingjia object = new Gson().fromJson(string, Pingjia.class);
        return object;
    }
}
