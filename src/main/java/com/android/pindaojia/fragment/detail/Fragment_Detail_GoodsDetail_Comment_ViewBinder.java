/*
 * Implements ButterKnife's ViewBinder for Fragment_Detail_GoodsDetail_Comment by returning a new
 * Fragment_Detail_GoodsDetail_Comment_ViewBinding, which does the view lookups and click wiring.
 */
package com.android.pindaojia.fragment.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Detail_GoodsDetail_Comment_ViewBinder implements ViewBinder<Fragment_Detail_GoodsDetail_Comment> {
  @Override public Unbinder bind(Finder finder, Fragment_Detail_GoodsDetail_Comment target, Object source) {
    return new Fragment_Detail_GoodsDetail_Comment_ViewBinding<>(target, finder, source);
  }
}
