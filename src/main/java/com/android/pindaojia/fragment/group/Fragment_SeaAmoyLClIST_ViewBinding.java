/*
 * Binds Fragment_SeaAmoyLClIST to its layout. The constructor finds eight required views in source
 * and fills the matching target fields. It gives the retry, close_img and close views debounced
 * listeners that all call target.onClick, where the view id picks the action. unbind undoes these
 * steps in the same groups and clears target, so it can succeed once per binding.
 */
package com.android.pindaojia.fragment.group;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.pindaojia.R;

public class Fragment_SeaAmoyLClIST_ViewBinding<T extends Fragment_SeaAmoyLClIST> implements Unbinder {
  protected T target;

  /**
   * This and the next two fields keep the clickable views so unbind can detach the listeners set
   * on them.
   */
  private View view2131624808;

  private View view2131624154;

  private View view2131624070;

  public Fragment_SeaAmoyLClIST_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of the wrong class throws IllegalStateException here, naming the
    // field, so the layout must supply every one of these ids.
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.sort_tab, "field 'tabLayout'", TabLayout.class);
    target.sortViewpager = finder.findRequiredViewAsType(source, R.id.pager, "field 'sortViewpager'", ViewPager.class);
    target.gridView_sort = finder.findRequiredViewAsType(source, R.id.gridView_sort, "field 'gridView_sort'", GridView.class);
    target.popSort = finder.findRequiredViewAsType(source, R.id.pop_sort, "field 'popSort'", LinearLayout.class);
    // The click targets are looked up without a type check, because they only need
    // setOnClickListener.
    view2131624808 = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    // Debouncing collapses rapid repeat taps into a single onClick.
    view2131624808.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131624154 = finder.findRequiredView(source, R.id.close_img, "method 'onClick'");
    view2131624154.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view2131624070 = finder.findRequiredView(source, R.id.close, "method 'onClick'");
    view2131624070.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so a repeat call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noData = null;
    target.noDataTv = null;
    target.progress = null;
    target.clickResetnetwork = null;
    target.tabLayout = null;
    target.sortViewpager = null;
    target.gridView_sort = null;
    target.popSort = null;

    // Each listener captures target, so removing it stops these views from keeping the fragment
    // reachable after unbind.
    view2131624808.setOnClickListener(null);
    view2131624808 = null;
    view2131624154.setOnClickListener(null);
    view2131624154 = null;
    view2131624070.setOnClickListener(null);
    view2131624070 = null;

    this.target = null;
  }
}
