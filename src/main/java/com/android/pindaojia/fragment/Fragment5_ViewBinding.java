package com.android.pindaojia.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.pindaojia.R;

/**
 * Connects Fragment5's layout to its fields and click handling, and undoes that in unbind. The
 * constructor fills sixteen target fields with required views looked up by id in source. It gives
 * twenty-six views debouncing click listeners, and all of them forward to the single
 * target.onClick, which receives the clicked view as its argument. Three views, the avatar, the
 * exit button and the money row, are both stored on the target and clickable. Every clickable view
 * is also kept in a private field here, so unbind can detach its listener without relying on the
 * target.
 */
public class Fragment5_ViewBinding<T extends Fragment5> implements Unbinder {
  /**
   * Cleared by unbind; a null value afterwards marks this binding as spent.
   */
  protected T target;

  /**
   * Same view as target.userAvatar, held separately so its listener can be removed even after the
   * target field is nulled.
   */
  private View userAvatarView;

  /**
   * Kept to remove the exit button's listener; target.mineExit points to the same view.
   */
  private View mineExitView;

  /**
   * Kept for the money row's listener, which unbind removes through this reference.
   */
  private View mineMoneyView;

  /**
   * user_ll and the views below it are click-only: the target keeps no field for them, so these
   * private fields are their only saved references.
   */
  private View userLlView;

  private View mineMessageView;

  private View setView;

  private View mineOrderAllView;

  private View mineDingdang1View;

  private View mineDingdang2View;

  private View mineDingdang3View;

  private View mineDingdang4View;

  private View mineDingdang5View;

  private View mineMoneyCashView;

  private View mineGroupView;

  private View mineLotteryView;

  private View mineCollectView;

  private View mineCouponView;

  private View mineAddressView;

  private View mineRankView;

  private View mineFansView;

  private View mineScoreDetailView;

  private View mineSignView;

  private View mineQuestionView;

  private View mineAboutView;

  /**
   * Refers to click_resetnetwork_refresh, not to the click_resetnetwork view that is stored on the
   * target.
   */
  private View clickResetnetworkRefreshView;

  private View messageView;

