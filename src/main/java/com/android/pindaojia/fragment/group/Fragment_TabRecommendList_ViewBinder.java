/*
 * Factory used by ButterKnife: bind passes the finder, the fragment and the source view to a new
 * Fragment_TabRecommendList_ViewBinding, which it returns as the Unbinder.
 */
package com.android.pindaojia.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public final class Fragment_TabRecommendList_ViewBinder implements ViewBinder<Fragment_TabRecommendList> {
  @Override
  public Unbinder bind(Finder finder, Fragment_TabRecommendList target, Object source) {
    return new Fragment_TabRecommendList_ViewBinding<>(target, finder, source);
  }
}
