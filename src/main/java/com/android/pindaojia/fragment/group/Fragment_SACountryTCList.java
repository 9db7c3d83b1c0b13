/*
 * Lists one category's goods for a country in a two-column staggered grid with pull-to-refresh and
 * paging, under a header grid of recommended subcategories. The category id and country id come
 * from newInstance arguments. Loads run in pairs: GetSAmoyTC fetches nation data and builds the
 * header from cat_isrec, while GetListData fetches one page of goods. initData, pull-to-refresh
 * and the retry button trigger both, while load-more triggers only GetListData with the next page.
 * The page field, listdata and the goods adapter are shared by all these paths, and both fetch
 * methods rely on networkConnected being set by their caller.
 */
package com.android.pindaojia.fragment.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.detail.BrandGoodsListTCascadeCallback;
import com.android.pindaojia.model.detail.BrandGoodsListTCascadeData;
import com.android.pindaojia.model.group.SeaAmoyListData;
import com.android.pindaojia.model.group.SeaAmoyListDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.MyGridView;
import com.android.pindaojia.view.group.VRefreshLayout;
import com.android.pindaojia.view.recycleview.CustomLoadMoreView;
import com.android.pindaojia.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * Implementing RequestLoadMoreListener lets the goods adapter call onLoadMoreRequested at the end
 * of the list; initRecycle registers it.
 */
