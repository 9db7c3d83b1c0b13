/*
 * Butter Knife binder for GoodsStoreActivity: bind passes target, finder and source to a new
 * GoodsStoreActivity_ViewBinding and returns it as the Unbinder.
 */
package com.android.pindaojia.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GoodsStoreActivity_ViewBinder implements ViewBinder<GoodsStoreActivity> {
  @Override public Unbinder bind(Finder finder, GoodsStoreActivity target, Object source) {
    return new GoodsStoreActivity_ViewBinding<>(target, finder, source);
  }
}
