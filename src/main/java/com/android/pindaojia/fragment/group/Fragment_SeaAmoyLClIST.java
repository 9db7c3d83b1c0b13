/*
 * Fragment that shows one tab per category returned by a remote request, using a TabLayout tied to
 * a ViewPager. newInstance stores an id and a starting tab index, and onCreate reads them back.
 * initView inflates the layout and binds the views, and initData calls GetSeaAmoyLCMain. The
 * request fills cat_list, which the inner adapter reads for page count, titles and child
 * fragments, so the list must be refilled before a new adapter is set. The retry view re-runs the
 * request, and two close views hide popSort.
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
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.fragment.detail.Fragment_SALC_TabList;
import com.android.pindaojia.model.group.SeaAmoyListData;
import com.android.pindaojia.model.group.SeaAmoyListDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class Fragment_SeaAmoyLClIST extends BaseLazyFragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.pager)
    ViewPager sortViewpager;
    @BindView(R.id.gridView_sort)
    GridView gridView_sort;
    @BindView(R.id.sort_tab)
    TabLayout tabLayout;
    @BindView(R.id.pop_sort)
    LinearLayout popSort;

    /**
     * Id sent with the request.
     */
    private String nid;
    /**
     * Index of the tab selected once the pager is filled.
     */
    private int differ=0;

    private int lastPosition;
    private boolean networkConnected;
    private FragmentActivity mcontext;
    private LayoutInflater inflater;
    private GroupFragmentPagerAdapters pagerAdapter;
    private View view;
    private StaggeredGridLayoutManager mLayoutManager;
    /**
     * Shared by the response callback, which replaces its contents, and
     * GroupFragmentPagerAdapters, which reads it on every getCount, getItem and getPageTitle call.
     */
    private ArrayList<SeaAmoyListData.DataBean.Cat_listBean> cat_list = new ArrayList<>();
    /**
     * Puts nid under ARG_PARAM1 and differ under ARG_PARAM2; onCreate reads them back with the
     * same keys. For example, newInstance(2, id) opens the third category tab once the list loads.
     */
    public static Fragment_SeaAmoyLClIST newInstance(int differ,String nid) {
        Fragment_SeaAmoyLClIST fragment = new Fragment_SeaAmoyLClIST();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, nid);
        args.putInt(ARG_PARAM2, differ);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, nid stays null and differ stays 0.
        if (getArguments() != null) {
            nid = getArguments().getString(ARG_PARAM1);
            differ = getArguments().getInt(ARG_PARAM2);
        }
    }
    /**
     * Both close ids only hide popSort; the retry id repeats the network request, which replaces
     * cat_list and the adapter on success.
     */
    @OnClick({R.id.click_resetnetwork_refresh, R.id.close_img, R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.click_resetnetwork_refresh:
                GetSeaAmoyLCMain();
                break;
            case R.id.close_img:
                popSort.setVisibility(View.GONE);
                break;
            case R.id.close:
                popSort.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_seaamoylcmain, container, false);
        // mcontext is set here, and GetSeaAmoyLCMain uses it for its network check and toast.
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
        GetSeaAmoyLCMain();
    }
    private void initUI() {

    }
    //全球分类
    private void GetSeaAmoyLCMain() {
        // Connectivity is checked on every call; when offline no request is made and only a toast
        // is shown, leaving the views as they were.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://m.mall.example/api/goods/nation_goods";
        HashMap<String, String> map = new HashMap<>();
        map.put("id",nid);
        map.put("top",nid);

        if (networkConnected) {
            HttpUtils.get( address,map, new SeaAmoyListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On failure the retry and progress views go to ObjectUtils.GetDataNet with
                    // code 2; every response, whatever its code, first passes them with 1.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @SuppressWarnings("deprecation")
                @Override
                public void onResponse(SeaAmoyListData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // A non-zero code shows the no-data panel with the server's message instead of
                    // tabs.
                    if (response.getCode() == 0) {
                        if (response.getData().getCat_list() != null) {
                            // cat_list is cleared and refilled before the adapter is made, because
                            // the adapter keeps no copy and reads this list directly.
                            cat_list.clear();
                            cat_list.addAll(response.getData().getCat_list());
                            // Only a non-empty list installs a new adapter; a null list leaves
                            // cat_list and the pager untouched.
                            if (response.getData().getCat_list() != null && response.getData().getCat_list().size() > 0) {
                                pagerAdapter = new GroupFragmentPagerAdapters(getChildFragmentManager());
                                sortViewpager.setAdapter(pagerAdapter);
                                // ViewPager clamps the index to the page range, so differ 7 with
                                // five categories selects the last tab. setupWithViewPager then
                                // builds the tabs from getPageTitle and follows the current page.
                                sortViewpager.setCurrentItem(differ);
                                tabLayout.setupWithViewPager(sortViewpager);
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
            // The toast text says the network is not connected.
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    /**
     * Pages come straight from cat_list: position n maps to the nth category's id and catname.
     */
    private class GroupFragmentPagerAdapters extends FragmentPagerAdapter {
        public GroupFragmentPagerAdapters(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the child fragment manager holds no
            // fragment for the position yet.
            return  Fragment_SALC_TabList.newInstance(cat_list.get(position).getId());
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
