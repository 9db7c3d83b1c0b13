/*
 * Binds the team-detail fragment's views from its layout to that fragment's fields, and sends
 * clicks on ten views to its onClick handlers. The constructor looks up each view by resource id
 * through the given Finder, casts it to the field's type and assigns it. A missing id or a wrong
 * view type throws from the constructor and leaves the fragment only partly bound. Views that get
 * a listener are also kept privately, because unbind needs them to detach those listeners after
 * the fragment's own references are cleared. unbind must run once, after the constructor. It nulls
 * the fragment's view fields, removes every listener and then rejects further calls.
 */
package com.android.pindaojia.fragment.member;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.pindaojia.R;
import com.android.pindaojia.view.MyGridView;
import com.android.pindaojia.view.group.CountDownTimerView;
import com.android.pindaojia.view.group.ViewPagerIndicator;
import com.mcxtzhang.nestlistview.NestFullListView;

/**
 * Holds the fragment it binds in target until unbind clears it; the type parameter lets a subclass
 * of the fragment reuse these bindings.
 */
public class Fragment_Mine_TeamDetail_ViewBinding<T extends Fragment_Mine_TeamDetail> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as a sign of a second call.
   */
  protected T target;

  /**
   * Each of these keeps a view that got a click listener, so unbind can set its listener back to
   * null, even for views with no field on the fragment.
   */
  private View llTuanGoodsLlView;

  private View llTuanDetailInfoIsopenLlView;

  private View llTuanBottomCommonInviteView;

  private View llTuanBottomCommonCanView;

  private View llTuanBottomFailKaiView;

  private View llTuanBottomSuccedOrderView;

  private View mainTopRightView;

  private View detailLiuchengDetailLlView;

  private View mainTopBackView;

  private View clickResetnetworkRefreshView;

  /**
   * Does every lookup in layout order, passing source unchanged to each Finder call; the quoted
   * strings name the field or method that needed the view and appear in the exception if the id is
   * absent.
   */
  public Fragment_Mine_TeamDetail_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup result until the view is cast,
    // stored and given a listener.
    View view;
    // Bound as a plain View, so a widget of any type with this id is accepted.
    target.top = finder.findRequiredView(source, R.id.top, "field 'top'");
    target.llTuanGoodsStuats = finder.findRequiredViewAsType(source, R.id.ll_tuan_goods_stuats, "field 'llTuanGoodsStuats'", ImageView.class);
    target.llTuanGoodsTitle = finder.findRequiredViewAsType(source, R.id.ll_tuan_goods_title, "field 'llTuanGoodsTitle'", TextView.class);
    target.llTuanGoodsPriceBefore = finder.findRequiredViewAsType(source, R.id.ll_tuan_goods_price_before, "field 'llTuanGoodsPriceBefore'", TextView.class);
    target.llTuanGoodsTip = finder.findRequiredViewAsType(source, R.id.ll_tuan_goods_tip, "field 'llTuanGoodsTip'", TextView.class);
    target.llTuanGoodsPriceAfter = finder.findRequiredViewAsType(source, R.id.ll_tuan_goods_price_after, "field 'llTuanGoodsPriceAfter'", TextView.class);
    target.llTuanGoodsImg = finder.findRequiredViewAsType(source, R.id.ll_tuan_goods_img, "field 'llTuanGoodsImg'", ImageView.class);
    // Clickable views are looked up untyped first, so the same instance can be cast into the
    // fragment's field and also kept in the private field for unbind.
    view = finder.findRequiredView(source, R.id.ll_tuan_goods_ll, "field 'llTuanGoodsLl' and method 'onClick'");
    target.llTuanGoodsLl = finder.castView(view, R.id.ll_tuan_goods_ll, "field 'llTuanGoodsLl'", RelativeLayout.class);
    llTuanGoodsLlView = view;
    // The debouncing listener ignores further clicks until the main thread has moved past the
    // current one, so rapid taps do not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets one onClick(View) serve all the views wired this way, so
        // that method must tell them apart itself.
        target.onClick(p0);
      }
    });
    target.llTuanDetailNum = finder.findRequiredViewAsType(source, R.id.ll_tuan_detail_num, "field 'llTuanDetailNum'", TextView.class);
    target.llTuanDetailGridAvatar = finder.findRequiredViewAsType(source, R.id.ll_tuan_detail_grid_avatar, "field 'llTuanDetailGridAvatar'", MyGridView.class);
    target.llTuanDetailMsg = finder.findRequiredViewAsType(source, R.id.ll_tuan_detail_msg, "field 'llTuanDetailMsg'", TextView.class);
    target.llTuanDetailTimeFinish = finder.findRequiredViewAsType(source, R.id.ll_tuan_detail_time_finish, "field 'llTuanDetailTimeFinish'", TextView.class);
    target.llTuanDetailTimeTime = finder.findRequiredViewAsType(source, R.id.ll_tuan_detail_time_time, "field 'llTuanDetailTimeTime'", CountDownTimerView.class);
    target.llTuanDetailTimeLl = finder.findRequiredViewAsType(source, R.id.ll_tuan_detail_time_ll, "field 'llTuanDetailTimeLl'", LinearLayout.class);
    target.llTuanDetailInfoIsopenTv = finder.findRequiredViewAsType(source, R.id.ll_tuan_detail_info_isopen_tv, "field 'llTuanDetailInfoIsopenTv'", TextView.class);
    // Same find, cast, keep and listen steps as the goods row; the list view below it is bound
    // separately and gets no listener.
    view = finder.findRequiredView(source, R.id.ll_tuan_detail_info_isopen_ll, "field 'llTuanDetailInfoIsopenLl' and method 'onClick'");
    target.llTuanDetailInfoIsopenLl = finder.castView(view, R.id.ll_tuan_detail_info_isopen_ll, "field 'llTuanDetailInfoIsopenLl'", LinearLayout.class);
    llTuanDetailInfoIsopenLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTuanDetailInfoIsopenListview = finder.findRequiredViewAsType(source, R.id.ll_tuan_detail_info_isopen_listview, "field 'llTuanDetailInfoIsopenListview'", NestFullListView.class);
    target.llTuanBottomCommonInviteTv = finder.findRequiredViewAsType(source, R.id.ll_tuan_bottom_common_invite_tv, "field 'llTuanBottomCommonInviteTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_tuan_bottom_common_invite, "field 'llTuanBottomCommonInvite' and method 'onClick'");
    target.llTuanBottomCommonInvite = finder.castView(view, R.id.ll_tuan_bottom_common_invite, "field 'llTuanBottomCommonInvite'", LinearLayout.class);
    llTuanBottomCommonInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The bottom-bar buttons each share onClick(View) with the other clickable views.
    view = finder.findRequiredView(source, R.id.ll_tuan_bottom_common_can, "field 'llTuanBottomCommonCan' and method 'onClick'");
    target.llTuanBottomCommonCan = finder.castView(view, R.id.ll_tuan_bottom_common_can, "field 'llTuanBottomCommonCan'", LinearLayout.class);
    llTuanBottomCommonCanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tuan_bottom_fail_kai, "field 'llTuanBottomFailKai' and method 'onClick'");
    target.llTuanBottomFailKai = finder.castView(view, R.id.ll_tuan_bottom_fail_kai, "field 'llTuanBottomFailKai'", LinearLayout.class);
    llTuanBottomFailKaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tuan_bottom_succed_order, "field 'llTuanBottomSuccedOrder' and method 'onClick'");
    target.llTuanBottomSuccedOrder = finder.castView(view, R.id.ll_tuan_bottom_succed_order, "field 'llTuanBottomSuccedOrder'", LinearLayout.class);
    llTuanBottomSuccedOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain lookups with no listener follow, and each still throws if its id is absent from the
    // layout.
    target.detailListLaituantuijiang = finder.findRequiredViewAsType(source, R.id.detail_list_laituantuijiang, "field 'detailListLaituantuijiang'", NestFullListView.class);
    target.llPintuanvis = finder.findRequiredViewAsType(source, R.id.ll_pintuanvis, "field 'llPintuanvis'", LinearLayout.class);
    target.llLiucheng = finder.findRequiredViewAsType(source, R.id.ll_liucheng, "field 'llLiucheng'", LinearLayout.class);
    target.detailLiuchengDetailTv = finder.findRequiredViewAsType(source, R.id.detail_liucheng_detail_tv, "field 'detailLiuchengDetailTv'", TextView.class);
    target.pager = finder.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", ViewPagerIndicator.class);
    target.detailLikeGrid = finder.findRequiredViewAsType(source, R.id.detail_like_grid, "field 'detailLikeGrid'", MyGridView.class);
    target.scroll = finder.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.llNormal = finder.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    target.llTuanDetailJietiNum = finder.findRequiredViewAsType(source, R.id.ll_tuan_detail_jieti_num, "field 'llTuanDetailJietiNum'", TextView.class);
    target.teamMax = finder.findRequiredViewAsType(source, R.id.team_max, "field 'teamMax'", TextView.class);
    // The field keeps its underscore name here, matching the name in the error string.
    view = finder.findRequiredView(source, R.id.main_top_right, "field 'main_top_right' and method 'onClick'");
    target.main_top_right = finder.castView(view, R.id.main_top_right, "field 'main_top_right'", ImageView.class);
    mainTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.teamSeekbar = finder.findRequiredViewAsType(source, R.id.team_seekbar, "field 'teamSeekbar'", SeekBar.class);
    target.llTuanDetailGridJieti = finder.findRequiredViewAsType(source, R.id.ll_tuan_detail_grid_jieti, "field 'llTuanDetailGridJieti'", MyGridView.class);
    target.llJieti = finder.findRequiredViewAsType(source, R.id.ll_jieti, "field 'llJieti'", LinearLayout.class);
    // No fragment field takes this or the next two views; they are kept only in this class so
    // their listeners can be removed later.
    view = finder.findRequiredView(source, R.id.detail_liucheng_detail_ll, "method 'onClick'");
    detailLiuchengDetailLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_top_back, "method 'onClick'");
    mainTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    clickResetnetworkRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other listeners, this one calls the no-argument onClick, so the refresh
        // button does not pass its view.
        target.onClick();
      }
    });
  }

  /**
   * Undoes the constructor: the fragment loses its view references first, then each kept view
   * loses its listener.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and fails at once instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these 41 fields drops the fragment's hold on its views, so they can be collected
    // while the fragment itself may live on.
    target.top = null;
    target.llTuanGoodsStuats = null;
    target.llTuanGoodsTitle = null;
    target.llTuanGoodsPriceBefore = null;
    target.llTuanGoodsTip = null;
    target.llTuanGoodsPriceAfter = null;
    target.llTuanGoodsImg = null;
    target.llTuanGoodsLl = null;
    target.llTuanDetailNum = null;
    target.llTuanDetailGridAvatar = null;
    target.llTuanDetailMsg = null;
    target.llTuanDetailTimeFinish = null;
    target.llTuanDetailTimeTime = null;
    target.llTuanDetailTimeLl = null;
    target.llTuanDetailInfoIsopenTv = null;
    target.llTuanDetailInfoIsopenLl = null;
    target.llTuanDetailInfoIsopenListview = null;
    target.llTuanBottomCommonInviteTv = null;
    target.llTuanBottomCommonInvite = null;
    target.llTuanBottomCommonCan = null;
    target.llTuanBottomFailKai = null;
    target.llTuanBottomSuccedOrder = null;
    target.detailListLaituantuijiang = null;
    target.llPintuanvis = null;
    target.llLiucheng = null;
    target.detailLiuchengDetailTv = null;
    target.pager = null;
    target.indicator = null;
    target.detailLikeGrid = null;
    target.scroll = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noDataTv = null;
    target.noData = null;
    target.llNormal = null;
    target.llTuanDetailJietiNum = null;
    target.teamMax = null;
    target.main_top_right = null;
    target.teamSeekbar = null;
    target.llTuanDetailGridJieti = null;
    target.llJieti = null;

    // Each listener captures target, so leaving it attached would keep the fragment reachable from
    // the view; the listener is removed before the field is nulled because the field is the only
    // reference this class still has to the view.
    llTuanGoodsLlView.setOnClickListener(null);
    llTuanGoodsLlView = null;
    llTuanDetailInfoIsopenLlView.setOnClickListener(null);
    llTuanDetailInfoIsopenLlView = null;
    llTuanBottomCommonInviteView.setOnClickListener(null);
    llTuanBottomCommonInviteView = null;
    llTuanBottomCommonCanView.setOnClickListener(null);
    llTuanBottomCommonCanView = null;
    llTuanBottomFailKaiView.setOnClickListener(null);
    llTuanBottomFailKaiView = null;
    llTuanBottomSuccedOrderView.setOnClickListener(null);
    llTuanBottomSuccedOrderView = null;
    mainTopRightView.setOnClickListener(null);
    mainTopRightView = null;
    detailLiuchengDetailLlView.setOnClickListener(null);
    detailLiuchengDetailLlView = null;
    mainTopBackView.setOnClickListener(null);
    mainTopBackView = null;
    clickResetnetworkRefreshView.setOnClickListener(null);
    clickResetnetworkRefreshView = null;

    // Set last; from here on, unbind throws.
    this.target = null;
  }
}
