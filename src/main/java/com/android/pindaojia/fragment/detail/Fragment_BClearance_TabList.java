/*
 * Shows one tab of a brand clearance sale: a header with a countdown and up to three ad banners
 * sits above a paged product list, and themed activity blocks are inserted every third row near
 * its top. newInstance stores the countdown seconds, category id and sort value. initView reads
 * them back and starts a background thread that posts a tick to handler1 each second until
 * onDestroy clears isRunning. The first data load, the reset-network click and pull-to-refresh
 * each set page to 1 and fire three requests (themed inserts, ad pictures, first list page);
 * load-more raises page and requests only the list. ta_insert and listdata are the same list
 * objects the AdaptList holds, so the response callbacks refill them in place and then refresh the
 * adapter.
 */
package com.android.pindaojia.fragment.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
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
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.detail.BrandGoodsListData;
import com.android.pindaojia.model.detail.BrandGoodsListDataCallback;
import com.android.pindaojia.model.group.AdPictureData;
import com.android.pindaojia.model.group.AdPictureDataCallback;
import com.android.pindaojia.model.group.BrandClearanceCallback;
import com.android.pindaojia.model.group.BrandClearanceData;
import com.android.pindaojia.model.group.MainThematicActivity_Insert;
import com.android.pindaojia.model.group.MainThematicActivity_InsertCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.group.VRefreshLayout;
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