public class Fragment_SACountryTCList extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private View rootView;
    private boolean networkConnected;
    private FragmentActivity mcontext;
    private StaggeredGridLayoutManager smLayoutManager;
    private ArrayList<BrandGoodsListTCascadeData.DataBean.ListBean> listdata = new ArrayList<>();
    private AdaptList adapter;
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
    /**
     * Last goods page requested: reset to 1 by initData and refresh, raised by load-more, and
     * reused unchanged by the retry button.
     */
    private int page = 1;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Raw recommended categories from the last header response; mList_HeadSort holds the capped
     * copy actually shown.
     */
    private ArrayList<SeaAmoyListData.DataBean.Cat_isrecBean> cat_isrec = new ArrayList<>();
    private TextView refresh_textView;

    private ArrayList<SeaAmoyListData.DataBean.Cat_isrecBean> mList_HeadSort = new ArrayList<>();

    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    /**
     * Current header view, kept so the next header build can remove it before adding a
     * replacement.
     */
    private View inflate;
    private LayoutInflater inflater;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;

    private String id;
    private String country_id;


    public Fragment_SACountryTCList() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids stay null and are sent that way in later requests.
        if (getArguments() != null) {
            id = getArguments().getString(ARG_PARAM1);
            country_id = getArguments().getString(ARG_PARAM2);
        }
    }


    public static Fragment_SACountryTCList newInstance(String cat, String country_id) {
        Fragment_SACountryTCList fragment = new Fragment_SACountryTCList();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, cat);
        args.putString(ARG_PARAM2, country_id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initPrepare() {
        ReFreshData();
    }

    private void initRecycle() {
        // The adapter starts with no data; GetListData fills it later through setNewData.
        adapter = new AdaptList(mcontext, null, "0");
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        // This layout manager is replaced by smLayoutManager after the first successful list
        // response that is not an empty page one.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.GetToTop((ImageView) rootView.findViewById(R.id.top), 0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is looked up through the fragment's adapter field and opened in the
                // detail screen by its id.
                ObjectUtils.ToDetailActivity(mcontext, 1, Fragment_SACountryTCList.this.adapter.getItem(position).getId(), "");
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                }
                return false;
            }
        });
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected) {
            // Online passes state 1 to the retry and progress views, offline passes 4.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            // Resetting to page 1 makes this load replace the list instead of appending to it.
            page = 1;
            GetSAmoyTC();
            GetListData(page);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Nullable
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        rootView = inflater.inflate(R.layout.layout_recycle_refresh, container, false);

        ButterKnife.bind(this, rootView);
        mcontext = getActivity();
        mainTopBg.setVisibility(View.GONE);

        initRecycle();
        return rootView;
    }

    private void initHeadSort() {
        mList_HeadSort.clear();
        // With no recommended categories no new header is built.
        if (cat_isrec != null && cat_isrec.size() != 0) {
            if (cat_isrec.size() >= 8) {
                for (int i = 0; i < cat_isrec.size(); i++) {
                    mList_HeadSort.add(new SeaAmoyListData.DataBean.Cat_isrecBean(cat_isrec.get(i).getId(),
                            cat_isrec.get(i).getCatname(),
                            cat_isrec.get(i).getThumb()));
                    // Breaking after index 6 keeps exactly seven real entries before the added
                    // tile; for example 10 entries give indices 0 to 6 plus the tile, 8 tiles in
                    // all.
                    if (i == 6)
                        break;
                }
                // This tile has an empty id and carries a drawable resource id written as decimal
                // text in its thumb. Adapt.getView uses the empty id to parse that number back,
                // and the click handler matches the tile by its catname.
                mList_HeadSort.add(new SeaAmoyListData.DataBean.Cat_isrecBean("", "查看全部", R.mipmap.main_sort_all + ""));
            } else {
                // With fewer than 8 entries all are copied and no extra tile is added, so 5
                // entries give 5 tiles.
                for (int i = 0; i < cat_isrec.size(); i++) {
                    mList_HeadSort.add(new SeaAmoyListData.DataBean.Cat_isrecBean(cat_isrec.get(i).getId(),
                            cat_isrec.get(i).getCatname(),
                            cat_isrec.get(i).getThumb()));
                }
            }

            // Removing the previous header first keeps repeated refreshes from stacking headers.
            adapter.removeHeaderView(inflate);
            inflate = inflater.inflate(R.layout.head_search_sort_list_p, null, false);
            MyGridView nestlist_p = (MyGridView) inflate.findViewById(R.id.head_search_sort_list_nestlist_p);
            // Adapt keeps a reference to mList_HeadSort itself, so a later clear() on that list
            // also changes what this grid reports.
            Adapt adapt = new Adapt(mList_HeadSort);


            nestlist_p.setAdapter(adapt);

            adapter.addHeaderView(inflate);
        }

    }


    private void ReFreshData() {
        // The refresh listener is attached only when the layout view was bound.
        if (mRefreshLayout != null) {
            //设置下拉刷新背景色
            mRefreshLayout.setBackgroundColor(0x00000000);
            //设置刷新完成动画时长
            mRefreshLayout.setAutoRefreshDuration(400);
            //修改下拉触发刷新的距离倍数
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);
            //刷新监听

            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        // After a 1000 ms delay the refresh animation ends, and page goes back to
                        // 1 so the reload replaces the list.
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mRefreshLayout.refreshComplete();

                                page = 1;

                                GetSAmoyTC();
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


    @OnClick({R.id.click_resetnetwork_refresh})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.click_resetnetwork_refresh://网络按钮监听
                // Network state is re-read first because both fetch methods branch on this field;
                // the current page is reloaded rather than page 1.
                networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                GetSAmoyTC();
                GetListData(page);
                break;
            default:
                break;
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request, so GetListData receives the new number.
        page++;
        GetListData(page);
    }

    private void GetSAmoyTC() {

        // The header list is cleared before the request and again on success.
        mList_HeadSort.clear();
        String address = "https://shop.example/api/goods/nation_goods";
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("country_id", country_id);

        // The network state is not checked again here; the caller's last value decides.
        if (networkConnected) {
            HttpUtils.get(address, map, new SeaAmoyListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(SeaAmoyListData response, int id) {

                    if (response.getCode() == 0) {
                        cat_isrec.clear();
                        mList_HeadSort.clear();
                        // The header is built only when cat_isrec is present and cat_list is also
                        // non-empty.
                        if (response.getData().getCat_isrec() != null && !response.getData().getCat_isrec().equals("") && response.getData().getCat_list().size() > 0) {
                            cat_isrec.addAll(response.getData().getCat_isrec());
                            initHeadSort();
                        }

                    } else {
                        // A non-zero code shows the server's message in the no-data view.
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                    }

                }
            });
        } else {
            // Offline passes state 4 to the retry views and shows a toast.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "连接连接出现异常");
        }

    }

    /**
     * The parameter shadows the page field, and each callback uses this final copy, so every
     * response is handled as the page it asked for. The page number goes in the query string, and
     * the category and country go in the map.
     */
    private void GetListData(final int page) {

        String address = "https://shop.example/api/goods/lists?page=" + page;
        HashMap<String, String> map = new HashMap<>();
        map.put("nid", id);
        map.put("country_id", country_id);
        if (networkConnected) {
            HttpUtils.get(address, map, new BrandGoodsListTCascadeCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failure passes state 2 and calls loadMoreFail so the footer offers another
                    // load attempt.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    adapter.loadMoreFail();
                }

                @Override
                public void onResponse(BrandGoodsListTCascadeData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        // A null list on page one shows the empty state; a null list on a later
                        // page falls through and ends load-more instead.
                        if (response.getData().getList() == null && page == 1) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            noData.setVisibility(View.GONE);
                            // The staggered layout manager is created only once.
                            if (smLayoutManager == null) {
                                smLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                mRecyclerView.setLayoutManager(smLayoutManager);
                            }
                            if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                                // Page one replaces the contents and re-sets the adapter on the
                                // list; later pages only append.
                                if (page == 1) {
                                    listdata.clear();
                                    listdata.addAll(response.getData().getList());
                                    adapter.setNewData(listdata);
                                    mRecyclerView.setAdapter(adapter);
                                } else {
                                    // the adapter holds listdata itself, so only the new page is appended
                                    adapter.addData(response.getData().getList());
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                // An empty result, or a null one past page one, calls loadMoreEnd
                                // so no further pages are requested.
                                adapter.loadMoreEnd();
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
            // Offline, the progress views change only for the first page, while the toast and
            // loadMoreFail happen for any page.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(getActivity(), "网络连接出现异常");
            adapter.loadMoreFail();
        }
    }


    /**
     * Binds goods cells and registers only view type 0 with its grid layout; the given context is
     * kept for image loading.
     */
    private class AdaptList extends BaseMultiItemQuickAdapter<BrandGoodsListTCascadeData.DataBean.ListBean, BaseViewHolder> {

        private Context content;

        public AdaptList(Context context, ArrayList<BrandGoodsListTCascadeData.DataBean.ListBean> data, String type) {
            super(data);
            this.content = context;
            addItemType(0, R.layout.item_grid_detail_like);


        }

        @Override
        protected void convert(BaseViewHolder holder, BrandGoodsListTCascadeData.DataBean.ListBean mainlistdata) {
            // Only type 0 is bound; any other type is left as inflated.
            switch (holder.getItemViewType()) {
                case 0:
                    TextView goods_price_qianzhui = holder.getView(R.id.item_grid_detail_like_number_before);
                    // The strike-through is set on every bind because the holder's views are
                    // reused.
                    goods_price_qianzhui.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                    ObjectUtils.photo2(content, mainlistdata.getImg_src(), (ImageView) holder.getView(R.id.item_grid_detail_like_img));
                    holder.setText(R.id.item_grid_detail_like_title, mainlistdata.getName());
                    // The team price goes in the plain slot and the regular price in the
                    // struck-through slot.
                    holder.setText(R.id.item_grid_detail_like_number_after, mainlistdata.getTeam_price());
                    holder.setText(R.id.item_grid_detail_like_number_before, mainlistdata.getPrice());

                    holder.setText(R.id.item_grid_detail_like_tuanshu, mainlistdata.getTeam_num());
                    break;
            }
        }
    }


    /**
     * Feeds the header grid; getItem returns null and getItemId 0, so only getCount and getView
     * drive the display.
     */
    private class Adapt extends BaseAdapter {
        ArrayList<SeaAmoyListData.DataBean.Cat_isrecBean> listdata;

        public Adapt(ArrayList<SeaAmoyListData.DataBean.Cat_isrecBean> listdata) {
            this.listdata = listdata;
        }

        @Override
        public int getCount() {
            return listdata.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int pos, View convertView, ViewGroup parent) {
            // A fresh view is inflated on every call and convertView is ignored.
            View inflate_paystyle = LayoutInflater.from(mcontext).inflate(R.layout.list_pro_type_item, null);
            TextView typename = (TextView) inflate_paystyle.findViewById(R.id.typename);
            ImageView typeicon = (ImageView) inflate_paystyle.findViewById(R.id.typeicon);
            typename.setText(listdata.get(pos).getCatname());
            // An empty id marks the added tile, whose thumb is parsed as a drawable resource id;
            // other tiles load their thumb through ObjectUtils.photo.
            if (listdata.get(pos).getId().equals("")) {
                typeicon.setImageResource(Integer.parseInt(listdata.get(pos).getThumb()));
            } else {
                ObjectUtils.photo(mcontext, listdata.get(pos).getThumb(), typeicon);
            }


            inflate_paystyle.findViewById(R.id.typell).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mcontext, BaseObject.class);
                    intent.putExtra("title", "海淘商品列表");
                    // The added tile sends differ 0 and the others send their position plus one,
                    // so the tile at position 2 sends 3; nid carries this fragment's category id.
                    if (listdata.get(pos).getCatname().equals("查看全部")) {
                        intent.putExtra("differ", 0);
                    } else {
                        intent.putExtra("differ", pos + 1);
                    }
                    intent.putExtra("nid", id);

                    startActivity(intent);
                }
            });
            return inflate_paystyle;
        }
    }


}
