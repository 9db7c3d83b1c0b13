/*
 * Runs the home group-buy tab: a pull-to-refresh, load-more list of topic goods whose header holds
 * a banner carousel, an ad picture, a flash-sale countdown, four promo tiles, a scrolling
 * bulletin, two category grids and a horizontal hot-sales row. initView inflates the layout,
 * starts a one-second ticker thread, fetches the topic inserts and wires the header in initUI,
 * while initData fires the remaining HTTP requests only when the network is up. Each request
 * callback clears its backing list or field, refills it from the response and then refreshes the
 * view bound to it, so adapters and click listeners always read the latest data. Same-city entry
 * chains login, the location permission, a location fix, a server city lookup and a city chooser
 * through request codes 1 and 2.
 */
package com.android.pindaojia.fragment.group;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.MainActivity;
import com.android.pindaojia.R;
import com.android.pindaojia.activity.BaseObject;
import com.android.pindaojia.activity.CityChoose;
import com.android.pindaojia.activity.MainRecommendType;
import com.android.pindaojia.activity.MainTab;
import com.android.pindaojia.activity.mine.LoginActivity;
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.MainTabData;
import com.android.pindaojia.model.detail.Banner;
import com.android.pindaojia.model.group.AdPictureData;
import com.android.pindaojia.model.group.AdPictureDataCallback;
import com.android.pindaojia.model.group.CitySetData;
import com.android.pindaojia.model.group.CitySetDataCallback;
import com.android.pindaojia.model.group.MainList;
import com.android.pindaojia.model.group.MainListCallback;
import com.android.pindaojia.model.group.MainSpreadData;
import com.android.pindaojia.model.group.MainSpreadDataCallback;
import com.android.pindaojia.model.group.MainTab_Nav;
import com.android.pindaojia.model.group.MainTab_NavCallback;
import com.android.pindaojia.model.group.MainThematicActivity_Insert;
import com.android.pindaojia.model.group.MainThematicActivity_InsertCallback;
import com.android.pindaojia.model.member.TopicGoodsData;
import com.android.pindaojia.model.member.TopicGoodsDataCallback;
import com.android.pindaojia.pojo.BannerUintPojo;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.JumpUtils;
import com.android.pindaojia.utils.LoginState;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.AutoVerticalScrollTextView;
import com.android.pindaojia.view.group.VRefreshLayout;
import com.android.pindaojia.view.group.ViewPagerIndicator;
import com.android.pindaojia.view.recycleview.CustomLoadMoreView;
import com.android.pindaojia.view.recycleview.CustomRecycleView;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;
import com.tencent.open.utils.Global;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Also serves as the list adapter's load-more listener, so scrolling to the end calls
 * onLoadMoreRequested, which moves on to the next goods page.
 */
