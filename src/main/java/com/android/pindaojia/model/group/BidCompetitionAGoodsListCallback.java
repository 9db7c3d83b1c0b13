/*
 * Converts the response body to BidCompetitionAGoodsListData with Gson; the body is consumed by
 * string(), and calling toString() on that String simply returns the same text before parsing.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class BidCompetitionAGoodsListCallback extends Callback<BidCompetitionAGoodsListData> {
    @Override
    public BidCompetitionAGoodsListData parseNetworkResponse(Response response, int i) throws Exception {
        String json_content = response.body().string();
        BidCompetitionAGoodsListData bidCompetitionAGoodsListData=new Gson().fromJson(json_content.toString(),BidCompetitionAGoodsListData.class);
        return bidCompetitionAGoodsListData;
    }
}
