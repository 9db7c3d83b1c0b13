/*
 * Lets ButterKnife bind a Fragment_Main_Type_Result by building a
 * Fragment_Main_Type_Result_ViewBinding for the given finder, target and source.
 */
package com.android.pindaojia.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Main_Type_Result_ViewBinder implements ViewBinder<Fragment_Main_Type_Result> {
    @Override
    public Unbinder bind(Finder finder, Fragment_Main_Type_Result target, Object source) {
        return new Fragment_Main_Type_Result_ViewBinding<>(target, finder, source);
    }
}
