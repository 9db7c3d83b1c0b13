/*
 * Connects Fragment_Detail_Goods to its layout. The constructor looks up each required view in
 * source through ButterKnife's Finder, casts it to the field's type and stores it on the target,
 * and attaches click listeners that forward to target.onClick. Five clickable views are also kept
 * in this object's own fields so unbind can detach their listeners later. unbind then clears every
 * target field and listener and drops the target. It can succeed only once per binding, and it
 * relies on the state the constructor set up.
 */
package com.android.pindaojia.fragment.detail;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.pindaojia.R;
import com.android.pindaojia.view.MyGridView;
import com.mcxtzhang.nestlistview.NestFullListView;

/**
 * The bound on T lets one binding serve Fragment_Detail_Goods or a subclass. target stays non-null
 * from construction until unbind, and that null is what marks the binding as cleared.
 */
public class Fragment_Detail_Goods_ViewBinding<T extends Fragment_Detail_Goods> implements Unbinder {
  protected T target;

  /**
   * view2131624070 through view2131624527 hold the five views that got click listeners, in binding
   * order: close, top, store_msg, store_in and detail_liucheng_detail_ll. unbind uses them to
   * remove those listeners even where no target field keeps the view.
   */
  private View view2131624070;

  private View view2131623989;

  private View view2131624525;

  private View view2131624526;

  private View view2131624527;

