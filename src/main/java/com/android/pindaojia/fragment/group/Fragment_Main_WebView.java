/*
 * Shows either a remote page or an HTML snippet in a WebView, chosen by the two arguments given to
 * newInstance. onAttach takes the host activity as a CallBackValue, initPrepare turns on
 * JavaScript and hands the WebView to that activity, and initData checks the network, installs a
 * progress listener and loads either webUrl or detail_content wrapped in an image-scaling style.
 * File chooser requests from ReWebChomeClient store a pending ValueCallback and open a dialog;
 * cancelling the dialog answers that callback with null. The close button finishes the host
 * activity.
 */
package com.android.pindaojia.fragment.group;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.adapt.ReWebChomeClient;
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.utils.ObjectUtils;

import java.io.File;

/**
 * 网址包涵
 */
public class Fragment_Main_WebView extends BaseLazyFragment implements ReWebChomeClient.OpenFileChooserCallBack {


    /**
     * Key for the URL that onCreate reads into webUrl.
     */
    private static final String ARG_PARAM1 = "param1";
    /**
     * Key for the HTML content that onCreate reads into detail_content.
     */
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.progressBar_h)
    ProgressBar progressBarH;
    @BindView(R.id.webView1)
    WebView webView1;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;

    /**
     * Page to load; an empty string chooses the detail_content path instead.
     */
    private String webUrl;
    /**
     * HTML fragment shown when webUrl is empty.
     */
    private String detail_content;
    private View view;
    private FragmentActivity mcontext;
    private Intent mSourceIntent;
    /**
     * Pending single-Uri chooser callback set by openFileChooserCallBack; it is cleared once
     * answered, so each callback is answered at most once.
     */
    private ValueCallback<Uri> mUploadMsg;
    /**
     * Pending Uri-array chooser callback set by showFileChooserCallBack, cleared the same way.
     */
    private ValueCallback<Uri[]> mUploadMsg5Plus;
    /**
     * onActivityResult treats this code and the capture code alike.
     */
    private final static int REQUEST_CODE_PICK_IMAGE = 0;
    private final static int REQUEST_CODE_IMAGE_CAPTURE = 1;

    public Fragment_Main_WebView() {

    }
    /**
     * Host activity, set in onAttach.
     */
    CallBackValue callBackValue;

    /**
     * Implemented by the host activity to receive the WebView after its settings have been
     * applied.
     */
    public interface CallBackValue {
        void SendMessageValue(WebView webview);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //当fragment开始的时候，就将该接口类关联到该fragment的上下文了。
        callBackValue = (CallBackValue) getActivity();
    }

    /**
     * param1 is the URL and param2 the HTML content used when the URL is empty.
     */
    public static Fragment_Main_WebView newInstance(String param1, String param2) {
        Fragment_Main_WebView fragment = new Fragment_Main_WebView();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            webUrl = getArguments().getString(ARG_PARAM1);
            detail_content = getArguments().getString(ARG_PARAM2);
        }

    }

    @Override
    protected void initPrepare() {
        initUI();
    }

    private void initUI() {
        // Settings are applied before the WebView is handed over, so the activity receives it
        // already configured.
        WebSettings settings = webView1.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);
        //回调主页面，进行关联传值
        callBackValue.SendMessageValue(webView1);
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
        // mcontext is set in initView, which therefore has to run first.
        boolean networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (!networkConnected) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        } else {
            
            webView1.loadData("", "text/html", null);
            webView1.loadUrl("javascript：alert(injectedObject.toString())");
            //监听加载进度
            webView1.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // Progress 0 shows both indicators and 100 hides them; any value sets the bar,
                    // so 40 only moves the bar forward.
                    if (newProgress == 0) {
                        progress.setVisibility(View.VISIBLE);
                        progressBarH.setVisibility(View.VISIBLE);
                    }
                    progressBarH.setProgress(newProgress);
                    progress.postInvalidate();
                    progressBarH.postInvalidate();
                    if (newProgress == 100) {
                        progress.setVisibility(View.GONE);
                        progressBarH.setVisibility(View.GONE);
                    }
                }

            });

            //判断网址队友为空的情况,
            if (webUrl.equals("")) {
                //如果fragment里面传递过来的数据不是空时
                if (detail_content != null && !detail_content.equals("")) {
                    //不为空
                    String js = "<style>\n" +
                            "img{\n" +
                            " max-width:100%;\n" +
                            "height:auto\n" +
                            "}\n" +
                            "</style>" + detail_content;
                    // Loaded with a null base URL and UTF-8 encoding.
                    webView1.loadDataWithBaseURL(null, js, "text/html", "utf-8", null);

                } else {
                    // With neither a URL nor content, the host activity is finished and the user
                    // is told there is nothing to show.
                    mcontext.finish();
                    progress.setVisibility(View.GONE);
                    ObjectUtils.toast(mcontext, "无内容");
                }
            } else {
                // Setting a WebViewClient makes the WebView open followed links itself instead of
                // handing them to another app.
                webView1.setWebViewClient(new MyWebViewClient());
                if (!"".equals(webUrl)) {
                    webView1.loadUrl(webUrl);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; any other result leaves the pending callbacks as
        // they are.
        if (resultCode == Activity.RESULT_OK) {
            Uri result;
            switch (requestCode) {
                case REQUEST_CODE_IMAGE_CAPTURE:
                case REQUEST_CODE_PICK_IMAGE:
                    try {
                        // Nothing is waiting for a file, so there is nothing to answer.
                        if (mUploadMsg == null && mUploadMsg5Plus == null) {
                            return;
                        }

                        String sourcePath = "";

                        if (!TextUtils.isEmpty(sourcePath) && new File(sourcePath).exists()) {
                            result = Uri.fromFile(new File(sourcePath));

                            // The single-Uri callback takes priority; the Uri-array callback gets
                            // the Uri wrapped in an array.
                            if (mUploadMsg != null) {
                                mUploadMsg.onReceiveValue(result);
                                mUploadMsg = null;
                            } else {
                                mUploadMsg5Plus.onReceiveValue(new Uri[]{result});
                                mUploadMsg5Plus = null;
                            }
                        } else {
                            Log.w("ddd", "sourcePath empty or not exists.");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }
    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        mUploadMsg = uploadMsg;
        showOptions();
    }

    @Override
    public void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback) {
        mUploadMsg5Plus = filePathCallback;
        showOptions();
    }

    private void fixDirPath() {
        String path = " ";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * ReOnCancelListener answers the pending callback with null when this dialog is cancelled.
     */
    public void showOptions() {
        android.support.v7.app.AlertDialog.Builder alertDialog = new android.support.v7.app.AlertDialog.Builder(getActivity());
        alertDialog.setOnCancelListener(new ReOnCancelListener());
        alertDialog.setTitle("图片");

        alertDialog.show();
    }


    /**
     * 选择onCancel监听
     */
    private class ReOnCancelListener implements DialogInterface.OnCancelListener {
        @Override
        public void onCancel(DialogInterface dialogInterface) {
            if (mUploadMsg != null) {
                mUploadMsg.onReceiveValue(null);
                mUploadMsg = null;

            }
            if (mUploadMsg5Plus != null) {
                mUploadMsg5Plus.onReceiveValue(null);
                mUploadMsg5Plus = null;
            }
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_main_webview, container, false);
        // Host activity kept for network checks, toasts and finish.
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        return view;
    }


    @OnClick(R.id.close)
    public void onClick() {
        mcontext.finish();
    }

    /**
     * Both overrides only call super, so it behaves as a plain WebViewClient.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

    }

}
