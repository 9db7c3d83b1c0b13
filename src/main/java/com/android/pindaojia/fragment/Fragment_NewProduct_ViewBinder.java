/*
 * ButterKnife calls this factory to bind a Fragment_NewProduct; it returns a binding that fills
 * the fragment's view fields.
 */
package com.android.pindaojia.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_NewProduct_ViewBinder implements ViewBinder<Fragment_NewProduct> {
  @Override
  public Unbinder bind(Finder finder, Fragment_NewProduct target, Object source) {
    return new Fragment_NewProduct_ViewBinding<>(target, finder, source);
  }
}
