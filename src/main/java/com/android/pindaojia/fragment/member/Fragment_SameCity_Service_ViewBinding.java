/*
 * Wires Fragment_SameCity_Service to its inflated layout. The constructor looks up six required
 * views by id, stores them in the fragment's bound fields and forwards taps on the retry button to
 * the fragment's onClick. unbind reverses this exactly once by nulling the fields and detaching
 * the listener.
 */
package com.android.pindaojia.fragment.member;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.pindaojia.R;

public class Fragment_SameCity_Service_ViewBinding<T extends Fragment_SameCity_Service> implements Unbinder {
  protected T target;

  private View refreshView;

  public Fragment_SameCity_Service_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    View view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    // The retry view is kept only so that unbind can remove its listener later.
    refreshView = view;
    // Butter Knife's debouncing listener filters rapid repeat clicks, so a quick double tap does
    // not start two rounds of requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end of unbind, a second call throws here instead of acting
    // on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.noData = null;
    target.noDataTv = null;
    target.progress = null;
    target.clickResetnetwork = null;
    target.tabLayout = null;
    target.viewPager = null;

    refreshView.setOnClickListener(null);
    refreshView = null;

    this.target = null;
  }
}
