/*
 * Shows a goods item's HTML description, passed in as a string argument. newInstance stores it in
 * the arguments bundle and onCreate reads it back. onCreateView binds the views, hides the
 * progress view, and then either shows the no-data text or loads the HTML into the WebView behind
 * a style prefix.
 */
package com.android.pindaojia.fragment.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.pindaojia.R;

/**
 * 商品详情的图文内容（HTML）
 */
public class Fragment_Detail_GoodsDetail_DetailWeb extends Fragment {
    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.web_nodata)
    TextView nodata;
    private String content;

    public static Fragment_Detail_GoodsDetail_DetailWeb newInstance(String content) {
        Fragment_Detail_GoodsDetail_DetailWeb fragment = new Fragment_Detail_GoodsDetail_DetailWeb();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, content);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments survive fragment re-creation, so reading content here restores it even when
        // the system rebuilds the fragment.
        if (getArguments() != null) {
            content = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_goodsdetail_detailweb, container, false);
        ButterKnife.bind(this, view);
        progress.setVisibility(View.GONE);
        // Both null and empty content count as no data; whitespace-only content still goes to the
        // WebView.
        if (content == null || content.equals("")) {
            nodata.setVisibility(View.VISIBLE);
        } else {
            nodata.setVisibility(View.GONE);
            // The prepended rule caps every image at the WebView's width and keeps its aspect
            // ratio.
            String js = "<style>\n" +
                    "img{\n" +
                    " max-width:100%;\n" +
                    "height:auto\n" +
                    "}\n" +
                    "</style>" + content;
            webView.loadDataWithBaseURL(null, js, "text/html", "utf-8", null);
        }
        return view;
    }
}
