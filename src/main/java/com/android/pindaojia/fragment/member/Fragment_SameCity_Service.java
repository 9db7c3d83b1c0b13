/*
 * Shows a tabbed pager of local-service categories from the city index endpoint, with one child
 * list fragment per category. initView binds the layout, registers a receiver for the
 * "location_change" broadcast and installs an adapter while cat_list is still empty. initData,
 * each broadcast and the retry button all call GetSCMain, whose success callback rebuilds cat_list
 * and calls initUI again so a fresh adapter reads it. cat_list is the one piece of state shared by
 * the network callbacks and the adapter, which reads it by position for count, titles and child
 * ids.
 */
package com.android.pindaojia.fragment.member;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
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
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.fragment.group.Fragment_SCMain_TabList;
import com.android.pindaojia.model.group.CitySetData;
import com.android.pindaojia.model.group.CitySetDataCallback;
import com.android.pindaojia.model.group.SameCityMainData;
import com.android.pindaojia.model.group.SameCityMainDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.LoginState;
import com.android.pindaojia.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class Fragment_SameCity_Service extends BaseLazyFragment {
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
    private LayoutInflater inflater;
    private View view;
    private GroupFragmentPagerAdapter pagerAdapter;
    private FragmentActivity mcontext;
    private boolean networkConnected;
    /**
     * Tab model: index 0 is the fixed entry with id "0" that GetSCMain adds, and the server's
     * categories follow it. A rebuilt list reaches the pager only when initUI installs a new
     * adapter.
     */
    private ArrayList<SameCityMainData.DataBean.Cat_ListBean> cat_list = new ArrayList<>();
    private int page = 1;
    MyReceiver receiver;

    public Fragment_SameCity_Service() {
    }

    public static Fragment_SameCity_Service newInstance() {
        Fragment_SameCity_Service fragment = new Fragment_SameCity_Service();
        Bundle args = new Bundle();
        // The bundle stays empty, so the fragment takes all its data from the network and reads no
        // arguments.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_samecitymain, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        // The receiver is registered on the hosting activity rather than the fragment, so it has
        // to be unregistered on that same context; onDestroy does this through mcontext.
        receiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("location_change");
        mcontext.registerReceiver(receiver, intentFilter);
        // At this point cat_list is empty, so the pager shows zero tabs until a successful
        // GetSCMain calls initUI again.
        initUI();
        return view;
    }

    private void initUI() {
        // Each call builds a new adapter on the child fragment manager and rebinds the TabLayout,
        // which is how a refreshed cat_list reaches the screen.
        pagerAdapter = new GroupFragmentPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.click_resetnetwork_refresh:
                // The shared status helper gets 3 here, 1 on a successful response, 2 on a request
                // error and 4 when offline.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                // The two requests are asynchronous and independent: the index request does not
                // wait for the city post to finish.
                PostCityChoose();
                GetSCMain();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends the stored login id and password as the UID and UPSW headers, with user-info field 2
     * as the form parameter "id". The callbacks take no action on the result, and when offline the
     * method only shows a toast.
     */
    private void PostCityChoose() {
        //POST 定位 选中城市保存
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://shop.example/api/city/setLocalCity";
        String getid = LoginState.getInstance().getid(mcontext);
        String getpd = LoginState.getInstance().getpd(mcontext);
        String id = LoginState.getInstance().getUserInfo(mcontext, 2);
        HashMap<String, String> map = new HashMap<>();
        HashMap<String, String> header = new HashMap<>();
        header.put("UID", getid);
        header.put("UPSW", getpd);
        map.put("id", id);
        if (networkConnected) {
            HttpUtils.post(address, header, map, new CitySetDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(CitySetData response, int id) {
                    if (response.getCode() == 0) {

                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "连接连接出现异常");
        }
    }

    private void GetSCMain() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        // Fetches the category list; on success it replaces cat_list and rebuilds the pager, on
        // failure it shows the status or no-data views.
        String address = "https://shop.example/api/city/index";

        if (networkConnected) {
            HashMap<String, String> map = new HashMap<>();
            // cid is fixed at "0", the same id that the leading tab carries.
            map.put("cid", "0");
            HttpUtils.get(address, map, new SameCityMainDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On a request error cat_list is left untouched, so any tabs that are already
                    // shown stay in place.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(SameCityMainData response, int id) {
                    // This runs before the code check, so the status views are updated even when
                    // the server reports a failure.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        // Clearing first keeps repeated refreshes from retry or a location
                        // broadcast from stacking duplicate tabs. For example, 3 categories from
                        // the server give 4 entries, with the fixed tab at index 0.
                        cat_list.clear();
                        // the first tab is a fixed "all" category with id "0"
                        cat_list.add(new SameCityMainData.DataBean.Cat_ListBean("0", "同城到家"));
                        // Null data or an empty list leaves only the fixed tab. When data is
                        // present, getCat_list() is assumed to be non-null.
                        if (response.getData() != null && response.getData().getCat_list().size() > 0) {
                            List<SameCityMainData.DataBean.Cat_ListBean> data = response.getData().getCat_list();
                            cat_list.addAll(data);
                        }
                        initUI();
                    } else {
                        // A non-zero code shows the no-data panel with the server's message and
                        // leaves the tabs as they were.
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                    }
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "连接连接出现异常");
        }
    }

    @Override
    protected void initData() {
        // Connectivity is checked here and again inside GetSCMain; when offline, the status views
        // switch without a request being made.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected) {
            GetSCMain();
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView on the same activity context.
        mcontext.unregisterReceiver(receiver);
    }

    /**
     * Only "location_change" broadcasts are delivered here, because of the filter; each one reruns
     * initData and so refetches the categories.
     */
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
        }
    }

    private class GroupFragmentPagerAdapter extends FragmentStatePagerAdapter {

        public GroupFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Each page gets a new child list fragment keyed by its category id, so position 0
            // receives "0".
            return Fragment_SCMain_TabList.newInstance(cat_list.get(position).getId());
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
