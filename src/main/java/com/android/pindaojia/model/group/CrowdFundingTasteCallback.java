/*
 * Reads the body of the HTTP response as text and maps it with Gson onto CrowdFundingTaste; any
 * parse error is thrown out of this method to the library.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class CrowdFundingTasteCallback extends Callback<CrowdFundingTaste> {
    @Override
    public CrowdFundingTaste parseNetworkResponse(Response response, int i) throws Exception {
        String json_content = response.body().string();
        CrowdFundingTaste crowdFundingTaste=new Gson().fromJson(json_content.toString(),CrowdFundingTaste.class);
        return crowdFundingTaste;
    }
}
