/*
 * Creates the binding object that fills Fragment_EveryBodyBuy's annotated views from a view
 * source.
 */
package com.android.pindaojia.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_EveryBodyBuy_ViewBinder implements ViewBinder<Fragment_EveryBodyBuy> {
  /**
   * The returned Unbinder clears these views again when it is called.
   */
  @Override public Unbinder bind(Finder finder, Fragment_EveryBodyBuy target, Object source) {
    return new Fragment_EveryBodyBuy_ViewBinding<>(target, finder, source);
  }
}
