/*
 * Shows a two-column product list for the category id in mParam2, fetched page by page at 40 items
 * per request. A header above the list holds three sort toggles and, when is_ocsort is set, a grid
 * of recommended categories. Every list fetch goes through GetListData, which reads the shared
 * sort_style and the three ascending flags to build the order and sort parameters. Page 1 replaces
 * the adapter data and later pages append to it. The page field is raised by load-more, reset to 1
 * by sorting, refresh and retry, and rolled back when a later page fails.
 */
package com.android.pindaojia.fragment.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import com.android.pindaojia.activity.MainTab;
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.group.MainGoodsCatData;
import com.android.pindaojia.model.group.MainGoodsCatDataCallback;
import com.android.pindaojia.model.group.MainHeadNestSortData;
import com.android.pindaojia.model.group.MainList;
import com.android.pindaojia.model.group.MainListCallback;
import com.android.pindaojia.pojo.WidthHeighGlidePojo;
import com.android.pindaojia.utils.CommonUtils;
import com.android.pindaojia.utils.DisplayUtil;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.MyGridView;
import com.android.pindaojia.view.group.VRefreshLayout;
import com.android.pindaojia.view.recycleview.CustomLoadMoreView;
import com.android.pindaojia.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 首页 点击搜索
 */
public class Fragment_TabSearchList extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Argument keys: param1 carries the boolean read into is_ocsort, param2 the id string, and
     * param3 a serializable category list.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    /**
     * When true, initData and the retry button also request recommended categories for the header
     * grid before loading the list.
     */
    private boolean is_ocsort;
    private String mParam2;
    private View rootView;
    private FragmentActivity mcontext;
    private List<MainGoodsCatData.DataBean.Cat_ListBean> mParam3;

    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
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
    @BindView(R.id.swipe_refresh_layout)
    VRefreshLayout mRefreshLayout;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    private LinearLayoutManager mLayoutManager;
    private AdaptList adapter;
    private GridLayoutManager mGridLayoutManager;
    private View inflate;
    /**
     * Holds one of "listorder", "sales" or "price"; set by the header sort clicks and copied into
     * the "order" request parameter by GetListData.
     */
    private String sort_style = "listorder";//新品 销量 价格
    private ImageView sort_list_listorder_iv;
    private ImageView sort_list_sales_iv;
    private ImageView sort_list_price_iv;
    private boolean networkConnected;
    /**
     * Replaced by a fresh list on each successful response, so it holds only the most recent page,
     * not the whole list shown.
     */
    private ArrayList<MainList.MainListdata.Mainlistdata> listdata = new ArrayList<MainList.MainListdata.Mainlistdata>();
    private MyGridView nestlist_p;
    /**
     * Two-column grid that replaces the initial staggered layout each time page 1 loads.
     */
    private GridLayoutManager smLayoutManager = new GridLayoutManager(mcontext, 2);
    /**
     * One-based page counter shared by sorting, refresh, retry and load-more.
     */
    private int page = 1;
    private LayoutInflater inflater;
    private TextView refresh_textView;
    /**
     * Each sort click clears the other two flags, so at most one of these three is true at a time.
     */
    private boolean is_order_asc = false;//新品升序
    private boolean is_sales_asc = false;//销量升序
    private boolean is_price_asc = false;//价格升序
    /**
     * Cells for the header category grid, rebuilt from tj_list by initHeadSort.
     */
    List<MainHeadNestSortData> mList_HeadSort = new ArrayList<MainHeadNestSortData>();
    List<MainGoodsCatData.DataBean.Cat_Isrec> tj_list = new ArrayList<>();//推荐分类

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment Fragment_TabSearchList.
     */
    public static Fragment_TabSearchList newInstance(boolean param1, String param2, List<MainGoodsCatData.DataBean.Cat_ListBean> param3) {
        // param3 goes in through putSerializable, so a non-null list must implement Serializable
        // or the cast throws ClassCastException.
        Fragment_TabSearchList fragment = new Fragment_TabSearchList();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putSerializable(ARG_PARAM3, (Serializable) param3);
        fragment.setArguments(args);
        return fragment;
    }

    public Fragment_TabSearchList() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, is_ocsort stays false and mParam2 stays null, and string
        // concatenation then sends "&id=null" in list requests.
        if (getArguments() != null) {
            is_ocsort = getArguments().getBoolean(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
            mParam3 = (List<MainGoodsCatData.DataBean.Cat_ListBean>) getArguments().getSerializable(ARG_PARAM3);
        }
    }

    @Override
    protected void initPrepare() {
        // Only pull-to-refresh is wired here; data loading starts in initData.
        ReFreshData();
    }

    private void initRecycle() {
        // The adapter starts with no data; the first page arrives through setNewData in
        // GetListData.
        adapter = new AdaptList(mcontext, null, "0");
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // This fragment is the load-more listener, so onLoadMoreRequested runs when the list nears
        // its end.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        // The staggered layout is used only until the first page arrives, because GetListData then
        // installs smLayoutManager.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.GetToTop((ImageView) rootView.findViewById(R.id.top), 0);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                ObjectUtils.ToDetailActivity(mcontext, 1, adapter.getItem(position).getId(), "");
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Only the go button in a cell has an action, and it opens the same detail screen
                // as a click on the whole item.
                switch (view.getId()) {
                    case R.id.main_list_item_go_kai:
                        ObjectUtils.ToDetailActivity(mcontext, 1, adapter.getItem(position).getId(), "");
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // 加载头布局
        inflate = inflater.inflate(R.layout.head_search_sort_list_p, null, false);
        nestlist_p = (MyGridView) inflate.findViewById(R.id.head_search_sort_list_nestlist_p);
        //排序
        LinearLayout sort_list_listorder = (LinearLayout) inflate.findViewById(R.id.sort_list_listorder);
        LinearLayout sort_list_sales = (LinearLayout) inflate.findViewById(R.id.sort_list_sales);
        LinearLayout sort_list_price = (LinearLayout) inflate.findViewById(R.id.sort_list_price);
        sort_list_listorder_iv = (ImageView) inflate.findViewById(R.id.sort_list_listorder_iv);
        sort_list_sales_iv = (ImageView) inflate.findViewById(R.id.sort_list_sales_iv);
        sort_list_price_iv = (ImageView) inflate.findViewById(R.id.sort_list_price_iv);
        // All three arrows start neutral, which matches the three ascending flags all being false.
        sort_list_listorder_iv.setImageResource(R.mipmap.arrow_common);
        sort_list_sales_iv.setImageResource(R.mipmap.arrow_common);
        sort_list_price_iv.setImageResource(R.mipmap.arrow_common);
        // Each click flips this column between ascending and descending and resets the other two
        // columns. Trace from the start: the first click sets is_order_asc true with an up arrow
        // and requests "order=listorder&sort=asc"; a second click sets it false with a down arrow
        // and requests "sort=desc".
        sort_list_listorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!is_order_asc) {
                    is_order_asc = true;
                    sort_list_listorder_iv.setImageResource(R.mipmap.arrow_up);
                } else {
                    is_order_asc = false;
                    sort_list_listorder_iv.setImageResource(R.mipmap.arrow_down);
                }
                is_sales_asc = false;
                is_price_asc = false;
                sort_list_sales_iv.setImageResource(R.mipmap.arrow_common);
                sort_list_price_iv.setImageResource(R.mipmap.arrow_common);
                sort_style = "listorder";
                // Resetting to page 1 makes the response replace the list rather than append to
                // it.
                page = 1;
                GetListData(page, "&id=" + mParam2);
            }
        });
        // Same toggle as the new-items column, but it sets sort_style to "sales" and resets the
        // other two columns.
        sort_list_sales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!is_sales_asc) {
                    is_sales_asc = true;
                    sort_list_sales_iv.setImageResource(R.mipmap.arrow_up);
                } else {
                    is_sales_asc = false;
                    sort_list_sales_iv.setImageResource(R.mipmap.arrow_down);
                }
                is_order_asc = false;
                is_price_asc = false;
                sort_list_listorder_iv.setImageResource(R.mipmap.arrow_common);
                sort_list_price_iv.setImageResource(R.mipmap.arrow_common);
                sort_style = "sales";
                page = 1;
                GetListData(page, "&id=" + mParam2);
            }
        });
        // Same toggle for price; two clicks give "order=price&sort=asc" and then
        // "order=price&sort=desc".
        sort_list_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!is_price_asc) {
                    is_price_asc = true;
                    sort_list_price_iv.setImageResource(R.mipmap.arrow_up);
                } else {
                    is_price_asc = false;
                    sort_list_price_iv.setImageResource(R.mipmap.arrow_down);
                }
                is_sales_asc = false;
                is_order_asc = false;
                sort_list_sales_iv.setImageResource(R.mipmap.arrow_common);
                sort_list_listorder_iv.setImageResource(R.mipmap.arrow_common);
                sort_style = "price";
                page = 1;
                GetListData(page, "&id=" + mParam2);
            }
        });
        // A header view stays above the items when later setNewData calls replace the list.
        adapter.addHeaderView(inflate);
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
        // Offline, nothing is requested; GetDataNet with 4 switches the progress and retry views
        // instead.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected) {
            if (is_ocsort) {
                GetSortData();
            }
            GetListData(page, "&id=" + mParam2);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept so initRecycle can inflate the header with the same inflater.
        this.inflater = inflater;
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        rootView = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        ButterKnife.bind(this, rootView);
        mcontext = getActivity();
        mainTopBg.setVisibility(View.GONE);
        // initRecycle uses rootView and the bound views, so it has to run after ButterKnife.bind.
        initRecycle();
        return rootView;
    }

    //初始化分类
    private void initHeadSort() {
        // Cleared first so that a second category response, for example after a retry, does not
        // duplicate cells.
        mList_HeadSort.clear();
        if (tj_list != null && tj_list.size() != 0) {
            // At most nine categories are shown, followed by a view-all cell. For example, 12
            // categories give 10 cells, 5 give 5 cells with no view-all cell, and an empty list
            // leaves the grid adapter unset.
            if (tj_list.size() >= 9) {
                for (int i = 0; i < 9; i++) {
                    mList_HeadSort.add(new MainHeadNestSortData(tj_list.get(i).getId(), tj_list.get(i).getCatname(), tj_list.get(i).getThumb(), 0, ""));
                }
                // A nonzero drawable marks the view-all cell; Adapt tells it apart from real
                // categories by checking getDrawable() against 0.
                mList_HeadSort.add(new MainHeadNestSortData("", "查看全部", null, R.mipmap.main_sort_all, ""));
            } else {
                for (int i = 0; i < tj_list.size(); i++) {
                    mList_HeadSort.add(new MainHeadNestSortData(tj_list.get(i).getId(), tj_list.get(i).getCatname(), tj_list.get(i).getThumb(), 0, ""));
                }
            }
            Adapt adapt = new Adapt(mList_HeadSort);
            nestlist_p.setAdapter(adapt);
        }
    }

    /**
     * 下拉刷新
     */
    private void ReFreshData() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(0);
            mRefreshLayout.setAutoRefreshDuration(400);
            // 设置下拉高度大于头部的高度1.5倍时才触发刷新事件
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        // After a 1000 ms delay the spinner is closed and page 1 is reloaded with
                        // the current sort.
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mRefreshLayout.refreshComplete();
                                page = 1;
                                GetListData(page, "&id=" + mParam2);
                            }
                        }, 1000);
                    } else {
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                    }
                }
            });
        }
    }

    /**
     * Retry resets to page 1 and reloads the categories, when enabled, and then the list.
     */
    @OnClick({R.id.click_resetnetwork})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.click_resetnetwork:
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                if (is_ocsort) {
                    GetSortData();
                }
                GetListData(page, "&id=" + mParam2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is raised before the request; the error path in GetListData lowers it again,
        // so a failed page is requested again on the next load-more.
        page++;
        GetListData(page, "&id=" + mParam2);
    }

    /**
     * Loads recommended categories for mParam2. Code 0 replaces tj_list and rebuilds the header
     * grid; any other code shows the server message in the no-data view.
     */
    private void GetSortData() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://m.shop.example/api/goods/getGoodsCat";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("id", mParam2);
        MyLog.e("地址", address);
        if (networkConnected) {
            HttpUtils.get(address, map, new MainGoodsCatDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(MainGoodsCatData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        tj_list.clear();
                        List<MainGoodsCatData.DataBean.Cat_Isrec> cat_isrec = response.getData().getCat_isrec();
                        // A null or empty cat_isrec leaves tj_list empty, so initHeadSort sets no
                        // grid adapter.
                        if (response.getData().getCat_isrec() != null && response.getData().getCat_isrec().size() > 0) {
                            tj_list.addAll(cat_isrec);
                        }
                        initHeadSort();
                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "连接连接出现异常");
        }
    }

    /**
     * The page argument is final and shadows the field, so the callbacks see the page this request
     * was made for. For example, page 2 sorted by price ascending calls lists?size=40&page=2&id=X,
     * where X is mParam2, with map parameters id=X, order=price and sort=asc.
     */
    private void GetListData(final int page, String type) {
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        String address = "https://m.shop.example/api/goods/lists" + "?size=40" + "&page=" + page + type;
        HashMap<String, String> map = new HashMap<>();
        map.put("id", mParam2);
        MyLog.e("adrreesss111", address);
        // An unexpected sort_style adds no order parameter, but sort is still added below.
        switch (sort_style) {
            case "listorder":
                map.put("order", "listorder");
                break;
            case "sales":
                map.put("order", "sales");
                break;
            case "price":
                map.put("order", "price");
                break;
        }
        // With every flag false, as at start-up, the request sorts descending by sort_style.
        if (is_order_asc || is_price_asc || is_sales_asc) {
            map.put("sort", "asc");
        } else {
            map.put("sort", "desc");
        }
        if (networkConnected) {
            HttpUtils.get(address, map, new MainListCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    // Only later pages roll back; a failed page 1 keeps the counter at 1 and
                    // leaves load-more untouched.
                    if (page > 1) {
                        // For example, if a load of page 3 fails, the field goes back to 2 and the
                        // next load-more asks for page 3 again.
                        Fragment_TabSearchList.this.page = page - 1;
                        adapter.loadMoreFail();
                    }
                }

                @Override
                public void onResponse(MainList response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        // A null list on page 1 shows the no-data view. A null list on a later
                        // page ends load-more. An empty but non-null list on page 1 clears the
                        // adapter through setNewData.
                        if (response.getData().getList() == null && page == 1) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            listdata = new ArrayList<MainList.MainListdata.Mainlistdata>();
                            if (response.getData().getList() != null) {
                                listdata.addAll(response.getData().getList());
                                if (page == 1) {
                                    noData.setVisibility(View.GONE);
                                    adapter.setNewData(listdata);
                                    // Installing the grid manager and setting the adapter again on
                                    // every page-1 load switches the list from the staggered
                                    // layout to the grid.
                                    mRecyclerView.setLayoutManager(smLayoutManager);
                                    mRecyclerView.setAdapter(adapter);
                                } else {
                                    // Later pages are appended, and loadMoreComplete lets the
                                    // adapter ask for the next page.
                                    adapter.addData(listdata);
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                // A null list past page 1 means no further pages, so the adapter
                                // stops calling onLoadMoreRequested.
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
            // Offline, only a first-page load switches the status views; a load-more is just
            // marked failed.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(getActivity(), "网络连接出现异常");
            adapter.loadMoreFail();
        }
    }

    /**
     * Binds only items of view type 0, which use the item_grid_detail_like layout. Any other type
     * gets no bound data in convert.
     */
    private class AdaptList extends BaseMultiItemQuickAdapter<MainList.MainListdata.Mainlistdata, BaseViewHolder> {
        private Context content;
        /**
         * Size holder built from 1 and half the window width, and applied to every cover image
         * through CommonUtils.SetViewWidthH.
         */
        public WidthHeighGlidePojo pojo = new WidthHeighGlidePojo(1, DisplayUtil.getWindowWidth(getActivity()) / 2);

        public AdaptList(Context context, ArrayList<MainList.MainListdata.Mainlistdata> data, String type) {
            super(data);
            content = context;
            addItemType(0, R.layout.item_grid_detail_like);
        }

        @Override
        protected void convert(BaseViewHolder holder, MainList.MainListdata.Mainlistdata mainlistdata) {
            switch (holder.getItemViewType()) {
                case 0:
                    TextView textView = holder.getView(R.id.item_grid_detail_like_number_before);
                    // The original price is shown struck through next to the group price.
                    textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    ImageView img = holder.getView(R.id.item_grid_detail_like_img);
                    CommonUtils.SetViewWidthH(pojo, img);
                    ObjectUtils.photo2(content, mainlistdata.getImg_cover(), img);
                    holder.setText(R.id.item_grid_detail_like_title, mainlistdata.getName());
                    holder.setText(R.id.item_grid_detail_like_number_after, mainlistdata.getTeam_price());
                    holder.setText(R.id.item_grid_detail_like_number_before, mainlistdata.getPrice());
                    String sellNum = mainlistdata.getTeam_people_num();
                    // When the group count is null or empty, no count text is set for this item.
                    if (!TextUtils.isEmpty(sellNum)) {
                        holder.setText(R.id.item_grid_detail_like_tuanshu, "已团" + sellNum + "件");
                    }
                    // The rightnow_go view is hidden in every cell of this list.
                    holder.getView(R.id.rightnow_go).setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Grid adapter for the header categories. getView inflates a new cell on every call and does
     * not reuse convertView.
     */
    private class Adapt extends BaseAdapter {
        List<MainHeadNestSortData> listdata;

        public Adapt(List<MainHeadNestSortData> listdata) {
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
            View inflate_paystyle = LayoutInflater.from(mcontext).inflate(R.layout.list_pro_type_item, null);
            TextView typename = (TextView) inflate_paystyle.findViewById(R.id.typename);
            ImageView typeicon = (ImageView) inflate_paystyle.findViewById(R.id.typeicon);
            typename.setText(listdata.get(pos).getCatname());
            // Drawable 0 marks a real category, loaded from its thumb address; a nonzero value is
            // a local resource, used only by the view-all cell.
            if (listdata.get(pos).getDrawable() == 0) {
                ObjectUtils.photo(mcontext, listdata.get(pos).getThumb(), typeicon);
            } else {
                typeicon.setImageResource(listdata.get(pos).getDrawable());
            }
            inflate_paystyle.findViewById(R.id.typell).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens MainTab with tabsort_type 2. A category sends its id and tabsort_id
                    // pos + 1, so the first cell sends 1; the view-all cell sends mParam2 and
                    // tabsort_id 0. mList_HeadSort is the same list this adapter was given, so
                    // both look-ups index the same cells.
                    Intent intent = new Intent(mcontext, MainTab.class);
                    intent.putExtra("tabsort_type", 2);
                    if (listdata.get(pos).getDrawable() == 0) {
                        intent.putExtra("sort_type", mList_HeadSort.get(pos).getId());
                        intent.putExtra("tabsort_id", pos + 1);
                    } else {
                        //点击查看全部
                        intent.putExtra("sort_type", mParam2);
                        intent.putExtra("tabsort_id", 0);
                    }
                    startActivity(intent);
                }
            });
            return inflate_paystyle;
        }
    }

}
