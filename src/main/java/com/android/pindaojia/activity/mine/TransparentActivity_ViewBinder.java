/*
 * Hooks TransparentActivity into ButterKnife's binding step by returning a new
 * TransparentActivity_ViewBinding built from the given target, finder and source.
 */
package com.android.pindaojia.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TransparentActivity_ViewBinder implements ViewBinder<TransparentActivity> {
  @Override
  public Unbinder bind(Finder finder, TransparentActivity target, Object source) {
    return new TransparentActivity_ViewBinding<>(target, finder, source);
  }
}
