/*
 * Lets ButterKnife bind a `Fragment5` by building a `Fragment5_ViewBinding` from the target,
 * finder and source, returned as its `Unbinder`.
 */
package com.android.pindaojia.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment5_ViewBinder implements ViewBinder<Fragment5> {
  @Override public Unbinder bind(Finder finder, Fragment5 target, Object source) {
    return new Fragment5_ViewBinding<>(target, finder, source);
  }
}
