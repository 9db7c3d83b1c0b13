package com.android.pindaojia.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * Reads the whole response body and maps it onto FansListData with Gson for the subclass handlers.
 */
public abstract class FansListDataCallback extends Callback<FansListData> {
    @Override
    public FansListData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        FansListData object = new Gson().fromJson(string, FansListData.class);
        return object;
    }
}
