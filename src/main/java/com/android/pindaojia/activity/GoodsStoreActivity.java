/*
 * Shows one store's page: a header with the store's name, goods and sales totals, logo, follow
 * button and coupon rows, above a two-column grid of the store's goods that loads page by page as
 * the user scrolls. onCreate reads the store id from the launching intent and builds the list and
 * header in initUI. It then sends two separate GET requests: GetData fills the header and coupons,
 * and GetListData fills the grid one page at a time. The page field is shared by pull-to-refresh,
 * the retry button and load-more, and each one resets or advances it before calling GetListData.
 * Following the store and claiming a coupon send the values from LoginState.getid and getpd as the
 * UID and UPSW headers, or open the login screen when no one is logged in.
 */
package com.android.pindaojia.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.activity.mine.LoginActivity;
import com.android.pindaojia.adapt.MainlistAdapt;
import com.android.pindaojia.app.BaseActivity;
import com.android.pindaojia.model.data;
import com.android.pindaojia.model.dataCallback;
import com.android.pindaojia.model.detail.StoreGood;
import com.android.pindaojia.model.detail.StoreGoodCallback;
import com.android.pindaojia.model.detail.StoreMessage;
import com.android.pindaojia.model.detail.StoreMessageCallback;
import com.android.pindaojia.model.group.MainList;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.LoginState;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.recycleview.CustomLoadMoreView;
import com.android.pindaojia.view.recycleview.CustomRecycleView;
import com.android.pindaojia.view.recycleview.decoration.GoodsStore_ItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Registered as the adapter's load-more listener, so reaching the end of the grid calls
 * onLoadMoreRequested.
 */
