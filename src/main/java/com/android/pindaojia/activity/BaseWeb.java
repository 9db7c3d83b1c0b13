/*
 * Shows the page named by the web_url extra in a WebView with JavaScript enabled, a progress bar
 * and the page's own title in the header. The back key steps through the WebView history before
 * closing, and subclasses can override loadPage to load other content.
 */
package com.android.pindaojia.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.pindaojia.R;
import com.android.pindaojia.app.BaseActivity;

/**
 * 网页：打开 web_url
 */
public class BaseWeb extends BaseActivity {

    private WebView webView;
    private ProgressBar webProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_web);
        initTitle(0, "");
        webProgress = (ProgressBar) findViewById(R.id.web_progress);
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps clicked links inside this WebView instead of handing them to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                webProgress.setProgress(newProgress);
                // The bar hides at 100 and shows again when the next load reports progress.
                webProgress.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The header title follows the document title once it arrives, replacing the empty
                // one set in onCreate.
                super.onReceivedTitle(view, title);
                ((TextView) findViewById(R.id.main_top_title)).setText(title);
            }
        });
        loadPage(webView);
    }

    /**
     * Called once at the end of onCreate, after both clients are attached, so an override is
     * loaded with progress and title handling already in place.
     */
    protected void loadPage(WebView webView) {
        webView.loadUrl(getIntent().getStringExtra("web_url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
