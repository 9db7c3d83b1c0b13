/*
 * Butter Knife binding for DataEditActivity. The constructor finds each required view in source
 * through the Finder, stores six of them in the activity's fields, and attaches debouncing click
 * listeners to five views that all forward to target.onClick. The views that carry listeners are
 * also kept in this object's own fields, because unbind needs them to detach the listeners. unbind
 * clears the activity fields and the listeners, then nulls target, so a second call throws
 * IllegalStateException.
 */
package com.android.pindaojia.activity.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.pindaojia.R;

public class DataEditActivity_ViewBinding<T extends DataEditActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to mean the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener. The four fields below belong to rows that are
   * bound for clicks but not stored on the activity.
   */
  private View mainTopBackView;

  private View llChangeAvatarView;

  private View llChangeNameView;

  private View llChangePhoneView;

  private View llChangePdView;

  public DataEditActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id. The description string only
    // feeds that error message.
    view = finder.findRequiredView(source, R.id.main_top_back, "field 'mainTopBack' and method 'onClick'");
    target.mainTopBack = finder.castView(view, R.id.main_top_back, "field 'mainTopBack'", ImageView.class);
    mainTopBackView = view;
    // The debouncing listener drops rapid repeat taps. Every click target in this binding routes
    // to the same target.onClick, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mainTopTitle = finder.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.llChangeAvatarImg = finder.findRequiredViewAsType(source, R.id.ll_change_avatar_img, "field 'llChangeAvatarImg'", ImageView.class);
    target.llChangeNameTv = finder.findRequiredViewAsType(source, R.id.ll_change_name_tv, "field 'llChangeNameTv'", TextView.class);
    target.llChangePhoneTv = finder.findRequiredViewAsType(source, R.id.ll_change_phone_tv, "field 'llChangePhoneTv'", TextView.class);
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    // Bound for clicks only, so no activity field is assigned. The local field is the only
    // reference unbind can use.
    view = finder.findRequiredView(source, R.id.ll_change_avatar, "method 'onClick'");
    llChangeAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_change_name, "method 'onClick'");
    llChangeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_change_phone, "method 'onClick'");
    llChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_change_pd, "method 'onClick'");
    llChangePdView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainTopBack = null;
    target.mainTopTitle = null;
    target.llChangeAvatarImg = null;
    target.llChangeNameTv = null;
    target.llChangePhoneTv = null;
    target.progressLoading = null;

    // Listeners are removed through the stored views, because the activity never held references
    // to the row views.
    mainTopBackView.setOnClickListener(null);
    mainTopBackView = null;
    llChangeAvatarView.setOnClickListener(null);
    llChangeAvatarView = null;
    llChangeNameView.setOnClickListener(null);
    llChangeNameView = null;
    llChangePhoneView.setOnClickListener(null);
    llChangePhoneView = null;
    llChangePdView.setOnClickListener(null);
    llChangePdView = null;

    this.target = null;
  }
}
