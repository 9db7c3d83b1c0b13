/*
 * Binds MainRecommendType's views for Butter Knife. The constructor finds each required view by id
 * in source, casts it and stores it in the target's field, and wires two of those views to
 * target.onClick. unbind reverses this by nulling the fields and removing both click listeners. It
 * may run only once, because a second call throws.
 */
package com.android.pindaojia.activity;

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

public class MainRecommendType_ViewBinding<T extends MainRecommendType> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View clickResetnetworkRefreshView;

  private View mainTopShareView;

  public MainRecommendType_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // has the wrong type, so binding fails on a layout that lacks any of these views.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", VRefreshLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.clickResetnetworkMsg = finder.findRequiredViewAsType(source, R.id.click_resetnetwork_msg, "field 'clickResetnetworkMsg'", TextView.class);
    // The description names both the field and the method, so a missing view reports that both of
    // them depend on it.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh' and method 'onClick'");
    target.clickResetnetworkRefresh = finder.castView(view, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh'", TextView.class);
    clickResetnetworkRefreshView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The share view is wired the same way, and both clicks go to the single target.onClick, which
    // has to tell them apart by view id.
    view = finder.findRequiredView(source, R.id.main_top_share, "field 'main_top_share' and method 'onClick'");
    target.main_top_share = finder.castView(view, R.id.main_top_share, "field 'main_top_share'", ImageView.class);
    mainTopShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;
    target.clickResetnetworkMsg = null;
    target.clickResetnetworkRefresh = null;
    target.main_top_share = null;
    target.clickResetnetwork = null;

    // Removing the listeners lets these views drop the target reference held by the anonymous
    // listeners.
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;
    mainTopShareView.setOnClickListener(null);
    mainTopShareView = null;

    // Set last, so the check above catches any repeated call.
    this.target = null;
  }
}
