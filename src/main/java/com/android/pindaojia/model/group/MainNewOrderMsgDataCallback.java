/*
 * Reads the response body once as a string and uses Gson to map it onto MainNewOrderMsgData, which
 * the library then gives to the subclass's onResponse.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class MainNewOrderMsgDataCallback extends Callback<MainNewOrderMsgData> {
    @Override
    public MainNewOrderMsgData parseNetworkResponse(Response response, int i) throws Exception {
        String json_content = response.body().string();

        MainNewOrderMsgData mainNewOrderMsgData=new Gson().fromJson(json_content.toString(),MainNewOrderMsgData.class);
        return mainNewOrderMsgData;
    }
}
