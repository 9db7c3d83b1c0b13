/*
 * Shows a paged list of group-buy goods below a banner header in a RecyclerView, loading both over
 * HTTP. The lifecycle hooks work in order: initView inflates the layout and binds the views,
 * initPrepare builds the header and adapter, and initData asks for the banner ads and the first
 * page of goods. The fragment and the adapter share one list, listdata. The page counter decides
 * whether a response replaces that list or is appended to it. The sort string given to newInstance
 * is sent with every goods request.
 */
package com.android.pindaojia.fragment.group;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.android.pindaojia.model.group.CrowdFundingTaste;
import com.android.pindaojia.model.group.CrowdFundingTasteCallback;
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

public class Fragment_CFundingTaste extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private static final String ARG_PARAM1 = "param1";
    /**
     * Read from the arguments in onCreate; stays null when the fragment was created without
     * arguments, and is then put into the request map as null.
     */
    private String sort;
    private View view;
    private FragmentActivity mcontext;
    private LayoutInflater inflater;
    private ViewPager bannerpager;
    private ViewPagerIndicator viewPagerIndicator1;
    private LinearLayoutManager mLayoutManager;
    private ArrayList<AdPictureData.DataBean.AdBean> Bannerlist = new ArrayList<>();
    private ArrayList<CrowdFundingTaste.DataBean.ListBean> listdata = new ArrayList<>();
    private boolean networkConnected;
    /**
     * Page number sent with each goods request: it starts at 1 and is raised by
     * onLoadMoreRequested, and a page 1 response is treated as a full reload.
     */
    private int page = 1;
    private Fragment_CFundingTaste.AdaptList adapter;


    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.listView)
    CustomRecycleView listview;

    public Fragment_CFundingTaste() {
        // Required empty public constructor
    }

    /**
     * Stores need_id under ARG_PARAM1 so that onCreate can restore it into sort; fragment
     * arguments are kept when the system re-creates the fragment.
     */
    public static Fragment_CFundingTaste newInstance(String need_id) {
        Fragment_CFundingTaste fragment = new Fragment_CFundingTaste();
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

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_cfundingtaste_list, container, false);
        mcontext = getActivity();
        // Binding must follow inflation because the @BindView fields are looked up inside view;
        // they stay null until this call.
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
        // Each call updates the UI from its own callback, so neither request depends on the other
        // having finished.
        GetAds();
        GetCfundingTaste();
    }






    @Override
    public void onLoadMoreRequested() {
        // The increment comes before the fetch so that the request asks for the next page; after
        // page 1 is shown, the first load-more sends page=2.
        page++;
        GetCfundingTaste();
    }

    @Override
    public void onStart() {
        super.onStart();
        // viewPagerIndicator1 is created in initUI, so this relies on initUI having already run;
        // onPause hides the indicator again.
        viewPagerIndicator1.setVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        viewPagerIndicator1.setVisible(false);
    }


    private void initUI() {
        // The header is inflated with no parent and attached later through addHeaderView, so it
        // scrolls with the list items.
        View fragment_head = inflater.inflate(R.layout.colonelfree_head_banner, null, false);
        bannerpager = (ViewPager) fragment_head.findViewById(R.id.bannerpager_fragment);
        viewPagerIndicator1 = (ViewPagerIndicator) fragment_head.findViewById(R.id.viewPagerIndicator1);
        viewPagerIndicator1.autoScroll(getFragmentManager(), bannerpager, 4);

        // The adapter is given listdata itself, which is why the response code can clear and
        // refill that list and pass it back through setNewData.
        adapter = new AdaptList(mcontext, listdata, "0");
        adapter.setLoadMoreView(new CustomLoadMoreView());//换页加载
        // Registering against listview makes the adapter call onLoadMoreRequested when the user
        // scrolls to the end of the list.
        adapter.setOnLoadMoreListener(this, listview);
        mLayoutManager = new LinearLayoutManager(mcontext);
        adapter.addHeaderView(fragment_head);
        listview.setLayoutManager(mLayoutManager);
        listview.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen for the tapped goods id. It reads the item through the
                // fragment's adapter field, because the callback parameter shadows that field.
                ObjectUtils.ToDetailActivity(mcontext, 1, ((CrowdFundingTaste.DataBean.ListBean) Fragment_CFundingTaste.this.adapter.getItem(position)).getId(), "");
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only this child view is handled, and it opens the same detail screen as a
                    // tap on the row.
                    case R.id.main_list_item_go_kai:
                        ObjectUtils.ToDetailActivity(mcontext, 1, ((CrowdFundingTaste.DataBean.ListBean) Fragment_CFundingTaste.this.adapter.getItem(position)).getId(), "");
                        break;
                }
                return false;
            }
        });
    }


    /**
     * Registers a single view type, 0, bound to item_list_colonelfree; convert fills in only that
     * type.
     */
    public class AdaptList extends BaseMultiItemQuickAdapter<CrowdFundingTaste.DataBean.ListBean, BaseViewHolder> {

        public AdaptList(Context context, ArrayList<CrowdFundingTaste.DataBean.ListBean> data, String type) {
            super(data);
            addItemType(0, R.layout.item_list_colonelfree);
        }

        @Override
        protected void convert(BaseViewHolder holder, CrowdFundingTaste.DataBean.ListBean mainlistdata) {
            switch (holder.getItemViewType()) {
                case 0:
                    TextView fee = holder.getView(R.id.item_list_sort_aa_before);
                    fee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    // The discount is team price divided by list price, and both come from
                    // strings, so each must be numeric or parseFloat throws. The ratio is
                    // multiplied by ten and shown with one decimal: a team price of 45 against a
                    // price of 100 gives 0.45, shown as 4.5.
                    Float discount = Float.parseFloat(mainlistdata.getTeam_price()) / Float.parseFloat(mainlistdata.getPrice());
                    holder.setText(R.id.main_list_item_count, new DecimalFormat(".0").format(discount * 10) + "折");
                    holder.setText(R.id.main_list_item_tuannumber, mainlistdata.getTeam_num() + "人团");
                    holder.setText(R.id.ll_start_soon_num, mainlistdata.getTeam_num() + "人团");
                    holder.setText(R.id.ll_free_num, mainlistdata.getTeam_num() + "人团");
                    holder.setText(R.id.main_list_item_alltuannumber2, "已团" + mainlistdata.getSell() + "件");
                    ObjectUtils.photo2(mContext, mainlistdata.getImg_src(), (ImageView) holder.getView(R.id.main_list_item_image));
                    holder.setText(R.id.main_list_item_title, "                     " + mainlistdata.getName());
                    holder.setText(R.id.title_type, "新品预售");
                    String price1 = mainlistdata.getTeam_price();
                    SpannableString msp = new SpannableString("￥" + price1);
                    // The span covers only index 0 to 1, the currency sign, and sets it to 13 dip
                    // (the true flag); the price digits keep the view's own size.
                    msp.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.main_list_item_money_after, msp);
                    break;
            }
        }
    }

    /**
     * 获得广告类型为14的广告
     * 广告类型为14
     */
    public void GetAds() {
        String address = "https://m.shop.example/api/home/getAd";
        HashMap<String, String> map = new HashMap<>();
        map.put("typeid", "14");
        HttpUtils.get(address, map, new AdPictureDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(AdPictureData response, int id) {
                // The list is cleared first, so a response without ads leaves Bannerlist empty,
                // while the indicator only receives the list and refreshes when ads are present.
                Bannerlist.clear();
                if (response.getData() != null && response.getData().getAd() != null) {
                    Bannerlist.addAll(response.getData().getAd());
                    viewPagerIndicator1.setViewPager4(Bannerlist);
                    viewPagerIndicator1.setNotifyDataSetChanged();
                }

            }
        });
    }

    private void GetCfundingTaste() {
        // Connectivity is checked on every call, so when offline no request is sent, including for
        // a load-more.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://m.shop.example/api/goods/zcgoods";
        HashMap<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("sort", sort);
        map.put("order", "goods_id");
        if (networkConnected) {
            HttpUtils.get(address, map, new CrowdFundingTasteCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // GetDataNet receives 2 when the request fails and 1 for any response,
                    // switching between clickResetnetwork and progress.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(CrowdFundingTaste data, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // A code of 0 marks success; any other code shows the no-data view with the
                    // server's message.
                    if (data.getCode() == 0) {
                        if (listdata == null && page == 1) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            if (data.getData().getList() != null) {
                                // Page 1 replaces the whole list and attaches the adapter again,
                                // so a reload drops earlier pages. Later pages are appended, and
                                // an empty page ends load-more.
                                if (page == 1) {
                                    listdata.clear();
                                    listdata.addAll(data.getData().getList());
                                    adapter.setNewData(listdata);
                                    listview.setAdapter(adapter);
                                } else {
                                    // the adapter shares listdata, so only the new page is appended
                                    adapter.addData(data.getData().getList());
                                    if (data.getData().getList().isEmpty()) {
                                        adapter.loadMoreEnd();
                                    } else {
                                        adapter.loadMoreComplete();
                                    }
                                }
                            } else {
                                // A null list ends load-more whatever the page.
                                adapter.loadMoreEnd();
                            }
                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                        noDataTv.setText(data.getMsg());
                    }


                }

            });
        } else {
            // When offline, the first page shows the retry view through GetDataNet with 2. Later
            // pages only show a toast, and the items already loaded stay in place.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }
}
