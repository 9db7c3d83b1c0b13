/*
 * Hands a Fragment4 and its view source to a new Fragment4_ViewBinding, which is returned as the
 * Unbinder.
 */
package com.android.pindaojia.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment4_ViewBinder implements ViewBinder<Fragment4> {
  @Override public Unbinder bind(final Finder finder, final Fragment4 target, Object source) {
    return new Fragment4_ViewBinding<>(target, finder, source);
  }
}
