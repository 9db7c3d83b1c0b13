/*
 * Gives ButterKnife an entry point that builds a SignActivity_ViewBinding, whose constructor does
 * the binding and is returned as the Unbinder.
 */
package com.android.pindaojia.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SignActivity_ViewBinder implements ViewBinder<SignActivity> {
  @Override
  public Unbinder bind(Finder finder, SignActivity target, Object source) {
    return new SignActivity_ViewBinding<>(target, finder, source);
  }
}
