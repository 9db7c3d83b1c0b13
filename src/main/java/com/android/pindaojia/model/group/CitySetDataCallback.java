/*
 * Turns the response text into a CitySetData via Gson, creating a new Gson per response, and
 * returns it for the library to pass on.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class CitySetDataCallback extends Callback<CitySetData> {
    @Override
    public CitySetData parseNetworkResponse(Response response, int i) throws Exception {
        String json_content = response.body().string();
        CitySetData citySetData=new Gson().fromJson(json_content.toString(),CitySetData.class);
        return citySetData;
    }
}
