/*
 * Shows a country's goods as swipeable category tabs. The country id comes in through newInstance
 * arguments and is read in onCreate. initPrepare first sets up a pager with no pages. initData
 * then requests the nation goods endpoint with that id. A success with a non-empty cat_list
 * refills that list and rebuilds the pager, giving one tab per category, titled by its catname and
 * holding a Fragment_SACountryTCList for that category id and the same country. A non-zero code
 * puts the server message in the no-data view, and no network only shows a toast.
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
import com.android.pindaojia.model.group.SeaAmoyListData;
import com.android.pindaojia.model.group.SeaAmoyListDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class Fragment_SACountry extends BaseLazyFragment {
    private View view;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    private boolean networkConnected;
    private FragmentActivity mcontext;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    /**
     * Shared with the pager adapter, whose getCount, getItem and getPageTitle read it directly, so
     * tabs reflect whatever this list holds when the adapter is set.
     */
    private ArrayList<SeaAmoyListData.DataBean.Cat_listBean> cat_list = new ArrayList<>();
    private StaggeredGridLayoutManager mLayoutManager;
    private GroupFragmentPagerAdapters pagerAdapter;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;
    private String country_id;
    private LayoutInflater inflater;


    private int page = 1;

    public Fragment_SACountry() {
    }

    private static final String ARG_PARAM1 = "param1";

    /**
     * The id is stored in the arguments Bundle rather than a field, so onCreate can read it back
     * after the system recreates the fragment.
     */
    public static Fragment_SACountry newInstance(String need_id) {
        Fragment_SACountry fragment = new Fragment_SACountry();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, need_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments country_id stays null and is sent that way in the request map.
        if (getArguments() != null) {
            country_id = getArguments().getString(ARG_PARAM1);
        }
    }

    @Nullable
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_sacountrymain, container, false);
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
        GetBCMain();
    }


    private void initUI() {
        // A new adapter is made on every call because getCount reads cat_list size: the first
        // call, with an empty list, gives zero tabs, and the call after data arrives rebinds the
        // ViewPager and relinks the TabLayout so that, for example, three categories become three
        // tabs.
        pagerAdapter = new GroupFragmentPagerAdapters(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);


    }


    private void GetBCMain() {
        // Network state is checked once per call; when offline no request is made and the current
        // tabs stay.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://shop.example/api/goods/nation_goods";
        HashMap<String, String> map = new HashMap<>();
        map.put("country_id", country_id);

        if (networkConnected) {
            HttpUtils.get(address, map, new SeaAmoyListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed request passes state 2 to the retry and progress views.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(SeaAmoyListData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        // A null or empty cat_list leaves the current tabs untouched instead of
                        // clearing them.
                        if (response.getData().getCat_list() != null && response.getData().getCat_list().size() > 0) {
                            cat_list.clear();
                            cat_list.addAll(response.getData().getCat_list());
                            initUI();
                        }

                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                    }

                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络未连接");

        }
    }


    private class GroupFragmentPagerAdapters extends FragmentPagerAdapter {

        public GroupFragmentPagerAdapters(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The position indexes cat_list, so each page gets its own category id plus the shared
            // country id.
            return Fragment_SACountryTCList.newInstance(cat_list.get(position).getId(), country_id);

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
