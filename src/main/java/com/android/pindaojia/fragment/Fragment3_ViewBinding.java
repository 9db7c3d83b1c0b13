/*
 * Connects Fragment3's layout to its fields and its click handler, and undoes that in unbind. The
 * constructor looks up six required views by id in source and stores them into the target's
 * fields. It then gives three further views debouncing listeners that all forward to
 * target.onClick. Those three are kept in private fields because the target holds no reference to
 * them, and unbind needs them to detach the listeners.
 */
package com.android.pindaojia.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.pindaojia.R;
import com.android.pindaojia.view.recycleview.CustomRecycleView;

public class Fragment3_ViewBinding<T extends Fragment3> implements Unbinder {
  protected T target;

  private View searchLayoutView;

  private View updateView;

  private View clickResetnetworkRefreshView;

  public Fragment3_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each click-only lookup; its value is copied to a private field before the next
    // lookup replaces it.
    View view;
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.listView, "field 'mRecyclerView'", CustomRecycleView.class);
    target.mRefreshLayout = finder.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // Required lookups throw when an id is missing, so the layout must contain all nine ids bound
    // here.
    view = finder.findRequiredView(source, R.id.search_layout, "method 'onClick'");
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.update, "method 'onClick'");
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    clickResetnetworkRefreshView = view;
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
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.clickResetnetwork = null;
    target.noDataTv = null;
    target.noData = null;
    target.progress = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Listeners are removed through the saved views, which still work after the target's fields
    // were nulled above.
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;

    this.target = null;
  }
}
