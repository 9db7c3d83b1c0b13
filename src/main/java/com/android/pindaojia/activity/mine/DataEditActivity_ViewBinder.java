/*
 * Butter Knife ViewBinder for DataEditActivity: bind wraps the target, finder and source in a new
 * DataEditActivity_ViewBinding and returns it as the Unbinder.
 */
package com.android.pindaojia.activity.mine;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DataEditActivity_ViewBinder implements ViewBinder<DataEditActivity> {
  @Override
  public Unbinder bind(Finder finder, DataEditActivity target, Object source) {
    return new DataEditActivity_ViewBinding<>(target, finder, source);
  }
}
