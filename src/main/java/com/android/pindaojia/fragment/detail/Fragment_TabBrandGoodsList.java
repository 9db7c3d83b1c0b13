/*
 * Shows one brand's goods in a two-column grid under a brand image header, with paging on scroll,
 * pull-to-refresh and a retry button for network failures. The brand id arrives through the
 * arguments bundle from newInstance and is sent with both requests, as "top" for the header image
 * and as "bid" for the goods list. initView binds the views and builds the header and adapter,
 * initPrepare attaches the refresh listener, and initData fetches the header image and page 1. The
 * page field is shared by every path: refresh and retry set it to 1, load-more raises it, and a
 * failed later page lowers it again.
 */
package com.android.pindaojia.fragment.detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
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
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.detail.BrandGoodsListData;
import com.android.pindaojia.model.detail.BrandGoodsListDataCallback;
import com.android.pindaojia.model.detail.BrandGoodsListTCascadeCallback;
import com.android.pindaojia.model.detail.BrandGoodsListTCascadeData;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.group.VRefreshLayout;
import com.android.pindaojia.view.recycleview.CustomLoadMoreView;
import com.android.pindaojia.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class Fragment_TabBrandGoodsList extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Bundle key under which newInstance stores the brand id that onCreate reads back into bid.
     */
    private static final String ARG_PARAM3 = "param3";

    /**
     * These fields are assigned by the binding class when ButterKnife.bind runs in initView and
     * are set back to null on unbind.
     */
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
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    private View rootView;
    private boolean networkConnected;
    private FragmentActivity mcontext;
    /**
     * Current goods-list page, starting at 1; the page a request was sent for is captured in its
     * callback, so this field can change while a request is in flight.
     */
    private int page;

    /**
     * Stays null when the fragment was created without arguments.
     */
    private String bid;

    private TextView refresh_textView;
    /**
     * Backing list given to the adapter constructor; a first-page result replaces its contents and
     * later pages append to it.
     */
    private ArrayList<BrandGoodsListTCascadeData.DataBean.ListBean> listdata = new ArrayList<>();
    private LayoutInflater inflater;
    private AdaptList adapter;
    private GridLayoutManager mGridLayoutManager;
    private LinearLayoutManager mLayoutManager;
    private View head;
    private StaggeredGridLayoutManager smLayoutManager;
    private ImageView headIv;
    private View inflate;

    public Fragment_TabBrandGoodsList() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bid = getArguments().getString(ARG_PARAM3);
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment Fragment_TabBrandGoodsList.
     */
    public static Fragment_TabBrandGoodsList newInstance(String param3) {
        Fragment_TabBrandGoodsList fragment = new Fragment_TabBrandGoodsList();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM3, param3);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPrepare() {
        // Only sets up pull-to-refresh; the first data request is made by initData.
        ReFreshData();
    }

    /**
     * Needs rootView, head and the bound mRecyclerView, so it runs at the end of initView after
     * binding and after the header is inflated.
     */
    private void initRecycle() {
        adapter = new AdaptList(mcontext, listdata, "0");
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        // The header is added before any data arrives; GetBrandBanner removes it again when the
        // response has no image.
        adapter.addHeaderView(head);
        mLayoutManager = new LinearLayoutManager(mcontext);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.GetToTop((ImageView) rootView.findViewById(R.id.top), 0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.go_to_detail:
                        // Qualified with the outer class because the listener's parameter named
                        // adapter hides the field.
                        ObjectUtils.ToDetailActivity(mcontext, 1, Fragment_TabBrandGoodsList.this.adapter.getItem(position).getId(), "");
                        break;
                    default:
                        break;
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
        // With no connection nothing is requested, and the retry button drives the reload.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected) {
            page = 1;
            GetBrandBanner();
            GetBrandGoodsList(page);
        } else {
            // Uses the same mode 4 that GetBrandGoodsList passes when it finds no connection.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        rootView = inflater.inflate(R.layout.layout_recycle_bdmainrefresh, container, false);
        ButterKnife.bind(this, rootView);
        mcontext = getActivity();
        mainTopBg.setVisibility(View.GONE);
        // Inflated without a parent so it can be handed to the adapter as a header; GetBrandBanner
        // loads the brand image into headIv.
        head=inflater.inflate(R.layout.head_list_brand,null,false);
        headIv = (ImageView) head.findViewById(R.id.brand_head_iv);
        initRecycle();
        return rootView;
    }

    //刷新数据重载
    private void ReFreshData() {
        // The refresh layout is only set up when the views have already been bound.
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(Color.TRANSPARENT);             //设置刷新区域背景为透明
            mRefreshLayout.setAutoRefreshDuration(400);                         //设置自动刷新缓慢回弹动画的时长
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);                 //设置释放刷新时，头部高度到达刷新位置的比例
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Connectivity is checked again on every pull, not taken from the value cached
                    // in initData.
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        // After a 1000 ms delay the refresh indicator is closed, then the header
                        // image and page 1 are requested; the indicator does not wait for those
                        // responses.
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mRefreshLayout.refreshComplete();
                                page = 1;
                                GetBrandBanner();
                                GetBrandGoodsList(page);
                            }
                        }, 1000);
                    } else {
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                    }
                }
            });
        }
    }

    //点击重试
    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.click_resetnetwork_refresh:
                // Mode 3 is passed before the requests start; their callbacks pass 1 on success or
                // 2 on error.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                GetBrandBanner();
                GetBrandGoodsList(page);
                break;
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request; if that request fails, GetBrandGoodsList lowers
        // it again, so after a failed page 2 the field is back to 1 and the next scroll asks for
        // page 2 again.
        page++;
        GetBrandGoodsList(page);
    }

    /**
     * 顶部背景
     */
    private void GetBrandBanner() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://m.shop.example/api/goods/brand_goods";
        HashMap<String, String> map = new HashMap<String, String>();
        // The brand id is sent under the key "top" here but under "bid" in GetBrandGoodsList.
        map.put("top", bid);
        if (networkConnected) {
            // Errors are ignored and nothing is requested while offline, so in those cases the
            // header stays with whatever image it already shows.
            HttpUtils.get(address,map,new BrandGoodsListDataCallback(){
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(BrandGoodsListData response, int id) {
                    if (response.getCode() == 0){
                        if (response.getData() != null && response.getData().getRow() != null && response.getData().getRow().getThumb()!= null) {
                            ObjectUtils.photo2(mcontext, response.getData().getRow().getThumb(), headIv);
                        }else {
                            // Only a success code with no image removes the header; a non-zero
                            // code leaves it in place.
                            adapter.removeHeaderView(head);
                        }
                    }
                }
            });
        }
    }

    /**
     * The parameter hides the page field, so both callbacks act on the page this request was sent
     * for.
     */
    private void GetBrandGoodsList(final int page) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://m.shop.example/api/goods/lists";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("bid", bid);
        map.put("page", page + "");
        if (networkConnected) {
            HttpUtils.get(address,map,new BrandGoodsListTCascadeCallback(){
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork,progress,2);
                    // A failed first page leaves the field at 1; a failed later page rolls it back
                    // and tells the adapter the load-more failed.
                    if (page > 1) {
                        Fragment_TabBrandGoodsList.this.page = page - 1;
                        adapter.loadMoreFail();
                    }
                }

                @Override
                public void onResponse(BrandGoodsListTCascadeData response, int id) {
                    // Reports success through mode 1 before the response code is checked.
                    ObjectUtils.GetDataNet(clickResetnetwork,progress,1);
                    if (response.getCode() == 0) {
                        if (response.getData() != null && response.getData().getList() != null ) {
                        }else {
                            // A missing data object or list shows the server message in the empty
                            // view on page 1, and on later pages ends paging.
                            if (page ==1){
                                noData.setVisibility(View.VISIBLE);
                                noDataTv.setText(response.getMsg());
                                noDataTv.setVisibility(View.VISIBLE);
                                return;
                            }else {
                                adapter.loadMoreEnd();
                                return;
                            }

                        }
                        List<BrandGoodsListTCascadeData.DataBean.ListBean> newData = response.getData().getList();
                        // An empty list on any page, page 1 included, only ends paging and leaves
                        // the items already shown.
                        if (newData != null && newData.size()>0) {
                            // Page 1 replaces all items and hides the empty view, as after a
                            // refresh or a retry.
                            if (page == 1) {
                                noData.setVisibility(View.GONE);
                                listdata.clear();
                                listdata.addAll(newData);
                                adapter.setNewData(newData);
                                mRecyclerView.setAdapter(adapter);
                            } else {
                                listdata.addAll(newData);
                                adapter.addData(newData);
                                // Marks this page as done so scrolling to the end can request the
                                // next one.
                                adapter.loadMoreComplete();
                            }
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }else {
                        // A non-zero code on any page shows the server message in the empty view.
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
     * Multi-type adapter with a single registered type; the Context kept here is used to load each
     * row's image.
     */
    public class AdaptList extends BaseMultiItemQuickAdapter<BrandGoodsListTCascadeData.DataBean.ListBean, BaseViewHolder> {

        private Context content;

        public AdaptList(Context context, ArrayList<BrandGoodsListTCascadeData.DataBean.ListBean> data, String type) {
            super(data);
            content = context;
            // Only type 0 has a layout, so convert fills only rows whose view type is 0.
            addItemType(0, R.layout.item_grid_detail_like);

        }

        @Override
        protected void convert(BaseViewHolder helper, final BrandGoodsListTCascadeData.DataBean.ListBean mainlistdata) {
            switch (helper.getItemViewType()) {
                case 0:
                    TextView tv = helper.getView(R.id.item_grid_detail_like_number_before);
                    // Gives the price shown in item_grid_detail_like_number_before a
                    // strike-through line.
                    tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    ObjectUtils.photo2(content, mainlistdata.getThumb(), (ImageView) helper.getView(R.id.item_grid_detail_like_img));
                    helper.setText(R.id.item_grid_detail_like_title, mainlistdata.getName());
                    helper.setText(R.id.item_grid_detail_like_number_after, mainlistdata.getTeam_price());
                    helper.setText(R.id.item_grid_detail_like_number_before, mainlistdata.getPrice());
                    helper.setVisible(R.id.item_grid_detail_like_tuanshu,false);
                    // Makes go_to_detail report child clicks, which the listener in initRecycle
                    // turns into opening the detail screen for that item's id.
                    helper.addOnClickListener(R.id.go_to_detail);
                    break;
                default:
                    break;
            }
        }
    }
}
