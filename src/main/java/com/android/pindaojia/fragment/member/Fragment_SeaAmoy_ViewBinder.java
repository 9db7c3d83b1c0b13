/*
 * Creates the view binding for Fragment_SeaAmoy on the given source; the returned Unbinder
 * releases those bindings later.
 */
package com.android.pindaojia.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_SeaAmoy_ViewBinder implements ViewBinder<Fragment_SeaAmoy> {
  @Override
  public Unbinder bind(Finder finder, Fragment_SeaAmoy target, Object source) {
    return new Fragment_SeaAmoy_ViewBinding<>(target, finder, source);
  }
}
