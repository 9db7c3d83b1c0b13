package com.android.pindaojia.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * Reads the response body as a string and maps it onto LotteryListData with a new Gson instance.
 */
public abstract class LotteryListDataCallback extends Callback<LotteryListData> {
    @Override
    public LotteryListData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        LotteryListData object = new Gson().fromJson(string, LotteryListData.class);
        return object;
    }
}
