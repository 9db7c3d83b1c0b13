/*
 * Shows a flash-sale list: a header with an hour, minute and second countdown, followed by paged
 * goods rows, some of which also carry a block of topic goods. The countdown starts from the
 * seconds passed to newInstance. A background thread posts a message to handler1 each second, and
 * handler1 repaints the header and decrements time until onDestroy clears isRunning. initView
 * builds the list and adapter, and initData loads the topics and page 1. Pull-to-refresh, the
 * retry button and load-more all call GetListData through the shared page field, while the adapter
 * reads ta_insert by reference when it binds rows.
 */
package com.android.pindaojia.fragment.group;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.activity.BaseObject;
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.group.MainThematicActivity_Insert;
import com.android.pindaojia.model.group.MainThematicActivity_InsertCallback;
import com.android.pindaojia.model.group.SecondKillData;
import com.android.pindaojia.model.group.SecondKillDataCallback;
import com.android.pindaojia.utils.HttpUtils;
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
import java.util.List;

import okhttp3.Call;

/**
 * Implements RequestLoadMoreListener so the adapter calls onLoadMoreRequested when the list is
 * scrolled to its end.
 */
public class Fragment_LTSecondKill extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {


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
    private LayoutInflater inflater;
    private FragmentActivity mcontext;
    private boolean networkConnected;
    private AdaptList adapter;
    private TextView kill_hour;
    private TextView kill_minute;
    private TextView kill_second;
    private TextView refresh_textView;
    /**
     * Read by the countdown thread on each loop; once onDestroy sets it false, the thread exits
     * after its current one-second sleep.
     */
    private boolean isRunning = true;
    /**
     * Last goods page requested, starting at 1; load-more raises it, and a failed later page steps
     * it back.
     */
    private int page;
    private LinearLayoutManager mLayoutManager;
    private GridLayoutManager mGridLayoutManager;
    /**
     * Topic blocks; this same list object is handed to AdaptList, so it is refilled in place and
     * must not be replaced.
     */
    private ArrayList<MainThematicActivity_Insert.DataBean.ListBean> ta_insert= new ArrayList<>();
    private ArrayList<SecondKillData.DataBean.ListBean> listdata=new ArrayList<>();

