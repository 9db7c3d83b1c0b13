/*
 * Reads the response body once as a string and uses Gson to build a CityChooseData from it, which
 * the library then passes to the subclass's handlers.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class CityChooseDataCallback extends Callback<CityChooseData> {
    @Override
    public CityChooseData parseNetworkResponse(Response response, int i) throws Exception {
        String json_content = response.body().string();
        CityChooseData cityChooseData=new Gson().fromJson(json_content.toString(),CityChooseData.class);
        return cityChooseData;
    }
}
