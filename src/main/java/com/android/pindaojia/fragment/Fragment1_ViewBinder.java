/*
 * Butter Knife entry point that creates the Fragment1_ViewBinding filling the fragment's annotated
 * views from source.
 */
package com.android.pindaojia.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment1_ViewBinder implements ViewBinder<Fragment1> {
  @Override public Unbinder bind(Finder finder, Fragment1 target, Object source) {
    return new Fragment1_ViewBinding<>(target, finder, source);
  }
}
