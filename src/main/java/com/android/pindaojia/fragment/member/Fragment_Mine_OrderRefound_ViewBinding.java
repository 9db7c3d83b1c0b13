/*
 * Fills the @BindView fields of Fragment_Mine_OrderRefound from its inflated layout and clears
 * them in unbind. Each field is looked up as required and cast to its declared type, so the layout
 * must contain every id with a matching view class. The retry button is the only click source: its
 * debouncing listener calls the no-argument target.onClick(), which matches the fragment's
 * @OnClick method. The button is held here so unbind can detach that listener, and after unbind
 * every view field on the fragment is null.
 */
package com.android.pindaojia.fragment.member;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.pindaojia.R;
import com.android.pindaojia.view.group.VRefreshLayout;
import com.android.pindaojia.view.recycleview.CustomRecycleView;

public class Fragment_Mine_OrderRefound_ViewBinding<T extends Fragment_Mine_OrderRefound>
    implements Unbinder {
  protected T target;

  /**
   * Holds the retry button so unbind can remove its listener.
   */
  private View view2131624808;

  public Fragment_Mine_OrderRefound_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", VRefreshLayout.class);
    target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", ImageView.class);
    target.clickResetnetworkMsg = finder.findRequiredViewAsType(source, R.id.click_resetnetwork_msg, "field 'clickResetnetworkMsg'", TextView.class);
    // Found once as a View, then cast for the field and reused for the listener.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh' and method 'onClick'");
    target.clickResetnetworkRefresh = finder.castView(view, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh'", TextView.class);
    view2131624808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onClick, so the handler cannot see which view was tapped; only
        // this one button is wired to it.
        target.onClick();
      }
    });
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataImg = finder.findRequiredViewAsType(source, R.id.no_data_img, "field 'noDataImg'", ImageView.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.mainTopBg = finder.findRequiredViewAsType(source, R.id.main_top_bg, "field 'mainTopBg'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeat call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.top = null;
    target.clickResetnetworkMsg = null;
    target.clickResetnetworkRefresh = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataImg = null;
    target.noDataTv = null;
    target.noData = null;
    target.mainTopBg = null;

    // Removing the listener stops the button from keeping the fragment reachable through the
    // listener.
    view2131624808.setOnClickListener(null);
    view2131624808 = null;

    this.target = null;
  }
}
