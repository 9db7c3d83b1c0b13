/*
 * Shows either a brand list (type 0) or a region list (type 1) in a pull-to-refresh RecyclerView,
 * chosen by the int passed to newInstance. initView inflates the layout, binds the views with
 * ButterKnife, records whether the network is up and sets up the list; initPrepare then builds the
 * adapter for the type and attaches the refresh listener. Each loader checks the stored network
 * flag, fetches its list through HttpUtils, caches the response's toString() under a per-type key
 * and hands a copy of the list to the adapter, or shows the no-data view. Tapping a row opens
 * MainTab with the row position and the type.
 */
package com.android.pindaojia.fragment.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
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
import com.android.pindaojia.activity.MainTab;
import com.android.pindaojia.adapt.MainListSortBrandAdapt;
import com.android.pindaojia.adapt.MainNationAdapt;
import com.android.pindaojia.cache.DiskLruCacheHelper;
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.group.SortBrandData;
import com.android.pindaojia.model.group.SortBrandDataCallback;
import com.android.pindaojia.model.group.SortNationData;
import com.android.pindaojia.model.group.SortNationDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.group.VRefreshLayout;
import com.android.pindaojia.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

public class Fragment_group_BrandNation_Sort extends BaseLazyFragment {
    /**
     * Bundle key shared by newInstance, which writes the type, and onCreate, which reads it back.
     */
    private static final String ARG_PARAM1 = "param1";

    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    VRefreshLayout mRefreshLayout;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    /**
     * 0 selects the brand list and 1 the region list; any other value builds no adapter, and
     * neither onStart, initData, pull-to-refresh nor the retry click loads anything.
     */
    private int type;

    private DiskLruCacheHelper helper;

    /**
     * The hosting activity, stored in initView and used as the Context for intents, toasts, the
     * cache and connectivity checks.
     */
    private FragmentActivity mcontext;
    /**
     * Only one of the two adapters is created, the one matching type; the other stays null.
     */
    private MainListSortBrandAdapt adapter;
    private MainNationAdapt adapter_nation;

    private View rootView;
    /**
     * Snapshot of connectivity that the loaders read instead of checking it themselves; it is
     * updated in initView, on each pull-to-refresh and on the retry click.
     */
    private boolean networkConnected;
    /**
     * Kept so initPrepare can inflate the region list's header with the same inflater that
     * initView received.
     */
    private LayoutInflater inflater;

