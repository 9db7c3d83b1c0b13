/*
 * Connects ButterKnife to the fragment: bind passes the target, finder and source to a new
 * Fragment_SACountryTCList_ViewBinding and returns it as the Unbinder.
 */
package com.android.pindaojia.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_SACountryTCList_ViewBinder implements ViewBinder<Fragment_SACountryTCList> {
  @Override
  public Unbinder bind(Finder finder, Fragment_SACountryTCList target, Object source) {
    return new Fragment_SACountryTCList_ViewBinding<>(target, finder, source);
  }
}
