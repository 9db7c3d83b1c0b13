/*
 * Looks up each bound view of Fragment_Main_WebView by id, casts it and assigns it into the
 * fragment. It then attaches a debounced click listener to the close button that calls the
 * fragment's no-argument onClick. unbind nulls those fields, detaches the listener and clears
 * target, so calling it a second time throws.
 */
package com.android.pindaojia.fragment.group;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.pindaojia.R;

public class Fragment_Main_WebView_ViewBinding<T extends Fragment_Main_WebView> implements Unbinder {
    protected T target;

    /**
     * Close button, which has no field in the fragment, so this is the only reference unbind can
     * use to remove its listener.
     */
    private View view2131624070;

    public Fragment_Main_WebView_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.progressBarH = finder.findRequiredViewAsType(source, R.id.progressBar_h, "field 'progressBarH'", ProgressBar.class);
        target.webView1 = finder.findRequiredViewAsType(source, R.id.webView1, "field 'webView1'", WebView.class);
        target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
        target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
        target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
        target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
        // Required only for the click handler, so a layout without this id fails at bind time.
        view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
        view2131624070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.progressBarH = null;
        target.webView1 = null;
        target.clickResetnetwork = null;
        target.progress = null;
        target.noDataTv = null;
        target.noData = null;

        view2131624070.setOnClickListener(null);
        view2131624070 = null;

        this.target = null;
    }
}
