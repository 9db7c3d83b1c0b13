package com.android.pindaojia.model.member;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * Parses the response body into MemberInfoData with Gson; an empty body yields null.
 */
public abstract class MemberInfoDataCallback extends Callback<MemberInfoData> {
    @Override
    public MemberInfoData parseNetworkResponse(Response response, int id) throws Exception {
        String string = response.body().string();
        MemberInfoData object = new Gson().fromJson(string, MemberInfoData.class);
        return object;
    }
}
