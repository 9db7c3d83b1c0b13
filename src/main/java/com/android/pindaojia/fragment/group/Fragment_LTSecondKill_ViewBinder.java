/*
 * Creates the Fragment_LTSecondKill_ViewBinding that ties views and clicks to the fragment; the
 * returned Unbinder releases them.
 */
package com.android.pindaojia.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_LTSecondKill_ViewBinder implements ViewBinder<Fragment_LTSecondKill> {
    @Override
    public Unbinder bind(Finder finder, Fragment_LTSecondKill target, Object source) {
        return new Fragment_LTSecondKill_ViewBinding<>(target, finder, source);
    }
}
