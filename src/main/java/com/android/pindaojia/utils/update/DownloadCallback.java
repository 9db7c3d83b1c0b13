package com.android.pindaojia.utils.update;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Response;

public abstract class DownloadCallback extends Callback<UpVersion> {

    //convert the response to a Java object  用 Gson 对 Json 数据进行解析
    //实现将响应(响应正文)转换为Java对象
    @Override
    public UpVersion parseNetworkResponse(Response response, int id) throws Exception {
        // Reads the whole body into one string, since it can be consumed only once, then maps the
        // JSON onto UpVersion with Gson.
        String resp = response.body().string();
        Gson gson = new Gson();
        UpVersion upVersion;

        upVersion = gson.fromJson(resp, UpVersion.class);
        return upVersion;
    }

}
