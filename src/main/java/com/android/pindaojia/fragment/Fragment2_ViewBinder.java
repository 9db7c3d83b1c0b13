/*
 * Butter Knife entry point that creates the Fragment2_ViewBinding filling the fragment's annotated
 * views from source.
 */
package com.android.pindaojia.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment2_ViewBinder implements ViewBinder<Fragment2> {
  @Override public Unbinder bind(Finder finder, Fragment2 target, Object source) {
    return new Fragment2_ViewBinding<>(target, finder, source);
  }
}
