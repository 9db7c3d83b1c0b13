/*
 * Looks up the thematic-activity fragment's nine bound views by resource id and stores them in its
 * fields; unbind sets those fields and the held target to null. No click listeners are attached,
 * so unbinding only releases references, and a second unbind throws.
 */
package com.android.pindaojia.fragment.group;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.pindaojia.R;
import com.android.pindaojia.view.recycleview.CustomRecycleView;

public class Fragment_ThematicAList_ViewBinding<T extends Fragment_ThematicAList> implements Unbinder {
  protected T target;

  /**
   * Each required lookup throws if its id is missing from source or the view has another type, so
   * the layout must contain all nine.
   */
  public Fragment_ThematicAList_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.singleTalistFragment = finder.findRequiredViewAsType(source, R.id.single_talist_fragment, "field 'single_talist_fragment'", FrameLayout.class);
    target.twocascadeTalistFragment = finder.findRequiredViewAsType(source, R.id.twocascade_talist_fragment, "field 'twocascade_talist_fragment'", FrameLayout.class);
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.listview = finder.findRequiredViewAsType(source, R.id.ta_onecascade_listview, "field 'listview'", CustomRecycleView.class);
  }

  @Override
  public void unbind() {
    // Read into a local so the null check and the clearing use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noData = null;
    target.noDataTv = null;
    target.progress = null;
    target.clickResetnetwork = null;
    target.singleTalistFragment = null;
    target.twocascadeTalistFragment = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.listview = null;

    // Nulling target marks this binding as used, so calling unbind again throws.
    this.target = null;
  }
}
