/*
 * Lets ButterKnife create a Fragment_TabBrandList_ViewBinding for a fragment and its root view,
 * returned as the Unbinder that later clears it.
 */
package com.android.pindaojia.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_TabBrandList_ViewBinder implements ViewBinder<Fragment_TabBrandList> {
  @Override
  public Unbinder bind(Finder finder, Fragment_TabBrandList target, Object source) {
    return new Fragment_TabBrandList_ViewBinding<>(target, finder, source);
  }
}
