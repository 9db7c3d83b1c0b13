/*
 * Shows a tabbed ViewPager whose tabs and pages are picked by the integer extra "tabsort_type" (0
 * to 9) from the launching intent. onCreate sets the title for that type and calls GETSortData,
 * which fills one backing list: brand or nation entries from the disk cache, categories from an
 * HTTP request, or fixed name/id pairs in names. It then calls initUI to attach
 * MyFragmentPagerAdapter to the pager and TabLayout. The adapter reads tabsort_type and those same
 * lists on every call, so the list contents set the tab count and titles. When the public flag
 * isupdate is true, back navigation finishes with result -1.
 */
package com.android.pindaojia.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.app.BaseActivity;
import com.android.pindaojia.cache.DiskLruCacheHelper;
import com.android.pindaojia.fragment.group.Fragment_DisAndSell;
import com.android.pindaojia.fragment.group.Fragment_LTSecondKill;
import com.android.pindaojia.fragment.group.Fragment_TabBrandList;
import com.android.pindaojia.fragment.group.Fragment_TabKillList;
import com.android.pindaojia.fragment.group.Fragment_TabNationList;
import com.android.pindaojia.fragment.group.Fragment_TabSearchList;
import com.android.pindaojia.fragment.member.Fragment_Mine_CollectGoods;
import com.android.pindaojia.fragment.member.Fragment_Mine_CollectStore;
import com.android.pindaojia.fragment.member.Fragment_Mine_Coupon;
import com.android.pindaojia.fragment.member.Fragment_Mine_Order;
import com.android.pindaojia.fragment.member.Fragment_Mine_OrderRefound;
import com.android.pindaojia.fragment.member.Fragment_Mine_Team;
import com.android.pindaojia.model.MainTabData;
import com.android.pindaojia.model.group.MainGoodsCatDataTwo;
import com.android.pindaojia.model.group.MainGoodsCatDataTwoCallback;
import com.android.pindaojia.model.group.MainSearchDataTotal;
import com.android.pindaojia.model.group.MainSearchSortData;
import com.android.pindaojia.model.group.SortBrandData;
import com.android.pindaojia.model.group.SortNationData;
import com.android.pindaojia.utils.GsonUtils;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MainTab extends BaseActivity {
    @BindView(R.id.sort_tab)
    TabLayout sortTab;
    @BindView(R.id.sort_list)
    ImageView sortList;
    @BindView(R.id.sort_viewpager)
    ViewPager sortViewpager;
    @BindView(R.id.click_resetnetwork_msg)
    TextView clickResetnetworkMsg;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    /**
     * Always the same object as this; used as the Context for DiskLruCacheHelper.
     */
    private MainTab mcontext;
    /**
     * Backs the pager for type 0. Cleared, then refilled from the cache in GETSortData.
     */
    public ArrayList<SortBrandData.DataBean.ListBean> mSortListdata_dapai = new ArrayList<>();
    /**
     * Backs the pager for type 1, filled the same way from a different cache key.
     */
    public ArrayList<SortNationData.Nationdata> mSortListdata_nation = new ArrayList<>();
    /**
     * Backs the pager for type 2. Filled only in the async onResponse of GetSortData, so it is
     * still empty when initUI first runs.
     */
    public ArrayList<MainGoodsCatDataTwo.DataBean.Cat_ListBean> mSortListdata_search = new ArrayList<>();
    @BindView(R.id.gridView_sort)
    GridView gridView_sort;
    private List<MainSearchSortData.DataBean> mListSort = new ArrayList<>();
    @BindView(R.id.pop_sort)
    LinearLayout popSort;
    /**
     * Tab name/id pairs for types 3 to 9. GETSortData only appends to it and nothing in this class
     * clears it.
     */
    private ArrayList<MainTabData> names = new ArrayList<>();
    /**
     * Shared by the pager listener and GridSearchSortAdapt. getView reads it to decide which grid
     * item is drawn in the highlight colour.
     */
    private int lastPosition = 0;
    /**
     * Page index from the "tabsort_id" extra, defaulting to 0. initUI applies it with
     * setCurrentItem.
     */
    private int haitaocity;
    /**
     * Selects the title, data source, tab mode and fragment class. A value outside 0 to 9 sets no
     * title and fills no list, so getCount returns names.size() = 0 and the pager has no pages.
     */
    private int tabsort_type;
    /**
     * Replaced by a new instance each time initUI runs.
     */
    private MyFragmentPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintab);
        // Binding must happen before GETSortData, which touches sortTab and progress at once.
        ButterKnife.bind(this);
        mcontext = this;
        // Keeps the newest instance in the static field declared further down.
        intance = this;
        tabsort_type = getIntent().getIntExtra("tabsort_type", 0);
        //添加上个页面传过来的type

        haitaocity = getIntent().getIntExtra("tabsort_id", 0);
        //添加上个页面传过来的id
        switch (tabsort_type) {
            case 0:
                initTitle(0, "品牌团");
                break;
            case 1:
                initTitle(0, "海淘团");
                break;
            case 2:
                initTitle(0, "商品列表");
                break;
            case 3:
                initTitle(0, "秒杀团");
                break;
            case 4:
                initTitle(0, "我的订单");
                break;
            case 5:
                initTitle(0, "我的团");
                break;
            case 6:
                initTitle(0, "我的收藏");
                break;
            case 7:
                initTitle(0, "我的优惠券");
                break;
            case 8:
                initTitle(0, "分销团");
                break;
            case 9:
                initTitle(0, "限时秒杀");
                break;

        }
        // Runs after the title is set; it ends by building the pager through initUI.
        GETSortData();
    }

    @SuppressLint("SetTextI18n")
    private void GETSortData() {
        try {
            DiskLruCacheHelper helper = new DiskLruCacheHelper(mcontext);
            switch (tabsort_type) {
                //分类
                case 0:
                    sortTab.setTabMode(TabLayout.MODE_SCROLLABLE);
                    mSortListdata_dapai.clear();
                    // With no cached JSON the list stays empty and progress stays visible. For
                    // types 0 and 1 this class reads only the cache, so the pager then has zero
                    // tabs.
                    String cache = helper.getAsString("cache_home_sortdata_dapai");
                    if (!TextUtils.isEmpty(cache)) {
                        SortBrandData banner = GsonUtils.parseJSON(cache, SortBrandData.class);
                        // Assumes the parsed object has non-null data and list.
                        mSortListdata_dapai.addAll(banner.getData().getList());
                        progress.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    sortTab.setTabMode(TabLayout.MODE_SCROLLABLE);
                    mSortListdata_nation.clear();
                    String cache_nation = helper.getAsString("cache_home_sortdata_nation");
                    if (!TextUtils.isEmpty(cache_nation)) {
                        SortNationData banner = GsonUtils.parseJSON(cache_nation, SortNationData.class);
                        mSortListdata_nation.addAll(banner.getData());
                        progress.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    sortTab.setTabMode(TabLayout.MODE_SCROLLABLE);
                    // The request below is asynchronous. initUI therefore first runs with an empty
                    // list, and onResponse calls initUI again once the categories arrive.
                    String id = getIntent().getStringExtra("sort_type");
                    GetSortData(id);
                    // Progress is hidden at once, before the category response comes back.
                    progress.setVisibility(View.GONE);
                    break;
                case 3:
                    sortTab.setTabMode(TabLayout.MODE_FIXED);
                    //设定自适应屏幕宽度显示
                    progress.setVisibility(View.GONE);
                    // The second value is the id passed to Fragment_TabKillList for that page.
                    // Here it is a piece of query string rather than a number.
                    names.add(new MainTabData("正在抢购", "&time=now"));
                    names.add(new MainTabData("即将开始", "&time=well"));
                    break;
                case 4:
                    progress.setVisibility(View.GONE);
                    sortTab.setTabMode(TabLayout.MODE_SCROLLABLE);
                    // The ids here are handed unchanged to the order fragments. Their meaning is
                    // set by those fragments.
                    names.add(new MainTabData("全部", "0"));
                    names.add(new MainTabData("待付款", "100"));
                    names.add(new MainTabData("待发货", "101"));
                    names.add(new MainTabData("待收货", "102"));
                    names.add(new MainTabData("待评价", "110"));
                    // This sixth tab has an empty id. getItem sends position 5 to
                    // Fragment_Mine_OrderRefound instead of Fragment_Mine_Order.
                    names.add(new MainTabData("退款/售后", ""));
                    break;
                case 5:
                    progress.setVisibility(View.GONE);
                    sortTab.setTabMode(TabLayout.MODE_FIXED);
                    //设定自适应屏幕宽度显示
                    names.add(new MainTabData("全部", "0"));
                    names.add(new MainTabData("拼团中", "1"));
                    names.add(new MainTabData("已成团", "10"));
                    names.add(new MainTabData("拼团失败", "2"));
                    break;
                case 6:
                    progress.setVisibility(View.GONE);
                    sortTab.setTabMode(TabLayout.MODE_FIXED);
                    //设定自适应屏幕宽度显示
                    names.add(new MainTabData("商品", "0"));
                    names.add(new MainTabData("店铺", "1"));
                    break;
                case 7:
                    progress.setVisibility(View.GONE);
                    sortTab.setTabMode(TabLayout.MODE_FIXED);
                    //设定自适应屏幕宽度显示
                    names.add(new MainTabData(("未使用"), "1"));
                    // "2|3" is passed as one string and is not split here.
                    names.add(new MainTabData(("已使用/已过期"), "2|3"));
                    break;
                case 8:
                    progress.setVisibility(View.GONE);
                    sortTab.setTabMode(TabLayout.MODE_FIXED);
                    //设定自适应屏幕宽度显示
                    names.add(new MainTabData("高佣金", "0"));
                    names.add(new MainTabData("高销量", "1"));
                    break;
                case 9:
                    progress.setVisibility(View.GONE);
                    sortTab.setTabMode(TabLayout.MODE_FIXED);
                    //设定自适应屏幕宽度显示
                    names.add(new MainTabData("正在抢购", "0"));
                    names.add(new MainTabData("限购开始", "1"));
                    break;
            }
            initUI();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a fresh adapter on every call. setupWithViewPager then rebuilds the tabs from
     * getPageTitle, and setCurrentItem(haitaocity) is clamped by ViewPager to the last page when
     * the index is too large. setOnPageChangeListener replaces any listener set by an earlier
     * call.
     */
    private void initUI() {
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        sortViewpager.setAdapter(pagerAdapter);
        sortTab.setupWithViewPager(sortViewpager);
        sortViewpager.setCurrentItem(haitaocity);
        sortViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Position is the leftmost visible page. During a swipe back to the left it
                // already names the page being revealed.
                lastPosition = position;
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.sort_list, R.id.click_resetnetwork_refresh, R.id.close_img, R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close_img:
                popSort.setVisibility(View.GONE);
                break;
            case R.id.close:
                popSort.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    /**
     * Grid adapter that lists category names and colours the entry at the outer lastPosition. It
     * shares that field with the pager listener.
     */
    private class GridSearchSortAdapt extends BaseAdapter {

        private ArrayList<MainSearchDataTotal> listdata;

        public GridSearchSortAdapt(ArrayList<MainSearchDataTotal> listdata) {
            this.listdata = listdata;
        }

        /**
         * Writes the activity's lastPosition, so any later page scroll overwrites this choice.
         */
        public void setSeclection(int position) {
            lastPosition = position;
        }

        public int getCount() {
            return listdata.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns null for every position, so item data is reachable only through listdata.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, @Nullable View convertView, ViewGroup parent) {
            // Inflates a new row on every call and does not reuse convertView.
            View view = getLayoutInflater().inflate(R.layout.item_main_type_sort, null);
            TextView tv_sort = (TextView) view.findViewById(R.id.tv_sort);
            tv_sort.setText(listdata.get(position).getCatname());
            // Draws the selected index in red and every other index in grey.
            if (lastPosition == position) {
                tv_sort.setTextColor(Color.parseColor("#FF2741"));
            } else {
                tv_sort.setTextColor(Color.parseColor("#5a5a5a"));
            }
            return view;
        }
    }

    /**
     * 获取分类的数据
     */
    private void GetSortData(String id) {
        String goodscat = "https://m.mall.example/api/goods/getGoodsCat";
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("top", id);
        MyLog.e("地址", goodscat);
        HttpUtils.get(goodscat, map, new MainGoodsCatDataTwoCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }

            @Override
            public void onResponse(MainGoodsCatDataTwo response, int id) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                // Code 0 means success. A success with a null or empty category list clears
                // mSortListdata_search but does not call initUI.
                if (response.getCode() == 0) {
                    mSortListdata_search.clear();
                    List<MainGoodsCatDataTwo.DataBean.Cat_ListBean> data = response.getData().getCat_list();

                    if (response.getData().getCat_list() != null && response.getData().getCat_list().size() > 0) {
                        MyLog.e("地址ddds", "dsfsfaa");
                        mSortListdata_search.addAll(data);
                        initUI();
                    }

                } else {
                    // A non-zero code shows the no-data panel with the server's message.
                    noData.setVisibility(View.VISIBLE);
                    noDataTv.setText(response.getMsg());
                    noDataTv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Assigned in onCreate and not cleared anywhere in this class.
     */
    public static MainTab intance = null;
    /**
     * Defaults to false. When true, both back paths finish with result -1 (RESULT_OK) and an empty
     * Intent.
     */
    public boolean isupdate;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (isupdate) {
            Intent data = new Intent();
            setResult(-1, data);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * FragmentPagerAdapter keeps each created fragment in the FragmentManager, tagged by pager id
     * and position. getItem is therefore called only when no fragment exists yet for that
     * position, and a rebuilt adapter may get back fragments made earlier.
     */
    class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment backapterview = null;
            // Mirrors the types in GETSortData. Any other type returns null.
            switch (tabsort_type) {
                case 0:
                    backapterview = Fragment_TabBrandList.newInstance(mSortListdata_dapai.get(position).getId(), mSortListdata_dapai.get(position).getEnd_time());
                    break;
                case 1:
                    backapterview = Fragment_TabNationList.newInstance(mSortListdata_nation.get(position).getId(), mSortListdata_nation.get(position).getThumb());
                    break;
                case 2:
                    backapterview = Fragment_TabSearchList.newInstance(false, mSortListdata_search.get(position).getId(), null);
                    break;
                case 3:
                    backapterview = Fragment_TabKillList.newInstance(names.get(position).getId());
                    break;
                case 4:
                    // Position 5 matches the sixth tab added for type 4.
                    if (position == 5) {
                        backapterview = Fragment_Mine_OrderRefound.newInstance(names.get(position).getId());
                    } else {
                        backapterview = Fragment_Mine_Order.newInstance(names.get(position).getId());
                    }
                    break;
                case 5:
                    backapterview = Fragment_Mine_Team.newInstance(names.get(position).getId());
                    break;
                case 6:
                    // Chooses purely by position; the ids added to names are not used.
                    if (position == 0) {
                        backapterview = Fragment_Mine_CollectGoods.newInstance();
                    } else {
                        backapterview = Fragment_Mine_CollectStore.newInstance();
                    }
                    break;
                case 7:
                    backapterview = Fragment_Mine_Coupon.newInstance(names.get(position).getId());
                    break;
                case 8:
                    backapterview = Fragment_DisAndSell.newInstance(names.get(position).getId());
                    break;
                case 9:
                    // Read again each time a page is created; it defaults to 0.
                    int time = getIntent().getIntExtra("second_kill_time", 0);
                    backapterview = Fragment_LTSecondKill.newInstance(time);
                    break;
            }
            return backapterview;
        }

        @Override
        public int getCount() {
            // Types 0 to 2 count their own lists and all others count names. This must match the
            // lists that getItem and getPageTitle index.
            switch (tabsort_type) {
                case 0:
                    return mSortListdata_dapai.size();
                case 1:
                    return mSortListdata_nation.size();
                case 2:
                    return mSortListdata_search.size();
                default:
                    return names.size();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (tabsort_type) {
                case 0:
                    return mSortListdata_dapai.get(position).getCatname();
                case 1:
                    return mSortListdata_nation.get(position).getCatname();
                case 2:
                    return mSortListdata_search.get(position).getCatname();
                default:
                    return names.get(position).getName();
            }
        }
    }

    @OnClick(R.id.main_top_back)
    public void onClick() {
        if (isupdate) {
            Intent data = new Intent();
            setResult(-1, data);
            finish();
        }
    }
}
