/*
 * Fills SignActivity's @BindView fields from a view source and connects the back, code-send and
 * login views to its onClick, then reverses both in unbind. Views that get a listener are also
 * kept in private fields so unbind can detach them. unbind works once and throws
 * IllegalStateException if called again.
 */
package com.android.pindaojia.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.pindaojia.R;

public class SignActivity_ViewBinding<T extends SignActivity> implements Unbinder {
  protected T target;

  /**
   * Each private field refers to one of the three clickable views and is kept only so that unbind
   * can remove its listener.
   */
  private View view2131624223;

  private View view2131624100;

  private View view2131624231;

  /**
   * Any missing id or wrong view type makes the lookup fail with the quoted field name in its
   * message, so activity_sign must contain every id listed here.
   */
  public SignActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = finder.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131624223 = view;
    // All three listeners forward to the same onClick, which tells back, code send and login apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loginRadioLogin = finder.findRequiredViewAsType(source, R.id.login_radio_login, "field 'loginRadioLogin'", RadioButton.class);
    target.loginRadioSign = finder.findRequiredViewAsType(source, R.id.login_radio_sign, "field 'loginRadioSign'", RadioButton.class);
    target.loginRadioLl = finder.findRequiredViewAsType(source, R.id.login_radio_ll, "field 'loginRadioLl'", RadioGroup.class);
    target.llLoginPhone = finder.findRequiredViewAsType(source, R.id.ll_login_phone, "field 'llLoginPhone'", EditText.class);
    target.llLoginPd = finder.findRequiredViewAsType(source, R.id.ll_login_pd, "field 'llLoginPd'", EditText.class);
    target.llLogin = finder.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    target.llSignPhone = finder.findRequiredViewAsType(source, R.id.ll_sign_phone, "field 'llSignPhone'", EditText.class);
    target.llSignCode = finder.findRequiredViewAsType(source, R.id.ll_sign_code, "field 'llSignCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.ll_sign_code_send, "field 'llSignCodeSend' and method 'onClick'");
    target.llSignCodeSend = finder.castView(view, R.id.ll_sign_code_send, "field 'llSignCodeSend'", TextView.class);
    view2131624100 = view;
    // The activity's TimeCount toggles llSignCodeSend's clickable flag. This listener stays
    // installed throughout, and the flag alone decides whether taps arrive.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSignPd = finder.findRequiredViewAsType(source, R.id.ll_sign_pd, "field 'llSignPd'", EditText.class);
    target.llSign = finder.findRequiredViewAsType(source, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    target.progress_loading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progress_loading'", FrameLayout.class);
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'", TextView.class);
    view2131624231 = view;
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
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field drops the activity's references to its views.
    target.back = null;
    target.loginRadioLogin = null;
    target.loginRadioSign = null;
    target.loginRadioLl = null;
    target.llLoginPhone = null;
    target.llLoginPd = null;
    target.llLogin = null;
    target.llSignPhone = null;
    target.llSignCode = null;
    target.llSignCodeSend = null;
    target.llSignPd = null;
    target.llSign = null;
    target.progress_loading = null;
    target.login = null;

    // Detaching the listeners releases the anonymous classes' hold on target before the references
    // are cleared.
    view2131624223.setOnClickListener(null);
    view2131624223 = null;
    view2131624100.setOnClickListener(null);
    view2131624100 = null;
    view2131624231.setOnClickListener(null);
    view2131624231 = null;

    this.target = null;
  }
}
