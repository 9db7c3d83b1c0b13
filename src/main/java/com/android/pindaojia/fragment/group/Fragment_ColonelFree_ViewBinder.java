/*
 * Creates a Fragment_ColonelFree_ViewBinding for the given target and source, which performs the
 * view lookups and is returned as the Unbinder.
 */
package com.android.pindaojia.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_ColonelFree_ViewBinder implements ViewBinder<Fragment_ColonelFree> {
  @Override public Unbinder bind(Finder finder, Fragment_ColonelFree target, Object source) {
    return new Fragment_ColonelFree_ViewBinding<>(target, finder, source);
  }
}
