/*
 * Gives ButterKnife a factory whose bind builds the matching ViewBinding, which does all the work,
 * and returns it as the Unbinder.
 */
package com.android.pindaojia.fragment.member;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Mine_AboutUs_ViewBinder implements ViewBinder<Fragment_Mine_AboutUs> {
  @Override
  public Unbinder bind(Finder finder, Fragment_Mine_AboutUs target, Object source) {
    return new Fragment_Mine_AboutUs_ViewBinding<>(target, finder, source);
  }
}
