/*
 * Loads the bargain page into BaseWeb's WebView, sending the values of LoginState getid and getpd
 * as the UID and UPSW request headers.
 */
package com.android.pindaojia.activity;

import android.webkit.WebView;

import com.android.pindaojia.utils.LoginState;

import java.util.HashMap;

/**
 * 砍价：登录后的砍价网页
 */
public class BargainWeb extends BaseWeb {

    @Override
    protected void loadPage(WebView webView) {
        HashMap<String, String> header = new HashMap<>();
        header.put("UID", LoginState.getInstance().getid(this));
        header.put("UPSW", LoginState.getInstance().getpd(this));
        webView.loadUrl("https://m.shop.example/bargain/index", header);
    }
}
