/*
 * Lets ButterKnife bind a Fragment_Mine_Coupon by creating a Fragment_Mine_Coupon_ViewBinding for
 * the target and source, which also serves as its Unbinder.
 */
package com.android.pindaojia.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_Coupon_ViewBinder implements ViewBinder<Fragment_Mine_Coupon> {
  @Override
  public Unbinder bind(Finder finder, final Fragment_Mine_Coupon target, Object source) {
    return new Fragment_Mine_Coupon_ViewBinding<>(target, finder, source);
  }
}
