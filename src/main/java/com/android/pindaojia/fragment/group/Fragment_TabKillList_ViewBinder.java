/*
 * Factory that the ViewBinder interface uses for Fragment_TabKillList: each bind call builds a new
 * Fragment_TabKillList_ViewBinding, which performs the lookups and serves as the Unbinder.
 */
package com.android.pindaojia.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_TabKillList_ViewBinder implements ViewBinder<Fragment_TabKillList> {
    @Override public Unbinder bind(Finder finder, Fragment_TabKillList target, Object source) {
        return new Fragment_TabKillList_ViewBinding<>(target, finder, source);
    }
}
