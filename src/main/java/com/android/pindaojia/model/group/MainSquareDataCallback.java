/*
 * Turns a response into MainSquareData by reading the full body as a string and letting Gson map
 * the JSON fields; the class stays abstract for callers' handlers.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class MainSquareDataCallback extends Callback<MainSquareData> {
    @Override
    public MainSquareData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MainSquareData SquareData = new Gson().fromJson(string, MainSquareData.class);
        return SquareData;
    }
}
