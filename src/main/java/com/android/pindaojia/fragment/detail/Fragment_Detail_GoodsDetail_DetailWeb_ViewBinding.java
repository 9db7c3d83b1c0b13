/*
 * Assigns the web view, progress layout and no-data text of a
 * Fragment_Detail_GoodsDetail_DetailWeb as required views, and nulls them again in unbind. Once
 * target is cleared, unbind throws on a repeated call.
 */
package com.android.pindaojia.fragment.detail;

import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.pindaojia.R;

public class Fragment_Detail_GoodsDetail_DetailWeb_ViewBinding<T extends Fragment_Detail_GoodsDetail_DetailWeb> implements Unbinder {
  protected T target;

  public Fragment_Detail_GoodsDetail_DetailWeb_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    // The field name differs from the id: nodata is read from R.id.web_nodata, not an id named
    // nodata.
    target.nodata = finder.findRequiredViewAsType(source, R.id.web_nodata, "field 'nodata'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.progress = null;
    target.nodata = null;

    this.target = null;
  }
}
