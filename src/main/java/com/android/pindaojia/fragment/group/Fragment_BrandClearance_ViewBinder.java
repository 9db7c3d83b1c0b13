/*
 * Butter Knife ViewBinder for Fragment_BrandClearance: bind creates a
 * Fragment_BrandClearance_ViewBinding, which fills the fragment's views from source and is
 * returned as the Unbinder.
 */
package com.android.pindaojia.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_BrandClearance_ViewBinder implements ViewBinder<Fragment_BrandClearance> {
  @Override public Unbinder bind(Finder finder, Fragment_BrandClearance target, Object source) {
    return new Fragment_BrandClearance_ViewBinding<>(target, finder, source);
  }
}
