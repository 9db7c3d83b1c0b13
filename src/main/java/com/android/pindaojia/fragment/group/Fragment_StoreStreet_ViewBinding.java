/*
 * Assigns Fragment_StoreStreet's six bound view fields from the source by ID, and fails at bind
 * time if any is absent or of another type. unbind clears them again. There are no click handlers,
 * so unbind only nulls fields, and a second call throws because target is already cleared.
 */
package com.android.pindaojia.fragment.group;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.pindaojia.R.id;

public class Fragment_StoreStreet_ViewBinding<T extends Fragment_StoreStreet> implements Unbinder {
  protected T target;

  public Fragment_StoreStreet_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the ID is missing or the view found has a different
    // class, and the quoted field name appears in that error.
    target.noData = finder.findRequiredViewAsType(source, id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.progress = finder.findRequiredViewAsType(source, id.progress, "field 'progress'", RelativeLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.tabLayout = finder.findRequiredViewAsType(source, id.tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, id.pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noData = null;
    target.noDataTv = null;
    target.progress = null;
    target.clickResetnetwork = null;
    target.tabLayout = null;
    target.viewPager = null;

    this.target = null;
  }
}
