/*
 * Hands a Fragment3 and its view source to a new Fragment3_ViewBinding, which is returned as the
 * Unbinder.
 */
package com.android.pindaojia.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment3_ViewBinder implements ViewBinder<Fragment3> {
  @Override public Unbinder bind(final Finder finder, final Fragment3 target, Object source) {
    return new Fragment3_ViewBinding<>(target, finder, source);
  }
}
