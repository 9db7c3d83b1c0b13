/*
 * Butter Knife binding for Fragment2. The constructor assigns the four required views found in
 * source to the fragment's fields. There are no click handlers, so unbind only nulls those fields
 * and target.
 */
package com.android.pindaojia.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.pindaojia.R;

public class Fragment2_ViewBinding<T extends Fragment2> implements Unbinder {
  protected T target;

  public Fragment2_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab_hot, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.pager_hot, "field 'viewPager'", ViewPager.class);
    target.mainTopTitle = finder.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewPager = null;
    target.mainTopTitle = null;
    target.mainTopBg = null;

    this.target = null;
  }
}