public class GoodsStoreActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;

    //空数组
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;


    /**
     * Same object as this, kept so anonymous listeners and callbacks can pass the activity as a
     * Context.
     */
    private GoodsStoreActivity mcontext;
    private String storeid;
    /**
     * Customer service URL taken from the header response; it stays null until GetData succeeds,
     * and until then onClick builds a fallback URL from bid.
     */
    private String kf_online;
    /**
     * Copy of storeid set in onCreate; it is read only when building the fallback chat URL.
     */
    private String bid;
    private MainlistAdapt adapter;
    /**
     * Header inflated in initUI and added to the adapter; GetData looks up its child views by id
     * every time it fills them.
     */
    private View head;
    private TextView store_collect;
    private NestFullListView list_coupon;
    private int goods_id;
    /**
     * Passed to the coupon adapter in initTab; GetData clears and refills this one instance and
     * then calls list_coupon.updateUI, and coupon clicks index into it by position.
     */
    private List<StoreMessage.DataBean.CouponBean> tj_list = new ArrayList<>();
    /**
     * Result of the latest connectivity check; each request method overwrites it before deciding
     * whether to send.
     */
    private boolean networkConnected;
    /**
     * 1-based page of the goods list. Page 1 replaces the grid and higher pages append to it;
     * refresh and retry reset it to 1, and onLoadMoreRequested increments it.
     */
    private int page = 1;
    /**
     * Order matters here: initUI must run before the two loads, because their callbacks write into
     * head, adapter, tj_list and list_coupon.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doods_store);
        ButterKnife.bind(this);
        mcontext = this;

        //上个页面传参
        Intent intent = getIntent();
        // Used as the bid value in every request this screen sends.
        storeid = intent.getStringExtra("storeid");
        initTitle(0, "店铺详情");
        //主布局UI
        initUI();

        //顶布局数据
        GetData(storeid);
        //底布局数据
        bid = storeid;
        // The header and the grid load independently and fill in whichever order their responses
        // arrive.
        GetListData(page,"?bid="+storeid);

    }

    /**
     * list布局配置
     */
    private void initUI() {
        // Inflated without a parent so it can be handed to the adapter as a header view.
        head = getLayoutInflater().inflate(
                R.layout.activity_doods_store_head, null);
        store_collect = (TextView) head.findViewById(R.id.store_collect);
        list_coupon= (NestFullListView) head.findViewById(R.id.list_coupon);
        store_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Following needs a logged-in user because CollectStore sends the login headers;
                // otherwise the login screen opens and the follow is not repeated after login.
                if (LoginState.getInstance().isLogin(mcontext)) {
                    CollectStore(storeid);
                }else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
            }
        });
        //配置recycleview
        adapter = new MainlistAdapt(mcontext, null, "2");
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Binds the load-more listener to mRecyclerView so the adapter can detect when the user
        // has scrolled to the end of the list.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        //商品列表的头部
        adapter.addHeaderView(head);

        GridLayoutManager mGridLayoutManager = new GridLayoutManager(mcontext, 2);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setAdapter(adapter);
        GoodsStore_ItemDecoration decoration = new GoodsStore_ItemDecoration(30);
        mRecyclerView.addItemDecoration(decoration);

        // 为recycleview设置点击监听
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Opens the detail screen for the tapped goods item, using the adapter item's id.
                ObjectUtils.ToDetailActivity(mcontext, 1, adapter.getItem(position).getId(), "");
            }
        });
        // 配置手势下拉刷新
        initTab(tj_list);
        ReFreshData();

    }
    /**
     * Installs the pull-to-refresh listener. A refresh reloads the header and page 1 of the goods;
     * GetListData's callbacks stop the spinner, or it is stopped right here when offline.
     */
    private void ReFreshData() {
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                if (networkConnected) {
                    // Resetting page makes GetListData replace the grid rather than append to it.
                    page = 1;
                    GetData(storeid);
                    GetListData(page,"?bid="+storeid);
                } else {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
        //手势下拉刷新结束
    }
    /**
     * 优惠券tab
     */
    private void initTab(final List<StoreMessage.DataBean.CouponBean> tj_list){

        // Each coupon row is red with the claim label when getIs_has is "0", and gray with the
        // claimed label for any other value.
        list_coupon.setAdapter(new NestFullListViewAdapter<StoreMessage.DataBean.CouponBean>(R
                .layout.item_grid_store_coupon,tj_list) {
            @Override
            public void onBind(int pos, StoreMessage.DataBean.CouponBean testBean, NestFullViewHolder holder){
                if (testBean.getIs_has().equals("0")) {
                    holder.setBackgroundRes(R.id.coupon_bg_right,R.mipmap.store_coupon_red_right);
                    holder.setBackgroundRes(R.id.coupon_bg_left,R.mipmap.store_coupon_red_left);
                    holder.setText(R.id.coupon_bg_right,"领取");
                }else {
                    holder.setBackgroundRes(R.id.coupon_bg_right,R.mipmap.store_coupon_gray_right);
                    holder.setBackgroundRes(R.id.coupon_bg_left,R.mipmap.store_coupon_gray_left);
                    holder.setText(R.id.coupon_bg_right,"已领");
                }
                holder.setText(R.id.coupon_tv1,testBean.getAmount());

                // A need_amount of "0" shows the store-wide text; otherwise the threshold is
                // inserted, so "50" reads 满50元立减.
                if (testBean.getNeed_amount().equals("0")) {
                    holder.setText(R.id.coupon_tv2,"全场通用");
                }else {
                    holder.setText(R.id.coupon_tv2,"满"+testBean.getNeed_amount()+"元立减");
                }
                // getStrTime gets the raw end_time and the yyyy-MM-dd pattern; the formatted date
                // is shown only when end_time is not "0", which shows the no-expiry text instead.
                String end_time= ObjectUtils.getStrTime(testBean.getEnd_time(),"yyyy-MM-dd");
                if (testBean.getEnd_time().equals("0")) {
                    holder.setText(R.id.coupon_tv3,"有效期不限");
                }else {
                    holder.setText(R.id.coupon_tv3,"有限期至"+end_time);
                }




            }
        });
        // Tapping a coupon row claims it; the tapped row view is passed along so getcoupon can
        // repaint it on success.
        list_coupon.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int pos) {
                if (LoginState.getInstance().isLogin(mcontext)) {
                    // pos indexes tj_list, so this relies on the rows having been rebuilt by
                    // updateUI after the last refill.
                    getcoupon(tj_list.get(pos).getId(), view);
                }else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
            }
        });
    }



    /**
     * 获取顶部数据
     */
    private void GetData(String id) {
        // Loads the store header. Only code 0 fills it; any other code shows the no-data panel
        // with the server's message, and when offline nothing is sent.
        final String address = "https://m.shop.example/api/store/index?bid=" + id;
        MyLog.e("地址", "" + address);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HttpUtils.get(address, null, new StoreMessageCallback() {

                @Override
                public void onError(Call call, Exception e, int i) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(StoreMessage storeMessage, int i) {
                    int status = storeMessage.getCode();
                    if (status == 0) {
                        kf_online = storeMessage.getData().getKf_online();
                        //店铺名称
                        ((TextView) head.findViewById(R.id.store_name)).setText(storeMessage.getData().getBusiness().getName());
                        //商品数
                        ((TextView) head.findViewById(R.id.store_goods)).setText("全部商品(" + storeMessage.getData().getGoods_total() + ")");
                        //销量
                        ((TextView) head.findViewById(R.id.store_sell)).setText("销量：" +storeMessage.getData().getBusiness().getSell_total());
                        //店铺logo
                        ObjectUtils.photo(mcontext,storeMessage.getData().getBusiness().getLogo(),(ImageView) head.findViewById(R.id.store_logo));
                        //配置收藏按钮状态
                        if (storeMessage.getData() != null) {
                            // Logged-out users see the unfollowed look whatever isIs_fav returns.
                            if (LoginState.getInstance().isLogin(mcontext)) {
                                if (storeMessage.getData().isIs_fav()) {
                                    store_collect.setBackgroundResource(R.mipmap.detail_collect_store);
                                    store_collect.setText("已关注");
                                }else {
                                    store_collect.setBackgroundResource(R.mipmap.detail_uncollect_store);
                                    store_collect.setText("关注店铺");
                                }
                            }else {
                                store_collect.setBackgroundResource(R.mipmap.detail_uncollect_store);
                                store_collect.setText("关注店铺");
                            }
                        }
                        // Cleared before refilling so a refresh does not duplicate coupons; when
                        // the new list is null or empty, the coupon placeholder shows instead.
                        tj_list.clear();
                        if (storeMessage.getData().getCoupon() != null && storeMessage.getData().getCoupon().size() > 0) {
                            tj_list.addAll(storeMessage.getData().getCoupon());
                            head.findViewById(R.id.store_coupon_nodata).setVisibility(View.GONE);
                        } else {
                            head.findViewById(R.id.store_coupon_nodata).setVisibility(View.VISIBLE);
                        }
                        list_coupon.updateUI();
                        // Called with the same success code 1 that the goods callback uses.
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    } else {
                        //网络错误界面显示
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                        noDataTv.setText(storeMessage.getMsg());
                    }
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    /**
     * 点击关注店铺状态
     * @param id
     */
    private void CollectStore(String id) {
        // Toggles following on the server, and the returned message picks the new look. The
        // follow-success text sets the followed look, the cancel-success text sets the unfollowed
        // look, and any other message with code 0 leaves the button as it is.
        final String address = "https://m.shop.example/api/store/guanzhu?bid=" + id;
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            // This overlay stays up until one of the two callbacks hides it.
            progressLoading.setVisibility(View.VISIBLE);
            String getid = LoginState.getInstance().getid(this);
            String getpd = LoginState.getInstance().getpd(this);
            HashMap<String, String> header = new HashMap<>();
            header.put("UID", getid);
            header.put("UPSW", getpd);
            HttpUtils.get(address, header, null, new dataCallback() {

                @Override
                public void onError(Call call, Exception e, int i) {
                    progressLoading.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(data data, int i) {
                    progressLoading.setVisibility(View.GONE);
                    int status = data.getCode();
                    if (status == 0) {
                        if (data.getMsg().equals("关注成功")){
                            store_collect.setBackgroundResource(R.mipmap.detail_collect_store);
                            store_collect.setText("已关注");
                        }else if(data.getMsg().equals("取消成功")){
                            store_collect.setBackgroundResource(R.mipmap.detail_uncollect_store);
                            store_collect.setText("关注店铺");
                        }
                    } else {
                        ObjectUtils.toast(mcontext, data.getMsg());
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    /**
     * 领取优惠券
     *
     * @param id
     */
    private void getcoupon(String id, final View view) {
        // Claims one coupon by id. The server message is toasted whatever the outcome, and only
        // the exact claim-success text repaints the tapped row gray with the claimed label. The
        // row is repainted directly, not through tj_list and updateUI.
        final String address = "https://m.shop.example/api/store/coupon_get?id=" + id;
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            progressLoading.setVisibility(View.VISIBLE);
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            HashMap<String, String> header = new HashMap<>();
            header.put("UID", getid);
            header.put("UPSW", getpd);
            HttpUtils.get(address, header, null, new dataCallback() {


                @Override
                public void onError(Call call, Exception e, int i) {
                    progressLoading.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(data data, int i) {
                    progressLoading.setVisibility(View.GONE);
                    ObjectUtils.toast(mcontext, data.getMsg());
                    if (data.getMsg().equals("领取成功")) {

                        view.findViewById(R.id.coupon_bg_right).setBackgroundResource(R.mipmap.store_coupon_gray_right);
                        view.findViewById(R.id.coupon_bg_left).setBackgroundResource(R.mipmap.store_coupon_gray_left);
                        ((TextView) view.findViewById(R.id.coupon_bg_right)).setText("已领");
                    }
                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络连接出现异常");
        }
    }

    /**
     *  数据加载
     * @param type2 ?bid=
     */
    private void GetListData(int page,String type2) {
        // type2 carries the start of the query and the page is appended to it; for example, type2
        // "?bid=7" with page 2 gives the query ?bid=7&page=2.
        final String address = "https://m.shop.example/api/store/goods" + type2 + "&page=" + page;
        MyLog.e("地址", "" + address);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HttpUtils.get(address, null, new StoreGoodCallback() {


                @Override
                public void onError(Call call, Exception e, int i) {
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(StoreGood storeGood, int i) {
                    // Stops the refresh spinner whatever the code, because this call may have been
                    // started by pull-to-refresh.
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    int status = storeGood.getCode();
                    if (status == 0) {
                        // Null data on page 1 shows the no-data panel and leaves the grid as it
                        // was.
                        if (storeGood.getData() == null && page == 1) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            // Converts each server item into the adapter's row type, copying its
                            // fields in the constructor's order.
                            ArrayList<MainList.MainListdata.Mainlistdata> mListdata = new ArrayList<>();
                            if (storeGood.getData() != null) {

                                List<StoreGood.DataBean.ListBean> list = storeGood.getData().getList();
                                // Relies on getList being non-null whenever data is; an empty list
                                // adds no rows.
                                for (int i1 = 0; i1 < list.size(); i1++){
                                    mListdata.add(new MainList.MainListdata.Mainlistdata(
                                            1,
                                            list.get(i1).getId(),
                                            list.get(i1).getTypeid(),
                                            list.get(i1).getName(),
                                            list.get(i1).getPrice(),
                                            list.get(i1).getTeam_price(),
                                            list.get(i1).getDiscount_price(),
                                            list.get(i1).getThumb(),
                                            list.get(i1).getTeam_num(),
                                            list.get(i1).getTeam_people_num(),
                                            list.get(i1).getLuck_num(),
                                            list.get(i1).getEnd_time(),
                                            list.get(i1).getStart_time(),
                                            list.get(i1).getRun_time()
                                    ));
                                }
                                // Page 1 replaces all rows, so a refresh drops the earlier pages.
                                // Later pages append and end the load-more spinner, which also
                                // lets load-more fire again even when the page added nothing.
                                if (page == 1) {
                                    adapter.setNewData(mListdata);
                                } else {
                                    //注意同步
                                    adapter.addData(mListdata);
                                    //停止加载动画
                                    adapter.loadMoreComplete();
                                }

                            } else {
                                // Null data on a later page tells the adapter there is nothing
                                // more to load.
                                adapter.loadMoreEnd();

                            }

                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(storeGood.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }

                }
            });
        } else {
            // Offline, the retry panel shows only for the first page, but on any page the pending
            // load-more is marked as failed.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            adapter.loadMoreFail();
        }


    }


    /**
     * Store details and customer service both open BaseObject with a title extra; the retry button
     * reloads the header and page 1 of the goods.
     */
    @OnClick({R.id.store_detail, R.id.store_contact, R.id.click_resetnetwork_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.store_detail://店铺详情
                Intent intent = new Intent(mcontext, BaseObject.class);
                intent.putExtra("title", "店铺详情");
                intent.putExtra("need_id", storeid);
                startActivity(intent);
                break;
            case R.id.store_contact:
                //客服
                Intent intent2 = new Intent(mcontext, BaseObject.class);
                intent2.putExtra("title", "客服");
                // Uses the service URL from the header response when present; otherwise falls back
                // to the chat URL with bid, or with no query when bid is empty.
                if (kf_online == null) {
                    if (bid != null && !bid.equals("")) {
                        intent2.putExtra("web_url", "http://chat.shop.example/chat?bid="+bid);
                    }else {
                        intent2.putExtra("web_url", "http://chat.shop.example/chat");
                    }
                }else {
                    intent2.putExtra("web_url", kf_online);
                }
                startActivity(intent2);
                break;
            case R.id.click_resetnetwork_refresh:
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                // Resets paging so the reloaded goods replace the grid.
                page = 1;
                GetData(storeid);
                GetListData(page,"?bid="+storeid);
                break;
            default:
                break;
        }
    }
    /**
     * 上拉界面加载触发事件
     */
    @Override
    public void onLoadMoreRequested() {
        // Advances page before loading so the response is appended; page is not rolled back if
        // that request fails.
        page++;
        GetListData(page, "?bid=" + storeid);
    }


}
