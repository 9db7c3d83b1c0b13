/*
 * Returns a new Fragment_BClearance_TabList_ViewBinding for the given finder, target and source;
 * that object sets the target's views and later clears them.
 */
package com.android.pindaojia.fragment.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_BClearance_TabList_ViewBinder implements ViewBinder<Fragment_BClearance_TabList> {
  @Override
  public Unbinder bind(Finder finder, Fragment_BClearance_TabList target, Object source) {
    return new Fragment_BClearance_TabList_ViewBinding<>(target, finder, source);
  }
}
