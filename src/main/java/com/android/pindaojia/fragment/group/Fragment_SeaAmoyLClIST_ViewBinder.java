/*
 * Factory ButterKnife calls to bind a Fragment_SeaAmoyLClIST; it returns the binding that the
 * caller later unbinds.
 */
package com.android.pindaojia.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_SeaAmoyLClIST_ViewBinder implements ViewBinder<Fragment_SeaAmoyLClIST> {
  @Override
  public Unbinder bind(Finder finder, Fragment_SeaAmoyLClIST target, Object source) {
    return new Fragment_SeaAmoyLClIST_ViewBinding<>(target, finder, source);
  }
}
