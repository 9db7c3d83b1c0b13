/*
 * Gives ButterKnife a new Fragment_Mine_Money_ViewBinding for the given fragment and view source,
 * returned as its Unbinder.
 */
package com.android.pindaojia.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_Money_ViewBinder implements ViewBinder<Fragment_Mine_Money> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Mine_Money target, Object source) {
    return new Fragment_Mine_Money_ViewBinding<>(target, finder, source);
  }
}
