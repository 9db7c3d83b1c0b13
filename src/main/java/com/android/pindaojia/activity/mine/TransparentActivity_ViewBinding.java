/*
 * Butter Knife binding for TransparentActivity, whose single layout has to contain every id bound
 * here. The ids cover an address form, a sign-in/code form, an update panel, a share sheet, a
 * nickname panel and a password panel. The constructor stores 24 views in activity fields and
 * attaches debouncing click listeners to 16 views. All of those listeners call the same
 * target.onClick, so that method has to dispatch on view id. unbind nulls the activity fields,
 * detaches every listener through the views kept here, and then nulls target, which makes a second
 * unbind throw.
 */
package com.android.pindaojia.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.pindaojia.R;

public class TransparentActivity_ViewBinding<T extends TransparentActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value is how unbind detects a repeated
   * call.
   */
  protected T target;

  /**
   * The first four view fields are for views that are both activity fields and click targets. The
   * remaining twelve are click-only.
   */
  private View addCloseView;

  private View addAddressView;

  private View addSaveView;

  private View llSignCodeSendView;

  private View closeView;

  private View shareCanelView;

  private View shareWechatView;

  private View shareQqView;

  private View shareWechatfriendsView;

  private View shareSinaView;

  private View shareQqzoneView;

  private View shareCopyView;

  private View tvYesView;

  private View tvCancelView;

  private View llChangeYesView;

  private View llChangeCanelView;

  public TransparentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a TextView. Because
    // every lookup is required, a missing id anywhere in the layout aborts the whole binding.
    target.shuliang = finder.findRequiredViewAsType(source, R.id.shuliang, "field 'shuliang'", TextView.class);
    // A view that is both a field and a click target is found once. It is then cast for the
    // activity field and kept locally so unbind can detach its listener.
    view = finder.findRequiredView(source, R.id.add_close, "field 'addClose' and method 'onClick'");
    target.addClose = finder.castView(view, R.id.add_close, "field 'addClose'", ImageView.class);
    addCloseView = view;
    // Each listener is a new DebouncingOnClickListener that ignores rapid repeat taps before
    // delegating.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addName = finder.findRequiredViewAsType(source, R.id.add_name, "field 'addName'", EditText.class);
    target.addPhone = finder.findRequiredViewAsType(source, R.id.add_phone, "field 'addPhone'", EditText.class);
    // A TextView is used here, not an EditText, and it is clickable, so this value is picked
    // through onClick rather than typed.
    view = finder.findRequiredView(source, R.id.add_address, "field 'addAddress' and method 'onClick'");
    target.addAddress = finder.castView(view, R.id.add_address, "field 'addAddress'", TextView.class);
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addDetailaddress = finder.findRequiredViewAsType(source, R.id.add_detailaddress, "field 'addDetailaddress'", EditText.class);
    view = finder.findRequiredView(source, R.id.add_save, "field 'addSave' and method 'onClick'");
    target.addSave = finder.castView(view, R.id.add_save, "field 'addSave'", TextView.class);
    addSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // FrameLayout container for the address form fields bound just above.
    target.llAddressAddressedit = finder.findRequiredViewAsType(source, R.id.ll_address_addressedit, "field 'llAddressAddressedit'", FrameLayout.class);
    target.llSignPhone = finder.findRequiredViewAsType(source, R.id.ll_sign_phone, "field 'llSignPhone'", EditText.class);
    target.llSignCode = finder.findRequiredViewAsType(source, R.id.ll_sign_code, "field 'llSignCode'", EditText.class);
    // The send-code button is kept as a field, so the activity can change it after a tap, for
    // example its text or enabled state.
    view = finder.findRequiredView(source, R.id.ll_sign_code_send, "field 'llSignCodeSend' and method 'onClick'");
    target.llSignCodeSend = finder.castView(view, R.id.ll_sign_code_send, "field 'llSignCodeSend'", TextView.class);
    llSignCodeSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Loading overlay, bound the same way as in the other screens' bindings.
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    target.llUpdateImg = finder.findRequiredViewAsType(source, R.id.ll_update_img, "field 'llUpdateImg'", ImageView.class);
    target.llUpdateTitle = finder.findRequiredViewAsType(source, R.id.ll_update_title, "field 'llUpdateTitle'", TextView.class);
    target.llUpdateContent = finder.findRequiredViewAsType(source, R.id.ll_update_content, "field 'llUpdateContent'", EditText.class);
    // From here to llSign, the LinearLayout fields are panel containers that the activity can show
    // or hide. Their inner fields are bound separately.
    target.llUpdate = finder.findRequiredViewAsType(source, R.id.ll_update, "field 'llUpdate'", LinearLayout.class);
    target.llShare = finder.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llChangeNick = finder.findRequiredViewAsType(source, R.id.ll_change_nick, "field 'llChangeNick'", LinearLayout.class);
    target.llChangeEdit = finder.findRequiredViewAsType(source, R.id.ll_change_edit, "field 'llChangeEdit'", EditText.class);
    target.llChangePdOld = finder.findRequiredViewAsType(source, R.id.ll_change_pd_old, "field 'llChangePdOld'", EditText.class);
    target.llChangePdNew = finder.findRequiredViewAsType(source, R.id.ll_change_pd_new, "field 'llChangePdNew'", EditText.class);
    target.llChangePdNewagain = finder.findRequiredViewAsType(source, R.id.ll_change_pd_newagain, "field 'llChangePdNewagain'", EditText.class);
    target.llChangePd = finder.findRequiredViewAsType(source, R.id.ll_change_pd, "field 'llChangePd'", LinearLayout.class);
    target.llSign = finder.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    // From here on, every binding is click-only, with no activity field. The local view reference
    // is the only handle unbind has.
    view = finder.findRequiredView(source, R.id.close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six share targets below each get their own listener. Telling them apart is left to
    // target.onClick.
    view = finder.findRequiredView(source, R.id.share_canel, "method 'onClick'");
    shareCanelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_wechat, "method 'onClick'");
    shareWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_qq, "method 'onClick'");
    shareQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_wechatfriends, "method 'onClick'");
    shareWechatfriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_sina, "method 'onClick'");
    shareSinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_qqzone, "method 'onClick'");
    shareQqzoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_copy, "method 'onClick'");
    shareCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These are confirm and cancel buttons for two separate dialogs. Each one routes through the
    // same onClick.
    view = finder.findRequiredView(source, R.id.tv_yes, "method 'onClick'");
    tvYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_change_yes, "method 'onClick'");
    llChangeYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_change_canel, "method 'onClick'");
    llChangeCanelView = view;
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
    // This guard makes unbind single-use, because this.target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity fields are cleared first, so the activity no longer holds the views after
    // unbind.
    target.shuliang = null;
    target.addClose = null;
    target.addName = null;
    target.addPhone = null;
    target.addAddress = null;
    target.addDetailaddress = null;
    target.addSave = null;
    target.llAddressAddressedit = null;
    target.llSignPhone = null;
    target.llSignCode = null;
    target.llSignCodeSend = null;
    target.progressLoading = null;
    target.llUpdateImg = null;
    target.llUpdateTitle = null;
    target.llUpdateContent = null;
    target.llUpdate = null;
    target.llShare = null;
    target.llChangeNick = null;
    target.llChangeEdit = null;
    target.llChangePdOld = null;
    target.llChangePdNew = null;
    target.llChangePdNewagain = null;
    target.llChangePd = null;
    target.llSign = null;

    // Listeners are detached through the stored views. The twelve click-only views have no
    // activity field that could reach them.
    addCloseView.setOnClickListener(null);
    addCloseView = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
    addSaveView.setOnClickListener(null);
    addSaveView = null;
    llSignCodeSendView.setOnClickListener(null);
    llSignCodeSendView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    shareCanelView.setOnClickListener(null);
    shareCanelView = null;
    shareWechatView.setOnClickListener(null);
    shareWechatView = null;
    shareQqView.setOnClickListener(null);
    shareQqView = null;
    shareWechatfriendsView.setOnClickListener(null);
    shareWechatfriendsView = null;
    shareSinaView.setOnClickListener(null);
    shareSinaView = null;
    shareQqzoneView.setOnClickListener(null);
    shareQqzoneView = null;
    shareCopyView.setOnClickListener(null);
    shareCopyView = null;
    tvYesView.setOnClickListener(null);
    tvYesView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    llChangeYesView.setOnClickListener(null);
    llChangeYesView = null;
    llChangeCanelView.setOnClickListener(null);
    llChangeCanelView = null;

    // Nulling target last turns any later unbind into the exception above.
    this.target = null;
  }
}
