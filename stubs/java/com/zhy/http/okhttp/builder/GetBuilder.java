// Stand-in for okhttputils 2.6.x (com.zhy.http.okhttp.builder.GetBuilder), written from the app's calls:
// GET with headers; params appended to the url's query (after an existing query with '&'), URL-encoded.
package com.zhy.http.okhttp.builder;

import android.net.Uri;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

public class GetBuilder {
    private String url;
    private Map<String, String> headers;
    private Map<String, String> params;

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    public GetBuilder headers(Map<String, String> headers) {
        this.headers = headers;
        return this;
    }

    public GetBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public RequestCall build() {
        String fullUrl = url;
        if (params != null && !params.isEmpty()) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> e : params.entrySet()) {
                builder.appendQueryParameter(e.getKey(), e.getValue());
            }
            fullUrl = builder.build().toString();
        }
        Headers.Builder headerBuilder = new Headers.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                headerBuilder.add(e.getKey(), e.getValue());
            }
        }
        return new RequestCall(new Request.Builder().url(fullUrl).headers(headerBuilder.build()).get().build());
    }
}
