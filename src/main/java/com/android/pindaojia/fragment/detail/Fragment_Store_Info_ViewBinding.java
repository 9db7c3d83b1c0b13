/*
 * Connects Fragment_Store_Info's layout to its fields and click handler through ButterKnife. The
 * constructor fills nine view fields with required lookups, which fail if a view is missing or has
 * the wrong type. It then sends clicks from both the QR area and the retry view to the single
 * target.onClick, which tells them apart by view id. unbind() nulls those fields, detaches both
 * listeners and marks the binding as spent, so it can run only once.
 */
package com.android.pindaojia.fragment.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.pindaojia.R;

public class Fragment_Store_Info_ViewBinding<T extends Fragment_Store_Info> implements Unbinder {
  protected T target;

  /**
   * The target has no fields for these two clickable views, so they are kept here so unbind can
   * remove their listeners.
   */
  private View llQrcodeView;
  private View clickResetnetworkRefreshView;

  public Fragment_Store_Info_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.imgQrcode = finder.findRequiredViewAsType(source, R.id.img_qrcode, "field 'imgQrcode'", ImageView.class);
    target.tvNote = finder.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvCity = finder.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.info_img = finder.findRequiredViewAsType(source, R.id.info_img, "field 'info_img'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.ll_qrcode, "method 'onClick'");
    llQrcodeView = view;
    // Each listener ignores clicks that come while an earlier one is still pending, so a quick
    // double tap opens the QR dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    clickResetnetworkRefreshView = view;
    // The same handler serves this view; onClick chooses the retry branch by its id.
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
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgQrcode = null;
    target.tvNote = null;
    target.tvCity = null;
    target.tvTime = null;
    target.info_img = null;
    target.progress = null;
    target.clickResetnetwork = null;
    target.noDataTv = null;
    target.noData = null;

    // Removing the listeners drops their references to the target, so the views no longer hold the
    // fragment.
    llQrcodeView.setOnClickListener(null);
    llQrcodeView = null;
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;

    this.target = null;
  }
}