  /**
   * Each required lookup fails rather than returning null when the id is absent from source, and
   * the quoted text names the field or method in that failure. A layout change that drops one of
   * these ids therefore breaks binding at once instead of leaving a null field.
   */
  public Fragment_Detail_Goods_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.viewPager = finder.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.detailTitle = finder.findRequiredViewAsType(source, R.id.detail_title, "field 'detailTitle'", TextView.class);
    target.titleType = finder.findRequiredViewAsType(source, R.id.title_type, "field 'titleType'", TextView.class);
    target.aaTuanTv = finder.findRequiredViewAsType(source, R.id.aa_tuan_tv, "field 'aaTuanTv'", TextView.class);
    target.detailTitleAfter = finder.findRequiredViewAsType(source, R.id.detail_title_after, "field 'detailTitleAfter'", TextView.class);
    target.detailTitleBefore = finder.findRequiredViewAsType(source, R.id.detail_title_before, "field 'detailTitleBefore'", TextView.class);
    target.aaTuanTv2 = finder.findRequiredViewAsType(source, R.id.aa_tuan_tv2, "field 'aaTuanTv2'", TextView.class);
    target.detailTuan = finder.findRequiredViewAsType(source, R.id.detail_tuan, "field 'detailTuan'", TextView.class);
    target.detailWebViewrule = finder.findRequiredViewAsType(source, R.id.detail_rule, "field 'detailWebViewrule'", WebView.class);
    target.detailListLaituantuijiang = finder.findRequiredViewAsType(source, R.id.detail_list_laituantuijiang, "field 'detailListLaituantuijiang'", NestFullListView.class);
    target.llPintuanvis = finder.findRequiredViewAsType(source, R.id.ll_pintuanvis, "field 'llPintuanvis'", LinearLayout.class);
    target.detailLikeGrid = finder.findRequiredViewAsType(source, R.id.detail_like_grid, "field 'detailLikeGrid'", MyGridView.class);
    // For views that need both a field and a click handler, the view is looked up once untyped.
    // castView then checks and casts it for the field, and the same reference is kept for the
    // listener.
    View view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = finder.castView(view, R.id.close, "field 'close'", ImageView.class);
    view2131624070 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession before
    // passing one to doClick. All five listeners call the same target.onClick, so that method must
    // tell the views apart by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.top, "field 'top' and method 'onClick'");
    target.top = finder.castView(view, R.id.top, "field 'top'", ImageView.class);
    view2131623989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recommendReason = finder.findRequiredViewAsType(source, R.id.recommend_reason, "field 'recommendReason'", TextView.class);
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
    target.detailWebView = finder.findRequiredViewAsType(source, R.id.detail_webView, "field 'detailWebView'", WebView.class);
    target.progressLoading = finder.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", FrameLayout.class);
    target.ruleType = finder.findRequiredViewAsType(source, R.id.rule_type, "field 'ruleType'", TextView.class);
    target.rule = finder.findRequiredViewAsType(source, R.id.rule, "field 'rule'", LinearLayout.class);
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", RelativeLayout.class);
    target.nodata = finder.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TextView.class);
    target.adderPriceBefore = finder.findRequiredViewAsType(source, R.id.adder_price_before, "field 'adderPriceBefore'", TextView.class);
    target.adderTuan = finder.findRequiredViewAsType(source, R.id.adder_tuan, "field 'adderTuan'", TextView.class);
    target.adderGridview = finder.findRequiredViewAsType(source, R.id.adder_gridview, "field 'adderGridview'", MyGridView.class);
    target.adderLl = finder.findRequiredViewAsType(source, R.id.adder_ll, "field 'adderLl'", LinearLayout.class);
    target.pin_ll = finder.findRequiredViewAsType(source, R.id.pin_ll, "field 'pin_ll'", LinearLayout.class);
    target.comssPrice = finder.findRequiredViewAsType(source, R.id.comss_price, "field 'comssPrice'", TextView.class);
    target.comssLl = finder.findRequiredViewAsType(source, R.id.comss_ll, "field 'comssLl'", LinearLayout.class);
    // From here the field names do not follow the ids: store_hor_title comes from h_title,
    // store_hor_list from grid, and the two store_hor_progress fields from progress_hot_tv and
    // progress_hot. Renaming either side means updating this mapping.
    target.store_hor_title = finder.findRequiredViewAsType(source, R.id.h_title, "field 'store_hor_title'", TextView.class);
    target.store_hor_list = finder.findRequiredViewAsType(source, R.id.grid, "field 'store_hor_list'", NestFullListView.class);
    target.store_hor_progress_tv = finder.findRequiredViewAsType(source, R.id.progress_hot_tv, "field 'store_hor_progress_tv'", TextView.class);
    target.store_hor_progress = finder.findRequiredViewAsType(source, R.id.progress_hot, "field 'store_hor_progress'", RelativeLayout.class);
    target.hLl = finder.findRequiredViewAsType(source, R.id.h_ll, "field 'hLl'", LinearLayout.class);
    target.storeLogo = finder.findRequiredViewAsType(source, R.id.store_logo, "field 'storeLogo'", ImageView.class);
    target.storeName = finder.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.storeGoods = finder.findRequiredViewAsType(source, R.id.store_goods, "field 'storeGoods'", TextView.class);
    target.storeSell = finder.findRequiredViewAsType(source, R.id.store_sell, "field 'storeSell'", TextView.class);
    view = finder.findRequiredView(source, R.id.store_msg, "field 'storeMsg' and method 'onClick'");
    target.storeMsg = finder.castView(view, R.id.store_msg, "field 'storeMsg'", LinearLayout.class);
    view2131624525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.adderPrice = finder.findRequiredViewAsType(source, R.id.adder_price, "field 'adderPrice'", TextView.class);
    target.adderTeamNumYes = finder.findRequiredViewAsType(source, R.id.adder_team_num_yes, "field 'adderTeamNumYes'", TextView.class);
    target.adderTeamPrice = finder.findRequiredViewAsType(source, R.id.adder_team_price, "field 'adderTeamPrice'", TextView.class);
    target.adderTeamProgress = finder.findRequiredViewAsType(source, R.id.adder_team_progress, "field 'adderTeamProgress'", ProgressBar.class);
    target.adderTeamLl = finder.findRequiredViewAsType(source, R.id.adder_team_ll, "field 'adderTeamLl'", LinearLayout.class);
    target.recommendNum = finder.findRequiredViewAsType(source, R.id.recommend_num, "field 'recommendNum'", TextView.class);
    // store_in and detail_liucheng_detail_ll are bound for clicks only. No target field receives
    // them, so only view2131624526 and view2131624527 keep them reachable for unbind.
    view = finder.findRequiredView(source, R.id.store_in, "method 'onClick'");
    view2131624526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.detail_liucheng_detail_ll, "method 'onClick'");
    view2131624527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets this check guard against a second unbind, which
    // throws IllegalStateException instead of failing on null fields further down.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each view field stops the fragment from holding views after its layout is gone. A
    // field added to the constructor needs a matching line here.
    target.viewPager = null;
    target.detailTitle = null;
    target.titleType = null;
    target.aaTuanTv = null;
    target.detailTitleAfter = null;
    target.detailTitleBefore = null;
    target.aaTuanTv2 = null;
    target.detailTuan = null;
    target.detailWebViewrule = null;
    target.detailListLaituantuijiang = null;
    target.llPintuanvis = null;
    target.detailLikeGrid = null;
    target.close = null;
    target.top = null;
    target.recommendReason = null;
    target.indicator = null;
    target.detailWebView = null;
    target.progressLoading = null;
    target.ruleType = null;
    target.rule = null;
    target.banner = null;
    target.nodata = null;
    target.adderPriceBefore = null;
    target.adderTuan = null;
    target.adderGridview = null;
    target.adderLl = null;
    target.pin_ll = null;
    target.comssPrice = null;
    target.comssLl = null;
    target.store_hor_title = null;
    target.store_hor_list = null;
    target.store_hor_progress_tv = null;
    target.store_hor_progress = null;
    target.hLl = null;
    target.storeLogo = null;
    target.storeName = null;
    target.storeGoods = null;
    target.storeSell = null;
    target.storeMsg = null;
    target.adderPrice = null;
    target.adderTeamNumYes = null;
    target.adderTeamPrice = null;
    target.adderTeamProgress = null;
    target.adderTeamLl = null;
    target.recommendNum = null;

    // Each anonymous listener captures target, so leaving a listener attached would keep the
    // fragment reachable from its view.
    view2131624070.setOnClickListener(null);
    view2131624070 = null;
    view2131623989.setOnClickListener(null);
    view2131623989 = null;
    view2131624525.setOnClickListener(null);
    view2131624525 = null;
    view2131624526.setOnClickListener(null);
    view2131624526 = null;
    view2131624527.setOnClickListener(null);
    view2131624527 = null;

    // Clearing target last is what makes a repeated unbind hit the IllegalStateException above.
    this.target = null;
  }
}
