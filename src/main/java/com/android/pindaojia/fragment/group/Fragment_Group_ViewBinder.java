/*
 * Creates the binding object that fills Fragment_Group's annotated views and refresh click from a
 * view source.
 */
package com.android.pindaojia.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Group_ViewBinder implements ViewBinder<Fragment_Group> {
  /**
   * The returned Unbinder releases the bindings when it is called.
   */
  @Override public Unbinder bind(Finder finder, Fragment_Group target, Object source) {
    return new Fragment_Group_ViewBinding<>(target, finder, source);
  }
}
