/*
 * Reads the whole response body as a string and deserializes it with Gson into ColonelfreeData,
 * which becomes the value delivered to the subclass.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class ColonelfreeDataCallback extends Callback<ColonelfreeData> {
    @Override
    public ColonelfreeData parseNetworkResponse(Response response, int i) throws Exception {
        String json_content = response.body().string();
        ColonelfreeData colonelfreeData=new Gson().fromJson(json_content.toString(),ColonelfreeData.class);
        return colonelfreeData;
    }
}
