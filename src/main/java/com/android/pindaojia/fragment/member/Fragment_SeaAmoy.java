/*
 * Shows the global-shopping screen, with a styled toolbar and a tab pager whose categories come
 * from the nation goods endpoint. onCreateView binds views, sets the toolbar title and colours,
 * and starts GetSAMain. Its success callback rebuilds cat_list behind a fixed first entry and then
 * calls initUI to install the adapter. Tab 0 opens an overview list and each later tab opens a
 * list for one category id. This screen is a plain Fragment that requests data on each view
 * creation, with no retry handler and no broadcast receiver.
 */
package com.android.pindaojia.fragment.member;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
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

import com.android.pindaojia.R;
import com.android.pindaojia.fragment.group.Fragment_SAMain_TabList;
import com.android.pindaojia.fragment.group.Fragment_SeaAmoyTCList;
import com.android.pindaojia.model.member.SeaAmoyMain;
import com.android.pindaojia.model.member.SeaAmoyMainCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class Fragment_SeaAmoy extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.main_top_title)
    TextView mainTopTitle;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    private LayoutInflater inflater;
    private View view;
    private GroupFragmentPagerAdapter pagerAdapter;
    private FragmentActivity mcontext;
    private boolean networkConnected;
    /**
     * Index 0 is the fixed entry with id "0"; the server's categories follow it.
     */
    private ArrayList<SeaAmoyMain.DataBean.Cat_list> cat_list = new ArrayList<>();
    private String country_id = "";
    private int page = 1;

    public Fragment_SeaAmoy() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_seaamoymain, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        mainTopTitle.setText("全球购");
        mainTopTitle.setTextColor(Color.parseColor("#ffffff"));
        mainTopBg.setBackgroundColor(Color.parseColor("#FF2741"));
        // The request is asynchronous, and initUI is called only from its success branch, so the
        // pager has no adapter until a successful response arrives.
        GetSAMain();
        return view;
    }

    private void initUI() {
        pagerAdapter = new GroupFragmentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void GetSAMain() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://shop.example/api/goods/nation";

        if (networkConnected) {
            // A null parameter map sends the request with no query values.
            HttpUtils.get(address, null, new SeaAmoyMainCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On error, cat_list and the pager are left as they were.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(SeaAmoyMain response, int id) {
                    // This runs before the code check, so the status views update even when the
                    // server reports a failure.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        // Clearing first keeps repeated loads from duplicating tabs. For example,
                        // 5 categories from the server give 6 entries, with "0" at index 0.
                        cat_list.clear();
                        cat_list.add(new SeaAmoyMain.DataBean.Cat_list("0", "全部"));
                        // Null data or an empty list leaves only the fixed tab. When data is
                        // present, getCat_list() is assumed to be non-null.
                        if (response.getData() != null && response.getData().getCat_list().size() > 0) {
                            List<SeaAmoyMain.DataBean.Cat_list> data = response.getData().getCat_list();
                            cat_list.addAll(data);
                        }
                        initUI();
                    } else {
                        // A non-zero code shows the no-data panel with the server's message, and
                        // no adapter is installed.
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                    }
                }
            });
        } else {
            // When offline, no request is sent; only the status views and a toast change.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "连接连接出现异常");
        }

    }

    private class GroupFragmentPagerAdapter extends FragmentStatePagerAdapter {
        FragmentManager fm;

        public GroupFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;

        }

        @Override
        public Fragment getItem(int position) {
            // the first tab shows the overview list, the others one category each
            return position == 0 ? Fragment_SAMain_TabList.newInstance() : Fragment_SeaAmoyTCList.newInstance(cat_list.get(position).getId());
        }

        @Override
        public int getCount() {
            // The count includes the fixed entry, so n server categories give n+1 pages.
            return cat_list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return cat_list.get(position).getCatname();
        }
    }

}
