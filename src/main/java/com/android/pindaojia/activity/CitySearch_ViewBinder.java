/*
 * Factory that ButterKnife calls to build the view binding for a CitySearch target from a finder
 * and a source.
 */
package com.android.pindaojia.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CitySearch_ViewBinder implements ViewBinder<CitySearch> {
  @Override public Unbinder bind(Finder finder, CitySearch target, Object source) {
    return new CitySearch_ViewBinding<>(target, finder, source);
  }
}
