/*
 * Creates the binding that fills the thematic-activity fragment's fields from source and returns
 * it as the Unbinder that clears them.
 */
package com.android.pindaojia.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_ThematicAList_ViewBinder implements ViewBinder<Fragment_ThematicAList> {
  @Override
  public Unbinder bind(Finder finder, Fragment_ThematicAList target, Object source) {
    return new Fragment_ThematicAList_ViewBinding<>(target, finder, source);
  }
}
