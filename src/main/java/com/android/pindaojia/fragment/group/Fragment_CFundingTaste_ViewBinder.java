/*
 * Links Fragment_CFundingTaste to ButterKnife: bind creates a Fragment_CFundingTaste_ViewBinding,
 * which fills the target's view fields from source.
 */
package com.android.pindaojia.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_CFundingTaste_ViewBinder implements ViewBinder<Fragment_CFundingTaste> {
  @Override public Unbinder bind(Finder finder, Fragment_CFundingTaste target, Object source) {
    return new Fragment_CFundingTaste_ViewBinding<>(target, finder, source);
  }
}
