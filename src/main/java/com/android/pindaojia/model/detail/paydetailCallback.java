/*
 * Reads the whole response body as text, writes it to MyLog.e under the tag "cantuan", then has
 * Gson map it into a paydetail that the library hands to the subclass's handlers.
 */
package com.android.pindaojia.model.detail;

import com.android.pindaojia.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class paydetailCallback extends Callback<paydetail> {
    @Override
    public paydetail parseNetworkResponse(Response response, int i) throws Exception {
        String json_content = response.body().string();
        MyLog.e("cantuan", json_content);
        paydetail payd = new Gson().fromJson(json_content, paydetail.class);
        return payd;
    }
}
