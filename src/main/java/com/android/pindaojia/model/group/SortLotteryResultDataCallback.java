/*
 * Maps the JSON body of a response onto SortLotteryResultData, reading the body once as a string
 * and parsing it with a freshly built Gson instance.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class SortLotteryResultDataCallback extends Callback<SortLotteryResultData> {
    @Override
    public SortLotteryResultData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        SortLotteryResultData user = new Gson().fromJson(string, SortLotteryResultData.class);
        return user;
    }
}
