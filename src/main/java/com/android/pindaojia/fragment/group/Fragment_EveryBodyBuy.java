/*
 * Hosts two tabs whose pages are list fragments, each created from one tab entry. initView
 * inflates the layout and binds the views. initPrepare then hides the toolbar, fills the tab list
 * and attaches a pager adapter that reads that list. The TabLayout takes its titles from the
 * adapter's page titles, so the tab names and the pages come from the same list.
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
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.pindaojia.R;
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.MainTabData;

import java.util.ArrayList;

public class Fragment_EveryBodyBuy extends BaseLazyFragment {
    @BindView(R.id.tab_hot)
    TabLayout tabLayout;
    @BindView(R.id.pager_hot)
    ViewPager viewPager;

    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    private View view;

    /**
     * Tab entries shared with the pager adapter; getCount, getItem and getPageTitle all read them
     * by position.
     */
    private ArrayList<MainTabData> names = new ArrayList<>();
    private FragmentActivity mcontext;

    public static Fragment_EveryBodyBuy newInstance() {
        Fragment_EveryBodyBuy fragment = new Fragment_EveryBodyBuy();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding follows inflation because ButterKnife needs the inflated view to look up the
        // ids.
        view = inflater.inflate(R.layout.fragment_fragment2, container, false);
        mcontext = getActivity();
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

    }

    private void initUI() {
        mainTopBg.setVisibility(View.GONE);
        // Entries are added before the adapter is set, since the pager asks for getCount as soon
        // as it gets an adapter.
        names.add(new MainTabData("大家都在买","&order=sales&sort=DESC"));
        names.add(new MainTabData("最新","&order=new&sort=DESC"));
        // The child fragment manager keeps the page fragments nested inside this fragment.
        HotFragmentPagerAdapter pagerAdapter = new HotFragmentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // The tabs are built from the pager's adapter, so this must run after setAdapter.
        tabLayout.setupWithViewPager(viewPager);


    }

    private class HotFragmentPagerAdapter extends FragmentPagerAdapter {
        private HotFragmentPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a new list fragment built from that tab's id.
            return Fragment_TabRecommendList.newInstance(names.get(position).getId());

        }

        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return names.get(position).getName();
        }

    }


}
