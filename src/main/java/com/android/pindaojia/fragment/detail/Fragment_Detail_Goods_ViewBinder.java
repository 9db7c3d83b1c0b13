/*
 * Implements ButterKnife's ViewBinder for Fragment_Detail_Goods by returning a new
 * Fragment_Detail_Goods_ViewBinding built from the target and source.
 */
package com.android.pindaojia.fragment.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Detail_Goods_ViewBinder implements ViewBinder<Fragment_Detail_Goods> {
  @Override public Unbinder bind(Finder finder, Fragment_Detail_Goods target, Object source) {
    return new Fragment_Detail_Goods_ViewBinding<>(target, finder, source);
  }
}
