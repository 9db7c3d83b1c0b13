/*
 * Finds each view Fragment_Mine_Rank uses in the given source and stores it into the fragment's
 * package-visible fields. Clicks on the refresh view go to the fragment's onClick(), which fetches
 * the ranking again. findRequiredViewAsType fails when an id is missing or its view has another
 * type, so the layout passed in must contain every id listed here. unbind() clears the same fields
 * and removes the listener; the binding can be undone only once.
 */
package com.android.pindaojia.fragment.member;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.android.pindaojia.R;

public class Fragment_Mine_Rank_ViewBinding<T extends Fragment_Mine_Rank> implements Unbinder {
  /**
   * The fragment being bound. unbind() sets it to null, and that is how a second unbind() is
   * detected.
   */
  protected T target;

  /**
   * The refresh view, kept because its listener must be removed on unbind() even though the
   * fragment has no field for it.
   */
  private View view2131624808;

  public Fragment_Mine_Rank_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup names its field in the description string, which appears in the error when that
    // view is missing.
    target.rankNote = finder.findRequiredViewAsType(source, R.id.rank_note, "field 'rankNote'", TextView.class);
    target.rankOneAvatar = finder.findRequiredViewAsType(source, R.id.rank_one_avatar, "field 'rankOneAvatar'", ImageView.class);
    target.rankOneName = finder.findRequiredViewAsType(source, R.id.rank_one_name, "field 'rankOneName'", TextView.class);
    target.rankOneNum = finder.findRequiredViewAsType(source, R.id.rank_one_num, "field 'rankOneNum'", TextView.class);
    target.rankTwoAvatar = finder.findRequiredViewAsType(source, R.id.rank_two_avatar, "field 'rankTwoAvatar'", ImageView.class);
    target.rankTwoName = finder.findRequiredViewAsType(source, R.id.rank_two_name, "field 'rankTwoName'", TextView.class);
    target.rankTwoNum = finder.findRequiredViewAsType(source, R.id.rank_two_num, "field 'rankTwoNum'", TextView.class);
    target.rankThreeAvatar = finder.findRequiredViewAsType(source, R.id.rank_three_avatar, "field 'rankThreeAvatar'", ImageView.class);
    target.rankThreeName = finder.findRequiredViewAsType(source, R.id.rank_three_name, "field 'rankThreeName'", TextView.class);
    target.rankThreeNum = finder.findRequiredViewAsType(source, R.id.rank_three_num, "field 'rankThreeNum'", TextView.class);
    target.listRank = finder.findRequiredViewAsType(source, R.id.list_rank, "field 'listRank'", LinearLayout.class);
    target.clickResetnetwork = finder.findRequiredViewAsType(source, R.id.click_resetnetwork, "field 'clickResetnetwork'", LinearLayout.class);
    target.progress = finder.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RelativeLayout.class);
    target.noData = finder.findRequiredViewAsType(source, R.id.no_data, "field 'noData'", RelativeLayout.class);
    target.noDataTv = finder.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
    target.llTwo = finder.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.llOne = finder.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.llThree = finder.findRequiredViewAsType(source, R.id.ll_three, "field 'llThree'", LinearLayout.class);
    target.llList = finder.findRequiredViewAsType(source, R.id.ll_list, "field 'llList'", FrameLayout.class);
    target.itemListMineRankMineAvatar = finder.findRequiredViewAsType(source, R.id.item_list_mine_rank_mine_avatar, "field 'itemListMineRankMineAvatar'", ImageView.class);
    target.itemListMineRankMineNum = finder.findRequiredViewAsType(source, R.id.item_list_mine_rank_mine_num, "field 'itemListMineRankMineNum'", TextView.class);
    target.itemListMineRankMineTeam = finder.findRequiredViewAsType(source, R.id.item_list_mine_rank_mine_team, "field 'itemListMineRankMineTeam'", TextView.class);
    // Found only for its click; findRequiredView still fails if the layout lacks it, and the error
    // names the onClick method.
    view2131624808 = finder.findRequiredView(source, R.id.click_resetnetwork_refresh, "method 'onClick'");
    // The debouncing listener ignores clicks that arrive before the last handled one is cleared,
    // so a quick double tap starts one fetch.
    view2131624808.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target shows unbind() already ran. The check throws before the code reaches the
    // refresh view field, which that earlier run set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field drops the fragment's references to this view tree.
    target.rankNote = null;
    target.rankOneAvatar = null;
    target.rankOneName = null;
    target.rankOneNum = null;
    target.rankTwoAvatar = null;
    target.rankTwoName = null;
    target.rankTwoNum = null;
    target.rankThreeAvatar = null;
    target.rankThreeName = null;
    target.rankThreeNum = null;
    target.listRank = null;
    target.clickResetnetwork = null;
    target.progress = null;
    target.noData = null;
    target.noDataTv = null;
    target.llTwo = null;
    target.llOne = null;
    target.llThree = null;
    target.llList = null;
    target.itemListMineRankMineAvatar = null;
    target.itemListMineRankMineNum = null;
    target.itemListMineRankMineTeam = null;

    // The listener is removed before the field is cleared, so the refresh view no longer holds the
    // anonymous listener that points at the fragment.
    view2131624808.setOnClickListener(null);
    view2131624808 = null;

    this.target = null;
  }
}
