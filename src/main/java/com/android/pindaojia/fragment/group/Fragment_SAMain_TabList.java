/*
 * Shows a pull-to-refresh, endlessly paged list of group-buy topic goods beneath a header that
 * holds a banner carousel, two category grids, two country grids and four topic images. GetSAMAIN
 * fills the header from one request, and GetListData fills the list one page at a time from
 * another. Both are started together with page reset to 1 from initData, pull-to-refresh, the
 * retry button and the "location_change" broadcast. The shared page field is raised by load-more
 * and lowered again when a later page fails. initView, and through it initUI, must run before any
 * request, because the callbacks write into the header views and the adapter that initUI builds.
 */
package com.android.pindaojia.fragment.group;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.activity.BaseObject;
import com.android.pindaojia.activity.MainRecommendType;
import com.android.pindaojia.activity.MainTab;
import com.android.pindaojia.enums.EJumpStatus;
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.MainTabData;
import com.android.pindaojia.model.detail.Banner;
import com.android.pindaojia.model.detail.BrandGoodsListData;
import com.android.pindaojia.model.group.MainThematicActivity_Insert;
import com.android.pindaojia.model.member.SeaAmoyMain;
import com.android.pindaojia.model.member.SeaAmoyMainCallback;
import com.android.pindaojia.model.member.TopicGoodsData;
import com.android.pindaojia.model.member.TopicGoodsDataCallback;
import com.android.pindaojia.pojo.BannerUintPojo;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.JumpUtils;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.group.VRefreshLayout;
import com.android.pindaojia.view.group.ViewPagerIndicator;
import com.android.pindaojia.view.recycleview.CustomLoadMoreView;
import com.android.pindaojia.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Implements RequestLoadMoreListener so that the adapter calls onLoadMoreRequested when the user
 * scrolls to the end of the list.
 */
