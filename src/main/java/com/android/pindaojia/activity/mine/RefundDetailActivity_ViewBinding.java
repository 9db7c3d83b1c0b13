/*
 * Binds the views of a refund detail screen onto the fields of a RefundDetailActivity, sends their
 * clicks back to it, and later undoes both. The constructor looks up each required view through
 * the Finder in the given source and casts it to the field's type. For each clickable view it also
 * keeps a private reference and installs a DebouncingOnClickListener that forwards to
 * target.onClick. unbind must run at most once after construction: it nulls every bound field,
 * detaches the eight listeners and clears target, so a second call throws IllegalStateException.
 */
package com.android.pindaojia.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.pindaojia.R;
import com.android.pindaojia.view.MyGridView;

/**
 * The type bound lets this binding serve RefundDetailActivity or any subclass of it. target is the
 * object whose fields get filled, and it becomes null once unbind has run.
 */
public class RefundDetailActivity_ViewBinding<T extends RefundDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each private View field holds one view that received a click listener, so unbind can detach
   * that listener later. Views that are bound only as fields are not kept here.
   */
  private View view2131624197;

  private View view2131624198;

  private View view2131624209;

  private View view2131624211;

  private View view2131624212;

  private View view2131624215;

  private View view2131624066;

  private View view2131624808;

  /**
   * findRequiredViewAsType and findRequiredView fail with the quoted description in the message
   * when the id is absent from source or the view has the wrong type. The layout must therefore
   * hold every id listed. Fields are assigned top to bottom, so a failure partway leaves the
   * earlier fields already set on target.
   */
  public RefundDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mainTopTitle = finder.findRequiredViewAsType(source, R.id.main_top_title, "field 'mainTopTitle'", TextView.class);
    target.llDetailStautsImg = finder.findRequiredViewAsType(source, R.id.ll_detail_stauts_img, "field 'llDetailStautsImg'", ImageView.class);
    target.llDetailStautsTv = finder.findRequiredViewAsType(source, R.id.ll_detail_stauts_tv, "field 'llDetailStautsTv'", TextView.class);
    target.llDetailStautsReason = finder.findRequiredViewAsType(source, R.id.ll_detail_stauts_reason, "field 'llDetailStautsReason'", TextView.class);
    // A clickable view is first found as a plain View. The same reference can then be cast into
    // the field and also stored in a private field for listener removal.
    view = finder.findRequiredView(source, R.id.ll_detail_back, "field 'llDetailBack' and method 'onClick'");
    target.llDetailBack = finder.castView(view, R.id.ll_detail_back, "field 'llDetailBack'", TextView.class);
    view2131624197 = view;
    // DebouncingOnClickListener ignores repeat clicks arriving in quick succession, so a fast
    // double tap reaches onClick once. Every listener here calls the same onClick, which has to
    // tell the sources apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed through unchanged so that target.onClick can switch on
        // its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_detail_contact, "field 'llDetailContact' and method 'onClick'");
    target.llDetailContact = finder.castView(view, R.id.ll_detail_contact, "field 'llDetailContact'", TextView.class);
    view2131624198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDetail = finder.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
    target.llExpressStoreName = finder.findRequiredViewAsType(source, R.id.ll_express_store_name, "field 'llExpressStoreName'", TextView.class);
    target.llExpressStorePhone = finder.findRequiredViewAsType(source, R.id.ll_express_store_phone, "field 'llExpressStorePhone'", TextView.class);
    target.llExpressStoreAddress = finder.findRequiredViewAsType(source, R.id.ll_express_store_address, "field 'llExpressStoreAddress'", TextView.class);
    target.llExpressEditName = finder.findRequiredViewAsType(source, R.id.ll_express_edit_name, "field 'llExpressEditName'", EditText.class);
    target.llExpressEditNumber = finder.findRequiredViewAsType(source, R.id.ll_express_edit_number, "field 'llExpressEditNumber'", EditText.class);
    target.llExpressEditLl = finder.findRequiredViewAsType(source, R.id.ll_express_edit_ll, "field 'llExpressEditLl'", LinearLayout.class);
    target.llExpressTvName = finder.findRequiredViewAsType(source, R.id.ll_express_tv_name, "field 'llExpressTvName'", TextView.class);
    target.llExpressTvNumber = finder.findRequiredViewAsType(source, R.id.ll_express_tv_number, "field 'llExpressTvNumber'", TextView.class);
    target.llExpressTvLl = finder.findRequiredViewAsType(source, R.id.ll_express_tv_ll, "field 'llExpressTvLl'", LinearLayout.class);
    // The post button gets both a field and a listener, like the back and contact views above.
    view = finder.findRequiredView(source, R.id.post, "field 'post' and method 'onClick'");
    target.post = finder.castView(view, R.id.post, "field 'post'", Button.class);
    view2131624209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llExpress = finder.findRequiredViewAsType(source, R.id.ll_express, "field 'llExpress'", ScrollView.class);
    // serviceApply and resultApply are TextViews, yet they are wired for clicks the same way as
    // the buttons.
    view = finder.findRequiredView(source, R.id.service_apply, "field 'serviceApply' and method 'onClick'");
    target.serviceApply = finder.castView(view, R.id.service_apply, "field 'serviceApply'", TextView.class);
    view2131624211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.result_apply, "field 'resultApply' and method 'onClick'");
    target.resultApply = finder.castView(view, R.id.result_apply, "field 'resultApply'", TextView.class);
    view2131624212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentApply = finder.findRequiredViewAsType(source, R.id.content_apply, "field 'contentApply'", EditText.class);
    target.gridphoto = finder.findRequiredViewAsType(source, R.id.gridphoto, "field 'gridphoto'", MyGridView.class);
    view = finder.findRequiredView(source, R.id.photo, "field 'photo' and method 'onClick'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'", Button.class);
    view2131624215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llApply = finder.findRequiredViewAsType(source, R.id.ll_apply, "field 'llApply'", ScrollView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    // main_top_back and click_resetnetwork_refresh get a listener but no field on target. The view
    // is kept only in the private reference, so unbind can remove its listener.
    view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
    view2131624066 = view;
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
    // A null target marks a binding that was already unbound. Calling unbind twice therefore
    // throws instead of repeating the work.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views after unbind.
    target.mainTopTitle = null;
    target.llDetailStautsImg = null;
    target.llDetailStautsTv = null;
    target.llDetailStautsReason = null;
    target.llDetailBack = null;
    target.llDetailContact = null;
    target.llDetail = null;
    target.llExpressStoreName = null;
    target.llExpressStorePhone = null;
    target.llExpressStoreAddress = null;
    target.llExpressEditName = null;
    target.llExpressEditNumber = null;
    target.llExpressEditLl = null;
    target.llExpressTvName = null;
    target.llExpressTvNumber = null;
    target.llExpressTvLl = null;
    target.post = null;
    target.llExpress = null;
    target.serviceApply = null;
    target.resultApply = null;
    target.contentApply = null;
    target.gridphoto = null;
    target.photo = null;
    target.llApply = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;
    target.progressLoading = null;

    // Listeners are removed before their references are dropped. Each anonymous listener captures
    // target, and as long as it stays attached to a view it can still call onClick on that target.
    view2131624197.setOnClickListener(null);
    view2131624197 = null;
    view2131624198.setOnClickListener(null);
    view2131624198 = null;
    view2131624209.setOnClickListener(null);
    view2131624209 = null;
    view2131624211.setOnClickListener(null);
    view2131624211 = null;
    view2131624212.setOnClickListener(null);
    view2131624212 = null;
    view2131624215.setOnClickListener(null);
    view2131624215 = null;
    view2131624066.setOnClickListener(null);
    view2131624066 = null;
    view2131624808.setOnClickListener(null);
    view2131624808 = null;

    // target is cleared last, and this is what makes a later unbind call fail the null check
    // above.
    this.target = null;
  }
}
