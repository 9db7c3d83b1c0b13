/*
 * Butter Knife binder for MainRecommendType: bind builds a MainRecommendType_ViewBinding from the
 * finder and source and returns it as the Unbinder.
 */
package com.android.pindaojia.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainRecommendType_ViewBinder implements ViewBinder<MainRecommendType> {
  @Override
  public Unbinder bind(Finder finder, MainRecommendType target, Object source) {
    return new MainRecommendType_ViewBinding<>(target, finder, source);
  }
}
