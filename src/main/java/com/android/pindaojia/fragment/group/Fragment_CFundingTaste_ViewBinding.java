/*
 * Assigns the fragment's @BindView fields from the inflated view and clears them again in unbind.
 * Each lookup uses findRequiredViewAsType, which fails when an id is missing or has another view
 * type, and names the field in its message.
 */
package com.android.pindaojia.fragment.group;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.android.pindaojia.R;
import com.android.pindaojia.view.recycleview.CustomRecycleView;

public class Fragment_CFundingTaste_ViewBinding<T extends Fragment_CFundingTaste> implements Unbinder {
  protected T target;

  public Fragment_CFundingTaste_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The fields are assigned directly, so the fragment must not declare them private.
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.listview = finder.findRequiredViewAsType(source, R.id.listView, "field 'listview'", CustomRecycleView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is refused because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.noData = null;
    target.noDataTv = null;
    target.progress = null;
    target.clickResetnetwork = null;
    target.listview = null;

    this.target = null;
  }
}
