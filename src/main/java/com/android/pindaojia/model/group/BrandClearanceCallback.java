/*
 * Reads the HTTP body as text and maps it through Gson onto BrandClearanceData, returning it so
 * the library can deliver it to the subclass's onResponse.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class BrandClearanceCallback extends Callback<BrandClearanceData> {
    @Override
    public BrandClearanceData parseNetworkResponse(Response response, int i) throws Exception {
        String json_content = response.body().string();
        BrandClearanceData brandClearanceData=new Gson().fromJson(json_content.toString(),BrandClearanceData.class);
        return brandClearanceData;
    }
}
