/*
 * WebChromeClient that passes a page's file-picker requests to a caller-supplied callback. The
 * older hidden openFileChooser path and the onShowFileChooser path each go to their own callback
 * method.
 */
package com.android.pindaojia.adapt;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 网页里选择文件（上传图片）时交给页面自己处理
 */
public class ReWebChomeClient extends WebChromeClient {

    /**
     * Called with no null check, so the constructor argument must not be null.
     */
    private OpenFileChooserCallBack mOpenFileChooserCallBack;

    public ReWebChomeClient(OpenFileChooserCallBack openFileChooserCallBack) {
        mOpenFileChooserCallBack = openFileChooserCallBack;
    }

    //Android 4.1+ 的隐藏回调
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // The capture argument is dropped. Only the callback and the accept type are passed on.
        mOpenFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
    }

    //Android 5.0+
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        mOpenFileChooserCallBack.showFileChooserCallBack(filePathCallback);
        // Returning true means the app takes ownership of the request and must eventually call
        // filePathCallback.onReceiveValue.
        return true;
    }

    /**
     * Implemented by the page host, which opens the picker and answers through the given
     * ValueCallback.
     */
    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback);
    }
}
