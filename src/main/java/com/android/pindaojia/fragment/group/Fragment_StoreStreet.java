/*
 * Fetches store-street categories from the server in a lazily loaded fragment and builds one tab
 * page for each category. initView inflates the layout and binds the views, then the base class
 * calls initPrepare and initData, and initData sends the request through GetSSMain. A good
 * response replaces cat_list. The inner pager adapter reads cat_list for its page count, each
 * page's fragment and each tab title, so the list must be filled before the adapter is attached.
 * The page counter goes with every request and only grows.
 */
package com.android.pindaojia.fragment.group;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.pindaojia.R;
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.detail.Fragment_SStreet_TabList;
import com.android.pindaojia.model.group.StoreStreetData;
import com.android.pindaojia.model.group.StoreStreetDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class Fragment_StoreStreet extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {

  private static final String ARG_PARAM1 = "param1";
  private View view;
  private FragmentActivity mcontext;
  private LayoutInflater inflater;
  private GroupFragmentPagerAdapters pagerAdapter;
  private boolean networkConnected;
  private StaggeredGridLayoutManager mLayoutManager;
  /**
   * This list is shared between the network callback and GroupFragmentPagerAdapters, and it is
   * cleared and refilled on each successful response that carries categories.
   */
  private ArrayList<StoreStreetData.DataBean.Cat_ListBean> cat_list = new ArrayList<>();

  /**
   * The arguments bundle is set but left empty, so the fragment takes no parameters.
   */
  public static Fragment_StoreStreet newInstance() {
    Fragment_StoreStreet fragment = new Fragment_StoreStreet();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
    }
  }

  @Override
  protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    this.inflater = inflater;
    view = inflater.inflate(R.layout.fragment_storestreet, container, false);
    // The activity is stored here because GetSSMain uses it for the connectivity check and for
    // toasts.
    mcontext = getActivity();
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  protected void initPrepare() {
    initUI();
  }

  /**
   * The request page number starts at 1 and onLoadMoreRequested raises it, and the value 1 decides
   * whether the empty and offline states are shown.
   */
  private int page = 1;

  @Override
  protected void onInvisible() {

  }

  @Override
  protected void initData() {
    GetSSMain();
  }

  @Override
  public void onLoadMoreRequested() {
    // page is incremented before the fetch, so the next request asks for the following page, e.g.
    // from 1 to 2.
    page += 1;
    GetSSMain();
  }

  @BindView(R.id.tab)
  TabLayout tabLayout;
  @BindView(R.id.pager)
  ViewPager viewPager;
  @BindView(R.id.no_data)
  RelativeLayout noData;
  @BindView(R.id.no_data_tv)
  TextView noDataTv;
  @BindView(R.id.progress)
  RelativeLayout progress;
  @BindView(R.id.click_resetnetwork)
  LinearLayout clickResetnetwork;

  private void initUI() {

  }

  private void GetSSMain() {
    // Connectivity is checked before each request, so an offline call skips HTTP entirely.
    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
    String address = "https://m.shop.example/api/store/lists";
    HashMap<String, String> map = new HashMap<>();
    // The map holds strings, so page is turned into text by concatenation, e.g. 2 becomes "2".
    map.put("page", page + "");
    if (networkConnected) {
      HttpUtils.get(address, map, new StoreStreetDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
          // On a failed request, code 2 goes to GetDataNet for the reset-network and progress
          // views.
          ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
        }

        @Override
        public void onResponse(StoreStreetData response, int id) {
          // Code 1 goes to GetDataNet for both views before the body is looked at.
          ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
          // Response code 0 is handled as success, and any other code shows the server's message
          // in the no-data area.
          if (response.getCode() == 0) {
            // A null goods list on the first page shows the empty view even if categories came
            // back. An empty but non-null list falls through to the category branch.
            if (response.getData().getList() == null && page == 1) {
              noData.setVisibility(View.VISIBLE);
            } else if (response.getData().getCat_list() != null) {
              cat_list.clear();
              cat_list.addAll(response.getData().getCat_list());
              // Tabs are built only when the goods list is non-empty, so categories alone refill
              // cat_list but attach no adapter. The child fragment manager is used because the
              // pages are nested inside this fragment.
              if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                pagerAdapter = new GroupFragmentPagerAdapters(getChildFragmentManager());
                viewPager.setAdapter(pagerAdapter);
                // setupWithViewPager takes its tab titles from getPageTitle, which is each
                // category's catname.
                tabLayout.setupWithViewPager(viewPager);
              }
            }
          } else {
            noData.setVisibility(View.VISIBLE);
            noDataTv.setVisibility(View.VISIBLE);
            noDataTv.setText(response.getMsg());
          }
        }
      });
    } else {
      // When offline, the reset-network state is shown only for the first page, and later pages
      // only get the toast.
      if (page == 1) {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
      }
      ObjectUtils.toast(mcontext, "网络未连接");
    }
  }

  /**
   * This pager adapter is backed by cat_list, with one page per category, so index i maps to
   * cat_list.get(i).
   */
  private class GroupFragmentPagerAdapters extends FragmentPagerAdapter {
    public GroupFragmentPagerAdapters(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      // The position and category id go to the tab fragment, e.g. position 2 gets
      // cat_list.get(2).getId().
      return Fragment_SStreet_TabList.newInstance(position, cat_list.get(position).getId());
    }

    @Override
    public int getCount() {
      return cat_list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return cat_list.get(position).getCatname();
    }
  }
}
