/*
 * Returns a new Fragment_ChoiceTopic_ViewBinding for each bind call, so ButterKnife can fill the
 * fragment's annotated view fields from the given source.
 */
package com.android.pindaojia.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_ChoiceTopic_ViewBinder implements ViewBinder<Fragment_ChoiceTopic> {
  @Override public Unbinder bind(Finder finder, Fragment_ChoiceTopic target, Object source) {
    return new Fragment_ChoiceTopic_ViewBinding<>(target, finder, source);
  }
}
