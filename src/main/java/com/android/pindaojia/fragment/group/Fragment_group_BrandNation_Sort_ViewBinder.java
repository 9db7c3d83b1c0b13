/*
 * Connects ButterKnife's binder lookup to this fragment: bind creates the binding that fills the
 * fragment's view fields, and returns it as the Unbinder.
 */
package com.android.pindaojia.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_group_BrandNation_Sort_ViewBinder implements ViewBinder<Fragment_group_BrandNation_Sort> {
  @Override
  public Unbinder bind(Finder finder, Fragment_group_BrandNation_Sort target, Object source) {
    return new Fragment_group_BrandNation_Sort_ViewBinding<>(target, finder, source);
  }
}
