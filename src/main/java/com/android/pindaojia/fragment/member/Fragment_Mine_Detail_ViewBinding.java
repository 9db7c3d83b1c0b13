/*
 * Assigns Fragment_Mine_Detail's view fields from source through ButterKnife's Finder and attaches
 * debounced click listeners that call back into the fragment. It assigns 49 fields and sets
 * listeners on 13 views: click_resetnetwork calls the no-argument onClick(), and each of the other
 * twelve calls onClick(View) with the clicked view so the fragment can branch on its id. Eleven
 * views, such as ll_orderdetail_goods_img and the bottom action buttons, are looked up twice, once
 * into a field and once for the listener. unbind must run only once: it nulls every field, removes
 * each listener and clears target.
 */
package com.android.pindaojia.fragment.member;

import android.view.View;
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
import com.mcxtzhang.nestlistview.NestFullListView;

/**
 * T is the fragment being bound; target stays non-null from construction until unbind.
 */
public class Fragment_Mine_Detail_ViewBinding<T extends Fragment_Mine_Detail> implements Unbinder {
  protected T target;

  /**
   * The view behind the clickResetnetwork field, kept so unbind can remove its listener.
   */
  private View clickResetnetworkView;

  /**
   * Holds the ll_orderdetail_goods_img view from its click lookup so unbind can remove the
   * listener and release it.
   */
  private View view2131624399;

  /**
   * Holds the ll_orderdetail_goods_teamdetail view for listener removal in unbind.
   */
  private View view2131624415;

  /**
   * Holds ll_orderdetail_goods_contact, the only click view with no matching field on target.
   */
  private View view2131624416;

  /**
   * Holds the ll_orderdetail_bottom_receive_express view for listener removal in unbind.
   */
  private View view2131624421;

  /**
   * Holds the ll_orderdetail_bottom_receive_sure view for listener removal in unbind.
   */
  private View view2131624422;

  /**
   * Holds the ll_orderdetail_bottom_pay_canel view for listener removal in unbind.
   */
  private View view2131624424;

  /**
   * Holds the ll_orderdetail_bottom_pay_topay view for listener removal in unbind.
   */
  private View view2131624425;

  /**
   * Holds the ll_orderdetail_bottom_rate_torate view for listener removal in unbind.
   */
  private View view2131624428;

  /**
   * Holds the ll_orderdetail_bottom_rate_applyrefound view for listener removal in unbind.
   */
  private View view2131624427;

  /**
   * Holds the ll_orderdetail_bottom_detele_todetele view for listener removal in unbind.
   */
  private View view2131624430;

  /**
   * Holds the ll_orderdetail_bottom_lottery_detail view for listener removal in unbind.
   */
  private View view2131624432;

  /**
   * Holds the ll_orderdetail_goods_title view for listener removal in unbind.
   */
  private View view2131624404;

