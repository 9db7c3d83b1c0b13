/*
 * Parses the response body into AddressListData with Gson before the result reaches subclass
 * handlers.
 */
package com.android.pindaojia.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class AddressListDataCallback extends Callback<AddressListData> {
    @Override
    public AddressListData parseNetworkResponse(Response response, int id) throws Exception {
        // Reads the full body into memory; an OkHttp body can be consumed only once.
        String string = response.body().string();
        AddressListData object = new Gson().fromJson(string, AddressListData.class);
        return object;
    }
}
