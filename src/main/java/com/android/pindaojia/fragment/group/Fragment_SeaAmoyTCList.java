/*
 * Shows a two-column grid of goods for the id passed in the arguments, topped by a header holding
 * a category shortcut grid and three sort buttons. Two requests feed it. GetSAmoyTC fetches
 * recommended categories, and initHeadSort trims them into the header grid. GetListData fetches
 * one page of goods using the shared page, sort_style and direction flags. Page 1 replaces the
 * list, while later pages come from the adapter's load-more callback and are appended.
 * Pull-to-refresh, initData and the no-network retry all restart from these two requests, whose
 * responses use the adapter and header built in initView.
 */
package com.android.pindaojia.fragment.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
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
 * The fragment itself is the load-more listener, so the adapter calls onLoadMoreRequested when the
 * grid scrolls to its end.
 */
public class Fragment_SeaAmoyTCList extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Argument key under which newInstance stores the id that onCreate reads back into nid.
     */
    private static final String ARG_PARAM1 = "param1";
    private String mParam2;
    private FragmentActivity mcontext;

    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.swipe_refresh_layout)
    VRefreshLayout mRefreshLayout;
    private boolean networkConnected;
    /**
     * Current goods page; starts at 1, is reset to 1 by every sort tap and refresh, and is raised
     * by load-more.
     */
    private int page=1;
    private AdaptList adapter;
    /**
     * Sent as "id" to the category request, as "nid" to the goods request, and passed on to the
     * category screen.
     */
    private String nid;
    //筛选的结果排序
    private String sort_style="listorder";
    //升序-降序默认
    private boolean is_order_asc=false;
    /**
     * At most one of the three direction flags is true at a time, because each sort tap clears the
     * other two.
     */
    private boolean is_sales_asc=false;
    private boolean is_price_asc=false;

    /**
     * Holds only the rows of the latest response; it is replaced per page, not appended to.
     */
    private ArrayList<BrandGoodsListTCascadeData.DataBean.ListBean> listdata = new ArrayList<>();
    /**
     * Raw recommended categories from the last successful category response.
     */
    private ArrayList<SeaAmoyListData.DataBean.Cat_isrecBean> cat_isrec = new ArrayList<>();
    /**
     * Display list for the header grid; Adapt keeps a reference to this same list, so clearing it
     * empties the grid's source.
     */
    private ArrayList<SeaAmoyListData.DataBean.Cat_isrecBean> mList_HeadSort = new ArrayList<>();

    //header-----------------------------------------
    private MyGridView nestlist_p;
    private View inflate;
    private View rootView;
    private ImageView sort_list_listorder_iv;
    private ImageView sort_list_sales_iv;
    private ImageView sort_list_price_iv;
    private TextView refresh_textView;
    private LayoutInflater inflater;
    /**
     * Assigned to the grid when page 1 arrives, replacing the manager set in initRecycle.
     */
    private GridLayoutManager smLayoutManager = new GridLayoutManager(mContext,2);
    public Fragment_SeaAmoyTCList() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, nid stays null.
        if (getArguments() != null) {
            nid = getArguments().getString(ARG_PARAM1);
        }
    }

    /**
     * Stores the id in the arguments, which Android restores when it recreates the fragment.
     */
    public static Fragment_SeaAmoyTCList newInstance( String id) {
        Fragment_SeaAmoyTCList fragment = new Fragment_SeaAmoyTCList();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only sets up pull-to-refresh; the first load happens in initData.
     */
    @Override
    protected void initPrepare() {
        ReFreshData();
    }


    /**
     * Builds the goods adapter with no data and attaches the header with the category grid and
     * sort buttons. The grid and arrow views are kept in fields so initHeadSort and the click
     * handlers can reach them later.
     */
    private void initRecycle() {
        adapter = new AdaptList(mcontext,null,"0");
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this,mRecyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        mRecyclerView.setAdapter(adapter);
        // Wires the back-to-top button from the root layout, so rootView must be set before this
        // runs.
        mRecyclerView.GetToTop((ImageView) rootView.findViewById(R.id.top),0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped row's id; the cast holds because this
                // adapter only holds goods rows.
                ObjectUtils.ToDetailActivity(mcontext,1,((BrandGoodsListTCascadeData.DataBean.ListBean) adapter.getItem(position)).getId(),"");
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()){

                }
                return false;
            }
        });
        //Header
        inflate = inflater.inflate(R.layout.head_search_sort_list_p, null, false);
        nestlist_p= (MyGridView) inflate.findViewById(R.id.head_search_sort_list_nestlist_p);
        LinearLayout sort_list_listorder= (LinearLayout) inflate.findViewById(R.id.sort_list_listorder);
        LinearLayout sort_list_sales= (LinearLayout)inflate.findViewById(R.id.sort_list_sales);
        LinearLayout  sort_list_price= (LinearLayout) inflate.findViewById(R.id.sort_list_price);
        //排序按钮用到的
        sort_list_listorder_iv= (ImageView) inflate.findViewById(R.id.sort_list_listorder_iv);
        sort_list_sales_iv= (ImageView) inflate.findViewById(R.id.sort_list_sales_iv);
        sort_list_price_iv= (ImageView) inflate.findViewById(R.id.sort_list_price_iv);
        // All three arrows start neutral, matching the all-false direction flags.
        sort_list_listorder_iv.setImageResource(R.mipmap.arrow_common);
        sort_list_sales_iv.setImageResource(R.mipmap.arrow_common);
        sort_list_price_iv.setImageResource(R.mipmap.arrow_common);
        // A tap toggles this column's direction: from false it goes to ascending (arrow up), and
        // from true to descending. The other columns clear this flag, so the first tap after
        // switching columns is ascending. For example, tapping sales three times gives asc, desc,
        // asc.
        sort_list_listorder.setOnClickListener(new View.OnClickListener() {//排序
            @Override
            public void onClick(View v) {
                if(!is_order_asc){
                    is_order_asc = true;
                    sort_list_listorder_iv.setImageResource(R.mipmap.arrow_up);
                }else{
                    is_order_asc = false;
                    sort_list_listorder_iv.setImageResource(R.mipmap.arrow_down);
                }
                // Clearing the other two flags keeps the asc/desc choice in GetListData tied to
                // this column only.
                is_sales_asc = false;
                is_price_asc = false;
                sort_list_sales_iv.setImageResource(R.mipmap.arrow_common);
                sort_list_price_iv.setImageResource(R.mipmap.arrow_common);
                sort_style = "listorder";
                // A new order restarts at page 1, so the response replaces the list instead of
                // being appended.
                page = 1;
                GetListData(page);
            }
        });
        // Same toggle as the order button, for sort_style sales.
        sort_list_sales.setOnClickListener(new View.OnClickListener() {//销量
            @Override
            public void onClick(View v) {
                if(!is_sales_asc){
                    is_sales_asc = true;
                    sort_list_sales_iv.setImageResource(R.mipmap.arrow_up);
                }else{
                    is_sales_asc = false;
                    sort_list_sales_iv.setImageResource(R.mipmap.arrow_down);
                }
                is_order_asc = false;
                is_price_asc = false;
                sort_list_listorder_iv.setImageResource(R.mipmap.arrow_common);
                sort_list_price_iv.setImageResource(R.mipmap.arrow_common);
                sort_style = "sales";
                page = 1;
                GetListData(page);
            }
        });
        // Same toggle as the order button, for sort_style price.
        sort_list_price.setOnClickListener(new View.OnClickListener() {//价格
            @Override
            public void onClick(View v) {
                if(!is_price_asc){
                    is_price_asc = true;
                    sort_list_price_iv.setImageResource(R.mipmap.arrow_up);
                }else{
                    is_price_asc= false;
                    sort_list_price_iv.setImageResource(R.mipmap.arrow_down);
                }
                is_sales_asc = false;
                is_order_asc = false;
                sort_list_sales_iv.setImageResource(R.mipmap.arrow_common);
                sort_list_listorder_iv.setImageResource(R.mipmap.arrow_common);
                sort_style = "price";
                page = 1;
                GetListData(page);
            }
        });

        // The header becomes the grid's first row, above the goods.
        adapter.addHeaderView(inflate);
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected){
            page=1;
            GetSAmoyTC();
            GetListData(page);
        }else{
            ObjectUtils.GetDataNet(clickResetnetwork,progress,4);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stored first because initRecycle inflates the header with it.
        this.inflater = inflater;
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        rootView = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        // Binding must come before the view fields are used below.
        ButterKnife.bind(this,rootView);
        mcontext = getActivity();
        mainTopBg.setVisibility(View.GONE);
        initRecycle();
        return rootView;
    }

    /**
     * Rebuilds the header grid from cat_isrec. With 9 or more categories it keeps the first 9 and
     * adds a tenth view-all cell; with fewer it shows them all and adds no view-all cell. For
     * example, 12 categories give 10 cells and 5 give 5.
     */
    private void initHeadSort() {
        mList_HeadSort.clear();
        // When nothing arrived, the cleared list is left without a new adapter.
        if (cat_isrec == null||cat_isrec.size()==0){
            return;
        }
        if (cat_isrec.size()>=9){
            for (int i = 0; i < 9; i++) {
                mList_HeadSort.add(new SeaAmoyListData.DataBean.Cat_isrecBean(cat_isrec.get(i).getId(),cat_isrec.get(i).getCatname(),cat_isrec.get(i).getThumb()));
            }
            // "view all" entry: empty id, thumb holds a local drawable resource id
            mList_HeadSort.add(new SeaAmoyListData.DataBean.Cat_isrecBean("","查看全部",R.mipmap.main_sort_all + ""));
        }else {

            for (int i = 0; i < cat_isrec.size(); i++) {
                mList_HeadSort.add(new SeaAmoyListData.DataBean.Cat_isrecBean(cat_isrec.get(i).getId(),cat_isrec.get(i).getCatname(),cat_isrec.get(i).getThumb()));
            }
        }

        // Each rebuild sets a fresh adapter over the shared list.
        Adapt adapt = new Adapt(mList_HeadSort);
        nestlist_p.setAdapter(adapt);

    }

    /**
     * Configures the pull-to-refresh layout and does nothing if that view is not bound.
     */
    private void ReFreshData() {
        if (mRefreshLayout!=null){
            mRefreshLayout.setBackgroundColor(0); // transparent
            mRefreshLayout.setAutoRefreshDuration(400);
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);//设置下拉高度大于头部的1.5倍时才触发刷新
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {

                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        // Waits one second, then closes the refresh header and reloads both
                        // requests from page 1; when offline, only a toast is shown.
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mRefreshLayout.refreshComplete();
                                page=1;
                                GetSAmoyTC();
                                GetListData(page);
                            }
                        }, 1000);
                    }else {
                        ObjectUtils.toast(mcontext,"网络连接出现异常");
                    }

                }
            });

        }
    }

    @OnClick({R.id.click_resetnetwork})
    public void onClick(View v) {


        switch (v.getId()){
            case R.id.click_resetnetwork://无网络点击刷新

                ObjectUtils.GetDataNet(clickResetnetwork,progress,3);
                GetSAmoyTC();
                GetListData(page);
                break;
        }
    }
    @Override
    public void onLoadMoreRequested() {
        page++;
        GetListData(page);

    }


    /**
     * Fetches the categories for nid. On code 0 it copies the recommended list into cat_isrec and
     * rebuilds the header. Any other code shows the response message in the no-data view, and
     * request errors are ignored.
     */
    private void GetSAmoyTC() {
        // Emptied up front, so the header grid's source stays empty until a response rebuilds it.
        mList_HeadSort.clear();
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://m.shop.example/api/goods/nation_goods";
        HashMap<String, String> map = new HashMap<>();
        map.put("id", nid);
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
                        // Returns with both lists cleared when the recommended list is missing or
                        // the category list is empty.
                        if (response.getData().getCat_isrec() == null||response.getData().getCat_isrec().equals("")||response.getData().getCat_list().size()<=0){
                            return;
                        }
                        cat_isrec.addAll(response.getData().getCat_isrec());
                        initHeadSort();

                    }else {//无数据
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                    }
                }
            });
        }else {
            ObjectUtils.GetDataNet(clickResetnetwork,progress,4);
            ObjectUtils.toast(mcontext,"连接连接出现异常");
        }

    }
    /**
     * Requests one goods page, with page in the URL and nid, order and direction as parameters.
     * The parameter shadows the field, so the callbacks compare against
     * Fragment_SeaAmoyTCList.this.page to tell whether the failed page is still the current one.
     */
    private void GetListData(final int  page) {
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        String address = "https://m.shop.example/api/goods/lists?page=" + page ;
        HashMap<String, String> map = new HashMap<>();
        map.put("nid", nid);
        // Only the three known styles set order; any other value would send none.
        switch (sort_style){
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
        // With at most one flag set, this sends asc exactly when the active column was last
        // toggled up; the default all-false state sends desc.
        if(is_order_asc||is_price_asc||is_sales_asc){
            map.put("sort", "asc");
        }else{
            map.put("sort", "desc");
        }

        if (networkConnected) {
            HttpUtils.get(address, map, new BrandGoodsListTCascadeCallback()  {

                @Override
                public void onError(Call call, Exception e, int id) {

                    ObjectUtils.GetDataNet(clickResetnetwork,progress,2);
                    // Rolls the page back only if no newer request has changed it. For example, if
                    // page 3 fails while the field is still 3, it becomes 2 and the next load-more
                    // asks for 3 again. A page-1 failure only shows the retry view.
                    if (page > 1) {
                        if (Fragment_SeaAmoyTCList.this.page == page) {
                            Fragment_SeaAmoyTCList.this.page = page - 1;
                        }
                        adapter.loadMoreFail();
                    }

                }

                @Override
                public void onResponse(BrandGoodsListTCascadeData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork,progress,1);
                    if (response.getCode() == 0) {
                        // A missing list on page 1 means there is nothing to show.
                        if (response.getData().getList() == null  && page==1) {
                            //显示无数据页面
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            listdata = new ArrayList<>();
                            if (response.getData().getList() != null) {
                                noData.setVisibility(View.GONE);
                                listdata.addAll(response.getData().getList());
                                // Page 1 replaces the data and reattaches the grid manager; later
                                // pages are appended and let the adapter load more again.
                                if (page==1){
                                    adapter.setNewData(listdata);
                                    mRecyclerView.setLayoutManager(smLayoutManager);
                                    mRecyclerView.setAdapter(adapter);
                                }else {
                                    adapter.addData(listdata);
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                // A missing list after page 1 marks the end, which stops further
                                // load-more calls.
                                adapter.loadMoreEnd();
                            }

                        }
                    } else {//无数据
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                    }
                }
            });
        } else {
            // When offline, the retry view appears only for page 1. Later pages step back as on
            // the error path, and every offline call reports a load-more failure.
            if (page==1){
                ObjectUtils.GetDataNet(clickResetnetwork,progress,2);
            }

            ObjectUtils.toast(getActivity(), "网络连接出现异常");
            if (page > 1 && Fragment_SeaAmoyTCList.this.page == page) {
                Fragment_SeaAmoyTCList.this.page = page - 1;
            }
            adapter.loadMoreFail();
        }
    }
    /**
     * Goods grid adapter with a single view type 0, mapped to the goods cell layout; the context
     * is kept for image loading.
     */
    private class AdaptList extends BaseMultiItemQuickAdapter<BrandGoodsListTCascadeData.DataBean.ListBean, BaseViewHolder> {

        private Context content;

        public AdaptList(Context context, ArrayList<BrandGoodsListTCascadeData.DataBean.ListBean> data,String type) {
            super(data);
            this.content = context;
            addItemType( 0,R.layout.item_grid_detail_like);

        }


        @Override
        protected void convert(BaseViewHolder holder, BrandGoodsListTCascadeData.DataBean.ListBean mainlistdata) {
            // Rows whose type is not 0 are left unfilled.
            switch (holder.getItemViewType()) {
                case 0:

                   ((TextView) holder.getView(R.id.item_grid_detail_like_number_before)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线

                    ObjectUtils.photo2(content, mainlistdata.getImg_src(), (ImageView) holder.getView(R.id.item_grid_detail_like_img));
                    holder.setText(R.id.item_grid_detail_like_title, mainlistdata.getName());
                    // The team price goes in the plain view, and the original price goes in the
                    // struck-through view set above.
                    holder.setText(R.id.item_grid_detail_like_number_after, mainlistdata.getTeam_price());
                    holder.setText(R.id.item_grid_detail_like_number_before, mainlistdata.getPrice());
                    holder.setText(R.id.item_grid_detail_like_tuanshu, "已团"+mainlistdata.getSell()+"件");

                    break;

            }

        }

    }

    /**
     * Header category grid adapter over the shared display list; each cell shows a name and icon
     * and opens the goods list screen for that category.
     */
    private class Adapt extends BaseAdapter {

        ArrayList<SeaAmoyListData.DataBean.Cat_isrecBean> listdata;

        public Adapt(  ArrayList<SeaAmoyListData.DataBean.Cat_isrecBean> listdata) {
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
            // The id-less view-all cell stores a drawable id as text, so it is parsed and set
            // directly; other thumbs are loaded as remote images.
            if (listdata.get(pos).getId().equals("")){
                typeicon.setImageResource(Integer.parseInt(listdata.get(pos).getThumb()));
            }else {
                ObjectUtils.photo(mcontext, listdata.get(pos).getThumb(), typeicon);
            }
            inflate_paystyle.findViewById(R.id.typell).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mcontext, BaseObject.class);
                    intent.putExtra("title","海淘商品列表");
                    // differ is 0 for the view-all cell and the 1-based cell position otherwise;
                    // for example, the third cell sends 3.
                    if (listdata.get(pos).getCatname().equals("查看全部")){
                        intent.putExtra("differ",0);
                }else {
                        intent.putExtra("differ",pos+1);
                    }
                    // nid goes along so the next screen can query the same id.
                    intent.putExtra("nid",nid);
                    startActivity(intent);


                }
            });
            return inflate_paystyle;
        }

    }


}
