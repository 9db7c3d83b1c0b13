/*
 * Shows two fixed hot-search tabs with no network call of its own. onCreateView binds the views,
 * then initUI styles the header and fills names with two MainTabData entries, each pairing a tab
 * label with a sort query string. It then attaches a child pager adapter and links the TabLayout
 * to it. Each page is a Fragment_TabRecommendList built from its entry's query string, which
 * getId() returns.
 */
package com.android.pindaojia.fragment;

import android.graphics.Color;
import android.os.Bundle;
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
import com.android.pindaojia.fragment.group.Fragment_TabRecommendList;
import com.android.pindaojia.model.MainTabData;

import java.util.ArrayList;

public class Fragment2 extends Fragment {
	@BindView(R.id.tab_hot)
	TabLayout tabLayout;
	@BindView(R.id.pager_hot)
	ViewPager viewPager;
	@BindView(R.id.main_top_bg)
	Toolbar mainTopBg;
	@BindView(R.id.main_top_title) TextView mainTopTitle;
	private ArrayList<MainTabData> names = new ArrayList<>();
	private FragmentActivity mcontext;

	private View view;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_fragment2, container, false);
		mcontext = getActivity();
		ButterKnife.bind(this, view);
		initUI();
		return view;
	}



	//初始化UI
	private void initUI() {
		mainTopTitle.setText("热搜");
		mainTopTitle.setTextColor(Color.parseColor("#ffffff"));
		mainTopBg.setBackgroundColor(Color.parseColor("#FF2741"));
		// onCreateView runs again whenever the view is rebuilt, so clearing stops the tabs from
		// being duplicated.
		names.clear();
		// The second argument is the query string the page receives; tab 0 gets
		// "&order=sales&sort=DESC".
		names.add(new MainTabData("大家都在买", "&order=sales&sort=DESC"));
		names.add(new MainTabData("最新", "&order=new&sort=DESC"));
		HotFragmentPagerAdapter hotFragmentPagerAdapter = new HotFragmentPagerAdapter(getChildFragmentManager());
		viewPager.setAdapter(hotFragmentPagerAdapter);
		tabLayout.setupWithViewPager(viewPager);
	}


	//Fragment列表
	private class HotFragmentPagerAdapter extends FragmentPagerAdapter{

		private HotFragmentPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			// The page for a position is built from that entry's query string.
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
