/*
 * Lazy-loading fragment that fetches brand clearance data and shows one tab per returned category,
 * each holding a Fragment_BClearance_TabList. newInstance stores a value that onCreate reads into
 * sort, and initData starts the first request through GetBCMain. A successful response updates the
 * shared fields time and cat_list, then a new GroupFragmentPagerAdapters reads those fields, plus
 * sort, to build pages and titles. onLoadMoreRequested raises page and sends the request again.
 * Failure and offline states go to ObjectUtils.GetDataNet with state 2, and success with state 1.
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
import com.android.pindaojia.fragment.detail.Fragment_BClearance_TabList;
import com.android.pindaojia.model.group.BrandClearanceCallback;
import com.android.pindaojia.model.group.BrandClearanceData;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 品牌尾货
 */
public class Fragment_BrandClearance extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.tab)
    TabLayout tabLayout;

    private FragmentActivity mcontext;
    private LayoutInflater inflater;
    private View view;
    private GroupFragmentPagerAdapters pagerAdapter;
    private StaggeredGridLayoutManager mLayoutManager;
    private boolean networkConnected;
    /**
     * Categories from the latest successful response. It is cleared and refilled on each load, and
     * the pager adapter reads it for count, titles and pages.
     */
    private ArrayList<BrandClearanceData.DataBean.Cat_listBean> cat_list = new ArrayList<>();
    /**
     * Read from the ARG_PARAM1 argument. It is sent as the sort query parameter and passed to
     * every tab fragment.
     */
    private String sort;
    private static final String ARG_PARAM1 = "param1";
    /**
     * Page number sent to the server. It starts at 1 and is only changed by onLoadMoreRequested,
     * which adds one.
     */
    private int page = 1;
    /**
     * etime from the last response with code 0, handed to each tab fragment. It stays 0 until such
     * a response arrives.
     */
    private int time = 0;

    /**
     * The value goes into the arguments Bundle rather than a constructor, because Android keeps
     * fragment arguments when it re-creates the fragment; onCreate reads it back into sort.
     */
    public static Fragment_BrandClearance newInstance(String need_id) {
        Fragment_BrandClearance fragment = new Fragment_BrandClearance();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, need_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments sort stays null, and null is what gets put into the request map.
        if (getArguments() != null) {
            sort = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_brandclearance, container, false);
        mcontext = getActivity();
        // Binding must come after inflation, because ButterKnife looks up the @BindView ids inside
        // view; until then the bound fields are null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initPrepare() {
        initUI();
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        GetBCMain();
    }

    /**
     * Each call sends the next page number. The response replaces cat_list and, if it has goods,
     * sets a new pager adapter rather than appending.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        GetBCMain();
    }

    private void initUI() {

    }

    private void GetBCMain() {
        // Connectivity is checked before every request, and offline no request is sent.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://m.shop.example/api/goods/brand_kill";
        HashMap<String, String> map = new HashMap<>();
        // Example: after two load-more calls page is 3, so the query carries "3".
        map.put("page", "" + page);
        map.put("sort", sort);
        map.put("order", "goods_id");
        if (networkConnected) {
            HttpUtils.get(address, map, new BrandClearanceCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(BrandClearanceData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Code 0 means success. Any other code shows the no-data view with the
                    // server's msg as its text.
                    if (response.getCode() == 0) {
                        // time is stored before the adapter is built, so getItem passes the new
                        // value to each tab.
                        time = response.getData().getEtime();
                        // An empty first page only shows the no-data view and leaves cat_list
                        // untouched. On later pages a null list falls through to the category
                        // branch instead.
                        if (response.getData().getList() == null && page == 1) {
                            noData.setVisibility(View.VISIBLE);
                        } else if (response.getData().getCat_list() != null) {
                            // Clearing before addAll makes cat_list hold only this response's
                            // categories, so repeated loads do not duplicate tabs.
                            cat_list.clear();
                            cat_list.addAll(response.getData().getCat_list());
                            // A new adapter is set only when the goods list is non-empty. With
                            // categories but no goods, cat_list changes but no new adapter is set.
                            if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                                pagerAdapter = new GroupFragmentPagerAdapters(getChildFragmentManager());
                                viewPager.setAdapter(pagerAdapter);
                                // setupWithViewPager rebuilds the tabs from the new adapter's
                                // getPageTitle values.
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
            // Only the first page switches to the network-failure state. Later pages just show the
            // toast and keep what is already displayed.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    /**
     * Reads cat_list, time and sort from the outer fragment at call time, so it is only created
     * after cat_list has been filled.
     */
    private class GroupFragmentPagerAdapters extends FragmentPagerAdapter {

        public GroupFragmentPagerAdapters(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets the current time, its category's id and the fragment's sort, with
            // positions matching cat_list order.
            return Fragment_BClearance_TabList.newInstance(time, cat_list.get(position).getId(), sort);
        }

        @Override
        public int getCount() {
            return cat_list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The tab label is the category's catname, at the same index getItem uses.
            return cat_list.get(position).getCatname();
        }

    }
}