    private static final String ARG_PARAM1 = "param1";
    /**
     * Remaining countdown in seconds, read from the arguments and decremented by handler1.
     */
    private int time;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, time stays 0 and no countdown thread starts.
        if (getArguments() != null) {
             time = getArguments().getInt(ARG_PARAM1);
            // ticks the countdown once per second until the fragment is destroyed
            new Thread() {
                public void run() {
                    while (isRunning) {
                        SystemClock.sleep(1000);
                        handler1.sendEmptyMessage(1);
                    }
                }
            }.start();
        }
    }

    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * creates the fragment.
     */
    private Handler handler1 = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Once time reaches 0, the header is no longer changed.
                if (time>0) {
                    // Example: time 3725 gives 3725/3600 = 1, then 3725%3600/60 = 125/60 = 2, then
                    // 3725%60 = 5, shown as 01, 02 and 05.
                    String hour = String.format("%02d", (time / 3600));
                    String minute = String.format("%02d", (time % 3600 / 60));
                    String second = String.format("%02d", (time % 60));
                    kill_hour.setText(hour);
                    kill_minute.setText(minute);
                    kill_second.setText(second);
                    time=time-1;
                }
            }
        }
    };
    /**
     * Stores the countdown seconds under ARG_PARAM1 so onCreate can read them back, also when the
     * fragment is recreated from its arguments.
     */
    public static Fragment_LTSecondKill newInstance(int time) {
        Fragment_LTSecondKill fragment = new Fragment_LTSecondKill();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, time);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initPrepare() {
        ReFreshData();
    }

    @Override
    protected void onInvisible() {
    }

    @Override
    protected void initData() {
        // Without a network connection, only the retry state is shown and nothing is requested.
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        if (networkConnected) {
            page = 1;
            getMianThematic_Insert();
            GetListData(page);
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept because initRecycle inflates the header with it.
        this.inflater = inflater;
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        rootView = inflater.inflate(R.layout.layout_ltsecondkill, container, false);
        // Binding must come before initRecycle, which uses mRecyclerView and rootView.
        ButterKnife.bind(this, rootView);
        mcontext=getActivity();
        initRecycle();
        return rootView;
    }

    private void initRecycle() {
        // The header is inflated without a parent and added to the adapter; its three TextViews
        // are the ones handler1 updates each second.
        View fragment_head=inflater.inflate(R.layout.second_kill_head_banner,null,false);
        kill_hour = (TextView)fragment_head.findViewById(R.id.kill_hour);
        kill_minute = (TextView)fragment_head.findViewById(R.id.kill_minute);
        kill_second = (TextView)fragment_head.findViewById(R.id.kill_second);
        // Paints the starting value at once, so the header is filled before the first tick one
        // second later.
        String hour = String.format("%02d", (time / 3600));
        String minute = String.format("%02d", (time % 3600 / 60));
        String second = String.format("%02d", (time % 60));
        kill_hour.setText(hour);
        kill_minute.setText(minute);
        kill_second.setText(second);
        // Starts with no goods; ta_insert is passed by reference, so later topic loads reach this
        // adapter without a new instance.
        adapter = new AdaptList(mcontext,ta_insert, null, "0");
        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        // The header takes adapter position 0, so goods rows begin at position 1, and convert's
        // every-third-row check counts this header.
        adapter.addHeaderView(fragment_head);
        mLayoutManager = new LinearLayoutManager(mcontext);
        mGridLayoutManager = new GridLayoutManager(mcontext, 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.GetToTop((ImageView) rootView.findViewById(R.id.top), 0);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // gotoshop_ll clicks arrive here because convert registers that view with
        // addOnClickListener; the item at position opens the goods detail by its id.
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter1, view, position) -> {
            switch (view.getId()) {
                case R.id.gotoshop_ll:
                    ObjectUtils.ToDetailActivity(mcontext, 1,  adapter.getItem(position).getId(), "");
                    break;
            }
            return false;
        });
    }
    /**
     * Sets up pull-to-refresh only when the layout is bound; a pull closes the indicator after one
     * second and reloads goods page 1, but not the topics.
     */
    private void ReFreshData() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(Color.TRANSPARENT);
            mRefreshLayout.setAutoRefreshDuration(400);
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Checked again on each pull, since the connection may have changed.
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mRefreshLayout.refreshComplete();
                                page = 1;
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
    @OnClick({
            R.id.click_resetnetwork_refresh
    })
    public void onClick(View v) {
        switch (v.getId()) {

            /**
             * 重最新提交
             */
            case R.id.click_resetnetwork_refresh:
                // Retry resets to page 1 and repeats both requests, the same as initData.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                getMianThematic_Insert();
                GetListData(page);
                break;
        }
    }
    @Override
    public void onLoadMoreRequested() {
        // page is advanced before the request; if the request fails, onError in GetListData steps
        // it back so the next load-more asks for the same page again.
        page= page + 1;
        GetListData(page);
    }

    /**
     * Fetches the topic blocks with posid 4; a failed request leaves the current ta_insert
     * untouched.
     */
    private void getMianThematic_Insert() {
        String address = "https://m.shop.example/api/home/getTA";
        HashMap<String, String> map = new HashMap<>();
        map.put("posid", "4");
        HttpUtils.get(address, map, new MainThematicActivity_InsertCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(MainThematicActivity_Insert response, int id) {
                // Cleared before the checks, so a response with no data removes every topic block.
                ta_insert.clear();
                if (response.getData() != null) {
                    if (response.getData().getList().size() > 0) {
                        ta_insert.addAll(response.getData().getList());
                        // Setting the adapter again makes the list rebind its rows, so the new
                        // topics appear in the eligible rows.
                        mRecyclerView.setLayoutManager(mLayoutManager);
                        mRecyclerView.setAdapter(adapter);
                    }
                }
            }
        });
    }
    /**
     * The page parameter shadows the field, so inside the callbacks the field is reached as
     * Fragment_LTSecondKill.this.page.
     */
    private void GetListData(int page) {
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        String address = "https://m.shop.example/api/goods/kill?page=" + page;
        if (networkConnected) {
               HttpUtils.get(address, null, new SecondKillDataCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                        // Only later pages are rolled back: if page 3 fails, the field becomes 2
                        // and the next load-more requests 3 again. A failed page 1 just shows the
                        // error state.
                        if (page > 1) {
                            Fragment_LTSecondKill.this.page = page - 1;
                            adapter.loadMoreFail();
                        }
                    }
                    @Override
                    public void onResponse(SecondKillData response, int id) {
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                        if (response.getCode() == 0) {
                            // Rebuilt for each response so that it holds only the goods of this
                            // page.
                            listdata = new ArrayList<>();
                            // A null list on page 1 shows the empty view; a null list on a later
                            // page falls through to loadMoreEnd below.
                            if (response.getData().getList()==null&&page == 1) {
                                noData.setVisibility(View.VISIBLE);
                            } else {
                                if (response.getData().getList()!=null && response.getData().getList().size() > 0) {
                                    listdata.addAll(response.getData().getList());
                                    // Page 1 replaces all rows, for example after a
                                    // pull-to-refresh; later pages append and stop the load-more
                                    // spinner.
                                    if (page == 1) {
                                        adapter.setNewData(listdata);
                                        mRecyclerView.setLayoutManager(mLayoutManager);
                                        mRecyclerView.setAdapter(adapter);
                                    } else {
                                        adapter.addData(listdata);
                                        adapter.loadMoreComplete();
                                    }
                                } else {
                                    // An empty page tells the adapter that there is nothing more
                                    // to load.
                                    adapter.loadMoreEnd();
                                }
                            }
                        } else {
                            // A non-zero code shows the server's msg text in the empty view.
                            noData.setVisibility(View.VISIBLE);
                            noDataTv.setVisibility(View.VISIBLE);
                            noDataTv.setText(response.getMsg());
                        }
                    }

                });
        } else {
            // When offline, the retry view is shown only for page 1, while the toast and
            // loadMoreFail happen on every page.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(getActivity(), "网络连接出现异常");
            adapter.loadMoreFail();
        }
    }

    /**
     * Binds goods rows of the single view type 0; a row whose adapter position is a multiple of 3
     * may also show one topic block from ta_insert.
     */
    public class AdaptList extends BaseMultiItemQuickAdapter<SecondKillData.DataBean.ListBean, BaseViewHolder> {
        private String type;
        private FragmentActivity mcontext;
        private int limitposition;
        private ArrayList<MainThematicActivity_Insert.DataBean.ListBean> ta_insert;

        public AdaptList(FragmentActivity context,ArrayList<MainThematicActivity_Insert.DataBean.ListBean> ta_insert,
                  List<SecondKillData.DataBean.ListBean> data, String type) {
            super(data);
            mcontext = context;
            this.type = type;
            this.ta_insert=ta_insert;
            // Type 0 is the only layout registered, and convert binds only that type.
            addItemType(0, R.layout.second_kill_list_main);
        }

        @SuppressLint({"CutPasteId", "SetTextI18n"})
        @Override
        protected void convert(BaseViewHolder holder, final SecondKillData.DataBean.ListBean mainlistdata) {
            switch (holder.getItemViewType()) {
                case 0:
                    ObjectUtils.photo2(mContext, mainlistdata.getThumb(), holder.getView(R.id.main_list_item_image));
                    holder.setText(R.id.item_name, mainlistdata.getName());
                    holder.setText(R.id.item_grid_detail_like_recommend,mainlistdata.getDesc());
                    holder.setText(R.id.item_list_sort_aa_total, "￥" + mainlistdata.getTeam_price());
                    TextView before = holder.getView(R.id.item_list_sort_aa_before);
                    // The original price is drawn struck through, and the span over index 0 to 1
                    // sizes its leading ￥ sign to 13 dp.
                    before.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    String price1 = mainlistdata.getPrice();
                    SpannableString msp = new SpannableString("￥" + price1);
                    msp.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.setText(R.id.item_list_sort_aa_before, msp);
                    holder.setText(R.id.main_list_tuannumber, "已抢" + mainlistdata.getSell() + "件");
                    holder.setText(R.id.skill_scale, mainlistdata.getScale() + "%");
                    ProgressBar bar = holder.getView(R.id.progressBar_kill);
                    // getScale drives both the percentage label and the progress bar.
                    bar.setProgress(mainlistdata.getScale());
                    // The adapter position counts the header, and the click listeners below
                    // capture this value at bind time.
                    int taposition = holder.getAdapterPosition();
                    // every third row shows one inserted topic block, as long as topics remain
                    limitposition=ta_insert.size()*3;
                    if (mcontext instanceof FragmentActivity) {
                        if (taposition % 3 == 0&&taposition<=limitposition) {
                            holder.getView(R.id.ll_tainsert).setVisibility(View.VISIBLE);
                            // Rows that carry a topic block hide progress_hot.
                            holder.getView(R.id.progress_hot).setVisibility(View.INVISIBLE);
                            TextView more_tv = holder.getView(R.id.more_tv);
                            NestFullListView tabrow = holder.getView(R.id.grid);
                            DisplayMetrics metrics = new DisplayMetrics();
                            mcontext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                            // Each nested cell is half the screen width, so two cells together
                            // span the screen.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(metrics.widthPixels/2, ViewGroup.LayoutParams.MATCH_PARENT);
                            // The nested items are the chosen topic's apply list; each cell shows
                            // the team price with a 10 dp ￥ sign and the regular price struck
                            // through.
                            tabrow.setAdapter(new NestFullListViewAdapter<MainThematicActivity_Insert.DataBean.ListBean.ApplyBean>(R.layout.list_main_hor_adapter, ta_insert.get((taposition / 3) - 1).getApply_list()) {
                                @SuppressLint("SetTextI18n")
                                @Override
                                public void onBind(int position, MainThematicActivity_Insert.DataBean.ListBean.ApplyBean testBean, NestFullViewHolder holder) {
                                    holder.getView(R.id.item_grid_detail_like_ll).setLayoutParams(params);
                                    TextView before = holder.getView(R.id.item_grid_detail_like_number_before);
                                    before.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
                                    String price1 = testBean.getTeam_price();
                                    SpannableString msp = new SpannableString("￥" + price1);
                                    msp.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    TextView After = holder.getView(R.id.item_grid_detail_like_number_after);
                                    After.setText(msp);
                                    holder.setText(R.id.item_grid_detail_like_number_before, "￥"+testBean.getPrice());
                                    holder.setText(R.id.item_grid_detail_like_title, testBean.getName());
                                    ObjectUtils.photo2(mcontext, testBean.getImg_cover(), holder.getView(R.id.item_grid_detail_like_img));
                                }
                            });
                            tabrow.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                                @Override
                                public void onItemClick(NestFullListView nestFullListView, View view, int pos) {
                                    // pos indexes the same apply list that was bound above.
                                    ObjectUtils.ToDetailActivity(mcontext, 1, ta_insert.get((taposition / 3) - 1).getApply_list().get(pos).getGoods_id(), "");
                                }
                            });
                            more_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Opens BaseObject for the whole topic and passes its id as
                                    // need_id.
                                    Intent intent = new Intent(mcontext, BaseObject.class);
                                    intent.putExtra("need_id", ta_insert.get((taposition / 3) - 1).getId());
                                    intent.putExtra("title", "专题活动");
                                    mcontext.startActivity(intent);
                                }
                            });
                        } else {
                            // Rows are recycled, so a row that once held a topic block must hide
                            // it again.
                            holder.getView(R.id.ll_tainsert).setVisibility(View.GONE);
                        }
                    }
                    // Registers gotoshop_ll so its clicks reach the item child listener set in
                    // initRecycle.
                    holder.addOnClickListener(R.id.gotoshop_ll);
                    break;
            }

        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing isRunning ends the countdown thread after its current sleep.
        isRunning=false;
    }
}
