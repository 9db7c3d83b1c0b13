/*
 * Reads the response body as a string and has Gson build a MainGoodsCatData from it, which is
 * returned for the library to hand to the subclass.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class MainGoodsCatDataCallback extends Callback<MainGoodsCatData> {
    @Override
    public MainGoodsCatData parseNetworkResponse(Response response, int i) throws Exception {
        String json_content = response.body().string();
        MainGoodsCatData mainGoodsCatData=new Gson().fromJson(json_content.toString(),MainGoodsCatData.class);
        return mainGoodsCatData;
    }
}
