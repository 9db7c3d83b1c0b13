/*
 * Shows a paged list of free-discount group goods under an auto-scrolling ad banner. initUI builds
 * the banner header and the list adapter. initData and each load-more request fetch the banner ads
 * and one page of goods. The page counter and the listdata list shared with the adapter tie each
 * request to the matching adapter update. A first page replaces the list, later pages append, and
 * a failed later page rolls the counter back so the next attempt asks for the same page again;
 * clicking a row or its go button opens the detail screen for that item's id.
 */
package com.android.pindaojia.fragment.group;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.pindaojia.R;
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.group.AdPictureData;
import com.android.pindaojia.model.group.AdPictureDataCallback;
import com.android.pindaojia.model.group.ColonelfreeData;
import com.android.pindaojia.model.group.ColonelfreeDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.group.ViewPagerIndicator;
import com.android.pindaojia.view.recycleview.CustomLoadMoreView;
import com.android.pindaojia.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * Acts as the adapter's load-more listener, so scrolling to the list's end calls
 * onLoadMoreRequested.
 */
public class Fragment_ColonelFree extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Value given to newInstance and read back in onCreate; it is sent unchanged as the sort
     * parameter of every goods request.
     */
    private String sort;
    private boolean networkConnected;
    private FragmentActivity mcontext;
    private LinearLayoutManager mLayoutManager;
    private static final String ARG_PARAM1 = "param1";
    private View view;
    private AdaptList  adapter;
    private LayoutInflater inflater;
    private ViewPagerIndicator viewPagerIndicator1;
    private ViewPager bannerpager;
    /**
     * Ad entries for the banner; cleared on each ad response and refilled only when the response
     * holds a non-null ad list.
     */
    private ArrayList<AdPictureData.DataBean.AdBean>  Bannerlist = new ArrayList<AdPictureData.DataBean.AdBean> ();
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.listView)
    CustomRecycleView listview;
    /**
     * Backing list shared with the adapter: the adapter is built over it and setNewData passes it
     * back, so page results land in this same list.
     */
    private ArrayList<ColonelfreeData.DataBean.colonelfreeData> listdata = new ArrayList<ColonelfreeData.DataBean.colonelfreeData>();
    /**
     * One-based page number of the goods request; raised before a load-more request and lowered
     * again if that request fails or there is no network.
     */
    private int page = 1;

    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    /**
     * Stores need_id under ARG_PARAM1 in the arguments bundle, so it survives fragment recreation
     * and becomes sort in onCreate.
     */
    public static Fragment_ColonelFree newInstance(String need_id) {
        Fragment_ColonelFree fragment = new Fragment_ColonelFree();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, need_id);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            sort = getArguments().getString(ARG_PARAM1);
        }
    }
    public Fragment_ColonelFree() {

    }
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_colonelfree_list, container, false);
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
        GetAds();
        GetColonelFree();
    }

    /**
     * Advances page before fetching, so GetColonelFree requests the next page; the banner ads are
     * fetched again as well.
     */
    @Override
    public void onLoadMoreRequested() {
        page++;
        GetAds();
        GetColonelFree();
    }

    /**
     * Banner scrolling visibility follows the fragment, on in onStart and off in onPause; both
     * rely on initUI having already set viewPagerIndicator1.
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
    /**
     * Builds the banner header, attaches it as the adapter's header view, and wires the adapter to
     * listview with load-more and click handling.
     */
    private void initUI(){
        View fragment_head = inflater.inflate(R.layout.colonelfree_head_banner, null, false);
        bannerpager = (ViewPager) fragment_head.findViewById(R.id.bannerpager_fragment);
        viewPagerIndicator1 = (ViewPagerIndicator) fragment_head.findViewById(R.id.viewPagerIndicator1);
        viewPagerIndicator1.autoScroll(getFragmentManager(), bannerpager, 4);
        adapter = new AdaptList(mcontext,listdata,"0");
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, listview);
        adapter.addHeaderView(fragment_head);
        mLayoutManager = new LinearLayoutManager(mcontext);
        listview.setLayoutManager(mLayoutManager);
        listview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the clicked goods id; the listener's own adapter
                // parameter shadows the field, hence the qualified
                // Fragment_ColonelFree.this.adapter.
                ObjectUtils.ToDetailActivity(mcontext,1, ((ColonelfreeData.DataBean.colonelfreeData)Fragment_ColonelFree.this.adapter.getItem(position)).getId(),"");
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the go button reacts, opening the same detail screen as a row click;
                    // false is returned in every case.
                    case R.id.main_list_item_go_kai:
                        ObjectUtils.ToDetailActivity(mcontext,1, ((ColonelfreeData.DataBean.colonelfreeData)Fragment_ColonelFree.this.adapter.getItem(position)).getId(),"");
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }
    /**
     * Fetches the banner ads with typeid 13; onError does nothing, so a failed request leaves the
     * current banner as it is.
     */
    public void GetAds(){
        String address = "https://api.shop.example/api/home/getAd";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("typeid", "13");
        HttpUtils.get(address,map, new AdPictureDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }
            @Override
            public void onResponse(AdPictureData response, int id) {
                // The list is cleared before the null check, so a response without ads empties
                // Bannerlist without refreshing the indicator.
                Bannerlist.clear();
                if(response.getData()!=null && response.getData().getAd()!=null){
                    Bannerlist.addAll(response.getData().getAd());
                    viewPagerIndicator1.setViewPager4(Bannerlist);
                    viewPagerIndicator1.setNotifyDataSetChanged();
                }
            }
        });

    }

    /***
     * 获取限时免单商品信息
     */
    private void GetColonelFree() {
        // Network state is checked before each request; without a connection no request is made
        // and the offline branch below runs.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://api.shop.example/api/goods/free_discount";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("sort", sort);
        map.put("page", page + "");
        map.put("order", "goods_id");
        if (networkConnected) {
            HttpUtils.get(address, map, new ColonelfreeDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed later page rolls page back and flags load-more failure, so the next
                    // load-more asks for the same page; a failed first page goes to the
                    // network-error view instead.
                    if (page > 1) {
                        page--;
                        adapter.loadMoreFail();
                        return;
                    }
                    ObjectUtils.GetDataNet(clickResetnetwork,progress,2);
                }

                @Override
                public void onResponse(ColonelfreeData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork,progress,1);
                    if (response.getCode() == 0) {
                        // An empty or null list on page 1 shows the no-data view; on a later page,
                        // for example page 3, an empty list falls through to loadMoreEnd below.
                        if ((response.getData().getList() == null || response.getData().getList().isEmpty()) && page == 1) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                                if (page == 1) {
                                    // First page: clear and refill the shared list, then hand it
                                    // back to the adapter and reattach the adapter to listview.
                                    listdata.clear();
                                    listdata.addAll(response.getData().getList());
                                    adapter.setNewData(listdata);
                                    listview.setAdapter(adapter);
                                } else {
                                    // the adapter shares listdata, so addData appends the new page to it
                                    adapter.addData(response.getData().getList());
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                // A later page with no items ends load-more, so the adapter stops
                                // asking for further pages.
                                adapter.loadMoreEnd();
                            }
                        }
                    } else {
                        // A non-zero code shows the server's message text in the no-data view.
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                    }
                }
            });
        } else {
            // Offline, a first page shows the network-error view, while a later page undoes the
            // page increment and marks load-more failed; either way a toast says the network is
            // not connected.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork,progress,2);
            } else {
                page--;
                adapter.loadMoreFail();
            }
            ObjectUtils.toast(mcontext,  "网络未连接");
        }
    }
    /**
     * Renders goods rows; only item type 0 is registered, so convert fills views for that type
     * alone.
     */
    public class AdaptList extends BaseMultiItemQuickAdapter<ColonelfreeData.DataBean.colonelfreeData, BaseViewHolder> {


        public AdaptList(Context context, ArrayList<ColonelfreeData.DataBean.colonelfreeData> data,String type) {
            super(data);
            addItemType(0, R.layout.item_list_colonelfree);
        }

        @Override
        protected void convert(final BaseViewHolder holder, ColonelfreeData.DataBean.colonelfreeData mainlistdata) {
            switch (holder.getItemViewType()) {
                case 0:
                    //TextView 中间显示横线
                    ((TextView) holder.getView(R.id.item_list_sort_aa_before)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    // Discount in tenths: team price over price, times 10, with one decimal.
                    // Example: 9.9 over 19.8 gives 0.5, times 10 is 5, shown as 5.0 with the
                    // discount mark. A price string that is not a number makes parseFloat throw.
                    Float discount = Float.parseFloat(mainlistdata.getTeam_price()) / Float.parseFloat(mainlistdata.getPrice());
                    DecimalFormat decimalFormat = new DecimalFormat(".0");
                    holder.setText(R.id.main_list_item_count, decimalFormat.format(discount * 10) + "折");
                    // The same team-size text goes to three separate views.
                    holder.setText(R.id.main_list_item_tuannumber, mainlistdata.getTeam_num() + "人团");
                    holder.setText(R.id.ll_start_soon_num, mainlistdata.getTeam_num() + "人团");
                    holder.setText(R.id.ll_free_num, mainlistdata.getTeam_num() + "人团");
                    holder.setText(R.id.main_list_item_alltuannumber2, "已团"+mainlistdata.getSell() + "件");
                    ObjectUtils.photo2(mContext, mainlistdata.getImg_src(), (ImageView) holder.getView(R.id.main_list_item_image));
                    // Leading spaces push the name to the right within the title view.
                    holder.setText(R.id.main_list_item_title, "            " + mainlistdata.getName());
                    //设置￥符号字号
                    String price1 = mainlistdata.getTeam_price();
                    // Only the first character, the currency sign, gets the 13 size span; true
                    // means the size is in dip.
                    SpannableString msp = new SpannableString("￥" + price1);
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(13, true);
                    msp.setSpan(absoluteSizeSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.main_list_item_money_after, msp);
                    break;
            }
        }
    }
}