  public Fragment_Mine_Detail_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each listener lookup; each found view is copied into its holder field before the
    // next lookup overwrites it.
    View view;
    // Required lookups throw when an id is missing from source, and a view of the wrong type is
    // rejected too, so every id here must exist in the inflated layout with a matching class.
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.click_resetnetwork, "field 'clickResetnetwork' and method 'onClick'");
    // Found once and then cast into the field, so the field and the listener share a single
    // lookup.
    target.clickResetnetwork = finder.castView(view, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    clickResetnetworkView = view;
    // The debouncing listener drops a click that arrives before the previous one has been reset on
    // the main thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onClick, unlike the other listeners, which pass the clicked view.
        target.onClick();
      }
    });
    // top is typed as a plain View, so any view class with this id is accepted.
    target.top = finder.findRequiredViewAsType(source, R.id.top, "field 'top'", View.class);
    target.scroll = finder.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    // These two are typed as the custom MyGridView and NestFullListView, so a plain grid or list
    // with these ids would fail the type check.
    target.detailLikeGrid = finder.findRequiredViewAsType(source, R.id.detail_like_grid, "field 'detailLikeGrid'", MyGridView.class);
    target.payStyleList = finder.findRequiredViewAsType(source, R.id.pay_style_list, "field 'payStyleList'", NestFullListView.class);
    target.payStyleLl = finder.findRequiredViewAsType(source, R.id.pay_style_ll, "field 'payStyleLl'", LinearLayout.class);
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    // Status, address, goods, price, coupon and bottom-action views follow; they get only a field
    // here, and a listener only if they are looked up again below.
    target.llOrderdetailStautsTv = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_stauts_tv, "field 'llOrderdetailStautsTv'", TextView.class);
    target.llOrderdetailStautsImg = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_stauts_img, "field 'llOrderdetailStautsImg'", ImageView.class);
    target.llOrderdetailAddressName = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_address_name, "field 'llOrderdetailAddressName'", TextView.class);
    target.llOrderdetailAddressPhone = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_address_phone, "field 'llOrderdetailAddressPhone'", TextView.class);
    target.llOrderdetailAddressAddress = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_address_address, "field 'llOrderdetailAddressAddress'", TextView.class);
    target.llOrderdetailGoodsStorename = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_storename, "field 'llOrderdetailGoodsStorename'", TextView.class);
    target.llOrderdetailGoodsStutas = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_stutas, "field 'llOrderdetailGoodsStutas'", TextView.class);
    target.llOrderdetailGoodsImg = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_img, "field 'llOrderdetailGoodsImg'", ImageView.class);
    target.llOrderdetailGoodsTitle = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_title, "field 'llOrderdetailGoodsTitle'", TextView.class);
    target.llOrderdetailGoodsSpec = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_spec, "field 'llOrderdetailGoodsSpec'", TextView.class);
    target.llOrderdetailGoodsYunfree = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_yunfree, "field 'llOrderdetailGoodsYunfree'", TextView.class);
    target.llOrderdetailGoodsPrice = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_price, "field 'llOrderdetailGoodsPrice'", TextView.class);
    target.llOrderdetailGoodsNum = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_num, "field 'llOrderdetailGoodsNum'", TextView.class);
    target.llOrderdetailGoodsTeamdetail = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_teamdetail, "field 'llOrderdetailGoodsTeamdetail'", TextView.class);
    target.llOrderdetailGoodsPricePay = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_price_pay, "field 'llOrderdetailGoodsPricePay'", TextView.class);
    target.llOrderdetailGoodsPriceTotal = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_price_total, "field 'llOrderdetailGoodsPriceTotal'", TextView.class);
    target.llOrderdetailGoodsPriceCoupon = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_price_coupon, "field 'llOrderdetailGoodsPriceCoupon'", TextView.class);
    target.llOrderdetailGoodsOrderSn = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_order_sn, "field 'llOrderdetailGoodsOrderSn'", TextView.class);
    target.llOrderdetailGoodsPaystyle = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_paystyle, "field 'llOrderdetailGoodsPaystyle'", TextView.class);
    target.llOrderdetailGoodsPaytime = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_paytime, "field 'llOrderdetailGoodsPaytime'", TextView.class);
    target.llOrderdetailGoodsCouponLeaderTv = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_coupon_leader_tv, "field 'llOrderdetailGoodsCouponLeaderTv'", TextView.class);
    // Each coupon kind binds its text view and its containing row to separate fields, so the text
    // and the row can be handled separately.
    target.llOrderdetailGoodsCouponLeaderLl = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_coupon_leader_ll, "field 'llOrderdetailGoodsCouponLeaderLl'", LinearLayout.class);
    target.llOrderdetailGoodsCouponStoreTv = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_coupon_store_tv, "field 'llOrderdetailGoodsCouponStoreTv'", TextView.class);
    target.llOrderdetailGoodsCouponStoreLl = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_coupon_store_ll, "field 'llOrderdetailGoodsCouponStoreLl'", LinearLayout.class);
    target.llOrderdetailGoodsCouponGeneralTv = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_coupon_general_tv, "field 'llOrderdetailGoodsCouponGeneralTv'", TextView.class);
    target.llOrderdetailGoodsCouponGeneralLl = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_goods_coupon_general_ll, "field 'llOrderdetailGoodsCouponGeneralLl'", LinearLayout.class);
    target.llOrderdetailBottomReceiveExpress = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_bottom_receive_express, "field 'llOrderdetailBottomReceiveExpress'", TextView.class);
    target.llOrderdetailBottomReceiveSure = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_bottom_receive_sure, "field 'llOrderdetailBottomReceiveSure'", TextView.class);
    target.llOrderdetailBottomReceiveLl = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_bottom_receive_ll, "field 'llOrderdetailBottomReceiveLl'", LinearLayout.class);
    target.llOrderdetailBottomPayCanel = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_bottom_pay_canel, "field 'llOrderdetailBottomPayCanel'", TextView.class);
    target.llOrderdetailBottomPayTopay = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_bottom_pay_topay, "field 'llOrderdetailBottomPayTopay'", TextView.class);
    target.llOrderdetailBottomPayLl = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_bottom_pay_ll, "field 'llOrderdetailBottomPayLl'", LinearLayout.class);
    target.llOrderdetailBottomLotteryDetail = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_bottom_lottery_detail, "field 'llOrderdetailBottomLotteryDetail'", TextView.class);
    target.llOrderdetailBottomLotteryLl = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_bottom_lottery_ll, "field 'llOrderdetailBottomLotteryLl'", LinearLayout.class);
    target.llOrderdetailBottomRateLl = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_bottom_rate_ll, "field 'llOrderdetailBottomRateLl'", LinearLayout.class);
    target.llOrderdetailBottomRateTorate = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_bottom_rate_torate, "field 'llOrderdetailBottomRateTorate'", TextView.class);
    target.llOrderdetailBottomDeteleLl = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_bottom_detele_ll, "field 'llOrderdetailBottomDeteleLl'", LinearLayout.class);
    target.llOrderdetailBottomDeteleTodetele = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_bottom_detele_todetele, "field 'llOrderdetailBottomDeteleTodetele'", TextView.class);
    // This field keeps the snake_case name of the layout id, unlike the camelCase fields above.
    target.ll_orderdetail_bottom_rate_applyrefound = finder.findRequiredViewAsType(source, R.id.ll_orderdetail_bottom_rate_applyrefound, "field 'll_orderdetail_bottom_rate_applyrefound'", TextView.class);
    // ll_orderdetail_goods_img was already assigned to a field above; this second lookup only
    // attaches the listener.
    view = finder.findRequiredView(source, R.id.ll_orderdetail_goods_img, "method 'onClick'");
    view2131624399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This and the eleven listeners after it pass p0, the clicked view, to onClick(View).
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_orderdetail_goods_teamdetail, "method 'onClick'");
    view2131624415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_orderdetail_goods_contact has no field on target; it is looked up only to receive clicks.
    view = finder.findRequiredView(source, R.id.ll_orderdetail_goods_contact, "method 'onClick'");
    view2131624416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here to lottery_detail, each bottom action button is both a field and a click target,
    // while its container row (the Ll fields) gets no listener.
    view = finder.findRequiredView(source, R.id.ll_orderdetail_bottom_receive_express, "method 'onClick'");
    view2131624421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_orderdetail_bottom_receive_sure, "method 'onClick'");
    view2131624422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_orderdetail_bottom_pay_canel, "method 'onClick'");
    view2131624424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_orderdetail_bottom_pay_topay, "method 'onClick'");
    view2131624425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_orderdetail_bottom_rate_torate, "method 'onClick'");
    view2131624428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_orderdetail_bottom_rate_applyrefound, "method 'onClick'");
    view2131624427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_orderdetail_bottom_detele_todetele, "method 'onClick'");
    view2131624430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_orderdetail_bottom_lottery_detail, "method 'onClick'");
    view2131624432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_orderdetail_goods_title is also a field above; it is the last view to get a listener.
    view = finder.findRequiredView(source, R.id.ll_orderdetail_goods_title, "method 'onClick'");
    view2131624404 = view;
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
    // Fails on a second call, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all 49 view fields so the fragment no longer refers to these views after unbind.
    target.progress = null;
    target.noData = null;
    target.clickResetnetwork = null;
    target.top = null;
    target.scroll = null;
    target.detailLikeGrid = null;
    target.payStyleList = null;
    target.payStyleLl = null;
    target.progressLoading = null;
    target.noDataTv = null;
    target.llOrderdetailStautsTv = null;
    target.llOrderdetailStautsImg = null;
    target.llOrderdetailAddressName = null;
    target.llOrderdetailAddressPhone = null;
    target.llOrderdetailAddressAddress = null;
    target.llOrderdetailGoodsStorename = null;
    target.llOrderdetailGoodsStutas = null;
    target.llOrderdetailGoodsImg = null;
    target.llOrderdetailGoodsTitle = null;
    target.llOrderdetailGoodsSpec = null;
    target.llOrderdetailGoodsYunfree = null;
    target.llOrderdetailGoodsPrice = null;
    target.llOrderdetailGoodsNum = null;
    target.llOrderdetailGoodsTeamdetail = null;
    target.llOrderdetailGoodsPricePay = null;
    target.llOrderdetailGoodsPriceTotal = null;
    target.llOrderdetailGoodsPriceCoupon = null;
    target.llOrderdetailGoodsOrderSn = null;
    target.llOrderdetailGoodsPaystyle = null;
    target.llOrderdetailGoodsPaytime = null;
    target.llOrderdetailGoodsCouponLeaderTv = null;
    target.llOrderdetailGoodsCouponLeaderLl = null;
    target.llOrderdetailGoodsCouponStoreTv = null;
    target.llOrderdetailGoodsCouponStoreLl = null;
    target.llOrderdetailGoodsCouponGeneralTv = null;
    target.llOrderdetailGoodsCouponGeneralLl = null;
    target.llOrderdetailBottomReceiveExpress = null;
    target.llOrderdetailBottomReceiveSure = null;
    target.llOrderdetailBottomReceiveLl = null;
    target.llOrderdetailBottomPayCanel = null;
    target.llOrderdetailBottomPayTopay = null;
    target.llOrderdetailBottomPayLl = null;
    target.llOrderdetailBottomLotteryDetail = null;
    target.llOrderdetailBottomLotteryLl = null;
    target.llOrderdetailBottomRateLl = null;
    target.llOrderdetailBottomRateTorate = null;
    target.llOrderdetailBottomDeteleLl = null;
    target.llOrderdetailBottomDeteleTodetele = null;
    target.ll_orderdetail_bottom_rate_applyrefound = null;

    // Each listener is removed before its holder is dropped, so the views stop calling into
    // target.
    clickResetnetworkView.setOnClickListener(null);
    clickResetnetworkView = null;
    view2131624399.setOnClickListener(null);
    view2131624399 = null;
    view2131624415.setOnClickListener(null);
    view2131624415 = null;
    view2131624416.setOnClickListener(null);
    view2131624416 = null;
    view2131624421.setOnClickListener(null);
    view2131624421 = null;
    view2131624422.setOnClickListener(null);
    view2131624422 = null;
    view2131624424.setOnClickListener(null);
    view2131624424 = null;
    view2131624425.setOnClickListener(null);
    view2131624425 = null;
    view2131624428.setOnClickListener(null);
    view2131624428 = null;
    view2131624427.setOnClickListener(null);
    view2131624427 = null;
    view2131624430.setOnClickListener(null);
    view2131624430 = null;
    view2131624432.setOnClickListener(null);
    view2131624432 = null;
    view2131624404.setOnClickListener(null);
    view2131624404 = null;

    // Cleared last; this is the value the null check at the top tests.
    this.target = null;
  }
}