public class Fragment_SAMain_TabList extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.swipe_refresh_layout)
    VRefreshLayout mRefreshLayout;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    /**
     * These header widgets are looked up by hand inside fragment_head, which initUI inflates on
     * its own, so ButterKnife's binding of rootView does not reach them.
     */
    private ViewPager bannerpager;
    private ViewPagerIndicator viewPagerIndicator1;
    private NestFullListView sort_grid1;
    private NestFullListView sort_grid2;
    private NestFullListView country_grid1;
    private NestFullListView country_grid2;
    private ImageView thematic1, thematic2, thematic3, thematic4;
    private GridLayoutManager mGridLayoutManager;
    private LinearLayoutManager mLayoutManager;
    private View inflate, fragment_head;
    private View rootView;
    private FragmentActivity mcontext;
    private LayoutInflater inflater;
    private TextView refresh_textView;
    /**
     * One-based page number of the goods list. Full reloads set it to 1, onLoadMoreRequested
     * raises it, and GetListData's error path lowers it when the failed page was above 1.
     */
    private int page = 1;
    private boolean networkConnected;
    private static final String ARG_PARAM1 = "param1";
    /**
     * Rebuilt from the ad list on each successful header response and passed to the banner
     * indicator.
     */
    private ArrayList<Banner.Bannerdata> Bannerlist = new ArrayList<Banner.Bannerdata>();
    private BrandGoodsListData branddata = new BrandGoodsListData();
    private ArrayList<TopicGoodsData.DataBean.ListBean> listdata = new ArrayList<TopicGoodsData.DataBean.ListBean>();
    private ArrayList<MainThematicActivity_Insert.DataBean.ListBean> ta_insert = new ArrayList<MainThematicActivity_Insert.DataBean.ListBean>();
    /**
     * The four grid lists are shared by reference with the grid adapters and with the
     * MainSortStartTo click handlers. They are cleared and refilled in place, so updateUI and
     * clicks both see the new contents without new adapters.
     */
    private ArrayList<MainTabData> griddata1 = new ArrayList<MainTabData>();
    private ArrayList<MainTabData> griddata2 = new ArrayList<MainTabData>();
    private ArrayList<MainTabData> griddata3 = new ArrayList<MainTabData>();
    private ArrayList<MainTabData> griddata4 = new ArrayList<MainTabData>();
    private AdaptList adapter;
    /**
     * Registered on the activity in initUI and unregistered in onDestroy through the same
     * mcontext.
     */
    MyReceiver receiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // newInstance always sets an (empty) argument bundle, so for instances made that way this
        // branch runs and only resets page.
        if (getArguments() != null) {
            page = 1;

        }
    }

    /**
     * Attaches an empty Bundle, which makes getArguments non-null in onCreate.
     */
    public static Fragment_SAMain_TabList newInstance() {
        Fragment_SAMain_TabList fragment = new Fragment_SAMain_TabList();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only wires the pull-to-refresh listener. The first data load comes from initData.
     */
    @Override
    protected void initPrepare() {
        ReFreshData();
    }

    @Override
    protected void onInvisible() {

    }

    /**
     * Loads the header and page 1 of the list in parallel. MyReceiver also calls it to reload
     * everything after a location change.
     */
    @Override
    protected void initData() {
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        page = 1;
        GetSAMAIN();
        GetListData(page);
    }


    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        rootView = inflater.inflate(R.layout.layout_recycle_samainrefresh, container, false);
        ButterKnife.bind(this, rootView);
        mcontext = getActivity();
        initUI();
        return rootView;
    }

    /**
     * Passes a visible flag to the banner indicator while the fragment is started. onPause passes
     * false again.
     */
    @Override
    public void onStart() {
        super.onStart();
        viewPagerIndicator1.setVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        viewPagerIndicator1.setVisible(false);
    }

    private void initUI() {
        // Inflated with no parent because it is handed to the list adapter as a header view rather
        // than attached here.
        fragment_head = inflater.inflate(R.layout.samain_frament3_head_banner, null, false);
        bannerpager = (ViewPager) fragment_head.findViewById(R.id.bannerpager_fragment);
        viewPagerIndicator1 = (ViewPagerIndicator) fragment_head.findViewById(R.id.viewPagerIndicator1);
        viewPagerIndicator1.autoScroll(getFragmentManager(), bannerpager, 1);
        sort_grid1 = (NestFullListView) fragment_head.findViewById(R.id.main_fragment_grid_sort1);
        sort_grid2 = (NestFullListView) fragment_head.findViewById(R.id.main_fragment_grid_sort2);
        country_grid1 = (NestFullListView) fragment_head.findViewById(R.id.country_grid1);
        country_grid2 = (NestFullListView) fragment_head.findViewById(R.id.country_grid2);
        // All four grids bind the same item layout the same way, showing the entry's name and
        // loading its image. Each adapter reads its griddata list at updateUI time.
        sort_grid1.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_grid_fragment_sort, griddata1) {
            @Override
            public void onBind(int pos, MainTabData testBean, NestFullViewHolder holder) {
                holder.setText(R.id.item_grid_fragment_sort_tv, testBean.getName());
                ObjectUtils.photo(mcontext, testBean.getImg(), (ImageView) holder.getView(R.id.item_grid_fragment_sort_img));
            }
        });
        sort_grid2.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_grid_fragment_sort, griddata2) {
            @Override
            public void onBind(int pos, MainTabData testBean, NestFullViewHolder holder) {
                holder.setText(R.id.item_grid_fragment_sort_tv, testBean.getName());
                ObjectUtils.photo(mcontext, testBean.getImg(), (ImageView) holder.getView(R.id.item_grid_fragment_sort_img));
            }
        });
        country_grid1.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_grid_fragment_sort, griddata3) {
            @Override
            public void onBind(int pos, MainTabData testBean, NestFullViewHolder holder) {
                holder.setText(R.id.item_grid_fragment_sort_tv, testBean.getName());
                ObjectUtils.photo(mcontext, testBean.getImg(), (ImageView) holder.getView(R.id.item_grid_fragment_sort_img));
            }
        });
        country_grid2.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_grid_fragment_sort, griddata4) {
            @Override
            public void onBind(int pos, MainTabData testBean, NestFullViewHolder holder) {
                holder.setText(R.id.item_grid_fragment_sort_tv, testBean.getName());
                ObjectUtils.photo(mcontext, testBean.getImg(), (ImageView) holder.getView(R.id.item_grid_fragment_sort_img));
            }
        });
        // Each grid's click handler gets the same list as that grid's adapter, so a clicked
        // position indexes the entry that was drawn there.
        sort_grid1.setOnItemClickListener(new MainSortStartTo(griddata1));
        sort_grid2.setOnItemClickListener(new MainSortStartTo(griddata2));
        country_grid1.setOnItemClickListener(new MainSortStartTo(griddata3));
        country_grid2.setOnItemClickListener(new MainSortStartTo(griddata4));

        thematic1 = (ImageView) fragment_head.findViewById(R.id.thematic1);
        thematic2 = (ImageView) fragment_head.findViewById(R.id.thematic2);
        thematic3 = (ImageView) fragment_head.findViewById(R.id.thematic3);
        thematic4 = (ImageView) fragment_head.findViewById(R.id.thematic4);


        //把所有的view进行移除
        mRecyclerView.removeAllViewsInLayout();
        // Clears any child views the recycler view already holds before the new adapter is
        // attached.
        mRecyclerView.removeAllViews();
        // Starts with no goods data. The list is filled when GetListData's page-1 response calls
        // setNewData.
        adapter = new AdaptList(mcontext, ta_insert, null, "0");
        adapter.addHeaderView(fragment_head);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Ties load-more to this fragment and this recycler view, so onLoadMoreRequested fires
        // from its scrolling.
        adapter.setOnLoadMoreListener(Fragment_SAMain_TabList.this, mRecyclerView);

        mLayoutManager = new LinearLayoutManager(mcontext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        // Hands the back-to-top button from the root layout to the custom recycler view.
        mRecyclerView.GetToTop((ImageView) rootView.findViewById(R.id.top), 0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Casts the clicked item to a goods entry and opens its detail page with type 1
                // and the goods id.
                ObjectUtils.ToDetailActivity(mcontext, 1, ((TopicGoodsData.DataBean.ListBean) Fragment_SAMain_TabList.this.adapter.getItem(position)).getId(), "");
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                view.getId();
                return false;
            }
        });
        // The action string must match the one used by whatever sends the location broadcast. The
        // registration is on the activity, so it outlives view recreation until onDestroy.
        receiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("location_change");
        mcontext.registerReceiver(receiver, intentFilter);
    }

    /**
     * 下拉刷新
     */
    private void ReFreshData() {
        // The refresh layout is bound by ButterKnife in initView, so it is null if this runs
        // before the view exists.
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(Color.TRANSPARENT);
            // Auto-refresh animation lasts 400 ms, and the pull must reach 1.5 times the header
            // height to trigger a refresh.
            mRefreshLayout.setAutoRefreshDuration(400);
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Connectivity is checked again at the moment of the pull. When offline, only
                    // a toast is shown.
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        // After a 1000 ms delay, the refresh animation is ended and both requests
                        // are restarted from page 1.
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mRefreshLayout.refreshComplete();
                                page = 1;
                                GetSAMAIN();
                                GetListData(page);
                            }
                        }, 1000);
                    } else {
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                    }

                }
            });
        }
    }

    @OnClick({R.id.click_resetnetwork})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.click_resetnetwork:
                // Passes state 3 to GetDataNet, distinct from the 1 used on success and the 2 used
                // on errors, then reloads header and list from page 1.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                GetSAMAIN();
                GetListData(page);
                break;
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request. If that request fails, GetListData lowers it back
        // so the same page is asked for next time.
        page = page + 1;
        GetListData(page);
    }


    /**
     * Fetches the header data only when the network is connected; otherwise it just shows a toast.
     */
    private void GetSAMAIN() {
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        String address = "https://m.shop-api.example/api/goods/nation";
        if (networkConnected) {
            HttpUtils.get(address, null, new SeaAmoyMainCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(SeaAmoyMain response, int id) {
                    MainTabData ssssss;
                    // The four grid lists are emptied before the response code is checked.
                    griddata1.clear();
                    griddata2.clear();
                    griddata3.clear();
                    griddata4.clear();
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        Bannerlist.clear();

                        // Each banner entry carries only the ad's image path as its thumb.
                        for (int i = 0; i < response.getData().getAd_list().size(); i++) {
                            Bannerlist.add(new com.android.pindaojia.model.detail.Banner.Bannerdata());
                            Bannerlist.get(i).setThumb(response.getData().getAd_list().get(i).getPath());
                        }
                        viewPagerIndicator1.setViewPager(Bannerlist);
                        viewPagerIndicator1.setNotifyDataSetChanged();

                        int maxItem1 = 0;
                        int maxItem2 = 0;
                        // The top nav is split at five: with 8 entries, maxItem1=5 and maxItem2=8,
                        // so grid 1 gets indexes 0–4 and grid 2 gets 5–7. With 3 entries, maxItem2
                        // stays 0 and the second loop, starting at 5, never runs.
                        if (response.getData().getNav_top().size() > 5) {
                            maxItem1 = 5;
                            maxItem2 = response.getData().getNav_top().size();
                        } else {
                            maxItem1 = response.getData().getNav_top().size();
                        }

                        int maxItem3 = 0;
                        int maxItem4 = 0;
                        // Countries split at four the same way: with 6 entries, grid 3 gets
                        // indexes 0–3 and grid 4 gets 4–5. With 4 or fewer, grid 4 stays empty.
                        if (response.getData().getCountry_list().size() > 4) {
                            maxItem3 = 4;
                            maxItem4 = response.getData().getCountry_list().size();
                        } else {
                            maxItem3 = response.getData().getCountry_list().size();
                        }

                        for (int i = 0; i < maxItem1; i++) {
                            String return_type = response.getData().getNav_top().get(i).getAnurl();
                            // Nav entries get their one-based position as a string id and the
                            // entry's anurl as the return type used for navigation on click.
                            ssssss = new MainTabData((response.getData().getNav_top().get(i).getName()), (i + 1) + "", response.getData().getNav_top().get(i).getImg(), return_type);
                            griddata1.add(ssssss);

                        }
                        for (int i = 5; i < maxItem2; i++) {
                            String return_type = response.getData().getNav_top().get(i).getAnurl();
                            ssssss = new MainTabData((response.getData().getNav_top().get(i).getName()), (i + 1) + "", response.getData().getNav_top().get(i).getImg(), return_type);
                            griddata2.add(ssssss);
                        }

                        for (int i = 0; i < maxItem3; i++) {
                            // Country entries all share the ECountry return type and keep the
                            // country's own id, so a click can route to that country page.
                            String return_type = EJumpStatus.ECountry.getRegmatch();
                            ssssss = new MainTabData((response.getData().getCountry_list().get(i).getCatname()), (response.getData().getCountry_list().get(i).getId()), response.getData().getCountry_list().get(i).getThumb(), return_type);
                            griddata3.add(ssssss);

                        }
                        for (int i = 4; i < maxItem4; i++) {
                            String return_type = EJumpStatus.ECountry.getRegmatch();
                            ssssss = new MainTabData((response.getData().getCountry_list().get(i).getCatname()), (response.getData().getCountry_list().get(i).getId()), response.getData().getCountry_list().get(i).getThumb(), return_type);
                            griddata4.add(ssssss);
                        }
                        // Redraws each grid from its just-refilled list.
                        sort_grid1.updateUI();
                        sort_grid2.updateUI();
                        country_grid1.updateUI();
                        country_grid2.updateUI();


                        // Up to four topic images are shown in order. Extra entries are ignored,
                        // and slots beyond the list size are not touched.
                        int topicSize = response.getData().getAd_list_topic().size();
                        if (topicSize > 0)
                            ObjectUtils.photo2(mcontext, response.getData().getAd_list_topic().get(0).getPath(), thematic1);
                        if (topicSize > 1)
                            ObjectUtils.photo2(mcontext, response.getData().getAd_list_topic().get(1).getPath(), thematic2);
                        if (topicSize > 2)
                            ObjectUtils.photo2(mcontext, response.getData().getAd_list_topic().get(2).getPath(), thematic3);
                        if (topicSize > 3)
                            ObjectUtils.photo2(mcontext, response.getData().getAd_list_topic().get(3).getPath(), thematic4);
                    } else {
                        // A non-zero code shows the no-data panel with the server's message.
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                    }
                }
            });
        } else {
            ObjectUtils.toast(getActivity(), "网络连接出现异常");
        }

    }

    /**
     * The page parameter shadows the field. The callbacks capture this final copy, so the rollback
     * works from the page actually requested, even if the field has since changed.
     */
    private void GetListData(final int page) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://m.shop-api.example/api/topic/getTopicGoods";
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        // The list request always uses typeid 3 along with the page number.
        map.put("typeid", "3");
        if (networkConnected) {
            HttpUtils.get(address, map, new TopicGoodsDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    // Example: with the field at 3 and page 3 failing, the field is set back to 2,
                    // so the next load-more asks for page 3 again. Page 1 is never lowered.
                    if (page > 1) {
                        Fragment_SAMain_TabList.this.page = page - 1;
                    }
                    // Marks load-more as failed so the adapter's load-more view can offer another
                    // attempt.
                    adapter.loadMoreFail();
                }

                @Override
                public void onResponse(TopicGoodsData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        // A new list is built per response, so a later page's items are never
                        // added to the list given to the adapter for an earlier page.
                        listdata = new ArrayList<TopicGoodsData.DataBean.ListBean>();
                        // A null or empty page ends load-more. This includes page 1, where the
                        // existing items are left as they are.
                        if (response.getData().getList() == null || response.getData().getList().size() <= 0) {
                            adapter.loadMoreEnd();
                        } else {

                            listdata.addAll(response.getData().getList());
                            // Page 1 replaces all data and re-attaches the adapter. Later pages
                            // are appended and load-more is reset so it can fire again.
                            if (page == 1) {
                                //如果刷新，就把新获得的数据设置到data里面并重新绑定适配器
                                adapter.setNewData(listdata);
                                mRecyclerView.setAdapter(adapter);
                            } else {
                                //否则，把获得的数据添加到旧data后面
                                adapter.addData(listdata);
                                adapter.loadMoreComplete();
                            }
                        }
                    } else {
                        // Same no-data panel as the header request, with the list response's
                        // message.
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                    }
                }
            });
        } else {
            // Offline: only a page-1 attempt switches GetDataNet to error state 2. Every offline
            // attempt shows a toast and marks load-more as failed.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            adapter.loadMoreFail();
        }
    }


    /**
     * Multi-item adapter that registers a single view type, 0, mapped to the goods row layout.
     * convert fills rows only for that type.
     */
    public class AdaptList extends BaseMultiItemQuickAdapter<TopicGoodsData.DataBean.ListBean, BaseViewHolder> {
        private int limitposition;
        private FragmentActivity mcontext;
        private String type;
        private ArrayList<MainThematicActivity_Insert.DataBean.ListBean> ta_insert;

        /**
         * This constructor registers the layout and leaves the context, type and insert fields
         * unset.
         */
        public AdaptList(Context context, ArrayList<TopicGoodsData.DataBean.ListBean> data, String type) {
            super(data);
            addItemType(0, R.layout.item_list_main);
        }

        /**
         * The constructor used by initUI. It stores the activity, type string and insert list
         * alongside the goods data.
         */
        public AdaptList(FragmentActivity context, ArrayList<MainThematicActivity_Insert.DataBean.ListBean> ta_insert, List<TopicGoodsData.DataBean.ListBean> data, String type) {
            super(data);
            this.mcontext = context;
            this.type = type;
            this.ta_insert = ta_insert;
            addItemType(0, R.layout.item_list_main);
        }

        @Override
        protected void convert(BaseViewHolder helper, TopicGoodsData.DataBean.ListBean mainlistdata) {
            switch (helper.getItemViewType()) {
                case 0:
                    ((TextView) helper.getView(R.id.item_list_sort_aa_before)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    ObjectUtils.photo2(mContext, mainlistdata.getThumb(), (ImageView) helper.getView(R.id.main_list_item_image));
                    // The team size is written into three separate views as "<n>人团".
                    helper.setText(R.id.main_list_item_tuannumber, mainlistdata.getTeam_num() + "人团");
                    helper.setText(R.id.ll_start_soon_num, mainlistdata.getTeam_num() + "人团");
                    helper.setText(R.id.ll_free_num, mainlistdata.getTeam_num() + "人团");
                    helper.setText(R.id.main_list_item_title, mainlistdata.getName());
                    String sellNum = mainlistdata.getSell_num();
                    // The sold count line is set only when the value is non-empty.
                    if (!TextUtils.isEmpty(sellNum)) {
                        helper.setText(R.id.main_list_item_alltuannumber2, "已团" + sellNum + "件");
                    }
                    String price1 = mainlistdata.getTeam_price();
                    SpannableString msp = new SpannableString("￥" + price1);
                    msp.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.main_list_item_money_after, msp);

                    break;
            }
        }
    }

    /**
     * Unregisters with the same activity the receiver was registered on in initUI.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销广播
        mcontext.unregisterReceiver(receiver);
    }

    /**
     * Click handler for one header grid. It reads entries from the same list object that the
     * grid's adapter draws.
     */
    class MainSortStartTo implements NestFullListView.OnItemClickListener {

        ArrayList<MainTabData> griddata;

        public MainSortStartTo(ArrayList<MainTabData> griddata) {
            this.griddata = griddata;
        }

        @Override
        public void onItemClick(NestFullListView nestFullListView, View view, int position) {
            // Navigation is first tried through JumpUtils with the entry's anurl as return type,
            // its name as title and its id. The fallback switch below runs only when
            // jumpToEveryWhere returns false.
            MainTabData pojo = griddata.get(position);
            BannerUintPojo Apojo = new BannerUintPojo();
            Apojo.return_type = pojo.getAnurl();
            Apojo.title = pojo.getName();
            Apojo.id = griddata.get(position).getId();
            if (!JumpUtils.jumpToEveryWhere(getActivity(), Apojo, Fragment_SAMain_TabList.this)) {
                // The fallback matches on the entry's name. The numeric names open tab or base
                // pages, the listed country names open the country page, and any other name goes
                // to the default branch.
                switch (griddata.get(position).getName()) {
                    case "1":
                        Intent intent_tab = new Intent(mcontext, MainTab.class);
                        // Cases "1" and "3" open the same tab screen and differ only in
                        // tabsort_type, 3 versus 8.
                        intent_tab.putExtra("tabsort_id", 0);
                        intent_tab.putExtra("tabsort_type", 3);
                        startActivity(intent_tab);
                        break;
                    case "2":
                        Intent intent_bd = new Intent(mcontext, BaseObject.class);
                        intent_bd.putExtra("title", "品牌折扣");
                        startActivity(intent_bd);
                        break;
                    case "3":

                        Intent intent_tabs = new Intent(mcontext, MainTab.class);
                        intent_tabs.putExtra("tabsort_id", 0);
                        intent_tabs.putExtra("tabsort_type", 8);
                        startActivity(intent_tabs);

                        break;
                    case "5":
                        Intent intent_address = new Intent(mcontext, BaseObject.class);
                        // Case "5" uses the entry's own name as the page title, while "2" and "9"
                        // use fixed titles.
                        intent_address.putExtra("title", griddata.get(position).getName());
                        startActivity(intent_address);
                        break;
                    case "9":
                        Intent intentss=new Intent(mcontext, BaseObject.class);
                        intentss.putExtra("title", "店铺街");
                        startActivity(intentss);
                        break;
                    // Every listed country name builds the same intent, a country page titled
                    // "国家馆" with the entry's id and name, so adding a country means adding one
                    // more identical case.
                    case "美国馆":
                        Intent intent_country = new Intent(mcontext, BaseObject.class);
                        intent_country.putExtra("title", "国家馆");
                        intent_country.putExtra("need_id", griddata.get(position).getId());
                        intent_country.putExtra("country_name", griddata.get(position).getName());
                        startActivity(intent_country);
                        break;
                    case "德国馆":
                        Intent intent_country1 = new Intent(mcontext, BaseObject.class);
                        intent_country1.putExtra("title", "国家馆");
                        intent_country1.putExtra("need_id", griddata.get(position).getId());
                        intent_country1.putExtra("country_name", griddata.get(position).getName());
                        startActivity(intent_country1);
                        break;
                    case "港台馆":
                        Intent intent_country2 = new Intent(mcontext, BaseObject.class);
                        intent_country2.putExtra("title", "国家馆");
                        intent_country2.putExtra("need_id", griddata.get(position).getId());
                        intent_country2.putExtra("country_name", griddata.get(position).getName());
                        startActivity(intent_country2);
                        break;
                    case "澳州":
                        Intent intent_country3 = new Intent(mcontext, BaseObject.class);
                        intent_country3.putExtra("title", "国家馆");
                        intent_country3.putExtra("need_id", griddata.get(position).getId());
                        intent_country3.putExtra("country_name", griddata.get(position).getName());
                        startActivity(intent_country3);
                        break;
                    case "新西兰":
                        Intent intent_country4 = new Intent(mcontext, BaseObject.class);
                        intent_country4.putExtra("title", "国家馆");
                        intent_country4.putExtra("need_id", griddata.get(position).getId());
                        intent_country4.putExtra("country_name", griddata.get(position).getName());
                        startActivity(intent_country4);
                        break;
                    case "英国":
                        Intent intent_country5 = new Intent(mcontext, BaseObject.class);
                        intent_country5.putExtra("title", "国家馆");
                        intent_country5.putExtra("need_id", griddata.get(position).getId());
                        intent_country5.putExtra("country_name", griddata.get(position).getName());
                        startActivity(intent_country5);
                        break;
                    case "日本":
                        Intent intent_country6 = new Intent(mcontext, BaseObject.class);
                        intent_country6.putExtra("title", "国家馆");
                        intent_country6.putExtra("need_id", griddata.get(position).getId());
                        intent_country6.putExtra("country_name", griddata.get(position).getName());
                        startActivity(intent_country6);
                        break;
                    case "荷兰":
                        Intent intent_country7 = new Intent(mcontext, BaseObject.class);
                        intent_country7.putExtra("title", "国家馆");
                        intent_country7.putExtra("need_id", griddata.get(position).getId());
                        intent_country7.putExtra("country_name", griddata.get(position).getName());
                        startActivity(intent_country7);
                        break;
                    default:
                        // With a null anurl, the default branch opens nothing, so the click has no
                        // effect.
                        if (pojo.getAnurl() != null) {
                            Intent intent = new Intent(mcontext, MainRecommendType.class);
                            intent.putExtra("sorttitle", griddata.get(position).getName());
                            intent.putExtra("sortlink", griddata.get(position).getId());
                            intent.putExtra("return_type", pojo.getAnurl());
                            startActivity(intent);
                        }
                        break;
                }
            }
        }
    }

    //收到定位变化的广播后重新加载页面数据
    private class MyReceiver extends BroadcastReceiver {

        /**
         * A non-null rootView means initView has built the views that initData's callbacks write
         * into. Before that, the broadcast is ignored.
         */
        @Override
        public void onReceive(Context context, Intent intent) {


            if (rootView != null) {
                initData();
            }

        }
    }
}
