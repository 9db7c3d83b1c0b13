/*
 * Creates the binding object that wires Fragment_DisAndSell's annotated views and click handler to
 * a view source.
 */
package com.android.pindaojia.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_DisAndSell_ViewBinder implements ViewBinder<Fragment_DisAndSell> {
  /**
   * The returned Unbinder is what the fragment later calls to release the views.
   */
  @Override public Unbinder bind(Finder finder, Fragment_DisAndSell target, Object source) {
    return new Fragment_DisAndSell_ViewBinding<>(target, finder, source);
  }
}
