/*
 * Logs the raw body through MyLog.e under the tag dstring, then parses that same string into a
 * ShareDetail with Gson, so the body is read only once.
 */
package com.android.pindaojia.model.detail;

import com.android.pindaojia.utils.MyLog;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class ShareDteailCallback extends Callback<ShareDetail> {

    @Override
    public ShareDetail parseNetworkResponse(Response response, int id) throws Exception {
        String dstring = response.body().string();
        MyLog.e("dstring", dstring);
        ShareDetail object = new Gson().fromJson(dstring, ShareDetail.class);
        return object;
    }
}
