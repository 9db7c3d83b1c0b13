/*
 * Reads the response body as text and has Gson map it onto MainSearchSortData, including its
 * nested DataBean, SubBeanX and SubBean levels.
 */
package com.android.pindaojia.model.group;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

/**
 * 多选分类左面数据
 */
public abstract class MainSearchSortDataCallback extends Callback<MainSearchSortData> {
    @Override
    public MainSearchSortData parseNetworkResponse(Response response, int i) throws Exception {
        String json_content = response.body().string();

        MainSearchSortData searchsort=new Gson().fromJson(json_content.toString(),MainSearchSortData.class);
        return searchsort;
    }
}