public class Fragment_Group extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.click_resetnetwork_refresh)
    TextView clickResetnetworkRefresh;
    @BindView(R.id.click_resetnetwork_msg)
    TextView clickResetnetworkMsg;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;

    private View view;
    private RelativeLayout progress;
    private CustomRecycleView mRecyclerView;
    private TextView kill_hour, kill_minute, kill_second, refresh_textView, progress_hot_tv;
    private ViewPager bannerpager;
    private NestFullListView sort_grid1, sort_grid2;
    private GridLayoutManager mGridLayoutManager;
    private LinearLayoutManager mLayoutManager;
    private ViewPagerIndicator viewPagerIndicator1;
    private LayoutInflater inflater;
    /**
     * Backing list of the horizontal hot-sales row; GetHotListData refills it and initTab's
     * adapter and click listener read it by position.
     */
    private ArrayList<MainList.MainListdata.Mainlistdata> listdatahot = new ArrayList<>();
    private ArrayList<MainTabData> griddata1 = new ArrayList<>();//分类内容1
    private ArrayList<MainTabData> griddata2 = new ArrayList<>();//分类内容2
    private ArrayList<MainThematicActivity_Insert.DataBean.ListBean> ta_insert = new ArrayList<>();//专题活动
    private ArrayList<MainSpreadData.DataBean.SquareBean> list_mainsquare = new ArrayList<>();//滚动消息
    private MainSpreadData.DataBean.Kill kill = new MainSpreadData.DataBean.Kill();//秒杀
    private MainSpreadData.DataBean.Spread2 spread2 = new MainSpreadData.DataBean.Spread2();//环球好物
    private MainSpreadData.DataBean.Spread3 spread3 = new MainSpreadData.DataBean.Spread3();//免单
    private MainSpreadData.DataBean.Spread4 spread4 = new MainSpreadData.DataBean.Spread4();//众筹
    private MainSpreadData.DataBean.Spread5 spread5 = new MainSpreadData.DataBean.Spread5();//品牌清仓
    /**
     * Holds fine location when a check finds it not granted; a non-empty list means the same-city
     * flow must ask for permission before locating.
     */
    private List<String> permissionList;//使用到的权限
    private boolean networkConnected;
    private ArrayList<Banner.Bannerdata> Bannerlist = new ArrayList<>();
    private VRefreshLayout mRefreshLayout;
    private AdaptList adapter;
    /**
     * Most recent page of goods from GetDataListData; it is replaced with a new list on every
     * successful response.
     */
    private ArrayList<TopicGoodsData.DataBean.ListBean> listdata = new ArrayList<>();
    /**
     * Current goods page, 1-based; refresh and the retry panel reset it to 1 and
     * onLoadMoreRequested increments it.
     */
    private int page = 1;
    /**
     * Keeps the countdown thread started in initView looping; onDestroy clears it.
     */
    private boolean isRunning = true;
    private ImageView sale_iv, crowfunding_iv, freeopengroup_iv, globalshopping_iv;
    private LinearLayout freeopengroup_ll, crowdfunding_ll, brandclearance_ll, secondkill_ll, globalshopping_ll;
    private AutoVerticalScrollTextView bulletintitle1, bulletintitle2, bulletincontent1, bulletincontent2;
    private ImageView main_ad_iv;
    private ImageView kill_iv;
    private NestFullListView tabrow;

    private View progress_hot;
    //页面循环动画变量
    private int number1 = 0, number2 = 1, bulletinsize;
    /**
     * Parallel arrays of bulletin titles and goods names, one slot per bulletin item, sized by
     * getMainSpread; bulletinsize holds their length.
     */
    private String bulletintitle[], bulletincontent[];
    private LocationClient mLocationClient;
    private LocationClientOption option = new LocationClientOption();
    //实例化位置监听
    private MyLocationListener myLocationListener = new MyLocationListener();
    /**
     * Set by requestLocation just before it configures the client, which then starts locating.
     */
    private boolean islocation = false;
    //定位获得当前城市
    private String locationcity;
    private FragmentActivity mcontext;
    /**
     * City name the city-set endpoint returned; it is saved to preferences next to the zone.
     */
    private String returncity;
    //秒杀倒计时
    private int retlen;
    /**
     * Id taken from the ad picture's link by GetDataAdPic; it stays empty until that response
     * arrives, so tapping the ad earlier passes an empty id.
     */
    private String topicId = "";

    /**
     * Arguments are an empty Bundle; nothing is read from them later.
     */
    public static Fragment_Group newInstance() {
        Fragment_Group fragment = new Fragment_Group();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The location client uses the application context, and the listener is registered here
        // once so every later start() reports to MyLocationListener.
        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        //注册监听函数
        mLocationClient.registerLocationListener(myLocationListener);
        permissionList = new ArrayList<>();
        if (getArguments() != null) {
        }
    }

    @Override
    protected void initPrepare() {
        ininData();
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        // Sends all header and list requests only when the network is up; otherwise it shows the
        // retry panel through ObjectUtils with state code 4.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            getMainTab_Nav();
            GetDataListData(page);
            GetDataBanner();
            GetDataAdPic();
            GetHotListData();
            getMainSpread();
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The inflater is kept because initUI inflates the list header with it later.
        this.inflater = inflater;
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        ButterKnife.bind(this, view);
        mcontext = getActivity();
        mainTopBg.setVisibility(View.GONE);
        // Background ticker posting message 1 to handler1 every second; the handler does the UI
        // work on the main thread, and the loop ends after the sleep following onDestroy clearing
        // isRunning.
        new Thread() {
            @Override
            public void run() {
                while (isRunning) {
                    SystemClock.sleep(1000);
                    handler1.sendEmptyMessage(1);
                }
            }
        }.start();
        // ininData must come before initUI only in the sense of starting the request; the response
        // arrives asynchronously and rebinds the list once the adapter exists.
        ininData();
        initUI();
        return view;
    }

    /**
     * Shared by initPrepare and initView, so the topic-insert request can run more than once for
     * the same fragment.
     */
    private void ininData() {
        getMianThematic_Insert();
    }


    private void initUI() {
        mRefreshLayout = (VRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mRecyclerView = (CustomRecycleView) view.findViewById(R.id.listView);
        progress = (RelativeLayout) view.findViewById(R.id.progress);

        // Inflated without a parent because the adapter adds it as the list header in initRecycle.
        View fragment_head = inflater.inflate(R.layout.main_fragment1_head_banner, null, false);

        bannerpager = (ViewPager) fragment_head.findViewById(R.id.bannerpager_fragment);
        viewPagerIndicator1 = (ViewPagerIndicator) fragment_head.findViewById(R.id.viewPagerIndicator1);
        // Binds the indicator to the banner pager; GetDataBanner supplies the pages later, and
        // onStart/onPause toggle its visibility.
        viewPagerIndicator1.autoScroll(getFragmentManager(), bannerpager, 1);

        main_ad_iv = (ImageView) fragment_head.findViewById(R.id.main_ad_iv);//广告图

        kill_hour = (TextView) fragment_head.findViewById(R.id.kill_hour); //秒杀
        kill_minute = (TextView) fragment_head.findViewById(R.id.kill_minute);
        kill_second = (TextView) fragment_head.findViewById(R.id.kill_second);

        kill_iv = (ImageView) fragment_head.findViewById(R.id.kill_iv);

        globalshopping_iv = (ImageView) fragment_head.findViewById(R.id.globalshopping_iv);
        freeopengroup_iv = (ImageView) fragment_head.findViewById(R.id.freeopengroup_iv);
        crowfunding_iv = (ImageView) fragment_head.findViewById(R.id.crowfunding_iv);
        sale_iv = (ImageView) fragment_head.findViewById(R.id.sale_iv);
        //免单
        freeopengroup_ll = (LinearLayout) fragment_head.findViewById(R.id.freeopengroup_ll);
        //众筹
        crowdfunding_ll = (LinearLayout) fragment_head.findViewById(R.id.crowdfunding_ll);
        //品牌清仓
        brandclearance_ll = (LinearLayout) fragment_head.findViewById(R.id.brandclearance_ll);
        //秒杀
        secondkill_ll = (LinearLayout) fragment_head.findViewById(R.id.secondkill_ll);
        //环球好物
        globalshopping_ll = (LinearLayout) fragment_head.findViewById(R.id.globalshopping_ll);

        // Each promo tile reads its spread object at click time, so it uses whatever getMainSpread
        // last stored; before that response it sends the id of the empty placeholder object.
        freeopengroup_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mcontext, BaseObject.class);
                intent.putExtra("need_id", spread3.getId());
                intent.putExtra("title", "团长免单");
                mcontext.startActivity(intent);

            }
        });
        crowdfunding_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mcontext, BaseObject.class);
                intent.putExtra("title", "新品预售");
                intent.putExtra("need_id", spread4.getId());
                mcontext.startActivity(intent);
            }
        });

        brandclearance_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mcontext, BaseObject.class);
                intent.putExtra("need_id", spread5.getId());
                intent.putExtra("title", "品牌清仓");
                mcontext.startActivity(intent);

            }
        });
        secondkill_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flash sale opens MainTab with a fixed sort id and type and the remaining
                // seconds, so the next screen can keep counting down from the same value.
                Intent intent = new Intent(mcontext, MainTab.class);
                intent.putExtra("tabsort_id", 0);
                intent.putExtra("tabsort_type", 9);
                intent.putExtra("second_kill_time", retlen);
                mcontext.startActivity(intent);
            }
        });
        globalshopping_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).ChangeMainFragment(2);
            }
        });


        bulletintitle1 = (AutoVerticalScrollTextView) fragment_head.findViewById(R.id.bulletintitle1);//滚动消息
        bulletincontent1 = (AutoVerticalScrollTextView) fragment_head.findViewById(R.id.bulletincontent1);
        bulletintitle2 = (AutoVerticalScrollTextView) fragment_head.findViewById(R.id.bulletintitle2);
        bulletincontent2 = (AutoVerticalScrollTextView) fragment_head.findViewById(R.id.bulletincontent2);
        sort_grid1 = (NestFullListView) fragment_head.findViewById(R.id.main_fragment_grid_sort1);//分类内容
        sort_grid2 = (NestFullListView) fragment_head.findViewById(R.id.main_fragment_grid_sort2);//分类内容
        // The grid adapters hold the same griddata1/griddata2 list objects that getMainTab_Nav
        // clears and refills, so that method only needs to call updateUI afterwards.
        sort_grid1.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_grid_fragment_sort, griddata1) {
            @Override
            public void onBind(int position, MainTabData testBean, NestFullViewHolder holder) {
                holder.setText(R.id.item_grid_fragment_sort_tv, testBean.getName());
                ObjectUtils.photo(mcontext, testBean.getImg(), (ImageView) holder.getView(R.id.item_grid_fragment_sort_img));
            }
        });
        sort_grid2.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_grid_fragment_sort, griddata2) {
            @Override
            public void onBind(int position, MainTabData testBean, NestFullViewHolder holder) {
                holder.setText(R.id.item_grid_fragment_sort_tv, testBean.getName());
                ObjectUtils.photo(mcontext, testBean.getImg(), (ImageView) holder.getView(R.id.item_grid_fragment_sort_img));
            }
        });

        // Each listener keeps a reference to its own grid's list, so positions map to the current
        // contents of that grid.
        sort_grid1.setOnItemClickListener(new MainSortStartTo(griddata1));
        sort_grid2.setOnItemClickListener(new MainSortStartTo(griddata2));


        tabrow = (NestFullListView) fragment_head.findViewById(R.id.grid);

        progress_hot = fragment_head.findViewById(R.id.progress_hot);
        progress_hot_tv = (TextView) fragment_head.findViewById(R.id.progress_hot_tv);

        // Runs after every header view is looked up: initTab needs tabrow, initRecycle attaches
        // the finished header, and ReFreshData needs the refresh layout found at the top of this
        // method.
        initTab();
        initRecycle(fragment_head);
        ReFreshData();
        main_ad_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BaseObject.class);
                intent.putExtra("title", "专题活动");
                intent.putExtra("topicname", "专题活动");
                // topicId is read at click time, so the ad opens whatever topic GetDataAdPic last
                // parsed.
                intent.putExtra("need_id", topicId);
                startActivity(intent);
            }
        });
    }

    private void initRecycle(View head) {
        // Starts with no data; the first goods page arrives through setNewData in GetDataListData.
        adapter = new AdaptList(mcontext, null, "0");
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Registers this fragment for load-more against this RecyclerView; each request raises
        // page by one.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        // The header is a fixed first row, so the goods rows sit one position after their index in
        // the data list.
        adapter.addHeaderView(head);
        mLayoutManager = new LinearLayoutManager(mcontext);
        mGridLayoutManager = new GridLayoutManager(mcontext, 2);
        // A linear manager is installed; the two-column grid manager is built but not set here.
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.GetToTop((ImageView) view.findViewById(R.id.top), 1);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                ObjectUtils.ToDetailActivity(mcontext, 1, adapter.getItem(position).getId(), "");
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Only the open-group button reacts; it opens the same detail screen as tapping
                // the row itself.
                switch (view.getId()) {
                    case R.id.main_list_item_go_kai:
                        ObjectUtils.ToDetailActivity(mcontext, 1, adapter.getItem(position).getId(), "");
                        break;
                }
                return false;
            }
        });
    }

    //校验身份断定同城商品走向
    public void JumptoSameCity(String return_type) {
        if (!LoginState.getInstance().isLogin(mcontext)) {
            Intent intent_sc = new Intent(mcontext, LoginActivity.class);
            startActivityForResult(intent_sc, 2);
        } else {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissionList.clear();
                permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            String zone = LoginState.getInstance().getUserInfo(mcontext, 2);
            MyLog.e("oonzone1", zone);
            // The empty-string check already covers null, so a missing and a blank zone take the
            // same path.
            if (TextUtils.isEmpty(zone) || zone == null) {
                if (!permissionList.isEmpty()) {
                    ActivityCompat.requestPermissions(getActivity(), permissionList.toArray(new String[permissionList.size()]), 1);
                } else {
                    requestLocation();
                }
            } else {
                Intent intent_sc = new Intent(mcontext, BaseObject.class);
                intent_sc.putExtra("title", "同城商品");
                intent_sc.putExtra("return_type", return_type);
                startActivity(intent_sc);
            }

        }
    }

    /**
     * Configures the client for high accuracy with GPS and full address details; the address is
     * needed because MyLocationListener reads the city from the fix.
     */
    private void requestLocation() {
        islocation = true;
        option.setIsNeedLocationDescribe(true);
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setAddrType("all");
//可选，是否需要地址信息，默认为不需要，即参数为false
//如果开发者需要获得当前点的地址信息，此处必须为true
        option.setIsNeedAddress(true);

        option.setOpenGps(true);

        mLocationClient.setLocOption(option);
        if (islocation) {
            mLocationClient.start();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0) {
                    for (int result : grantResults) {
                        if (result != PackageManager.PERMISSION_GRANTED) {
                            Toast.makeText(getActivity(), "尚不能应用定位", Toast.LENGTH_LONG).show();
                            startActivityForResult(new Intent(mcontext, CityChoose.class), 1);
                            return;
                        }
                    }
                    requestLocation();
                } else {
                    Toast.makeText(getActivity(), "发生未知错误", Toast.LENGTH_LONG).show();
                }
                break;
            default:
        }
    }

    /**
     * Posts the located city with the user's id and password headers; on success it stores the
     * returned zone and city and opens the same-city page, and on any error or non-zero code it
     * falls back to the city chooser.
     */
    private void PostCitySet() {
        String address = "https://m.shop.example/api/city/posCity";
        String getid = LoginState.getInstance().getid(mcontext);
        String getpd = LoginState.getInstance().getpd(mcontext);
        HashMap<String, String> map = new HashMap<>();
        HashMap<String, String> header = new HashMap<>();
        header.put("UID", getid);
        header.put("UPSW", getpd);
        // If no city was located, the concatenation sends the text "null".
        map.put("city", locationcity + "");
        HttpUtils.post(address, header, map, new CitySetDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                startActivityForResult(new Intent(mcontext, CityChoose.class), 1);
            }

            @Override
            public void onResponse(CitySetData response, int id) {
                if (response.getCode() == 0) {
                    String zone = response.getData().getZone();
                    returncity = response.getData().getCity();
                    // Writes the zone under the key the stored-zone check in JumptoSameCity and
                    // onActivityResult reads through LoginState, so later entries skip locating.
                    SharedPreferences sp = mcontext.getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
                    if (sp != null) {
                        SharedPreferences.Editor edit = sp.edit();
                        edit.putString("threeploginzone", zone);
                        edit.putString("threeplogincity", returncity);
                        edit.commit();
                    }
                    MyLog.e("oonzone112", "同城商品");
                    Intent intent_sc = new Intent(mcontext, BaseObject.class);
                    intent_sc.putExtra("title", "同城商品");
                    startActivity(intent_sc);
                } else {
                    startActivityForResult(new Intent(mcontext, CityChoose.class), 1);
                }

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                String zone1 = LoginState.getInstance().getUserInfo(mcontext, 2);
                if (TextUtils.isEmpty(zone1) || zone1 == null) {

                    requestLocation();
                } else {
                    Intent intent_sc = new Intent(mcontext, BaseObject.class);
                    intent_sc.putExtra("title", "同城商品");
                    startActivity(intent_sc);
                }
                break;
            case 2:
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    permissionList.clear();
                    permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
                }
                String zone = LoginState.getInstance().getUserInfo(mcontext, 2);
                MyLog.e("oonzone", zone);
                MyLog.e("oonzone1", "oonzone1");
                if (TextUtils.isEmpty(zone) || zone == null) {
                    if (!permissionList.isEmpty()) {
                        ActivityCompat.requestPermissions(getActivity(), permissionList.toArray(new String[permissionList.size()]), 1);
                    } else {
                        requestLocation();
                    }
                } else {
                    Intent intent_sc = new Intent(mcontext, BaseObject.class);
                    intent_sc.putExtra("title", "同城商品");
                    startActivity(intent_sc);
                }
                break;

        }
    }

    /**
     * Click handler shared by both category grids, bound to one grid's list.
     */
    class MainSortStartTo implements NestFullListView.OnItemClickListener {
        ArrayList<MainTabData> griddata;

        public MainSortStartTo(ArrayList<MainTabData> griddata) {
            this.griddata = griddata;
        }

        @Override
        public void onItemClick(NestFullListView nestFullListView, View view, int position) {
            MainTabData pojo = griddata.get(position);
            MyLog.e("inest", "9.9--6" + pojo.getName());
            MyLog.e("inest", "9.9--7" + pojo.getId());
            BannerUintPojo Apojo = new BannerUintPojo();
            Apojo.return_type = pojo.getAnurl();
            Apojo.title = pojo.getName();
            // The generic router gets first chance using the item's link and name; when it reports
            // it handled the jump, the name-based switch below is skipped.
            if (JumpUtils.jumpToEveryWhere(getActivity(), Apojo, Fragment_Group.this)) {
                return;
            }
            // Fallback routing by display name: some names open fixed screens, the same-city entry
            // repeats the JumptoSameCity checks, one name does nothing, and unknown names open a
            // recommendation list with the item's id and link.
            switch (griddata.get(position).getName()) {
                case "新品热销":
                    ((MainActivity) getActivity()).ChangeMainFragment(1);
                    break;
                case "同城新零售":
                    //校验身份断定同城商品走向
                    if (!LoginState.getInstance().isLogin(mcontext)) {
                        Intent intent_sc = new Intent(mcontext, LoginActivity.class);
                        startActivityForResult(intent_sc, 2);
                    } else {
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            permissionList.clear();
                            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
                        }
                        String zone = LoginState.getInstance().getUserInfo(mcontext, 2);
                        if (TextUtils.isEmpty(zone) || zone == null) {
                            if (!permissionList.isEmpty()) {
                                ActivityCompat.requestPermissions(getActivity(), permissionList.toArray(new String[permissionList.size()]), 1);
                            } else {
                                MyLog.e("oonzone113", "ddd");
                                requestLocation();
                            }
                        } else {
                            Intent intent_sc = new Intent(mcontext, BaseObject.class);
                            intent_sc.putExtra("title", "同城商品");
                            startActivity(intent_sc);
                        }

                    }
                    break;
                case "地道中国":
                    Intent intent_bd = new Intent(mcontext, BaseObject.class);
                    intent_bd.putExtra("title", "地道中国");
                    startActivity(intent_bd);
                    break;
                case "热销榜":
                    Intent intenthot = new Intent(mcontext, BaseObject.class);
                    intenthot.putExtra("title", "热销榜");
                    startActivity(intenthot);
                    break;
                case "全球购":
                case "新品热拼":
                case "品牌团":
                case "海淘团":
                    Intent intent_name = new Intent(mcontext, BaseObject.class);
                    intent_name.putExtra("title", griddata.get(position).getName());
                    startActivity(intent_name);
                    break;
                case "品质严选":
                    break;
                case "高佣推广":
                    Intent intent_tabs = new Intent(mcontext, MainTab.class);
                    intent_tabs.putExtra("tabsort_id", 0);
                    intent_tabs.putExtra("tabsort_type", 8);
                    startActivity(intent_tabs);
                    break;
                default:
                    Intent intent = new Intent(mcontext, MainRecommendType.class);
                    intent.putExtra("sorttitle", griddata.get(position).getName());
                    intent.putExtra("sortlink", griddata.get(position).getId());
                    intent.putExtra("return_type", pojo.getAnurl());
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Builds the horizontal hot-sales row; each cell is forced to 2/5 of the screen width so about
     * two and a half cells show at once.
     */
    private void initTab() {
        //屏幕宽度的2/5，一个格子占整个格子的2/5
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Example: a 1080 px wide screen gives 1080 * 2 / 5 = 432 px per cell; the integer math
        // truncates any remainder.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(metrics.widthPixels * 2 / 5, LinearLayout.LayoutParams.MATCH_PARENT);

        tabrow.setAdapter(new NestFullListViewAdapter<MainList.MainListdata.Mainlistdata>(R.layout.list_main_hor_adapter, listdatahot) {
            @Override
            public void onBind(int position, MainList.MainListdata.Mainlistdata testBean, NestFullViewHolder holder) {
                holder.getView(R.id.item_grid_detail_like_ll).setLayoutParams(params);
                ((TextView) holder.getView(R.id.item_grid_detail_like_number_before)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中间划线
                //spannableString
                String price1 = testBean.getTeam_price();
                SpannableString msp = new SpannableString("￥" + price1);
                // Shrinks only the first character, the currency sign, to 10 dp and leaves the
                // price digits at the view's own size.
                msp.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ((TextView) holder.getView(R.id.item_grid_detail_like_number_after)).setText(msp);

                holder.setText(R.id.item_grid_detail_like_number_before, "￥" + testBean.getPrice());
                holder.setText(R.id.item_grid_detail_like_title, testBean.getName());
                ObjectUtils.photo2(mcontext, testBean.getThumb(), (ImageView) holder.getView(R.id.item_grid_detail_like_img));
            }
        });

        tabrow.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView nestFullListView, View view, int pos) {
                ObjectUtils.ToDetailActivity(mcontext, 1, listdatahot.get(pos).getId(), "");
            }
        });
    }

    /**
     * Pull-to-refresh setup; it is skipped if the refresh layout is missing from the inflated
     * view.
     */
    private void ReFreshData() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(Color.TRANSPARENT);
            mRefreshLayout.setAutoRefreshDuration(400);
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        // After a 1-second delay it closes the refresh spinner, resets page to 1
                        // and reloads every section except the topic inserts, which only the retry
                        // panel reloads.
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mRefreshLayout.refreshComplete();
                                page = 1;
                                GetDataBanner();
                                GetDataAdPic();
                                GetDataListData(page);
                                GetHotListData();
                                getMainTab_Nav();
                                getMainSpread();
                            }
                        }, 1000L);
                    } else {
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                    }
                }
            });
        }
    }

    @OnClick(R.id.click_resetnetwork)
    public void onClick() {
        // Retry panel tap: updates the panel with state code 3, then reloads every section,
        // including the topic inserts, from page 1.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        getMianThematic_Insert();
        GetDataBanner();
        GetDataAdPic();
        GetDataListData(page);
        GetHotListData();
        getMainTab_Nav();
        getMainSpread();

    }

    @Override
    public void onLoadMoreRequested() {
        page++;
        GetDataListData(page);
    }

    //轮播图轮播时执行
    @Override
    public void onStart() {
        super.onStart();
        // Lets the banner indicator show and auto-scroll while the fragment is on screen; onPause
        // hides it.
        viewPagerIndicator1.setVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        viewPagerIndicator1.setVisible(false);
    }

    //活动列表
    private void getMianThematic_Insert() {
        // Fetches the topic blocks for position id 1; AdaptList reads ta_insert to place one block
        // after every fourth goods row.
        String address = "https://m.shop.example/api/home/getTA";
        HashMap<String, String> map = new HashMap<>();
        map.put("posid", "1");
        HttpUtils.get(address, map, new MainThematicActivity_InsertCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(MainThematicActivity_Insert response, int id) {
                // Cleared first so repeated calls never duplicate blocks; it stays empty if the
                // response has no list.
                ta_insert.clear();
                if (response.getData().getList() != null) {
                    ta_insert.addAll(response.getData().getList());
                    // Setting the manager and adapter again forces all rows to rebind, so already
                    // shown goods rows pick up the new topic blocks.
                    mRecyclerView.setLayoutManager(mLayoutManager);
                    mRecyclerView.setAdapter(adapter);
                }
            }
        });
    }

    /**
     * Loads the bulletin items and the five promo objects (flash sale and four spreads) and the
     * flash-sale end time that drives the countdown.
     */
    private void getMainSpread() {
        String address = "https://m.shop.example/api/home/getSpread";
        HttpUtils.get(address, null, new MainSpreadDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(MainSpreadData response, int id) {
                //处理数据之前必须清楚之前数据
                if (list_mainsquare != null && kill != null && spread2 != null && spread3 != null && spread4 != null && spread5 != null) {
                    // Every guarded field is initialised at declaration, so in practice this
                    // clears the bulletin list each time before refilling.
                    list_mainsquare.clear();
                }


                // The bulletin arrays are rebuilt to the new item count; one item fills only the
                // first line pair, two or more fill both.
                if (response.getData().getSquare() != null) {
                    list_mainsquare.addAll(response.getData().getSquare());
                    bulletinsize = response.getData().getSquare().size();
                    bulletintitle = new String[bulletinsize];
                    bulletincontent = new String[bulletinsize];
                    for (int i = 0; i < bulletinsize; i++) {
                        bulletintitle[i] = list_mainsquare.get(i).getSquare_desc();
                        bulletincontent[i] = list_mainsquare.get(i).getGoods_name();
                    }
                    if (bulletinsize == 1) {
                        bulletintitle1.setText(bulletintitle[0]);
                        bulletincontent1.setText(bulletincontent[0]);
                    }
                    if (bulletinsize >= 2) {
                        bulletintitle1.setText(bulletintitle[0]);
                        bulletincontent1.setText(bulletincontent[0]);
                        bulletintitle2.setText(bulletintitle[1]);
                        bulletincontent2.setText(bulletincontent[1]);
                    }
                }

                // The response objects replace the placeholders, so the tile click listeners and
                // the image loads below use server ids and pictures.
                kill = response.getData().getKill();
                spread2 = response.getData().getSpread2();
                spread3 = response.getData().getSpread3();
                spread4 = response.getData().getSpread4();
                spread5 = response.getData().getSpread5();
                // Resets the countdown to the server's remaining time; the ticker shows it from
                // the next second on.
                retlen = response.getData().getKill().getEtime();
                //照片
                ObjectUtils.photoCircle(mcontext, kill.getThumbs(), kill_iv);
                ObjectUtils.photo2(mcontext, spread2.getThumbs(), globalshopping_iv);
                ObjectUtils.photo2(mcontext, spread3.getThumbs(), freeopengroup_iv);
                ObjectUtils.photo2(mcontext, spread4.getThumbs(), crowfunding_iv);
                ObjectUtils.photo2(mcontext, spread5.getThumbs(), sale_iv);
            }
        });
    }

    //分类Grid网络请求
    private void getMainTab_Nav() {
        // Loads the category entries (type id 1) and splits them across the two grids.
        String address = "https://m.shop.example/api/home/getNav";
        MyLog.e("地址", address);
        HashMap<String, String> map = new HashMap<>();
        map.put("typeid", "1");
        HttpUtils.get(address, map, new MainTab_NavCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(MainTab_Nav response, int id) {
                //处理数据之前必须清楚之前数据
                griddata1.clear();
                griddata2.clear();
                if (response.getData() != null) {
                    if (response.getData().getList().size() > 0) {

                        for (int i = 0; i < Math.min(10, response.getData().getList().size()); i++) {
                            MyLog.e("inest", "response ==" + response.getData().getList().get(i).getTitle() + "-0-" + response.getData().getList().get(i).getAnurl());

                        }
                        int size1 = 0;
                        int size2 = 0;
                        // More than five entries: the first five go to grid 1 and the rest to grid
                        // 2; five or fewer all go to grid 1 and size2 stays 0 so the second loop
                        // does nothing. Example: 8 entries give grid 1 ids "1"–"5" and grid 2 ids
                        // "6"–"8", the id being position plus one.
                        if (response.getData().getList().size() > 5) {
                            size1 = 5;
                            size2 = response.getData().getList().size();
                        } else {
                            size1 = response.getData().getList().size();
                        }
                        for (int i = 0; i < size1; i++) {
                            griddata1.add(new MainTabData(response.getData().getList().get(i).getTitle(), i + 1 + "", response.getData().getList().get(i).getImg(), response.getData().getList().get(i).getAnurl()));
                        }
                        for (int i = 5; i < size2; i++) {
                            griddata2.add(new MainTabData(response.getData().getList().get(i).getTitle(), i + 1 + "", response.getData().getList().get(i).getImg(), response.getData().getList().get(i).getAnurl()));
                        }

                        sort_grid1.updateUI();
                        sort_grid2.updateUI();
                    }
                }
            }
        });
    }

    //头部轮播图网络请求
    private void GetDataBanner() {
        // Banner ads (type id 1) are converted to Banner.Bannerdata with the picture as thumb and
        // the link kept, then handed to the indicator.
        String address = "https://m.shop.example/api/home/getAd";
        MyLog.e("地址", address);
        HashMap<String, String> map = new HashMap<>();
        map.put("typeid", "1");
        HttpUtils.get(address, map, new AdPictureDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(AdPictureData response, int id) {
                //处理数据之前必须清楚之前数据
                Bannerlist.clear();
                // With no ads the list stays cleared but the indicator is not notified, so it
                // keeps the pages it already had.
                if (response.getData() != null && response.getData().getAd() != null) {
                    if (response.getData().getAd().size() > 0) {
                        List<AdPictureData.DataBean.AdBean> adBean = response.getData().getAd();
                        for (int i = 0; i < adBean.size(); i++) {
                            Banner.Bannerdata data = new Banner.Bannerdata();
                            data.setThumb(adBean.get(i).getPath());
                            data.setLink(adBean.get(i).getAnurl());
                            data.setPath("");
                            Bannerlist.add(data);
                        }
                        viewPagerIndicator1.setViewPager(Bannerlist);
                        viewPagerIndicator1.setNotifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Single ad picture (type id 17): only the first ad is used, for the image and for topicId.
     */
    private void GetDataAdPic() {
        String address = "https://m.shop.example/api/home/getAd";
        HashMap<String, String> map = new HashMap<>();
        map.put("typeid", "17");
        HttpUtils.get(address, map, new AdPictureDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(AdPictureData response, int id) {
                if (response.getData() != null && response.getData().getAd() != null) {
                    if (response.getData().getAd().size() > 0) {
                        ObjectUtils.photo2(mcontext, response.getData().getAd().get(0).getPath(), main_ad_iv);
                        String anurl = response.getData().getAd().get(0).getAnurl();
                        if (anurl != null) {
                            // The topic id is the part after the first colon; for example a link
                            // "x:12" gives "12". A link without a colon leaves topicId unchanged.
                            String[] split = anurl.split(":");
                            if (split != null && split.length > 1) {
                                topicId = split[1];
                            }
                        }

                    }
                }
            }
        });
    }

    //商品列表数据的网络请求
    private void GetDataListData(final int page) {
        // The network is checked again here because load-more can call this long after initData.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://m.shop.example/api/topic/getTopicGoods";
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("typeid", "2");
        MyLog.e("address", address);
        if (networkConnected) {
            HttpUtils.get(address, map, new TopicGoodsDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(TopicGoodsData response, int id) {
                    //处理数据之前必须清楚之前数据
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        // A new list each time, so the rows handed to addData are a separate batch
                        // from the list passed earlier to setNewData.
                        listdata = new ArrayList<>();
                        if (response.getData().getList() != null && response.getData().getList().size()> 0) {
                            listdata.addAll(response.getData().getList());
                            // Page 1 replaces all rows and re-sets the adapter; later pages append
                            // and end the load-more spinner. An empty page marks the list as fully
                            // loaded, so no further load-more is requested.
                            if (page == 1) {
                                adapter.setNewData(listdata);
                                mRecyclerView.setAdapter(adapter);
                            } else {
                                adapter.addData(listdata);
                                adapter.loadMoreComplete();
                            }
                        } else {
                            adapter.loadMoreEnd();
                        }
                    } else {
                        // A non-zero code shows the server message in the no-data view instead of
                        // rows.
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                    }
                }
            });
        } else {
            // Offline: only a first-page request shows the retry panel; any page shows a toast and
            // marks the load-more as failed so the footer offers a retry.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            adapter.loadMoreFail();
        }
    }

    //热销榜单
    private void GetHotListData() {
        // Requests the ten best-selling goods; offline it shows the hot-row placeholder with a
        // retry message.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            String address = "https://m.shop.example/api/goods/lists?best=1&size=10";
            MyLog.e("地址", address);
            HttpUtils.get(address, null, new MainListCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(MainList response, int id){
                    //处理数据之前必须清楚之前数据
                    listdatahot.clear();
                    if (response.getData() != null) {
                        if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                            listdatahot.addAll(response.getData().getList());
                            tabrow.updateUI();
                        }
                        // The row is shown and the spinner hidden whenever data is present, even
                        // when the list came back empty.
                        tabrow.setVisibility(View.VISIBLE);
                        progress_hot.setVisibility(View.GONE);

                    }
                }
            });
        } else {
            progress_hot.setVisibility(View.VISIBLE);
            progress_hot_tv.setText("点击重新刷新");
        }
    }

    /**
     * Goods list adapter with one item type (0). Besides the goods card, every fourth row can
     * reveal an inline topic block built from the outer ta_insert list.
     */
    public class AdaptList extends BaseMultiItemQuickAdapter<TopicGoodsData.DataBean.ListBean, BaseViewHolder> {

        private FragmentActivity mcontet;
        private int limitposition;
        private String type;

        /**
         * Context, data list and type are not stored here; the data passed in is the adapter's
         * starting list.
         */
        public AdaptList(Context context, ArrayList<TopicGoodsData.DataBean.ListBean> datas, String type) {
            super(datas);
            addItemType(0, R.layout.item_list_main);
        }

        /**
         * Keeps collection_or_share as type; the ta_insert argument is not used, since blocks read
         * the outer field.
         */
        public AdaptList(FragmentActivity context, ArrayList<MainThematicActivity_Insert.DataBean.ListBean> ta_insert, List<TopicGoodsData.DataBean.ListBean> datas, String collection_or_share) {
            super(datas);
            type = collection_or_share;
            addItemType(0, R.layout.item_list_main);
        }

        @Override
        protected void convert(BaseViewHolder holder, TopicGoodsData.DataBean.ListBean mainlistdata) {
            // Only view type 0 is registered, so every row goes through this case.
            switch (holder.getItemViewType()) {
                case 0:
                    ((TextView) holder.getView(R.id.item_list_sort_aa_before)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中间划线
                    ImageView img = (ImageView) holder.getView(R.id.main_list_item_image);
                    ObjectUtils.photo2(mContext, mainlistdata.getThumb(), img);
                    holder.setText(R.id.main_list_item_tuannumber, mainlistdata.getTeam_num() + "人团");

                    //几人起开
                    holder.setText(R.id.ll_start_soon_num, mainlistdata.getTeam_num() + "人团");
                    //几人免费
                    holder.setText(R.id.ll_free_num, mainlistdata.getTeam_num() + "人团");
                    //新品预售，清仓
                    String sellNum = mainlistdata.getSell_num();
                    // The sold count is only written when present.
                    if (!TextUtils.isEmpty(sellNum)) {
                        holder.setText(R.id.main_list_item_alltuannumber2, "已团" + sellNum + "件");
                    }
                    holder.setText(R.id.main_list_item_title, mainlistdata.getName());
                    //spannableString
                    String price1 = mainlistdata.getTeam_price();
                    SpannableString msp = new SpannableString("￥" + price1);
                    // Currency sign at 13 dp, the rest of the price at the view's size, same
                    // pattern as the hot row but larger.
                    msp.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    TextView textView = (TextView) holder.getView(R.id.main_list_item_money_after);
                    textView.setText(msp);

                    // Adapter position counts the header as row 0, so the first goods row is 1.
                    int taposition = holder.getAdapterPosition() ;
                    // Rows 4, 8, … up to four times the block count carry a block. Example: 3
                    // blocks give a limit of 12, so rows 4, 8 and 12 show blocks 0, 1 and 2
                    // (taposition / 4 - 1); rows beyond 12 and all others hide the block area.
                    limitposition = ta_insert.size() * 4;
                    // mcontext is declared as a FragmentActivity, so this only fails when it is
                    // null.
                    if (mcontext instanceof FragmentActivity) {
                        if (taposition % 4 == 0 && taposition <= limitposition) {
                            holder.getView(R.id.ll_tainsert).setVisibility(View.VISIBLE);
                            holder.getView(R.id.progress_hot).setVisibility(View.INVISIBLE);
                            TextView hotactivity_title = (TextView) holder.getView(R.id.hotactivity_title);
                            hotactivity_title.setText(ta_insert.get(taposition / 4 - 1).getName());
                            TextView more_tv = (TextView) holder.getView(R.id.more_tv);
                            // A local grid inside the row's block, separate from the fragment's
                            // hot-sales row field of the same name.
                            final NestFullListView tabrow = (NestFullListView) holder.getView(R.id.grid);
                            DisplayMetrics metrics = new DisplayMetrics();
                            mcontext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                            final List<MainThematicActivity_Insert.DataBean.ListBean.ApplyBean> keepGoolist = ta_insert.get(taposition / 4 - 1).getApply_list();
                            // Appends a "see more" marker item with type "1" unless the last item
                            // already is one, so rebinding the same row does not add a second
                            // marker to the shared list.
                            if (keepGoolist.isEmpty() || !(1 + "").equals(keepGoolist.get(keepGoolist.size() - 1).type)) {
                                keepGoolist.add(new MainThematicActivity_Insert.DataBean.ListBean.ApplyBean(1 + ""));
                            }
                            //屏幕宽度的2/5，一个格子占整个格子的2/5
                            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(metrics.widthPixels * 2 / 5,
                                    LinearLayout.LayoutParams.MATCH_PARENT);
                            tabrow.setAdapter(new NestFullListViewAdapter<MainThematicActivity_Insert.DataBean.ListBean.ApplyBean>(R.layout.list_main_hor_adapter, keepGoolist) {
                                @Override
                                public void onBind(int position, MainThematicActivity_Insert.DataBean.ListBean.ApplyBean testBean, NestFullViewHolder holder) {
                                    // The marker item hides the goods cell and shows the see-more
                                    // view; other items get the 2/5-width goods cell with
                                    // struck-through original price and team price.
                                    if ((1 + "").equals(testBean.type)) {
                                        holder.getView(R.id.item_grid_detail_like_ll).setVisibility(View.GONE);
                                        holder.getView(R.id.seemore).setVisibility(View.VISIBLE);
                                    } else {
                                        holder.getView(R.id.item_grid_detail_like_ll).setVisibility(View.VISIBLE);
                                        holder.getView(R.id.seemore).setVisibility(View.GONE);
                                        holder.getView(R.id.item_grid_detail_like_ll).setLayoutParams(params);
                                        ((TextView) holder.getView(R.id.item_grid_detail_like_number_before)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中间划线
                                        //spannableString
                                        String price1 = testBean.getTeam_price();
                                        SpannableString msp = new SpannableString("￥" + price1);
                                        msp.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        ((TextView) holder.getView(R.id.item_grid_detail_like_number_after)).setText(msp);

                                        holder.setText(R.id.item_grid_detail_like_number_before, "￥" + testBean.getPrice());
                                        holder.setText(R.id.item_grid_detail_like_title, testBean.getName());
                                        ObjectUtils.photo2(mcontext, testBean.getImg_cover(), (ImageView) holder.getView(R.id.item_grid_detail_like_img));
                                    }
                                }
                            });
                            tabrow.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                                @Override
                                public void onItemClick(NestFullListView nestFullListView, View view, int pos) {
                                    // Tapping the marker opens the topic page with its id and
                                    // name; any other item opens that goods' detail screen.
                                    if ((1 + "").equals(keepGoolist.get(pos).type)) {
                                        Intent intent = new Intent(mcontext, BaseObject.class);
                                        intent.putExtra("need_id", ta_insert.get(taposition / 4 - 1).getId());
                                        intent.putExtra("title", "专题活动");
                                        intent.putExtra("topicname", ta_insert.get(taposition / 4 - 1).getName());
                                        mcontext.startActivity(intent);
                                    } else {
                                        ObjectUtils.ToDetailActivity(mcontext, 1, ta_insert.get(taposition / 4 - 1).getApply_list().get(pos).getGoods_id(), "");
                                    }
                                }
                            });
                            // The header "more" link opens the same topic page as the see-more
                            // marker.
                            more_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mcontext, BaseObject.class);
                                    intent.putExtra("need_id", ta_insert.get(taposition / 4 - 1).getId());
                                    intent.putExtra("title", "专题活动");
                                    intent.putExtra("topicname", ta_insert.get(taposition / 4 - 1).getName());
                                    mcontext.startActivity(intent);
                                }
                            });
                        } else {
                            holder.getView(R.id.ll_tainsert).setVisibility(View.GONE);
                        }
                    }
            }

        }

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown ticker loop; the thread exits after its current one-second sleep.
        isRunning = false;
    }

    /**
     * On message 1 it scrolls all four bulletin views and advances both indices. number1 starts at
     * 0 and number2 at 1, so the two lines always show consecutive items modulo the item count.
     * Example with 3 items: after one message lines show items 1 and 2, after the next items 2 and
     * 0.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                bulletintitle1.next();
                bulletincontent1.next();
                bulletintitle2.next();
                bulletincontent2.next();
                number1++;
                number2++;
                if (bulletinsize == 1) {
                    bulletintitle1.setText(bulletintitle[number1 % bulletinsize]);
                    bulletincontent1.setText(bulletincontent[number1 % bulletinsize]);
                }
                if (bulletinsize >= 2) {
                    bulletintitle1.setText(bulletintitle[number1 % bulletinsize]);
                    bulletincontent1.setText(bulletincontent[number1 % bulletinsize]);
                    bulletintitle2.setText(bulletintitle[number2 % bulletinsize]);
                    bulletincontent2.setText(bulletincontent[number2 % bulletinsize]);
                }
            }
        }
    };

    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            //判断是否登录
            if (LoginState.getInstance().isLogin(mcontext)) {
                // The fix's city becomes the value PostCitySet sends; the location describe and
                // address options set in requestLocation are what let the fix carry a city.
                locationcity = location.getCity();
                if (locationcity != null) {
                    SharedPreferences sp = getActivity().getSharedPreferences("userthreedata", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("threeplogincity", returncity);
                    edit.commit();
                }
            }
            // Posts the city whether or not the user is logged in or a city was found; failures
            // there fall back to the city chooser.
            PostCitySet();
        }


    }

    /**
     * Runs on each ticker message: formats the remaining seconds as hours, minutes and seconds in
     * the flash-sale views, then counts down by one.
     */
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // At zero or below nothing is updated, so the views keep the last value shown.
                if (retlen <= 0) {//如果秒杀结束，倒计时停止

                } else {
                    // Example: 3725 seconds gives hours 3725 / 3600 = 1, minutes 3725 % 3600 / 60
                    // = 2 and seconds 3725 % 60 = 5, shown as 01:02:05; hours are not capped, so
                    // 100 hours shows "100".
                    String hour = String.format("%02d", retlen / 60 / 60);
                    String minute = String.format("%02d", retlen % 3600 / 60);
                    String second = String.format("%02d", retlen % 60);
                    kill_hour.setText(hour);
                    kill_minute.setText(minute);
                    kill_second.setText(second);
                    retlen--;
                }

            }

        }
    };
}
