/*
 * Turns the response body, read fully as a string, into ThematicActivityListData with Gson,
 * leaving the handling of the parsed list data to subclasses.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class ThematicActivityListDataCallback extends Callback<ThematicActivityListData> {
    @Override
    public ThematicActivityListData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        ThematicActivityListData thematicActivityListData = new Gson().fromJson(string, ThematicActivityListData.class);
        return thematicActivityListData;
    }
}
