/*
 * Parses each response body into SearchLogisticsData with Gson after reading it fully as a string;
 * a malformed body makes parseNetworkResponse throw.
 */
package com.android.pindaojia.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class SearchLogisticsDataCallback extends Callback<SearchLogisticsData> {
    @Override
    public SearchLogisticsData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        SearchLogisticsData object = new Gson().fromJson(string, SearchLogisticsData.class);
        return object;
    }
}
