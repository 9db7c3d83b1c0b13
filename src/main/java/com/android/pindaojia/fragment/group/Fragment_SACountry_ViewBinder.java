/*
 * Factory that ButterKnife calls to bind a Fragment_SACountry; it returns the binding, which the
 * caller keeps so it can unbind later.
 */
package com.android.pindaojia.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_SACountry_ViewBinder implements ViewBinder<Fragment_SACountry> {
  @Override
  public Unbinder bind(Finder finder, Fragment_SACountry target, Object source) {
    return new Fragment_SACountry_ViewBinding<>(target, finder, source);
  }
}
