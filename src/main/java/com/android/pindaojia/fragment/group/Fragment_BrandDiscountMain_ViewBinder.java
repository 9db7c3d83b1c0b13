/*
 * Butter Knife ViewBinder for Fragment_BrandDiscountMain: bind creates a
 * Fragment_BrandDiscountMain_ViewBinding, which fills the fragment's views from source and is
 * returned as the Unbinder.
 */
package com.android.pindaojia.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_BrandDiscountMain_ViewBinder implements ViewBinder<Fragment_BrandDiscountMain> {
  @Override public Unbinder bind(Finder finder, Fragment_BrandDiscountMain target, Object source) {
    return new Fragment_BrandDiscountMain_ViewBinding<>(target, finder, source);
  }
}
