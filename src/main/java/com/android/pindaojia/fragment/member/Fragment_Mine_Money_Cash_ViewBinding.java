/*
 * Wires the cash-out screen's views into a Fragment_Mine_Money_Cash instance and removes that
 * wiring again in unbind. The constructor looks up each view in source by id, assigns it to the
 * matching target field, and gives four views a debouncing click listener that forwards to
 * target.onClick(View), so the target tells the clicked views apart by the view it receives. Those
 * four clickable views are also kept in private fields here, because unbind has to detach their
 * listeners after it nulls the target's fields. Each binding can be unbound once.
 */
package com.android.pindaojia.fragment.member;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.pindaojia.R;

/**
 * T is any Fragment_Mine_Money_Cash type, so a subclass of the fragment gets the same lookups.
 */
public class Fragment_Mine_Money_Cash_ViewBinding<T extends Fragment_Mine_Money_Cash> implements Unbinder {
  protected T target;

  /**
   * Holds the cash_style view so unbind can remove its click listener; the three view fields below
   * do the same for their views.
   */
  private View view2131624383;

  private View view2131624387;

  private View view2131624388;

  private View view2131624808;

  public Fragment_Mine_Money_Cash_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.priceType = finder.findRequiredViewAsType(source, R.id.price_type, "field 'priceType'", TextView.class);
    target.price = finder.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // cash_style is both a target field and a click source, so it is found once as a plain View
    // and then cast, rather than looked up twice; the quoted text is used in the error if the view
    // is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.cash_style, "field 'cashStyle' and method 'onClick'");
    target.cashStyle = finder.castView(view, R.id.cash_style, "field 'cashStyle'", TextView.class);
    view2131624383 = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cashName = finder.findRequiredViewAsType(source, R.id.cash_name, "field 'cashName'", EditText.class);
    target.cashNum = finder.findRequiredViewAsType(source, R.id.cash_num, "field 'cashNum'", EditText.class);
    target.cashPrice = finder.findRequiredViewAsType(source, R.id.cash_price, "field 'cashPrice'", EditText.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    // cash_post, cash_record and the network-retry button have no field on the target; they are
    // looked up only to receive the shared click handler.
    view = finder.findRequiredView(source, R.id.cash_post, "method 'onClick'");
    view2131624387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cash_record, "method 'onClick'");
    view2131624388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    view2131624808 = view;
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
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.priceType = null;
    target.price = null;
    target.cashStyle = null;
    target.cashName = null;
    target.cashNum = null;
    target.cashPrice = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noData = null;
    target.progressLoading = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous listeners that capture it.
    view2131624383.setOnClickListener(null);
    view2131624383 = null;
    view2131624387.setOnClickListener(null);
    view2131624387 = null;
    view2131624388.setOnClickListener(null);
    view2131624388 = null;
    view2131624808.setOnClickListener(null);
    view2131624808 = null;

    // Clearing target last marks the binding as spent for the check at the top of this method.
    this.target = null;
  }
}
