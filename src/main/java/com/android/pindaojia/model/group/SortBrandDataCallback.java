/*
 * Reads the response body as a single string and maps its JSON onto SortBrandData with Gson;
 * callers subclass it to handle the parsed result.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class SortBrandDataCallback extends Callback<SortBrandData> {
    @Override
    public SortBrandData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        SortBrandData SortDapai = new Gson().fromJson(string, SortBrandData.class);
        return SortDapai;
    }
}
