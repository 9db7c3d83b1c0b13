/*
 * Produces a DistributionAndSellVolumnData from each response: the body is read once with
 * string(), which also closes it, and Gson fills the object from the JSON text.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class DistributionAndSellVolumnCallback extends Callback<DistributionAndSellVolumnData> {
    @Override
    public DistributionAndSellVolumnData parseNetworkResponse(Response response, int i) throws Exception {
        String json_content = response.body().string();
        DistributionAndSellVolumnData distributionAndSellVolumnData=new Gson().fromJson(json_content.toString(),DistributionAndSellVolumnData.class);
        return distributionAndSellVolumnData;
    }
}
