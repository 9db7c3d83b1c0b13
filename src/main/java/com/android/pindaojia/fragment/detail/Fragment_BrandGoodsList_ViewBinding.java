/*
 * Assigns each @BindView field of a Fragment_BrandGoodsList from the given source and clears them
 * again in unbind. The constructor looks up all seven ids as required views of the stated classes,
 * so a layout lacking one fails at bind time instead of leaving a null field. unbind nulls target
 * at the end, so a second call throws.
 */
package com.android.pindaojia.fragment.detail;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.pindaojia.R;

public class Fragment_BrandGoodsList_ViewBinding<T extends Fragment_BrandGoodsList> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on null here to detect a repeated call.
   */
  protected T target;

  public Fragment_BrandGoodsList_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class; the quoted
    // field name appears in that error.
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.bgoodslist_iv = finder.findRequiredViewAsType(source, R.id.bgoodslist_iv, "field 'bgoodslist_iv'", ImageView.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping the view references keeps the fragment from holding on to its destroyed view
    // hierarchy.
    target.noData = null;
    target.noDataTv = null;
    target.progress = null;
    target.clickResetnetwork = null;
    target.tabLayout = null;
    target.bgoodslist_iv = null;
    target.viewPager = null;

    this.target = null;
  }
}
