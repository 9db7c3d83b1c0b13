/*
 * Shows one category tab of a same-city group-buying screen: a pull-to-refresh list whose header
 * holds a banner pager, two navigation grids and up to four ad images, and whose rows are paged
 * goods with thematic activity blocks slotted into every fourth row. The first data load, a
 * pull-to-refresh and the retry button each reset page to 1 and fire three independent requests
 * (thematic inserts, city header data, first goods page), whose callbacks may arrive in any order;
 * load-more asks for the following pages. The callbacks refill the lists that the adapters were
 * given (griddata1, griddata2, ta_insert) and then tell the views to redraw. The category id
 * passed to newInstance is sent as cid.
 */
package com.android.pindaojia.fragment.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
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
import com.android.pindaojia.activity.GoodsStoreActivity;
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.MainTabData;
import com.android.pindaojia.model.detail.Banner;
import com.android.pindaojia.model.detail.BrandGoodsListData;
import com.android.pindaojia.model.group.CityGoodsData;
import com.android.pindaojia.model.group.CityGoodsDataCallback;
import com.android.pindaojia.model.group.MainThematicActivity_Insert;
import com.android.pindaojia.model.group.MainThematicActivity_InsertCallback;
import com.android.pindaojia.model.group.SameCityMainData;
import com.android.pindaojia.model.group.SameCityMainDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.LoginState;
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

