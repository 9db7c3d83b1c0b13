/*
 * Reads the HTTP body into text and deserializes it into MainGoodsCatDataTwo with a newly made
 * Gson, returning the result for the subclass's response handler.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class MainGoodsCatDataTwoCallback extends Callback<MainGoodsCatDataTwo> {
    @Override
    public MainGoodsCatDataTwo parseNetworkResponse(Response response, int i) throws Exception {
        String json_content = response.body().string();
        MainGoodsCatDataTwo mainGoodsCatDataTwo=new Gson().fromJson(json_content.toString(),MainGoodsCatDataTwo.class);
        return mainGoodsCatDataTwo;
    }
}
