/*
 * Lets ButterKnife bind a Fragment_Main_WebView by building a Fragment_Main_WebView_ViewBinding
 * for the given finder, target and source.
 */
package com.android.pindaojia.fragment.group;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Fragment_Main_WebView_ViewBinder implements ViewBinder<Fragment_Main_WebView> {
    @Override
    public Unbinder bind(Finder finder, Fragment_Main_WebView target, Object source) {
        return new Fragment_Main_WebView_ViewBinding<>(target, finder, source);
    }
}
