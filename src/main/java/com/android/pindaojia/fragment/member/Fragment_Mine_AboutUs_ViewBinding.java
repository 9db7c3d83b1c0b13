/*
 * Connects Fragment_Mine_AboutUs to its inflated layout. The constructor looks up seven required
 * views by id, casts each into the fragment's field, and attaches debounced listeners to the
 * update and retry buttons that both forward to the fragment's onClick. unbind reverses this: it
 * nulls those fields, detaches both listeners and drops the target, so a second unbind throws.
 */
package com.android.pindaojia.fragment.member;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.pindaojia.R;

public class Fragment_Mine_AboutUs_ViewBinding<T extends Fragment_Mine_AboutUs> implements Unbinder {
  protected T target;

  /**
   * Holds the update button so unbind can detach its listener.
   */
  private View view2131624378;

  /**
   * Holds the retry button for the same reason.
   */
  private View view2131624808;

  public Fragment_Mine_AboutUs_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the string
    // names the field in that error.
    target.aboutusContent = finder.findRequiredViewAsType(source, R.id.aboutus_content, "field 'aboutusContent'", TextView.class);
    target.aboutusPhone = finder.findRequiredViewAsType(source, R.id.aboutus_phone, "field 'aboutusPhone'", TextView.class);
    target.aboutusVersion = finder.findRequiredViewAsType(source, R.id.aboutus_version, "field 'aboutusVersion'", TextView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.aboutus_update, "method 'onClick'");
    view2131624378 = view;
    // The debouncing listener filters rapid repeat clicks, so the shared onClick does not run
    // several times from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131624808 = view;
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
    // A null target means unbind has already run, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.aboutusContent = null;
    target.aboutusPhone = null;
    target.aboutusVersion = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;

    // Removing the listeners stops the views from keeping a reference back to the fragment.
    view2131624378.setOnClickListener(null);
    view2131624378 = null;
    view2131624808.setOnClickListener(null);
    view2131624808 = null;

    this.target = null;
  }
}