  /**
   * Every lookup is required, so a layout missing any of the thirty-nine distinct ids throws
   * during construction instead of leaving a null field.
   */
  public Fragment5_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Holds each freshly found clickable view until it is cast, saved and given its listener; the
    // next lookup overwrites it.
    View view;
    target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    // The description names both the field and the method, so an error for this id reports both
    // bindings.
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'userAvatar' and method 'onClick'");
    // castView checks the view already found against ImageView rather than looking it up a second
    // time.
    target.userAvatar = finder.castView(view, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    userAvatarView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a fast double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views: these get a field on the target but no listener.
    target.mineMoneyTotal = finder.findRequiredViewAsType(source, R.id.mine_money_total, "field 'mineMoneyTotal'", TextView.class);
    target.mineMoneyUse = finder.findRequiredViewAsType(source, R.id.mine_money_use, "field 'mineMoneyUse'", TextView.class);
    view = finder.findRequiredView(source, R.id.mine_exit, "field 'mineExit' and method 'onClick'");
    target.mineExit = finder.castView(view, R.id.mine_exit, "field 'mineExit'", Button.class);
    mineExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same four ids are bound to fields of the same names in Fragment3_ViewBinding.
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    // num_msg keeps its id's underscore spelling, unlike the five camel-cased num fields after it;
    // the target must declare a field with exactly this name.
    target.num_msg = finder.findRequiredViewAsType(source, R.id.num_msg, "field 'num_msg'", TextView.class);
    target.numDfk = finder.findRequiredViewAsType(source, R.id.num_dfk, "field 'numDfk'", TextView.class);
    target.numDfh = finder.findRequiredViewAsType(source, R.id.num_dfh, "field 'numDfh'", TextView.class);
    target.numDsh = finder.findRequiredViewAsType(source, R.id.num_dsh, "field 'numDsh'", TextView.class);
    target.numDpj = finder.findRequiredViewAsType(source, R.id.num_dpj, "field 'numDpj'", TextView.class);
    target.numDtk = finder.findRequiredViewAsType(source, R.id.num_dtk, "field 'numDtk'", TextView.class);
    // Like the avatar, mineMoney is both a LinearLayout field on the target and a click source.
    view = finder.findRequiredView(source, R.id.mine_money, "field 'mineMoney' and method 'onClick'");
    target.mineMoney = finder.castView(view, R.id.mine_money, "field 'mineMoney'", LinearLayout.class);
    mineMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on, each view is only clicked: it is found, saved in a private field and given a
    // listener, but never cast or assigned to the target.
    view = finder.findRequiredView(source, R.id.user_ll, "method 'onClick'");
    userLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_message, "method 'onClick'");
    mineMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.set, "method 'onClick'");
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_order_all, "method 'onClick'");
    mineOrderAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five mine_dingdang ids each get their own saved view and listener, yet all five reach
    // the same onClick.
    view = finder.findRequiredView(source, R.id.mine_dingdang_1, "method 'onClick'");
    mineDingdang1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_dingdang_2, "method 'onClick'");
    mineDingdang2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_dingdang_3, "method 'onClick'");
    mineDingdang3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_dingdang_4, "method 'onClick'");
    mineDingdang4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_dingdang_5, "method 'onClick'");
    mineDingdang5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mine_money_cash is a separate clickable from mine_money above, and it has no target field.
    view = finder.findRequiredView(source, R.id.mine_money_cash, "method 'onClick'");
    mineMoneyCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_group, "method 'onClick'");
    mineGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_lottery, "method 'onClick'");
    mineLotteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_collect, "method 'onClick'");
    mineCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_coupon, "method 'onClick'");
    mineCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_address, "method 'onClick'");
    mineAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_rank, "method 'onClick'");
    mineRankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_fans, "method 'onClick'");
    mineFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_score_detail, "method 'onClick'");
    mineScoreDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_sign, "method 'onClick'");
    mineSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_question, "method 'onClick'");
    mineQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_about, "method 'onClick'");
    mineAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // click_resetnetwork_refresh is a different id from click_resetnetwork above; only the refresh
    // view is clickable, while the other is merely stored.
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    clickResetnetworkRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // message is bound separately from mine_message, and both forward to onClick.
    view = finder.findRequiredView(source, R.id.message, "method 'onClick'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once, after which this binding holds no view or target.
   */
  @Override
  public void unbind() {
    // Copied to a local so the null check and all field writes use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all sixteen target fields set in the constructor, so the fragment no longer holds
    // views of the discarded layout.
    target.userName = null;
    target.userAvatar = null;
    target.mineMoneyTotal = null;
    target.mineMoneyUse = null;
    target.mineExit = null;
    target.clickResetnetwork = null;
    target.noDataTv = null;
    target.noData = null;
    target.progress = null;
    target.num_msg = null;
    target.numDfk = null;
    target.numDfh = null;
    target.numDsh = null;
    target.numDpj = null;
    target.numDtk = null;
    target.mineMoney = null;

    // Each listener is removed through the private reference, and then the reference is dropped.
    // The three views also held by the target are reached this way too, since their target fields
    // are already null.
    userAvatarView.setOnClickListener(null);
    userAvatarView = null;
    mineExitView.setOnClickListener(null);
    mineExitView = null;
    mineMoneyView.setOnClickListener(null);
    mineMoneyView = null;
    userLlView.setOnClickListener(null);
    userLlView = null;
    mineMessageView.setOnClickListener(null);
    mineMessageView = null;
    setView.setOnClickListener(null);
    setView = null;
    mineOrderAllView.setOnClickListener(null);
    mineOrderAllView = null;
    // The order here mirrors the constructor, which makes it easy to check that each of the
    // twenty-six saved views is cleared.
    mineDingdang1View.setOnClickListener(null);
    mineDingdang1View = null;
    mineDingdang2View.setOnClickListener(null);
    mineDingdang2View = null;
    mineDingdang3View.setOnClickListener(null);
    mineDingdang3View = null;
    mineDingdang4View.setOnClickListener(null);
    mineDingdang4View = null;
    mineDingdang5View.setOnClickListener(null);
    mineDingdang5View = null;
    mineMoneyCashView.setOnClickListener(null);
    mineMoneyCashView = null;
    mineGroupView.setOnClickListener(null);
    mineGroupView = null;
    mineLotteryView.setOnClickListener(null);
    mineLotteryView = null;
    mineCollectView.setOnClickListener(null);
    mineCollectView = null;
    mineCouponView.setOnClickListener(null);
    mineCouponView = null;
    mineAddressView.setOnClickListener(null);
    mineAddressView = null;
    mineRankView.setOnClickListener(null);
    mineRankView = null;
    mineFansView.setOnClickListener(null);
    mineFansView = null;
    mineScoreDetailView.setOnClickListener(null);
    mineScoreDetailView = null;
    mineSignView.setOnClickListener(null);
    mineSignView = null;
    mineQuestionView.setOnClickListener(null);
    mineQuestionView = null;
    mineAboutView.setOnClickListener(null);
    mineAboutView = null;
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;
    // This is the last clickable view. Any new click binding needs a matching entry both in the
    // constructor and in this list, or its listener stays attached.
    messageView.setOnClickListener(null);
    messageView = null;

    // Clearing target last makes a repeated unbind hit the exception check above.
    this.target = null;
  }
}
