/*
 * Connects ButterKnife to RefundDetailActivity: bind wraps the target, finder and source in a
 * RefundDetailActivity_ViewBinding and returns it as the Unbinder.
 */
package com.android.pindaojia.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RefundDetailActivity_ViewBinder implements ViewBinder<RefundDetailActivity> {
  @Override public Unbinder bind(Finder finder, RefundDetailActivity target, Object source) {
    return new RefundDetailActivity_ViewBinding<>(target, finder, source);
  }
}
