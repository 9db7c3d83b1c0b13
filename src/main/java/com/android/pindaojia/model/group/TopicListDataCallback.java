/*
 * Reads the whole response body as text and maps its JSON onto TopicListData with a fresh Gson;
 * subclasses implement the remaining callback methods.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class TopicListDataCallback extends Callback<TopicListData> {
    @Override
    public TopicListData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        TopicListData data = new Gson().fromJson(string, TopicListData.class);
        return data;
    }
}
