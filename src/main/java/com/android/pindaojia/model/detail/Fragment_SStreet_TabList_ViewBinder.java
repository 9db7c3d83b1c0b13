/*
 * ButterKnife entry point for Fragment_SStreet_TabList: bind creates a
 * Fragment_SStreet_TabList_ViewBinding, which does every lookup and serves as the returned
 * Unbinder.
 */
package com.android.pindaojia.model.detail;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_SStreet_TabList_ViewBinder implements ViewBinder<com.android.pindaojia.model.detail.Fragment_SStreet_TabList> {
  @Override public Unbinder bind(Finder finder, com.android.pindaojia.model.detail.Fragment_SStreet_TabList target, Object source) {
    return new com.android.pindaojia.model.detail.Fragment_SStreet_TabList_ViewBinding<>(target, finder, source);
  }
}
