/*
 * Deserializes the raw HTTP body into CityGoodsData with Gson; JSON keys absent from the body
 * leave the matching fields unset at their Java defaults.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class CityGoodsDataCallback extends Callback<CityGoodsData> {
    @Override
    public CityGoodsData parseNetworkResponse(Response response, int i) throws Exception {
        String json_content = response.body().string();
        CityGoodsData cityGoodsData=new Gson().fromJson(json_content.toString(),CityGoodsData.class);
        return cityGoodsData;
    }
}
