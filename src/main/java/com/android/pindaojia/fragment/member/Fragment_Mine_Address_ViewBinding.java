/*
 * Connects Fragment_Mine_Address to its inflated layout. The constructor looks up six required
 * views by id, casts each into the fragment's field, and attaches debounced listeners to the retry
 * and add buttons that both forward to the fragment's onClick. unbind nulls those fields, detaches
 * both listeners and drops the target, so a second unbind throws.
 */
package com.android.pindaojia.fragment.member;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.pindaojia.R;
import com.mcxtzhang.nestlistview.NestFullListView;

public class Fragment_Mine_Address_ViewBinding<T extends Fragment_Mine_Address> implements Unbinder {
  protected T target;

  /**
   * Holds the retry button so unbind can detach its listener.
   */
  private View view2131624808;

  /**
   * Holds the add button for the same reason.
   */
  private View view2131624380;

  public Fragment_Mine_Address_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Fails when the id is missing or the view is not a NestFullListView; the string names the
    // field in that error.
    target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NestFullListView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    // no_data_address is bound to the field noData, so the id and field names differ.
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data_address, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131624808 = view;
    // The debouncing listener filters rapid repeat clicks before they reach the shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address_add, "method 'onClick'");
    view2131624380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listView = null;
    target.progress = null;
    target.noData = null;
    target.noDataTv = null;
    target.clickResetnetwork = null;
    target.progressLoading = null;

    // Removing the listeners stops both buttons from keeping a reference back to the fragment.
    view2131624808.setOnClickListener(null);
    view2131624808 = null;
    view2131624380.setOnClickListener(null);
    view2131624380 = null;

    this.target = null;
  }
}
