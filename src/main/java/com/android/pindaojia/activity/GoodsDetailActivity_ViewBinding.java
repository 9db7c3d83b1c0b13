/*
 * Wires the views of GoodsDetailActivity's layout into the activity's fields and sends clicks on
 * many of them to its onClick methods, then undoes all of it on request. The constructor looks
 * each view up through the Finder in the given source and stores it on the target. For each
 * clickable view it also attaches a debouncing listener and keeps the view in a private field.
 * unbind later clears the target's fields, detaches every listener it attached and drops the
 * target, and only its first call succeeds; it needs the constructor to have finished.
 */
package com.android.pindaojia.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Generic over subclasses of GoodsDetailActivity, so the same binding fills the fields of that
 * activity type or any subtype; every bound field and both onClick overloads must be reachable
 * from this class, not private.
 */
public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {
    /**
     * Kept only so unbind can reach the activity; it is set to null at the very end of unbind,
     * which is what makes a second unbind call fail.
     */
    protected T target;

    /**
     * Each private View field holds one view that received a click listener in the constructor, so
     * unbind can remove that listener later; the activity has no field of its own for some of
     * these views, so the private field is then the only reference kept.
     */
    private View view2131624122;

    private View view2131624118;

    private View view2131624120;

    private View view2131624124;

    private View view2131624125;

    private View view2131624128;

    private View view2131624808;

    private View view2131624291;

    private View view2131624116;

    private View view2131624126;

    private View view2131624127;

    private View view2131624070;

    private View view2131623989;

    private View view2131624525;

    private View view2131624318;

    private View view2131624066;

    private View view2131624068;

    private View view2131624113;

    private View view2131624526;

    private View view2131624527;

    /**
     * Binds in a fixed order. findRequiredView and findRequiredViewAsType throw if an id is absent
     * from source, and castView or the typed lookup throw if the view has a different class; the
     * quoted description goes into that message. A failure midway leaves earlier fields set and
     * earlier listeners attached, with no binding object returned that could unbind them.
     */
    public GoodsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
        // The anonymous listeners below capture the constructor parameter target, not this field,
        // so clearing this field alone would not stop clicks from reaching the activity.
        this.target = target;

        // Scratch variable reused for every clickable view: it is fetched untyped first so the
        // same reference can be cast into the activity field, remembered for unbind and given a
        // listener.
        View view;
        target.detailBottomPintuanPrice = finder.findRequiredViewAsType(source, R.id.detail_bottom_pintuan_price, "field 'detailBottomPintuanPrice'", TextView.class);
        // The description names both the field and the method, so a missing view is reported as
        // needed by a click handler as well as by a field.
        view = finder.findRequiredView(source, R.id.detail_bottom_pintuan_ll, "field 'detailBottomPintuanLl' and method 'onClick'");
        target.detailBottomPintuanLl = finder.castView(view, R.id.detail_bottom_pintuan_ll, "field 'detailBottomPintuanLl'", LinearLayout.class);
        view2131624122 = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
        // debounced click's reset has run on the main thread, and otherwise calls doClick. Every
        // handler here passes the clicked view to the single onClick(View), so the activity has to
        // tell the views apart itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Price text views such as this one are lookup-only: no listener is attached, so no
        // private field is kept and unbind only nulls the activity field.
        target.detailKaituanSinglePrice = finder.findRequiredViewAsType(source, R.id.detail_kaituan_single_price, "field 'detailKaituanSinglePrice'", TextView.class);
        view = finder.findRequiredView(source, R.id.detail_kaituan_single_ll, "field 'detailKaituanSingleLl' and method 'onClick'");
        target.detailKaituanSingleLl = finder.castView(view, R.id.detail_kaituan_single_ll, "field 'detailKaituanSingleLl'", LinearLayout.class);
        view2131624118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.detailKaituanPintuanPrcie = finder.findRequiredViewAsType(source, R.id.detail_kaituan_pintuan_prcie, "field 'detailKaituanPintuanPrcie'", TextView.class);
        view = finder.findRequiredView(source, R.id.detail_kaituan_pintuan_ll, "field 'detailKaituanPintuanLl' and method 'onClick'");
        target.detailKaituanPintuanLl = finder.castView(view, R.id.detail_kaituan_pintuan_ll, "field 'detailKaituanPintuanLl'", LinearLayout.class);
        view2131624120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.detail_bottom_kai_pintuan_finish, "field 'detailBottomKaiPintuanFinish' and method 'onClick'");
        target.detailBottomKaiPintuanFinish = finder.castView(view, R.id.detail_bottom_kai_pintuan_finish, "field 'detailBottomKaiPintuanFinish'", LinearLayout.class);
        view2131624124 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Lookup-only container between two clickable ones; it stays clickable only if the
        // activity sets its own listener.
        target.detailBottomKaituanLl = finder.findRequiredViewAsType(source, R.id.detail_bottom_kaituan_ll, "field 'detailBottomKaituanLl'", LinearLayout.class);
        view = finder.findRequiredView(source, R.id.detail_bottom_pintuan_start_ll, "field 'detail_bottom_pintuan_start_ll' and method 'onClick'");
        target.detail_bottom_pintuan_start_ll = finder.castView(view, R.id.detail_bottom_pintuan_start_ll, "field 'detail_bottom_pintuan_start_ll'", LinearLayout.class);
        view2131624125 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.detailBottomShouwanTv = finder.findRequiredViewAsType(source, R.id.detail_bottom_shouwan_tv, "field 'detailBottomShouwanTv'", TextView.class);
        view = finder.findRequiredView(source, R.id.detail_bottom_shouwan, "field 'detailBottomShouwan' and method 'onClick'");
        target.detailBottomShouwan = finder.castView(view, R.id.detail_bottom_shouwan, "field 'detailBottomShouwan'", LinearLayout.class);
        view2131624128 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.clickResetnetworkMsg = finder.findRequiredViewAsType(source, R.id.click_resetnetwork_msg, "field 'clickResetnetworkMsg'", TextView.class);
        view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh' and method 'onClick'");
        target.clickResetnetworkRefresh = finder.castView(view, R.id.click_resetnetwork_refresh, "field 'clickResetnetworkRefresh'", TextView.class);
        view2131624808 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // A run of typed lookups. findRequiredViewAsType does the lookup and the class check in
        // one call, so a wrong view type fails here rather than at first use in the activity.
        target.noDataImg = finder.findRequiredViewAsType(source, R.id.no_data_img, "field 'noDataImg'", ImageView.class);
        target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
        target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
        // bottomCollectImg gets no handler; clicks are taken by bottomCollectLl below.
        target.bottomCollectImg = finder.findRequiredViewAsType(source, R.id.bottom_collect_img, "field 'bottomCollectImg'", ImageView.class);
        view = finder.findRequiredView(source, R.id.bottom_collect_ll, "field 'bottomCollectLl' and method 'onClick'");
        target.bottomCollectLl = finder.castView(view, R.id.bottom_collect_ll, "field 'bottomCollectLl'", LinearLayout.class);
        view2131624291 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bottom_contact, "field 'bottomContact' and method 'onClick'");
        target.bottomContact = finder.castView(view, R.id.bottom_contact, "field 'bottomContact'", TextView.class);
        view2131624116 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.detail_bottom_kai_pintuan_pay_deposit, "field 'detailBottomKaiPintuanPayDeposit' and method 'onClick'");
        target.detailBottomKaiPintuanPayDeposit = finder.castView(view, R.id.detail_bottom_kai_pintuan_pay_deposit, "field 'detailBottomKaiPintuanPayDeposit'", LinearLayout.class);
        view2131624126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.detail_bottom_kai_pintuan_is_can, "field 'detailBottomKaiPintuanIsCan' and method 'onClick'");
        target.detailBottomKaiPintuanIsCan = finder.castView(view, R.id.detail_bottom_kai_pintuan_is_can, "field 'detailBottomKaiPintuanIsCan'", LinearLayout.class);
        view2131624127 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The view with this id must be the support-library ViewPager or a subclass, or the typed
        // lookup throws.
        target.pager = finder.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.detailTitle = finder.findRequiredViewAsType(source, R.id.detail_title, "field 'detailTitle'", TextView.class);
        target.titleType = finder.findRequiredViewAsType(source, R.id.title_type, "field 'titleType'", TextView.class);
        target.aaTuanTv = finder.findRequiredViewAsType(source, R.id.aa_tuan_tv, "field 'aaTuanTv'", TextView.class);
        target.detailTitleAfter = finder.findRequiredViewAsType(source, R.id.detail_title_after, "field 'detailTitleAfter'", TextView.class);
        target.detailTitleBefore = finder.findRequiredViewAsType(source, R.id.detail_title_before, "field 'detailTitleBefore'", TextView.class);
        target.aaTuanTv2 = finder.findRequiredViewAsType(source, R.id.aa_tuan_tv2, "field 'aaTuanTv2'", TextView.class);
        target.detailTuan = finder.findRequiredViewAsType(source, R.id.detail_tuan, "field 'detailTuan'", TextView.class);
        // detailWebViewrule is filled from the detail_rule id and typed as TextView, while the
        // WebView goes to detailWebView further down; this field's name follows neither the id nor
        // the type.
        target.detailWebViewrule = finder.findRequiredViewAsType(source, R.id.detail_rule, "field 'detailWebViewrule'", TextView.class);
        // NestFullListView and MyGridView come from outside the platform; the typed lookup only
        // needs the view to be an instance of these classes.
        target.detailListLaituantuijiang = finder.findRequiredViewAsType(source, R.id.detail_list_laituantuijiang, "field 'detailListLaituantuijiang'", NestFullListView.class);
        target.llPintuanvis = finder.findRequiredViewAsType(source, R.id.ll_pintuanvis, "field 'llPintuanvis'", LinearLayout.class);
        target.detailLikeGrid = finder.findRequiredViewAsType(source, R.id.detail_like_grid, "field 'detailLikeGrid'", MyGridView.class);
        // close and top each get both a field and a listener; their clicks reach the same
        // onClick(View) as the bottom bar views.
        view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
        target.close = finder.castView(view, R.id.close, "field 'close'", ImageView.class);
        view2131624070 = view;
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
        // Field names and ids differ here: store_hor_title binds h_title, store_hor_list binds
        // grid, and the two progress fields bind the progress_hot ids. A search by field name will
        // not find these layout entries.
        target.store_hor_title = finder.findRequiredViewAsType(source, R.id.h_title, "field 'store_hor_title'", TextView.class);
        target.store_hor_list = finder.findRequiredViewAsType(source, R.id.grid, "field 'store_hor_list'", NestFullListView.class);
        target.store_hor_progress_tv = finder.findRequiredViewAsType(source, R.id.progress_hot_tv, "field 'store_hor_progress_tv'", TextView.class);
        target.store_hor_progress = finder.findRequiredViewAsType(source, R.id.progress_hot, "field 'store_hor_progress'", RelativeLayout.class);
        target.hLl = finder.findRequiredViewAsType(source, R.id.h_ll, "field 'hLl'", LinearLayout.class);
        target.storeLogo = finder.findRequiredViewAsType(source, R.id.store_logo, "field 'storeLogo'", ImageView.class);
        target.storeName = finder.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
        target.storeGoods = finder.findRequiredViewAsType(source, R.id.store_goods, "field 'storeGoods'", TextView.class);
        target.storeSell = finder.findRequiredViewAsType(source, R.id.store_sell, "field 'storeSell'", TextView.class);
        // storeMsg is the only store view with both a field and a listener; store_in further down
        // gets a listener with no field.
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
        // The view with this id must be a ProgressBar or a subclass of it.
        target.adderTeamProgress = finder.findRequiredViewAsType(source, R.id.adder_team_progress, "field 'adderTeamProgress'", ProgressBar.class);
        target.adderTeamLl = finder.findRequiredViewAsType(source, R.id.adder_team_ll, "field 'adderTeamLl'", LinearLayout.class);
        target.recommendNum = finder.findRequiredViewAsType(source, R.id.recommend_num, "field 'recommendNum'", TextView.class);
        target.scroll = finder.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
        target.detailRateTv = finder.findRequiredViewAsType(source, R.id.detail_rate_tv, "field 'detailRateTv'", TextView.class);
        target.detailRateList = finder.findRequiredViewAsType(source, R.id.detail_rate_list, "field 'detailRateList'", NestFullListView.class);
        target.detailRateTip = finder.findRequiredViewAsType(source, R.id.detail_rate_tip, "field 'detailRateTip'", LinearLayout.class);
        // This view is listed for two handlers, so its one listener calls both.
        view = finder.findRequiredView(source, R.id.detail_rate_ll, "field 'detail_ratell', method 'onClick', and method 'onClick'");
        target.detail_ratell = finder.castView(view, R.id.detail_rate_ll, "field 'detail_ratell'", LinearLayout.class);
        view2131624318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The no-argument onClick runs before onClick(View) on each accepted click; if it
                // throws, onClick(View) does not run for that click.
                target.onClick();
                target.onClick(p0);
            }
        });
        // Two more lookup-only fields; unbind clears them along with the rest.
        target.detail_kaituan_pintuan_num = finder.findRequiredViewAsType(source, R.id.detail_kaituan_pintuan_num, "field 'detail_kaituan_pintuan_num'", TextView.class);
        target.detail_goods_service = finder.findRequiredViewAsType(source, R.id.detail_goods_service, "field 'detail_goods_service'", MyGridView.class);
        // Click-only binding: the description names only the method and the activity gets no
        // field, so the private field is the only reference kept, just for unbind to detach the
        // listener.
        view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
        view2131624066 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.main_top_right, "method 'onClick'");
        view2131624068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bottom_mainpage__ll, "method 'onClick'");
        view2131624113 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.store_in, "method 'onClick'");
        view2131624526 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Last of five click-only bindings; it follows the same pattern as main_top_back.
        view = finder.findRequiredView(source, R.id.detail_liucheng_detail_ll, "method 'onClick'");
        view2131624527 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Releases what the constructor set up, so the activity no longer holds the views and the
     * views no longer hold listeners that point back at the activity.
     */
    @Override
    public void unbind() {
        // Copied to a local so the check and the clearing below use one reference even though the
        // field itself is nulled at the end.
        T target = this.target;
        // this.target becomes null only when an unbind completes, so a repeat call lands here and
        // throws instead of working on a cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every activity field the constructor assigned is set back to null, including those that
        // also have a listener. Click-only views never had an activity field and do not appear
        // here.
        target.detailBottomPintuanPrice = null;
        target.detailBottomPintuanLl = null;
        target.detailKaituanSinglePrice = null;
        target.detailKaituanSingleLl = null;
        target.detailKaituanPintuanPrcie = null;
        target.detailKaituanPintuanLl = null;
        target.detailBottomKaiPintuanFinish = null;
        target.detailBottomKaituanLl = null;
        target.detail_bottom_pintuan_start_ll = null;
        target.detailBottomShouwanTv = null;
        target.detailBottomShouwan = null;
        target.clickResetnetworkMsg = null;
        target.clickResetnetworkRefresh = null;
        target.noDataImg = null;
        target.noDataTv = null;
        target.noData = null;
        target.bottomCollectImg = null;
        target.bottomCollectLl = null;
        target.bottomContact = null;
        target.detailBottomKaiPintuanPayDeposit = null;
        target.detailBottomKaiPintuanIsCan = null;
        target.pager = null;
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
        target.scroll = null;
        target.detailRateTv = null;
        target.detailRateList = null;
        target.detailRateTip = null;
        target.detail_ratell = null;
        target.detail_kaituan_pintuan_num = null;
        target.detail_goods_service = null;

        // Removing each listener is what breaks the link from view to activity, since each
        // anonymous listener holds the captured target; the private reference is dropped right
        // after. Each private field must be non-null here, which holds only when the constructor
        // completed.
        view2131624122.setOnClickListener(null);
        view2131624122 = null;
        view2131624118.setOnClickListener(null);
        view2131624118 = null;
        view2131624120.setOnClickListener(null);
        view2131624120 = null;
        view2131624124.setOnClickListener(null);
        view2131624124 = null;
        view2131624125.setOnClickListener(null);
        view2131624125 = null;
        view2131624128.setOnClickListener(null);
        view2131624128 = null;
        view2131624808.setOnClickListener(null);
        view2131624808 = null;
        view2131624291.setOnClickListener(null);
        view2131624291 = null;
        view2131624116.setOnClickListener(null);
        view2131624116 = null;
        view2131624126.setOnClickListener(null);
        view2131624126 = null;
        view2131624127.setOnClickListener(null);
        view2131624127 = null;
        view2131624070.setOnClickListener(null);
        view2131624070 = null;
        view2131623989.setOnClickListener(null);
        view2131623989 = null;
        view2131624525.setOnClickListener(null);
        view2131624525 = null;
        // One call removes both onClick calls for this view, since they sit in the same listener.
        view2131624318.setOnClickListener(null);
        view2131624318 = null;
        view2131624066.setOnClickListener(null);
        view2131624066 = null;
        view2131624068.setOnClickListener(null);
        view2131624068 = null;
        view2131624113.setOnClickListener(null);
        view2131624113 = null;
        view2131624526.setOnClickListener(null);
        view2131624526 = null;
        view2131624527.setOnClickListener(null);
        view2131624527 = null;

        // Done last, so the null check at the start of unbind passes for this call and fails for
        // any later one.
        this.target = null;
    }
}
