// Stand-in for okhttputils 2.6.x (com.zhy.http.okhttp.request.RequestCall), written from the app's calls:
// a built request, sent asynchronously by execute(callback).
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Request;

public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(Callback callback) {
        OkHttpUtils.getInstance().execute(request, callback);
    }
}
