/*
 * Parses each response for this callback into a BrandDiscountMainData by reading the body once as
 * a string and handing that text to a new Gson instance.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class BrandDiscountMainDataCallback extends Callback<BrandDiscountMainData>{

    @Override
    public BrandDiscountMainData parseNetworkResponse(Response response, int i) throws Exception {
        String json_content = response.body().string();
        BrandDiscountMainData brandDiscountMainData=new Gson().fromJson(json_content.toString(),BrandDiscountMainData.class);
        return brandDiscountMainData;
    }
}
