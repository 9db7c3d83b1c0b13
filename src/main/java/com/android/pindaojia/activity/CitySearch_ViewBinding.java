/*
 * Binds CitySearch's views when it is created and clears them on unbind. It looks up the search
 * field, the cancel text view and the list by id, stores them in the target's fields, and sends
 * clicks on the cancel view to target.onClick. unbind nulls those fields, removes the click
 * listener and then refuses a second call.
 */
package com.android.pindaojia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.pindaojia.R;
import com.android.pindaojia.view.MyListView;

public class CitySearch_ViewBinding<T extends CitySearch> implements Unbinder {
  protected T target;

  private View canelView;

  public CitySearch_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The view is kept in canelView so unbind can remove its click listener later.
    view = finder.findRequiredView(source, R.id.canel, "field 'canel' and method 'onClick'");
    target.canel = finder.castView(view, R.id.canel, "field 'canel'", TextView.class);
    canelView = view;
    // A debouncing listener drops rapid repeat clicks before it forwards a click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.canel = null;
    target.listView = null;

    canelView.setOnClickListener(null);
    canelView = null;

    this.target = null;
  }
}
