/*
 * Reads the whole HTTP response body as text and maps it with Gson onto wchatpaydone; read or
 * parse exceptions propagate, and subclasses supply the remaining callback methods.
 */
package com.android.pindaojia.model.detail;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class wchatpaydoneCallback extends Callback<wchatpaydone> {
    @Override
    public wchatpaydone parseNetworkResponse(Response response, int i) throws Exception {
        String json_content = response.body().string();
        wchatpaydone payd=new Gson().fromJson(json_content, wchatpaydone.class);
        return payd;
    }
}
