/*
 * Serves as the Butter Knife entry point for Fragment_StoreStreet. bind returns a new
 * Fragment_StoreStreet_ViewBinding, which does the view lookups and later acts as the Unbinder.
 */
package com.android.pindaojia.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_StoreStreet_ViewBinder implements ViewBinder<Fragment_StoreStreet> {
  @Override
  public Unbinder bind(Finder finder, Fragment_StoreStreet target, Object source) {
    return new Fragment_StoreStreet_ViewBinding<>(target, finder, source);
  }
}
