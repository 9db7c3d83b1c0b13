/*
 * Implements ButterKnife's ViewBinder for Fragment_BrandGoodsList by returning a new
 * Fragment_BrandGoodsList_ViewBinding, whose constructor does the view lookups.
 */
package com.android.pindaojia.fragment.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_BrandGoodsList_ViewBinder implements ViewBinder<Fragment_BrandGoodsList> {
  @Override public Unbinder bind(Finder finder, Fragment_BrandGoodsList target, Object source) {
    return new Fragment_BrandGoodsList_ViewBinding<>(target, finder, source);
  }
}
