/*
 * Connects the fragment to ButterKnife: bind passes the target, finder and source to
 * Fragment_SeaAmoyTCList_ViewBinding and returns that binding as the Unbinder.
 */
package com.android.pindaojia.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_SeaAmoyTCList_ViewBinder implements ViewBinder<Fragment_SeaAmoyTCList> {
  @Override public Unbinder bind(Finder finder, Fragment_SeaAmoyTCList target, Object source) {
    return new Fragment_SeaAmoyTCList_ViewBinding<>(target, finder, source);
  }
}
