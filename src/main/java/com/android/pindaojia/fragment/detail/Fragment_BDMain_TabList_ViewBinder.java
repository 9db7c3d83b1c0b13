/*
 * Returns a new Fragment_BDMain_TabList_ViewBinding for the given finder, target and source; that
 * object sets the fragment's views and later clears them.
 */
package com.android.pindaojia.fragment.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_BDMain_TabList_ViewBinder implements ViewBinder<Fragment_BDMain_TabList> {
  @Override
  public Unbinder bind(Finder finder, Fragment_BDMain_TabList target, Object source) {
    return new Fragment_BDMain_TabList_ViewBinding<>(target, finder, source);
  }
}
