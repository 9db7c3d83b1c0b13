/*
 * Entry point ButterKnife uses to bind a Fragment_SAMain_TabList; it returns the binding that
 * later clears those views through unbind.
 */
package com.android.pindaojia.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_SAMain_TabList_ViewBinder implements ViewBinder<Fragment_SAMain_TabList> {
  @Override
  public Unbinder bind(Finder finder, Fragment_SAMain_TabList target, Object source) {
    return new Fragment_SAMain_TabList_ViewBinding<>(target, finder, source);
  }
}