import okhttp3.Call;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link Fragment_BClearance_TabList#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Fragment_BClearance_TabList extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener{
    /**
     * Bundle keys for the three newInstance arguments, in order: countdown seconds, category id
     * and sort value.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    /**
     * Remaining countdown in seconds. initRecycle shows it in the header, and handler1 shows it
     * and then decrements it once per tick while it is above zero.
     */
    private int time;
    private View rootView , fragment_head , inflate;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    private GridLayoutManager mGridLayoutManager;
    private LayoutInflater inflater;
    private LinearLayoutManager mLayoutManager;
    private AdaptList adapter;
    private BrandGoodsListData branddata = new BrandGoodsListData();
    private FragmentActivity mcontext;
    /**
     * Current list page, starting at 1. When a request for a page above 1 fails, the error paths
     * decrement it again so the next load-more retries the same page.
     */
    private int page;
    /**
     * The adapter's data list. Page 1 replaces its contents, and later pages are appended through
     * adapter.addData.
     */
    private ArrayList<BrandClearanceData.DataBean.ListBean> listdata = new ArrayList<>();
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.swipe_refresh_layout)
    VRefreshLayout mRefreshLayout;
    private boolean networkConnected;
    /**
     * Themed activity entries passed to the adapter. The insert callback clears and refills this
     * same list.
     */
    private ArrayList<MainThematicActivity_Insert.DataBean.ListBean> ta_insert = new ArrayList<>();


    private int coming_count = 0;
    /**
     * Loop flag for the countdown thread started in initView; onDestroy sets it false so the loop
     * ends after its current one-second sleep.
     */
    private boolean isRunning = true;
    private TextView kill_hour, kill_minute, kill_second;
    private ImageView bclearance_head_banner_iv1, bclearance_head_banner_iv2, bclearance_head_banner_iv3;
    private String cid;
    private String sort;

    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;

    public Fragment_BClearance_TabList() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param time Remaining countdown time in seconds.
     * @param cid Category id.
     * @param sort Sort parameter.
     * @return A new instance of fragment Fragment_BClearance_TabList.
     */
    public static Fragment_BClearance_TabList newInstance(int time, String cid ,String sort) {
        // The arguments go into the Bundle rather than fields, so initView can read them from
        // getArguments.
        Fragment_BClearance_TabList fragment = new Fragment_BClearance_TabList();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, time);
        args.putString(ARG_PARAM2, cid);
        args.putString(ARG_PARAM3, sort);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPrepare() {
        // Only registers the pull-to-refresh listener; the data itself is loaded by initData.
        ReFreshData();
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        //这里宏观去决问题是否需要进行刷新，针对Http请求
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        // Without a connection nothing is requested and the adapter is not built, which is why the
        // refresh and reset paths call initRecycle when adapter is still null. The response
        // callbacks use adapter and the banner ImageViews, which initRecycle sets, so they depend
        // on initRecycle having run before any response arrives.
        if (networkConnected) {
            page = 1 ;
            getMianThematic_Insert();
            GetDataAdPic();
            GetListData(page);
            initRecycle();

        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        // The header is inflated without a parent so that initRecycle can attach it to the adapter
        // as a header view. The countdown TextViews are looked up here because the timer ticks may
        // start before initRecycle runs.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        rootView = inflater.inflate(R.layout.layout_recycle_bdmainrefresh, container, false);
        ButterKnife.bind(this, rootView);
        mcontext = getActivity();

         fragment_head = inflater.inflate(R.layout.bclearance_tablist_head_banner, null, false);
        kill_hour = (TextView) fragment_head.findViewById(R.id.kill_hour);
        kill_minute = (TextView) fragment_head.findViewById(R.id.kill_minute);
        kill_second = (TextView) fragment_head.findViewById(R.id.kill_second);
        if (getArguments() != null) {
            time = getArguments().getInt(ARG_PARAM1);
            cid = getArguments().getString(ARG_PARAM2);
            sort = getArguments().getString(ARG_PARAM3);
            // The thread only sleeps and posts message 1; all text changes happen in handler1 on
            // the handler's thread. It starts only when arguments exist, because otherwise time is
            // not set.
            new Thread() {
                @Override
                public void run() {
                    while (isRunning) {
                        SystemClock.sleep(1000);//使系统进入休眠1秒
                        handler1.sendEmptyMessage(1);
                    }
                }
            }.start();
        }
        //去除Framgent多余的toolbar头布局
       mainTopBg.setVisibility(View.GONE);
        return rootView;
    }


    private void initRecycle() {
        // Splits seconds into zero-padded parts, e.g. time 3725 gives 3725/3600 = 1,
        // (3725%3600)/60 = 125/60 = 2 and 3725%60 = 5, shown as 01 02 05.
        String hour = String.format("%02d", time / 3600);
        String minute = String.format("%02d", (time % 3600) / 60);
        String second = String.format("%02d", time % 60);
        kill_hour.setText(hour);
        kill_minute.setText(minute);
        kill_second.setText(second);
        bclearance_head_banner_iv1 = (ImageView) fragment_head.findViewById(R.id.bclearance_head_banner_iv1);
        bclearance_head_banner_iv2 = (ImageView) fragment_head.findViewById(R.id.bclearance_head_banner_iv2);
        bclearance_head_banner_iv3 = (ImageView) fragment_head.findViewById(R.id.bclearance_head_banner_iv3);

        // The adapter holds the very ta_insert and listdata lists that the callbacks fill, so it
        // must be created before data is merged into them.
        adapter = new AdaptList(mcontext, ta_insert, listdata,"0");
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        // The header takes adapter position 0, so product rows begin at position 1;
        // AdaptList.convert depends on this when it places insert blocks.
        adapter.addHeaderView(fragment_head);


        // The layout manager is attached later, in the insert and page-1 list callbacks, together
        // with a fresh setAdapter call.
        mLayoutManager = new LinearLayoutManager(mcontext);

        mRecyclerView.setAdapter(adapter);
        //设置返回顶部的图片
        mRecyclerView.GetToTop((ImageView) rootView.findViewById(R.id.top), 0);


        //跳转详情页面
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // Opens the product detail screen for the tapped list entry's id, using the
               // fragment's adapter field rather than the callback parameter.
               ObjectUtils.ToDetailActivity(mcontext,1,Fragment_BClearance_TabList.this.adapter.getItem(position).getId(),"");
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks registered in convert reach this listener and are ignored.
                return false;
            }
        });

    }

    private void ReFreshData() {
        //自定义下拉刷新   此方法可以运用到所有的刷新
        if (mRefreshLayout != null) {
            //设置刷新区域背景
            mRefreshLayout.setBackgroundColor(0);
            //自定义刷新时长
            mRefreshLayout.setAutoRefreshDuration(400);

            //设置当前刷新状态在下拉刷新完成即将反弹时，头布局会回弹到头布局1.5倍高度时
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);

            // Each pull checks the connection again. Without one it only shows a toast, and the
            // list keeps its current contents.
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        //设置刷新延时
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The refresh indicator is closed one second after the pull,
                                // before the reload requests are sent, so it does not wait for
                                // their responses.
                                mRefreshLayout.refreshComplete();
                                // Builds the adapter if the first load was skipped for lack of
                                // network.
                                if (adapter == null) initRecycle();
                                page = 1;
                                getMianThematic_Insert();
                                GetDataAdPic();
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


    @OnClick(R.id.click_resetnetwork)
    public void onClick(View v) {
        // GetDataNet is called with mode 3 here before reloading. The reload then repeats the
        // initData sequence: reset page to 1 and fire the three requests.
        switch (v.getId()) {
            case R.id.click_resetnetwork:
                //重新获取网络
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                // A missing adapter means initData found no network, so the list has to be built
                // before the callbacks can use it.
                if (adapter == null) initRecycle();
                page = 1 ;
                getMianThematic_Insert();
                GetDataAdPic();
                GetListData(page);
                break;

        }
    }


    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request; the failure paths in GetListData lower it again.
        page++;
        GetListData(page);
    }

    private void getMianThematic_Insert() {
        String address="https://api.shop.example/api/home/getTA";
        HashMap<String, String> map = new HashMap<>();
        // Requests the themed activity entries for position id 5.
        map.put("posid", "5");
        HttpUtils.get(address, map, new MainThematicActivity_InsertCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(MainThematicActivity_Insert response, int id) {
                // The list is cleared even when the response is empty. Since limitposition is only
                // recomputed in setTa_insert, convert also checks that ta_insert is not empty.
                ta_insert.clear();
                if (response.getData() != null && response.getData().getList().size() > 0) {
                    ta_insert.addAll(response.getData().getList());
                    // Recomputes the adapter's insert limit from the new entry count.
                    adapter.setTa_insert(ta_insert);
                    //切记在listdata初始化加载之后调用
                    mRecyclerView.setLayoutManager(mLayoutManager);
                    mRecyclerView.setAdapter(adapter);
                }
            }
        });

    }



    private void GetDataAdPic() {
        String address = "https://api.shop.example/api/home/getAd";
        MyLog.e("地址", address);
        HashMap<String, String> map = new HashMap<>();
        // Requests the ad pictures of type 15 for the header banners.
        map.put("typeid", "15");
        HttpUtils.get(address, map, new AdPictureDataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }


            @Override
            public void onResponse(AdPictureData response, int id) {
                if (response.getData() != null && response.getData().getAd().size() > 0) {
                    // Ads fill the three banner slots in order; with fewer than three ads the
                    // later slots are left unchanged.
                    ObjectUtils.photo2(mcontext,response.getData().getAd().get(0).getPath() ,bclearance_head_banner_iv1 );
                    if (response.getData().getAd().size() > 1) ObjectUtils.photo2(mcontext,response.getData().getAd().get(1).getPath() ,bclearance_head_banner_iv2 );
                    if (response.getData().getAd().size() > 2) ObjectUtils.photo2(mcontext,response.getData().getAd().get(2).getPath() ,bclearance_head_banner_iv3 );
                }
            }
        });
    }

    //品牌商品列表
    private void GetBrandGoodsList(String top) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://api.shop.example/api/goods/brand_goods";
        HashMap<String, String> map = new HashMap<>();
        map.put("top", ""+top);
        if (networkConnected) {
            HttpUtils.get(address, map, new BrandGoodsListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(BrandGoodsListData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        if (response.getData() != null && response.getData().getBrand_list().size() > 0) {
                            Intent intent_bd = new Intent(mcontext,BaseObject.class);
                            intent_bd.putExtra("title","品牌商品列表");
                            intent_bd.putExtra("catname",response.getData().getRow().getCatname());
                            intent_bd.putExtra("top",top);
                            startActivity(intent_bd);
                        }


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


    //品牌特卖数据
    private void GetListData(int page) {
        // The page parameter hides the field, so the callbacks use
        // Fragment_BClearance_TabList.this.page to roll back the field's value.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        String address = "https://api.shop.example/api/goods/brand_kill";
        HashMap<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("sort", sort);
        map.put("order", "goods_id");
        map.put("cid", cid);

        if (networkConnected) {

            HttpUtils.get(address, map, new BrandClearanceCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    // A failed first page has no load-more state to undo; for later pages the page
                    // field is stepped back and the footer shows the failure.
                    if (page > 1) {
                        Fragment_BClearance_TabList.this.page--;
                        adapter.loadMoreFail();
                    }
                }

                @Override
                public void onResponse(BrandClearanceData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        //这里证明无数据的时候是空数组
                        if (response.getData().getList().size() == 0 && page == 1) {
                            // An empty first page only shows the no-data view, and the adapter
                            // keeps any rows it already had.
                            noData.setVisibility(View.VISIBLE);
                        } else if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                            // Page 1 replaces the whole list; any other page appends to it.
                            if (page == 1) {
                                //切记！！！这里要先清空原有数据后在进行加载
                                listdata.clear();
                                listdata.addAll(response.getData().getList());
                                // listdata is cleared and refilled before it is handed back as the
                                // adapter's data, so a refresh does not duplicate rows.
                                adapter.setNewData(listdata);
                                //恢复没有滚动到的状态
                                mRecyclerView.setLayoutManager(mLayoutManager);
                                mRecyclerView.setAdapter(adapter);
                            } else {
                                // listdata is the adapter's own data list, so addData appends to it
                                adapter.addData(response.getData().getList());
                                // Ends the footer's loading state so the next scroll to the bottom
                                // can request another page.
                                adapter.loadMoreComplete();
                            }
                        } else {
                            // An empty page after the first tells the adapter that no more pages
                            // exist, so load-more stops.
                            adapter.loadMoreEnd();
                        }
                    }else {
                        //接客人商品介入错误，或者参数错误，导致接口无法获取到商品数据
                        noData.setVisibility(View.VISIBLE);
                        // A non-zero code shows the server message in the no-data view. For pages
                        // above 1 the page is rolled back, as in onError.
                        noDataTv.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        if (page > 1) {
                            Fragment_BClearance_TabList.this.page--;
                            adapter.loadMoreFail();
                        }

                    }
                }
            });
        } else {
            // Offline, the network view is shown only for the first page; every offline call marks
            // load-more as failed.
            if (page == 1) ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            ObjectUtils.toast(getActivity(), "网络连接出现异常");
            adapter.loadMoreFail();
        }
    }


    /**
     * Binds product rows of a single item type, and shows a themed activity block above some rows.
     * Which rows get a block depends on the adapter position and the count of entries in
     * ta_insert.
     */
    public class AdaptList extends BaseMultiItemQuickAdapter<BrandClearanceData.DataBean.ListBean, BaseViewHolder> {
        private ArrayList<MainThematicActivity_Insert.DataBean.ListBean> ta_insert;

        public ArrayList<MainThematicActivity_Insert.DataBean.ListBean> getTa_insert() {
            return ta_insert;
        }

        public void setTa_insert(ArrayList<MainThematicActivity_Insert.DataBean.ListBean> ta_insert) {
            this.ta_insert = ta_insert;
            // Allows blocks at adapter positions below three times the entry count, e.g. 3 entries
            // give a limit of 9.
            limitposition = ta_insert.size()*3;
        }

        private int limitposition;

        public AdaptList(Context context, ArrayList<MainThematicActivity_Insert.DataBean.ListBean> ta_insert, ArrayList<BrandClearanceData.DataBean.ListBean>
                data,String type) {
            // The list passed in becomes the adapter's data, which is why the fragment's listdata
            // and the adapter's data are one list.
            super(data);
            this.ta_insert = ta_insert;
            // Item type 0 is the only type registered and the only case convert handles.
            addItemType(0, R.layout.item_list_main);
        }

        @Override
        protected void convert(BaseViewHolder holder, BrandClearanceData.DataBean.ListBean mainlistdata) {
            // Every row uses type 0, so every product row runs through the single case below.
            switch (holder.getItemViewType()) {
                case 0:

                    //中划线
                    ((TextView) holder.getView(R.id.item_list_sort_aa_before)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    //设置商品数据

                    ObjectUtils.photo2(mContext, mainlistdata.getImg_src(), (ImageView) holder.getView(R.id.main_list_item_image));
                    //人数
                    holder.setText(R.id.main_list_item_tuannumber,mainlistdata.getTeam_num()+"人团");
                    // Three different views show the same team size, in the same "人团" format.
                    holder.setText(R.id.ll_start_soon_num,mainlistdata.getTeam_num() + "人团");
                    holder.setText(R.id.ll_free_num, mainlistdata.getTeam_num() + "人团");
                    holder.setText(R.id.main_list_item_alltuannumber2, "已团" + mainlistdata.getSell() + "件");

                    holder.setText(R.id.main_list_item_title, mainlistdata.getName());
                    //这里面的相关封装要在一个布局文件中返回一个textview中进行处理 Spannablestring
                    String price1 = mainlistdata.getTeam_price();


                    // Only the currency sign, the first character, is set to 13dp; the price
                    // digits keep the layout's text size.
                    SpannableString msp = new SpannableString("￥" + price1);
                    msp.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.setText(R.id.main_list_item_money_after, msp);

                    // The position includes the header at 0, so the first product row is at
                    // position 1.
                    int taposition = holder.getAdapterPosition();

                    if (mcontext instanceof FragmentActivity) {

                        // The check fails only when mcontext is null. A block is shown at
                        // positions 3, 6, 9 and so on, while the position is below limitposition.
                        // Entry index is position/3 - 1, e.g. with 3 entries (limit 9), positions
                        // 3 and 6 show entries 0 and 1.
                        if (taposition % 3 == 0 && taposition < limitposition && ta_insert.size() > 0) {

                            holder.getView(R.id.ll_tainsert).setVisibility(View.VISIBLE);
                            holder.getView(R.id.progress_hot).setVisibility(View.INVISIBLE);
                            TextView more_tv = ((TextView) holder.getView(R.id.more_tv));
                            TextView hotactivity_title = ((TextView) holder.getView(R.id.hotactivity_title));
                            // Same entry index as the test above, e.g. position 6 gives 6/3 - 1 =
                            // 1.
                            hotactivity_title.setText(ta_insert.get((taposition / 3) - 1).getName());
                            NestFullListView tabrow = ((NestFullListView) holder.getView(R.id.grid));
                            DisplayMetrics metrics = new DisplayMetrics();
                            mcontext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                            // Each horizontal item is set to half the screen width, so two items
                            // fill the screen.
                            final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(metrics.widthPixels/2, LinearLayout.LayoutParams.MATCH_PARENT);

                            // The nested list is given a new adapter on every bind, because a
                            // recycled holder may have shown a different entry.
                            tabrow.setAdapter(new NestFullListViewAdapter<MainThematicActivity_Insert.DataBean.ListBean.ApplyBean>(R.layout.list_main_hor_adapter, ta_insert.get((taposition / 3) - 1).getApply_list()) {

                                @Override
                                public void onBind(int pos, MainThematicActivity_Insert.DataBean.ListBean.ApplyBean testBean, NestFullViewHolder holder) {
                                    holder.getView(R.id.item_grid_detail_like_ll).setLayoutParams(params);
                                    TextView tv_market_price = ((TextView) holder.getView(R.id.item_grid_detail_like_number_before));
                                    // setFlags replaces the whole flag set, so anti-aliasing is
                                    // added back together with the strike-through.
                                    tv_market_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                    //拼团价格够着
                                    String price1 = testBean.getTeam_price();


                                    SpannableString msp = new SpannableString("￥" + price1);
                                    // In these horizontal items the currency sign is set to 10dp.
                                    msp.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    ((TextView) holder.getView(R.id.item_grid_detail_like_number_after)).setText(msp);

                                    //原价
                                    holder.setText(R.id.item_grid_detail_like_number_before, "￥" + testBean.getPrice());
                                    holder.setText(R.id.item_grid_detail_like_title, testBean.getName());
                                    ObjectUtils.photo2(mcontext, testBean.getImg_cover(), (ImageView) holder.getView(R.id.item_grid_detail_like_img));
                                }
                            });

                            tabrow.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                                @Override
                                public void onItemClick(NestFullListView nestFullListView, View view, int pos) {
                                    // The listener captures this bind's position, so a tap opens
                                    // the detail page of the item at pos in this row's entry.
                                    ObjectUtils.ToDetailActivity(mcontext,1, ta_insert.get((taposition/3)-1).getApply_list().get(pos).getGoods_id(),"");

                                }
                            });


                            //更多活动
                            //特卖主题馆
                            more_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Opens the themed activity page for this block's entry id.
                                    Intent intent = new Intent(mcontext, BaseObject.class);
                                    intent.putExtra("need_id", ta_insert.get((taposition/3)-1).getId());
                                    intent.putExtra("title", "专题活动");
                                    mcontext.startActivity(intent);

                                }
                            });
                        } else {
                            // Rows are recycled, so a holder that showed a block elsewhere must
                            // hide it here.
                            holder.getView(R.id.ll_tainsert).setVisibility(View.GONE);
                        }
                    }

                    // These child clicks go to the adapter's item-child listener set in
                    // initRecycle.
                    holder.addOnClickListener(R.id.main_list_item_go_kai).addOnClickListener(R.id.ll_free).addOnClickListener(R.id.ll_start_soon)
                            .addOnClickListener(R.id.ll_result);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown thread's loop. handler1 may still receive a message the loop had
        // already posted.
        isRunning = false;
    }


    //计时器监听
    private Handler handler1 = new Handler() {
        // Reacts only to message 1, the tick posted by the countdown thread.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Once time reaches 0 the ticks still arrive but no longer change the text or the
                // count.
                if (time > 0) {
                    String hour = String.format("%02d", time / 3600);
                    String minute = String.format("%02d", (time % 3600) / 60);
                    String second = String.format("%02d", time % 60);

                    kill_hour.setText(hour);
                    kill_minute.setText(minute);
                    kill_second.setText(second);

                    // Decrementing after display means each tick shows the value that was current
                    // before it; for example, time 1 shows 00 00 01 and then becomes 0.
                    time--;
                }

            }

        }
    };


}
