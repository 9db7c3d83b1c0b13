/*
 * Creates the view binding for Fragment_SameCity_Service on the given source; the returned
 * Unbinder later releases those bindings.
 */
package com.android.pindaojia.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_SameCity_Service_ViewBinder implements ViewBinder<Fragment_SameCity_Service> {
  @Override
  public Unbinder bind(Finder finder, Fragment_SameCity_Service target, Object source) {
    return new Fragment_SameCity_Service_ViewBinding<>(target, finder, source);
  }
}
