/*
 * Entry point ButterKnife uses to bind a Fragment_SCMain_TabList; it returns the binding whose
 * unbind later releases those views.
 */
package com.android.pindaojia.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_SCMain_TabList_ViewBinder implements ViewBinder<Fragment_SCMain_TabList> {
  @Override
  public Unbinder bind(Finder finder, Fragment_SCMain_TabList target, Object source) {
    return new Fragment_SCMain_TabList_ViewBinding<>(target, finder, source);
  }
}
