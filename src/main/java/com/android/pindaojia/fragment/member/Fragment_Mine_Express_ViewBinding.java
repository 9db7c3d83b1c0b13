/*
 * Looks up each annotated view of a Fragment_Mine_Express in the inflated layout and stores it in
 * the fragment's package-visible field. It also attaches the retry-button click handler that calls
 * the fragment's onClick. unbind reverses this: it nulls every field and detaches the listener,
 * and it may be called only once.
 */
package com.android.pindaojia.fragment.member;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.pindaojia.R;
import com.android.pindaojia.view.MyGridView;
import com.mcxtzhang.nestlistview.NestFullListView;

public class Fragment_Mine_Express_ViewBinding<T extends Fragment_Mine_Express> implements Unbinder {
  /**
   * Held until unbind and set to null afterwards; a second unbind detects this null.
   */
  protected T target;

  /**
   * Kept so that unbind can remove the listener set on it.
   */
  private View clickResetnetworkRefreshView;

  public Fragment_Mine_Express_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so every id here must exist in the layout the
    // fragment inflates.
    target.top = finder.findRequiredView(source, R.id.top, "field 'top'");
    // The AsType lookup also casts the found view to the given class, so the layout's view types
    // must match the field types.
    target.wuliuList = finder.findRequiredViewAsType(source, R.id.wuliu_list, "field 'wuliuList'", NestFullListView.class);
    target.detailLikeGrid = finder.findRequiredViewAsType(source, R.id.detail_like_grid, "field 'detailLikeGrid'", MyGridView.class);
    target.scroll = finder.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.wuliu_kuaidiname = finder.findRequiredViewAsType(source, R.id.wuliu_kuaidiname, "field 'wuliu_kuaidiname'", TextView.class);
    target.wuliu_kuaidinumber = finder.findRequiredViewAsType(source, R.id.wuliu_kuaidinumber, "field 'wuliu_kuaidinumber'", TextView.class);
    target.wuliu_kuaidiphone = finder.findRequiredViewAsType(source, R.id.wuliu_kuaidiphone, "field 'wuliu_kuaidiphone'", TextView.class);
    // The description names the bound method and appears in the error raised when the view is
    // missing.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    clickResetnetworkRefreshView = view;
    // The debouncing listener ignores rapid repeated taps before it forwards a click to onClick.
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
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top = null;
    target.wuliuList = null;
    target.detailLikeGrid = null;
    target.scroll = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noData = null;
    target.wuliu_kuaidiname = null;
    target.wuliu_kuaidinumber = null;
    target.wuliu_kuaidiphone = null;

    // Removing the listener ensures the view no longer references this binding or the fragment.
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;

    this.target = null;
  }
}