    public Fragment_group_BrandNation_Sort() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments type keeps its default of 0, so the fragment shows the brand list.
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_PARAM1);
        }
    }

    public static Fragment_group_BrandNation_Sort newInstance(int type) {
        Fragment_group_BrandNation_Sort fragment = new Fragment_group_BrandNation_Sort();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPrepare() {
        switch (type) {
            case 0:
                // Starts with no data; the list is filled later by setNewData in
                // GetListData_Brand.
                adapter = new MainListSortBrandAdapt(R.layout.item_list_sort_dapai, null);
                adapter.openLoadAnimation(1);
                mRecyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        Intent intent = new Intent(mcontext, MainTab.class);
                        // The raw adapter position is sent as tabsort_id, so MainTab receives an
                        // index rather than an id taken from the row's data.
                        intent.putExtra("tabsort_id", position);
                        intent.putExtra("tabsort_type", 0);
                        startActivity(intent);
                    }
                });
                break;
            case 1:
                // Reuses the row layout as a header, hiding the image block and showing the region
                // logo block; with a null parent and attachToRoot false the view is returned
                // unattached for addHeaderView.
                View head = inflater.inflate(R.layout.item_list_sort_dapai, null, false);
                head.findViewById(R.id.ll_img).setVisibility(View.GONE);
                head.findViewById(R.id.ll_nation_logo).setVisibility(View.VISIBLE);
                adapter_nation = new MainNationAdapt(R.layout.item_list_sort_dapai, null);
                adapter_nation.openLoadAnimation(1);
                adapter_nation.addHeaderView(head);
                mRecyclerView.setAdapter(adapter_nation);
                adapter_nation.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        Intent intent = new Intent(mcontext, MainTab.class);
                        intent.putExtra("tabsort_id", position);
                        intent.putExtra("tabsort_type", 1);
                        startActivity(intent);
                    }
                });
                break;
        }
        // Called after the adapter is set so that a refresh always has an adapter ready to receive
        // data.
        Refresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The brand list reloads on every onStart, while the region list is fetched only from
        // initData.
        if (type == 0)
            GetListData_Brand();
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        if (type == 1)
            GetListData_Nation();
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        // attachToRoot is false because the returned view is handed back to the fragment
        // machinery, which attaches it itself.
        rootView = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        ButterKnife.bind(this, rootView);
        mcontext = getActivity();
        // Records the connectivity state before any loader runs, because the loaders only read
        // this flag.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        initUI();
        return rootView;
    }


    private void initUI() {
        try {
            helper = new DiskLruCacheHelper(mcontext);
        } catch (IOException e) {
            e.printStackTrace();
        }

        mainTopBg.setVisibility(View.GONE);
        // Hides the view with id top but keeps its space in the layout, unlike the toolbar, which
        // is set to GONE.
        rootView.findViewById(R.id.top).setVisibility(View.INVISIBLE);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mcontext);
        // A vertical LinearLayoutManager is set here, before initPrepare attaches an adapter.
        mRecyclerView.setLayoutManager(mLayoutManager);
    }

    /**
     * 下拉刷新
     */
    private void Refresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(0);
            mRefreshLayout.setAutoRefreshDuration(400);
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Connectivity is checked again on every pull, so a connection regained since
                    // the last check lets the reload go ahead.
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        // The reload starts 1000 ms after the pull, and refreshComplete is called
                        // as soon as the loader call returns, not when its callback fires.
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                switch (type) {
                                    case 0:
                                        GetListData_Brand();
                                        break;
                                    case 1:
                                        GetListData_Nation();
                                        break;
                                }
                                mRefreshLayout.refreshComplete();
                            }
                        }, 1000);
                    } else
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                }
            });
        }
    }

    /**
     * Retry button on the network-error view: it shows progress through GetDataNet state 3, checks
     * connectivity again and reloads the list for the current type.
     */
    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        //进度
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        switch (type) {
            case 0:
                GetListData_Brand();
                break;
            case 1:
                GetListData_Nation();
                break;
        }
    }

    /**
     * 品牌分类列表
     */
    private void GetListData_Brand() {
        final String address = "https://m.shop.example/api/goods/brand";

        MyLog.e("地址", address);
        // Without a connection no request is sent; the error view is set through GetDataNet state
        // 4 and a toast is shown.
        if (networkConnected) {
            HttpUtils.get(address, null, new SortBrandDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    //出现异常
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(SortBrandData response, int id) {
                    //成功
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Only code 0 counts as success; for any other code the server's msg is shown
                    // in the no-data text.
                    if (response.getCode() == 0) {  //Code 0  正常

                        // Stores the response's toString() under a brand-specific key; nothing in
                        // this class reads it back.
                        helper.put("cache_home_sortdata_dapai", response.toString());

                        // The items are copied into a new list so the adapter gets its own
                        // ArrayList, and setNewData replaces whatever the adapter showed before.
                        ArrayList<SortBrandData.DataBean.ListBean> listdata = new ArrayList<>();
                        // When data is null only the no-data view is shown; the adapter keeps its
                        // previous rows.
                        if (response.getData() == null) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            listdata.addAll(response.getData().getList());
                            adapter.setNewData(listdata);
                        }
                    } else {  //code 非 0
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                }
            });

        } else {//网络异常
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /**
     * 地域分类列表
     */
    private void GetListData_Nation() {
        final String address = "https://m.shop.example/api/goods/nation";

        MyLog.e("地址", address);
        // Same flow as GetListData_Brand, but getData() is itself the list, and it goes to
        // adapter_nation.
        if (networkConnected) {
            HttpUtils.get(address, null, new SortNationDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    //出现异常
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(SortNationData response, int id) {
                    //成功
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {  //Code 0  正常

                        // Cached under its own key so that it stays apart from the brand list's
                        // entry.
                        helper.put("cache_home_sortdata_nation", response.toString());

                        ArrayList<SortNationData.Nationdata> listleftdata = new ArrayList<>();
                        if (response.getData() == null) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            listleftdata.addAll(response.getData());
                            // The adapter's header row is added separately through addHeaderView,
                            // so only the region items are passed here.
                            adapter_nation.setNewData(listleftdata);
                        }
                    } else {  //code 非 0
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                }
            });

        } else {//网络异常
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

}
