/*
 * Shows a pull-to-refresh list of topics loaded as TopicListData, each row giving the topic name,
 * a horizontal strip of its applied items with team price and struck-through price, and a more
 * link. initView inflates the layout and runs ButterKnife binding. initUI then finds the refresh
 * layout, recycler and progress view and builds Adapt over the shared listdata. ReFreshData runs
 * last because its pull listener needs mRefreshLayout already found. Both initData and every pull
 * refresh end in GetTopicList, which refills listdata in place and attaches the layout manager and
 * adapter to the recycler.
 */
package com.android.pindaojia.fragment.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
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
import com.android.pindaojia.activity.BaseObject;
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.group.TopicListData;
import com.android.pindaojia.model.group.TopicListDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.group.VRefreshLayout;
import com.android.pindaojia.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 精选专题
 * Use the {@link Fragment_ChoiceTopic#newInstance} factory method to
 * create an instance of this fragment.
 */

public class Fragment_ChoiceTopic extends BaseLazyFragment {

    /**
     * Found in initUI, so ReFreshData must run after initUI or its null check skips adding the
     * refresh listener.
     */
    private VRefreshLayout mRefreshLayout;
    /**
     * Backs the adapter; it is only cleared and refilled, never reassigned, so the object handed
     * to Adapt in initUI stays the one GetTopicList fills.
     */
    private ArrayList<TopicListData.DataBean.ListBean> listdata = new ArrayList<TopicListData.DataBean.ListBean>();
    private LayoutInflater inflater;
    private View view;
    private Adapt adapter;
    private CustomRecycleView mRecyclerView;
    /**
     * Set from getActivity() in initView and used for network checks, toasts, screen metrics and
     * starting activities, so nothing below may run before initView.
     */
    private FragmentActivity mcontext;
    private LinearLayoutManager mLayoutManager;
    /**
     * These fields are assigned directly by the generated binding class, so they cannot be
     * private.
     */
    @BindView(R.id.click_resetnetwork_msg)
    TextView clickResetnetworkMsg;
    @BindView(R.id.click_resetnetwork_refresh)
    TextView clickResetnetworkRefresh;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    /**
     * Found in initUI and passed with clickResetnetwork to ObjectUtils.GetDataNet on every status
     * change.
     */
    private RelativeLayout progress;
    /**
     * Re-read before every fetch decision in initData, the refresh listener and GetTopicList, so
     * it reflects the latest check, not a cached state.
     */
    private boolean networkConnected;


    public static Fragment_ChoiceTopic newInstance() {
        Fragment_ChoiceTopic fragment = new Fragment_ChoiceTopic();
        // An empty Bundle is still attached, so getArguments() returns non-null for instances made
        // here.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public Fragment_ChoiceTopic() {
    }

    //开始创建
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: binding must precede initUI, and initUI must precede ReFreshData, which
        // reads mRefreshLayout.
        this.inflater = inflater;
        view = inflater.inflate(R.layout.layout_choicetopic_refresh, container, false);
        this.mcontext = getActivity();
        ButterKnife.bind(this, view);
        initUI();
        ReFreshData();
        return view;
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }

    //获取数据初始化
    @Override
    protected void initData() {
        // Online passes status 1 and starts the fetch; offline passes status 4 and makes no
        // request at all.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
            GetTopicList();
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    /**
     * 下拉刷新
     */
    private void ReFreshData() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(Color.TRANSPARENT);
            mRefreshLayout.setAutoRefreshDuration(400);
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        // When online, the header is closed and the list re-fetched only after a
                        // 1000 ms delay; offline only a toast is shown.
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //刷新完成
                                mRefreshLayout.refreshComplete();
                                GetTopicList();
                            }
                        }, 1000);
                    } else {
                        ObjectUtils.toast(mcontext, "网络连接出现异常");
                    }
                }
            });
        }
    }

    //初始化
    private void initUI() {
        //下拉刷新
        mRefreshLayout = (VRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mRecyclerView = (CustomRecycleView) view.findViewById(R.id.listView);
        progress = (RelativeLayout) view.findViewById(R.id.progress);
        // The layout manager is built here but attached to the recycler only in GetTopicList, once
        // a response carries at least one topic.
        adapter = new Adapt(mcontext, listdata, "0");
        mLayoutManager
                = new LinearLayoutManager(mcontext);
        //监听滑动到顶部-可以到顶部
        mRecyclerView.GetToTop((ImageView) view.findViewById(R.id.top), 1);
        // The listener's own adapter parameter shadows the field, so the item is read through
        // Fragment_ChoiceTopic.this.adapter; its id goes to ToDetailActivity with type 1 and an
        // empty extra.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到详情
                ObjectUtils.ToDetailActivity(mcontext, 1,
                        ((TopicListData.DataBean.ListBean) Fragment_ChoiceTopic.this.adapter.getItem(position)).getId(), "");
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

    //专题列表
    private void GetTopicList() {
        // Checks the network itself, so it is safe to call from both initData and the refresh
        // listener; offline it only shows a toast.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://m.shop.example/api/topic/lists";
        if (networkConnected) {
            // No query parameters are sent; TopicListDataCallback parses the body into
            // TopicListData before onResponse.
            HttpUtils.get(address, null, new TopicListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On failure status 2 is shown and listdata is left untouched, so rows from an
                    // earlier load stay in it.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(TopicListData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Code 0 means success: the list is cleared first so a refresh replaces rather
                    // than appends, e.g. three returned topics leave exactly three rows. A
                    // non-zero code shows the no-data view with the server's message and keeps
                    // listdata as it was.
                    if (response.getCode() == 0) {
                        listdata.clear();
                        if (response.getData() != null && response.getData().getList().size() > 0) {
                            listdata.addAll(response.getData().getList());
                            mRecyclerView.setLayoutManager(mLayoutManager);
                            mRecyclerView.setAdapter(adapter);
                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    /**
     * Registers only view type 0; convert binds rows of that type and does nothing for any other.
     */
    public class Adapt extends BaseMultiItemQuickAdapter<TopicListData.DataBean.ListBean, BaseViewHolder> {

        private LayoutInflater Inflater;
        private Context content;

        public Adapt(Context content, List<TopicListData.DataBean.ListBean> data, String type) {
            super(data);
            addItemType(0, R.layout.thematicactivity_insert_horizontallist);
            this.content = content;
            Inflater = LayoutInflater.from(content);
        }

        @Override
        protected void convert(BaseViewHolder helper, final TopicListData.DataBean.ListBean ta_insert) {
            switch (helper.getItemViewType()) {
                case 0:
                    //热门专题
                    helper.getView(R.id.progress_hot).setVisibility(View.INVISIBLE);
                    TextView more_tv = (TextView) helper.getView(R.id.more_tv);
                    TextView hotactivity_title = (TextView) helper.getView(R.id.hotactivity_title);
                    hotactivity_title.setText(ta_insert.getName());
                    final NestFullListView tabrow = (NestFullListView) helper.getView(R.id.grid);
                    // Each strip item is half the screen width, e.g. a 1080 px wide display gives
                    // 540 px items; the one params object is shared by all items in this row.
                    DisplayMetrics dm = new DisplayMetrics();
                    mcontext.getWindowManager().getDefaultDisplay().getMetrics(dm);
                    final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dm.widthPixels / 2, LinearLayout.LayoutParams.MATCH_PARENT);
                    tabrow.setAdapter(new NestFullListViewAdapter<TopicListData.DataBean.ListBean.Apply_listBean>(R.layout.list_main_hor_adapter, ta_insert.getApply_list()) {
                        @Override
                        public void onBind(int pos, TopicListData.DataBean.ListBean.Apply_listBean testBean, NestFullViewHolder holder) {
                            holder.getView(R.id.item_grid_detail_like_ll).setLayoutParams(params);
                            ((TextView) holder.getView(R.id.item_grid_detail_like_number_before)).getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                            String price1 = testBean.getTeam_price();
                            // Only index 0 to 1, the currency sign, is sized to 10 dip (the true
                            // flag means dip), e.g. team price 19.9 becomes ￥19.9 with a small
                            // sign and a normal-size number.
                            SpannableString msp = new SpannableString("￥" + price1);
                            msp.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ((TextView) holder.getView(R.id.item_grid_detail_like_number_after)).setText(msp);
                            holder.setText(R.id.item_grid_detail_like_number_before, "￥" + testBean.getPrice());
                            holder.setText(R.id.item_grid_detail_like_title, testBean.getName());
                            ObjectUtils.photo2(mcontext, testBean.getImg_src(), ((ImageView) holder.getView(R.id.item_grid_detail_like_img)));
                        }
                    });
                    tabrow.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
                        @Override
                        public void onItemClick(NestFullListView parent, View view, int pos) {
                            //跳转到详情
                            ObjectUtils.ToDetailActivity(mcontext, 1, ta_insert.getApply_list().get(pos).getId(), "");
                        }
                    });
                    more_tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens BaseObject with the topic id as need_id, a fixed title and the
                            // topic name.
                            Intent intent = new Intent(mcontext, BaseObject.class);
                            intent.putExtra("need_id", ta_insert.getId());
                            intent.putExtra("title", "专题活动");
                            intent.putExtra("topicname", ta_insert.getName());
                            mcontext.startActivity(intent);
                        }
                    });
                    break;
            }
        }
    }
}
