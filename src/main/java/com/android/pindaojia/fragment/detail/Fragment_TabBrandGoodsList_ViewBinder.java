/*
 * Hands a fragment to a new Fragment_TabBrandGoodsList_ViewBinding, which does the lookups and
 * returns the Unbinder that clears them.
 */
package com.android.pindaojia.fragment.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_TabBrandGoodsList_ViewBinder implements ViewBinder<Fragment_TabBrandGoodsList> {
  @Override public Unbinder bind(final Finder finder, final Fragment_TabBrandGoodsList target,
      Object source) {
    return new Fragment_TabBrandGoodsList_ViewBinding<>(target, finder, source);
  }
}
