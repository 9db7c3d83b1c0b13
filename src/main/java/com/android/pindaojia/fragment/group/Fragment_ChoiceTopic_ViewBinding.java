/*
 * Fills the five @BindView fields of Fragment_ChoiceTopic from the source view and nulls them on
 * unbind; the stored target doubles as the flag showing whether the bindings are still live.
 */
package com.android.pindaojia.fragment.group;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.pindaojia.R;

public class Fragment_ChoiceTopic_ViewBinding<T extends Fragment_ChoiceTopic> implements Unbinder {
  protected T target;

  public Fragment_ChoiceTopic_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required and type-checked, so a layout lacking one of these ids, or holding
    // another view type there, fails during binding instead of leaving a null field.
    target.clickResetnetworkMsg = finder.findRequiredViewAsType(source, R.id.click_resetnetwork_msg, "field 'clickResetnetworkMsg'", TextView.class);
    target.clickResetnetworkRefresh = finder.findRequiredViewAsType(source, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh'", TextView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clickResetnetworkMsg = null;
    target.clickResetnetworkRefresh = null;
    target.clickResetnetwork = null;
    target.noDataTv = null;
    target.noData = null;

    this.target = null;
  }
}