public class Fragment_SCMain_TabList extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Key under which newInstance stores the category id; onCreate reads it back into id, which
     * GetSCMAIN and GetListData send as cid.
     */
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    VRefreshLayout mRefreshLayout;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    private String id;
    private LayoutInflater inflater;
    private BrandGoodsListData branddata = new BrandGoodsListData();
    /**
     * Goods from the latest goods-page response; it is replaced with a new list on each successful
     * response, never edited in place.
     */
    private ArrayList<CityGoodsData.DataBean.ListBean> listdata = new ArrayList<>();
    /**
     * The same instance is handed to AdaptList, so clearing and refilling it here changes which
     * rows show thematic blocks the next time they are bound.
     */
    private ArrayList<MainThematicActivity_Insert.DataBean.ListBean> ta_insert = new ArrayList<>();
    /**
     * Backing lists of the two navigation grids' adapters; GetSCMAIN refills them in place and
     * then calls updateUI, so they must not be reassigned.
     */
    private ArrayList<MainTabData> griddata1 = new ArrayList<>();
    private ArrayList<MainTabData> griddata2 = new ArrayList<>();
    private TextView refresh_textView;
    private View inflate;
    private AdaptList adapter;
    private boolean networkConnected;
    /**
     * Number of the last requested goods page: set to 1 on every full reload, raised by
     * onLoadMoreRequested, and lowered again when a later page fails.
     */
    private int page;
    private LinearLayoutManager mLayoutManager;
    private GridLayoutManager mGridLayoutManager;
    private FragmentActivity mcontext;
    private NestFullListView sort_grid1;
    private NestFullListView sort_grid2;
    private ViewPager bannerpager;
    private ArrayList<Banner.Bannerdata> Bannerlist = new ArrayList<>();
    private ViewPagerIndicator viewPagerIndicator1;
    private ImageView thematic1, thematic2, thematic3, thematic4;
    private FrameLayout FrameLayout_seaamoy;
    private View thematic1L, thematic2L;
    private View rootView;

    public Fragment_SCMain_TabList() {
        // Required empty public constructor
    }

    /**
     * Keeps the id in the arguments Bundle rather than a field, so it is still there when the
     * system recreates the fragment.
     */
    public static Fragment_SCMain_TabList newInstance(String id) {
        Fragment_SCMain_TabList fragment = new Fragment_SCMain_TabList();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void onInvisible() {

    }

    /**
     * Only wires up pull-to-refresh here; the data itself is requested by initData.
     */
    @Override
    protected void initPrepare() {
        ReFreshData();

    }

    /**
     * Checks connectivity once: online runs the three requests from page 1, offline hands the
     * retry layout and progress view to ObjectUtils.GetDataNet with a state code.
     */
    @Override
    protected void initData() {
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected) {
            page = 1;
            getMianThematic_Insert();
            GetSCMAIN();
            GetListData(page);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }

    }

    /**
     * The inflater is kept because initUI inflates the list header with it, and ButterKnife must
     * bind before initUI, which uses mRecyclerView.
     */
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;

        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        rootView = inflater.inflate(R.layout.layout_recycle_scmainrefresh, container, false);
        ButterKnife.bind(this, rootView);
        mcontext = getActivity();
        initUI();

        return rootView;
    }

    /**
     * The banner indicator is told it is visible on start and hidden on pause; both calls need
     * initUI to have created viewPagerIndicator1.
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


        // The header is inflated without a parent because the adapter attaches it as its header
        // view.
        final View fragment_head = inflater.inflate(R.layout.scmain_fragment3_header_banner, null, false);
        FrameLayout_seaamoy = (FrameLayout) fragment_head.findViewById(R.id.FrameLayout_seaamoy);
        thematic1L = fragment_head.findViewById(R.id.thematic1L);
        thematic2L = fragment_head.findViewById(R.id.thematic2L);
        bannerpager = (ViewPager) fragment_head.findViewById(R.id.bannerpager_fragment);
        viewPagerIndicator1 = (ViewPagerIndicator) fragment_head.findViewById(R.id.viewPagerIndicator1);
        viewPagerIndicator1.autoScroll(getChildFragmentManager(), bannerpager, 1);

        sort_grid1 = (NestFullListView) fragment_head.findViewById(R.id.main_fragment_grid_sort1);
        sort_grid2 = (NestFullListView) fragment_head.findViewById(R.id.main_fragment_grid_sort2);

        // Both grid adapters hold references to griddata1 and griddata2, so later changes to those
        // lists appear after updateUI.
        sort_grid1.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_grid_fragment_sort, griddata1) {
            @Override
            public void onBind(int pos, MainTabData bean, NestFullViewHolder holder) {
                holder.setText(R.id.item_grid_fragment_sort_tv, bean.getName());

                ObjectUtils.photo(mcontext, bean.getImg(), ((ImageView) holder.getView(R.id.item_grid_fragment_sort_img)));
            }

        });
        sort_grid2.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_grid_fragment_sort, griddata2) {
            @Override
            public void onBind(int pos, MainTabData bean, NestFullViewHolder holder) {
                holder.setText(R.id.item_grid_fragment_sort_tv, bean.getName());

                ObjectUtils.photo(mcontext, bean.getImg(), ((ImageView) holder.getView(R.id.item_grid_fragment_sort_img)));
            }

        });

        // Each click listener gets the same list its grid shows, so the clicked position indexes
        // the tapped entry.
        sort_grid1.setOnItemClickListener(new MainSortStartTo(griddata1));
        sort_grid2.setOnItemClickListener(new MainSortStartTo(griddata2));

        thematic1 = (ImageView) fragment_head.findViewById(R.id.thematic1);
        thematic2 = (ImageView) fragment_head.findViewById(R.id.thematic2);
        thematic3 = (ImageView) fragment_head.findViewById(R.id.thematic3);
        thematic4 = (ImageView) fragment_head.findViewById(R.id.thematic4);


        mRecyclerView.removeAllViewsInLayout();
        mRecyclerView.removeAllViews();


        // Starts with no goods and the shared ta_insert list; the type string "0" is stored but
        // convert never reads it.
        adapter = new AdaptList(mcontext, ta_insert, null, "0");
        adapter.addHeaderView(fragment_head);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Binding load-more to mRecyclerView makes scrolling to the end call onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mLayoutManager = new LinearLayoutManager(mcontext);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        // Hooks up the image with id top as the recycler's back-to-top button.
        mRecyclerView.GetToTop((ImageView) rootView.findViewById(R.id.top), 0);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Opens the detail screen with type 1 and the tapped goods item's id.
                ObjectUtils.ToDetailActivity(mcontext, 1, adapter.getItem(position).getId(), "");

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {

                view.getId();

                // Returning false leaves child clicks unconsumed; this listener takes no action.
                return false;
            }
        });


    }

    /**
     * 刷新数据重写
     */
    private void ReFreshData() {
        // Skipped when ButterKnife has not bound the layout, since mRefreshLayout is null then.
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(Color.TRANSPARENT);
            mRefreshLayout.setAutoRefreshDuration(400);
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);

            //下拉刷新回调
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {

                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        // Waits 1000 ms, then ends the refresh animation and reloads all three
                        // requests from page 1.
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mRefreshLayout.refreshComplete();
                                page = 1;
                                getMianThematic_Insert();
                                GetSCMAIN();
                                GetListData(page);
                            }
                        }, 1000);

                    } else {
                        // Offline refresh only shows a toast; page and the shown data stay as they
                        // were.
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                    }
                }


            });
        }
    }

    /**
     * The retry button resets the error view with state code 3 and reloads everything, as initData
     * does.
     */
    @OnClick({R.id.click_resetnetwork_refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.click_resetnetwork_refresh:
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                getMianThematic_Insert();
                GetSCMAIN();
                GetListData(page);
                break;
        }
    }

    /**
     * Raises page before the request; GetListData lowers it again on failure, so with page 2 a
     * failed request for 3 leaves page at 2 and the next load-more asks for 3 again.
     */
    @Override
    public void onLoadMoreRequested() {
        page = page + 1;
        GetListData(page);
    }

    /**
     * Multi-type goods adapter with only type 0 registered; row layouts embed an optional thematic
     * block that convert shows on every fourth row while activities remain.
     */
    public class AdaptList extends BaseMultiItemQuickAdapter<CityGoodsData.DataBean.ListBean, BaseViewHolder> {
        private FragmentActivity mcontext;
        private int limitposition;
        private ArrayList<MainThematicActivity_Insert.DataBean.ListBean> ta_insert;
        private String type;

        /**
         * Registers only the row layout; mcontext, type and ta_insert are left at their defaults.
         */
        public AdaptList(Context context, ArrayList<CityGoodsData.DataBean.ListBean> data, String type) {
            super(data);
            addItemType(0, R.layout.item_list_main);
        }

        /**
         * The fragment uses this constructor, passing its shared ta_insert list so that later
         * refills show up on rebind.
         */
        public AdaptList(FragmentActivity context, ArrayList<MainThematicActivity_Insert.DataBean.ListBean> ta_insert, List<CityGoodsData.DataBean.ListBean> data, String type) {
            super(data);
            mcontext = context;
            this.type = type;
            this.ta_insert = ta_insert;
            addItemType(0, R.layout.item_list_main);
        }

        @Override
        protected void convert(BaseViewHolder helper, final CityGoodsData.DataBean.ListBean mainlistdata) {
            switch (helper.getItemViewType()) {
                case 0:
                    ((TextView) helper.getView(R.id.item_list_sort_aa_before)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    ObjectUtils.photo2(mContext, mainlistdata.getThumb(), ((ImageView) helper.getView(R.id.main_list_item_image)));
                    helper.setText(R.id.main_list_item_tuannumber, mainlistdata.getTeam_num() + "人团");
                    helper.setText(R.id.ll_start_soon_num, mainlistdata.getTeam_num() + "人团");
                    helper.setText(R.id.ll_free_num, mainlistdata.getTeam_num() + "人团");
                    helper.setText(R.id.main_list_item_alltuannumber2, "已团" + mainlistdata.getSell() + "件");
                    helper.setText(R.id.main_list_item_title, mainlistdata.getName());

                    String price1 = mainlistdata.getTeam_price();
                    SpannableString msp = new SpannableString("￥" + price1);

                    // The span covers only index 0..1, so just the currency sign is drawn at 13
                    // dip (true means dip units).
                    msp.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.main_list_item_money_after, msp);
                    // getAdapterPosition counts the single header at position 0, so the third
                    // goods item sits at adapter position 3 and gets taposition 4.
                    final int taposition = helper.getAdapterPosition() + 1;

                    // every 4th row shows one thematic activity block, as long as there are activities left
                    limitposition = ta_insert.size() * 4;
                    // Fails when mcontext is null (the three-argument constructor), which leaves
                    // the block's visibility untouched.
                    if (mcontext instanceof FragmentActivity) {
                        if (taposition % 4 == 0 && taposition <= limitposition) {
                            helper.getView(R.id.ll_tainsert).setVisibility(View.VISIBLE);

                            // INVISIBLE rather than GONE hides the progress bar but keeps its
                            // space in the layout.
                            helper.getView(R.id.progress_hot).setVisibility(View.INVISIBLE);

                            TextView more_tv;
                            final NestFullListView tabrow;

                            more_tv = (TextView) helper.getView(R.id.more_tv);

                            tabrow = (NestFullListView) helper.getView(R.id.grid);

//获取屏幕宽度
                            DisplayMetrics metric = new DisplayMetrics();
                            mcontext.getWindowManager().getDefaultDisplay().getMetrics(metric);
                            // Each horizontal cell is half the screen width, so two items fit
                            // across the screen.
                            int width = metric.widthPixels / 2;
                            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);


                            // taposition / 4 - 1 maps taposition 4 to activity 0 and 8 to activity
                            // 1; the limitposition check keeps this index in range.
                            tabrow.setAdapter(new NestFullListViewAdapter<MainThematicActivity_Insert.DataBean.ListBean.ApplyBean>(R.layout.list_main_hor_adapter, ta_insert.get(taposition / 4 - 1).getApply_list()) {
                                @Override
                                public void onBind(int pos, MainThematicActivity_Insert.DataBean.ListBean.ApplyBean bean, NestFullViewHolder holder) {
                                    holder.getView(R.id.item_grid_detail_like_ll).setLayoutParams(params);
                                    ((TextView) holder.getView(R.id.item_grid_detail_like_number_before)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                    String price1 = bean.getTeam_price();
                                    SpannableString msp = new SpannableString("￥" + price1);

                                    // Same currency-sign styling as the main row, but at 10 dip.
                                    msp.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    ((TextView) holder.getView(R.id.item_grid_detail_like_number_after)).setText(msp);
                                    holder.setText(R.id.item_grid_detail_like_number_before, "￥" + bean.getPrice());
                                    holder.setText(R.id.item_grid_detail_like_title, bean.getName());

                                    ObjectUtils.photo2(mcontext, bean.getImg_cover(), ((ImageView) holder.getView(R.id.item_grid_detail_like_img)));
                                }

                            });

                            // Clicks on the block's goods are caught here and do nothing.
                            tabrow.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                                @Override
                                public void onItemClick(NestFullListView nestFullListView, View view, int position) {

                                }
                            });

                            // taposition is final and captured at bind time, so the button opens
                            // the activity this row showed when bound.
                            more_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mcontext, BaseObject.class);
                                    // BaseObject receives the activity's id as need_id and a fixed
                                    // title.
                                    intent.putExtra("need_id", ta_insert.get(taposition / 4 - 1).getId());
                                    intent.putExtra("title", "专题活动");
                                    mcontext.startActivity(intent);
                                }
                            });
                        } else {
                            // Needed because rows are recycled: a row that showed a block earlier
                            // must hide it when rebound at another position.
                            helper.getView(R.id.ll_tainsert).setVisibility(View.GONE);

                        }

                    }
                    break;
            }
        }

    }

    /**
     * Click handler for both navigation grids, reading from whichever list it was given.
     */
    class MainSortStartTo implements NestFullListView.OnItemClickListener {
        ArrayList<MainTabData> griddata;

        public MainSortStartTo(ArrayList<MainTabData> griddata) {
            this.griddata = griddata;
        }


        @Override
        public void onItemClick(NestFullListView nestFullListView, View view, int position) {
            // The switch on the name's hash code has only a default branch, so every entry opens
            // GoodsStoreActivity with its id as storeid.
            switch (griddata.get(position).getName().hashCode()) {
                default:

                    Intent intent = new Intent(mcontext, GoodsStoreActivity.class);
                    intent.putExtra("storeid", griddata.get(position).getId());
                    startActivity(intent);
                    break;

            }
        }
    }

    /**
     * Fetches thematic activities for position 2; errors are ignored, leaving the earlier list as
     * it was.
     */
    private void getMianThematic_Insert() {
        String type = "https://m.groupbuy.example/api/home/getTA";
        HashMap<String, String> map = new HashMap<>();
        map.put("posid", "2");
        HttpUtils.get(type, map, new MainThematicActivity_InsertCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(MainThematicActivity_Insert response, int id) {
                // Cleared before the null check, so a null list leaves ta_insert empty with no
                // rebind.
                ta_insert.clear();
                if (response.getData().getList() != null) {
                    ta_insert.addAll(response.getData().getList());
                    // Setting the same layout manager and adapter again rebinds every row, so
                    // blocks show in rows that were already drawn.
                    mRecyclerView.setLayoutManager(mLayoutManager);
                    mRecyclerView.setAdapter(adapter);
                }

            }
        });
    }


    /**
     * Loads the header data for category id: banners, navigation entries and ads.
     */
    private void GetSCMAIN() {

        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        String type = "https://m.groupbuy.example/api/city/index";
        HashMap<String, String> map = new HashMap<>();
        map.put("cid", id);
        if (networkConnected) {
            HttpUtils.get(type, map, new SameCityMainDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);

                }

                @Override
                public void onResponse(SameCityMainData response, int id) {

                    // Both grids are emptied before the response code is checked, so they are
                    // empty even when the server reports an error.
                    griddata1.clear();
                    griddata2.clear();

                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);

                    if (response.getCode() == 0) {

                        // A new banner list each time; only the thumb path is kept, with link and
                        // path set blank.
                        Bannerlist = new ArrayList<>();
                        if (response.getData().getThumb() != null && response.getData().getThumb().size() > 0) {
                            for (int i = 0; i < response.getData().getThumb().size(); i++) {
                                Banner.Bannerdata fragment = new Banner.Bannerdata();
                                fragment.setThumb(response.getData().getThumb().get(i).getPath());
                                fragment.setLink("");
                                fragment.setPath("");
                                Bannerlist.add(fragment);
                            }

                            viewPagerIndicator1.setViewPager(Bannerlist);
                            viewPagerIndicator1.setNotifyDataSetChanged();

                        } else {
                            // With no banner images the whole banner frame is hidden.
                            FrameLayout_seaamoy.setVisibility(View.GONE);
                        }

                        // first five nav entries go to the first grid, the rest to the second
                        if (response.getData().getNav() != null) {
                            int pagenum1 = 0;
                            int pagenum2 = 0;

                            // 8 entries give pagenum1 5 and pagenum2 3, so grid 1 gets entries 0
                            // to 4 and grid 2 gets 5 to 7; 3 entries give 3 and 0, leaving grid 2
                            // empty.
                            if (response.getData().getNav().size() > 5) {
                                pagenum1 = 5;
                                pagenum2 = response.getData().getNav().size() - 5;
                            } else {
                                pagenum1 = response.getData().getNav().size();
                            }


                            for (int i = 0; i < pagenum1; i++) {
                                griddata1.add(new MainTabData(response.getData().getNav().get(i).getTitle(), response.getData().getNav().get(i).getId(), response.getData().getNav().get(i).getImg().getPath()));
                            }

                            for (int i = 5; i < 5 + pagenum2; i++) {
                                griddata2.add(new MainTabData(response.getData().getNav().get(i).getTitle(), response.getData().getNav().get(i).getId(), response.getData().getNav().get(i).getImg().getPath()));
                            }
                            sort_grid1.updateUI();
                            sort_grid2.updateUI();
                        }

                        // At most four ads are shown, in order, and extras are ignored; with
                        // fewer, the remaining images keep whatever they showed before.
                        if (response.getData().getAd() != null && response.getData().getAd().size() > 0) {

                            ObjectUtils.photo2(mcontext, response.getData().getAd().get(0).getPath(), thematic1);
                            if (response.getData().getAd().size() > 1)
                                ObjectUtils.photo2(mcontext, response.getData().getAd().get(1).getPath(), thematic2);
                            if (response.getData().getAd().size() > 2)
                                ObjectUtils.photo2(mcontext, response.getData().getAd().get(2).getPath(), thematic3);
                            if (response.getData().getAd().size() > 3)
                                ObjectUtils.photo2(mcontext, response.getData().getAd().get(3).getPath(), thematic4);
                        } else {
                            // Without ads both thematic rows are hidden.
                            thematic1L.setVisibility(View.GONE);
                            thematic2L.setVisibility(View.GONE);
                        }


                    } else {
                        // A nonzero code shows the no-data view with the server's message.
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
     * The page parameter hides the field, so the callbacks change the field through
     * Fragment_SCMain_TabList.this.page.
     */
    private void GetListData(final int page) {

        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String type = "https://m.groupbuy.example/api/city/getCityGoods";
        String getid = LoginState.getInstance().getid(mcontext);
        String getpd = LoginState.getInstance().getpd(mcontext);
        // The user's id and password from LoginState go as UID and UPSW headers; zone is the
        // user-info entry read with index 2.
        HashMap<String, String> header = new HashMap<>();
        header.put("UID", getid);
        header.put("UPSW", getpd);
        HashMap<String, String> map = new HashMap<>();
        String zone = LoginState.getInstance().getUserInfo(mcontext, 2);
        map.put("page", page + "");
        map.put("zone", zone);
        map.put("cid", id);
        if (networkConnected) {
            HttpUtils.get(type, header, map, new CityGoodsDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    // Only pages after the first are rolled back and marked failed; a first-page
                    // failure just shows the error state.
                    if (page > 1) {
                        Fragment_SCMain_TabList.this.page = page - 1;
                        adapter.loadMoreFail();
                    }
                }

                @Override
                public void onResponse(CityGoodsData response, int id) {

                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);

                    if (response.getCode() == 0) {

                        // A new list per response means the list handed to the adapter for page 1
                        // is not the one later pages are collected into.
                        listdata = new ArrayList<>();
                        if (response.getData().getList() != null && response.getData().getList().size() > 0) {

                            listdata.addAll(response.getData().getList());

                            // Page 1 replaces the adapter's data and resets the recycler; later
                            // pages are appended and end the load-more spinner.
                            if (page == 1) {
                                adapter.setNewData(listdata);
                                mRecyclerView.setAdapter(adapter);
                            } else {
                                adapter.addData(listdata);
                                adapter.loadMoreComplete();
                            }

                        } else {
                            // An empty list ends load-more, even on page 1.
                            adapter.loadMoreEnd();
                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                    }

                }
            });
        } else {
            // Offline: page 1 shows the error state, later pages roll page back; both cases toast
            // and mark load-more failed.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                Fragment_SCMain_TabList.this.page = page - 1;
            }
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            adapter.loadMoreFail();
        }


    }

}
