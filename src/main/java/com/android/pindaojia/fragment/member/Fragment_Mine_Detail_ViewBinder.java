/*
 * Lets ButterKnife bind a Fragment_Mine_Detail by creating a Fragment_Mine_Detail_ViewBinding for
 * the target and source, returned as its Unbinder.
 */
package com.android.pindaojia.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_Detail_ViewBinder implements ViewBinder<Fragment_Mine_Detail> {
  @Override
  public Unbinder bind(Finder finder, final Fragment_Mine_Detail target, Object source) {
    return new Fragment_Mine_Detail_ViewBinding<>(target, finder, source);
  }
}
