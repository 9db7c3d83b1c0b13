/*
 * Shows the category tabs. onCreateView binds the views, styles the header and calls GetSortData.
 * A successful load rebuilds mListSort with a fixed "首页" entry first and then the server
 * categories, and initUI attaches a new pager adapter and links the TabLayout to it. The adapter
 * shows Fragment_Group at position 0 and Fragment_TabSearchList for every other category. Failures
 * set the progress and retry views through ObjectUtils.GetDataNet, and the retry button calls
 * onClick to fetch again.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.fragment.group.Fragment_Group;
import com.android.pindaojia.fragment.group.Fragment_TabSearchList;
import com.android.pindaojia.model.group.MainGoodsCatData;
import com.android.pindaojia.model.group.MainGoodsCatDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class Fragment1 extends Fragment {
	@BindView(R.id.tab)
	TabLayout tabLayout;
	@BindView(R.id.pager)
	ViewPager viewPager;

	@BindView(R.id.main_top_title)
	TextView mainTopTitle;
	@BindView(R.id.main_top_bg)
	Toolbar mainTopBg;

	@BindView(R.id.progress) RelativeLayout progress;
	@BindView(R.id.no_data_tv) TextView noDataTv;
	@BindView(R.id.no_data)RelativeLayout noData;
	@BindView(R.id.click_resetnetwork)
	LinearLayout clickResetnetwork;

	/**
	 * After a successful load, element 0 is the synthetic home entry; the adapter takes its count,
	 * titles and ids from this list.
	 */
	private List<MainGoodsCatData.DataBean.Cat_ListBean> mListSort = new ArrayList<>();
	private View view;
	private FragmentActivity mcontext;
	private boolean networkConnected;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_fragment1, container, false);
		mcontext = getActivity();
		ButterKnife.bind(this, view);
		mainTopTitle.setText("拼更多");
		mainTopTitle.setTextColor(Color.parseColor("#ffffff"));
		mainTopBg.setBackgroundColor(Color.parseColor("#FF2741"));
		GetSortData();
		return view;
	}


	//初始化UI
	private void initUI() {
		// A child fragment manager keeps the page fragments owned by this fragment; a new adapter
		// is made on each successful load.
		GroupFragmentPagerAdapter groupFragmentPagerAdapter = new GroupFragmentPagerAdapter(getChildFragmentManager());
		viewPager.setAdapter(groupFragmentPagerAdapter);
		tabLayout.setupWithViewPager(viewPager);
	}

	@OnClick(R.id.click_resetnetwork_refresh)
	public void onClick() {
		// Sets the retry views to state 3 before the new request.
		ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
		GetSortData();
	}

	//获取分类数据
	private void GetSortData() {
		networkConnected = ObjectUtils.isNetworkConnected(mcontext);
		String node = "/api/goods/getGoodsCat";
		String address = "https://m.shop.example" + node;
		MyLog.e("地址",address);
		// When offline no request is made; the views get state 4 and a toast is shown.
		if (networkConnected) {
			HttpUtils.get(address, null, new MainGoodsCatDataCallback() {
				@Override
				public void onError(Call call, Exception e, int id) {
					ObjectUtils.GetDataNet(clickResetnetwork,progress,2);
				}

				@Override
				public void onResponse(MainGoodsCatData response, int id) {
					ObjectUtils.GetDataNet(clickResetnetwork,progress,1);
					// Only code 0 builds the tabs; any other code shows the server's msg in the
					// no-data panel.
					if (response.getCode() == 0) {
						// Clearing first stops a retry from adding duplicate tabs.
						mListSort.clear();
						List<MainGoodsCatData.DataBean.Cat_ListBean> data = response.getData().getCat_list();
						// The home entry has an empty id, so a null or empty category list still
						// gives one tab; 3 categories give 4 tabs at positions 0 to 3.
						mListSort.add(new MainGoodsCatData.DataBean.Cat_ListBean("", "首页"));
						if (response.getData().getCat_list() != null
								&& response.getData().getCat_list().size() > 0) {
							mListSort.addAll(data);
						}
						initUI();
					}else {
						noData.setVisibility(View.VISIBLE);
						noDataTv.setText(response.getMsg());
						noDataTv.setVisibility(View.VISIBLE);
					}
				}
			});
		}else {

			ObjectUtils.GetDataNet(clickResetnetwork,progress,4);
			ObjectUtils.toast(mcontext,"连接连接出现异常");
		}
	}



	//Fragment列表加载分类
	private class GroupFragmentPagerAdapter extends FragmentPagerAdapter {
		public GroupFragmentPagerAdapter(FragmentManager fm) {
			super(fm);
		}


		@Override
		public Fragment getItem(int position) {
			// Position 0 never reads its id; position n passes mListSort.get(n).getId() together
			// with the whole list.
			return position == 0 ? Fragment_Group.newInstance() : Fragment_TabSearchList.newInstance(true, mListSort.get(position).getId(),mListSort);
		}

		@Override
		public int getCount() {
			return mListSort.size();
		}

		//标题
		@Override
		public CharSequence getPageTitle(int position) {
			// Tab titles come from the same list, so titles stay in step with the pages.
			return mListSort.get(position).getCatname();
		}
	}

}
