/*
 * Reads the response body as text and deserializes it with Gson into MainThematicActivity_Insert,
 * whose nested list entries are the type the bid-competition adapter shows as thematic inserts.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class MainThematicActivity_InsertCallback extends Callback<MainThematicActivity_Insert> {
    @Override
    public MainThematicActivity_Insert parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MainThematicActivity_Insert mainThematicActivity_Insert = new Gson().fromJson(string, MainThematicActivity_Insert.class);
        return mainThematicActivity_Insert;
    }
}
