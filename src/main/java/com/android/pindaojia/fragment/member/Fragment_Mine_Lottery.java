/*
 * Shows the signed-in member's lottery orders as a paged list, with pull-to-refresh, scroll-to-end
 * loading, a retry button and per-row order actions. initView inflates and binds the views and
 * caches the host activity. initUI builds the adapter and listeners, and initData loads the first
 * page when the device is online. GetDataListData fetches one page with the stored credentials as
 * headers. A first page replaces the rows, later pages are appended, and a failed later page winds
 * the shared page counter back. Row buttons either open detail screens or confirm and then call
 * setCancel, which removes the row when the server reports success.
 */
package com.android.pindaojia.fragment.member;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.activity.BaseObject;
import com.android.pindaojia.activity.mine.RefundDetailActivity;
import com.android.pindaojia.adapt.listMineLotteryAdapt;
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.data;
import com.android.pindaojia.model.dataCallback;
import com.android.pindaojia.model.member.LotteryListData;
import com.android.pindaojia.model.member.LotteryListDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.LoginState;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.dialog.MainMsg;
import com.android.pindaojia.view.group.VRefreshLayout;
import com.android.pindaojia.view.recycleview.CustomLoadMoreView;
import com.android.pindaojia.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * Implementing RequestLoadMoreListener lets the adapter call onLoadMoreRequested when the list is
 * scrolled to its end; initUI registers this fragment for that.
 */
public class Fragment_Mine_Lottery extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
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
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    private View rootView;
    private FragmentActivity mcontext;

    /**
     * Holds the result of the most recent connectivity check; it is overwritten before each load
     * rather than tracked continuously.
     */
    private boolean networkConnected;
    private listMineLotteryAdapt adapter;
    /**
     * The 1-based number of the page most recently requested. It is shared by load-more,
     * pull-to-refresh and the retry button. onLoadMoreRequested advances it before the request,
     * and GetDataListData steps it back when a later page fails, so the next attempt asks for the
     * same page. Example: page is 2, load-more sets it to 3, the request fails, it returns to 2,
     * and the next scroll asks for 3 again.
     */
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // TODO 获取fragment参数
        }
    }

    public static Fragment_Mine_Lottery newInstance() {
        // Attaches an empty argument bundle, so getArguments in onCreate is non-null but carries
        // no values.
        Fragment_Mine_Lottery fragment = new Fragment_Mine_Lottery();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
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
        // Loads whatever page the counter holds, which is 1 on a fresh instance; offline, it only
        // switches the reset-network and progress views through GetDataNet.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            GetDataListData(page);
        } else {
            //网络连接出现的异常的处理
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @Nullable
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before mainTopBg or any other bound view is touched, here and
        // in initUI. mcontext, captured next, is the context every listener and request in this
        // class uses.
        rootView = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        ButterKnife.bind(this, rootView);
        mcontext = getActivity();
        mainTopBg.setVisibility(View.GONE);
        return rootView;
    }

    private void initUI() {
        //初始化适配器
        adapter = new listMineLotteryAdapt(R.layout.item_list_mine_order, null);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Passing the RecyclerView lets the adapter detect when the user scrolls to the last row
        // and trigger onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);

        //点击
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mcontext, BaseObject.class);
                intent.putExtra("title", "订单详情");
                intent.putExtra("need_id", ((LotteryListData.MineChoujiangData.MineChoujiangdata) adapter.getItem(position)).getOrder_sn());
                mcontext.startActivity(intent);
            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.daifukuang_canceldingdang:
                        // The network call happens only after the user confirms in the dialog. The
                        // position captured here is the one that setCancel later removes.
                        final MainMsg mainMsg = new MainMsg(mcontext);
                        mainMsg.show(mcontext.getWindow().getDecorView(), 0, "是否取消订单？");
                        mainMsg.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
                            @Override
                            public void onSure() {
                                // The same setCancel path serves cancel, confirm-receipt and
                                // delete; only the endpoint differs, and each one removes the row
                                // on a success code.
                                String address="https://m.shop.example/api/member/orderCancel?id="+((LotteryListData.MineChoujiangData.MineChoujiangdata)adapter.getItem(position)).getId();
                                setCancel(address,position);
                                mainMsg.close();
                            }
                        });
                        break;
                    case R.id.daifukuang_pay:
                        ObjectUtils.toast(mcontext, "付款");
                        break;
                    case R.id.daishouhuo_wuliu:
                        Intent intent_express = new Intent(mcontext, BaseObject.class);
                        intent_express.putExtra("title", "物流详情");
                        intent_express.putExtra("need_id", ((LotteryListData.MineChoujiangData.MineChoujiangdata) adapter.getItem(position)).getOrder_sn());
                        startActivity(intent_express);
                        break;
                    case R.id.daishouhuo_daifahuo_lianximaijia:
                        ObjectUtils.toast(mcontext, "联系卖家");
                        break;
                    case R.id.daishouhuo_daifahuo_detail:
                        Intent intent = new Intent(mcontext, BaseObject.class);
                        intent.putExtra("title", "订单详情");
                        intent.putExtra("need_id", ((LotteryListData.MineChoujiangData.MineChoujiangdata) adapter.getItem(position)).getOrder_sn());
                        startActivity(intent);
                        break;
                    case R.id.daishouhuo_queren:
                        final MainMsg mainMsg1 = new MainMsg(mcontext);
                        mainMsg1.show(mcontext.getWindow().getDecorView(), 0, "是否确认收到货物？");
                        mainMsg1.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
                            @Override
                            public void onSure() {
                                String address="https://m.shop.example/api/member/finish_order?id="+((LotteryListData.MineChoujiangData.MineChoujiangdata)adapter.getItem(position)).getId();
                                setCancel(address,position);
                                mainMsg1.close();
                            }
                        });
                        break;
                    case R.id.daipinjia_pinjia:
                        // The rating screen needs several item fields (goods id, order id,
                        // quantity, spec, thumbnail), each copied into its own extra.
                        Intent intent_rate = new Intent(mcontext, BaseObject.class);
                        intent_rate.putExtra("title", "评价");
                        intent_rate.putExtra("good_id", ((LotteryListData.MineChoujiangData.MineChoujiangdata) adapter.getItem(position)).getGoods_id());
                        intent_rate.putExtra("id", ((LotteryListData.MineChoujiangData.MineChoujiangdata) adapter.getItem(position)).getId());
                        intent_rate.putExtra("buy_num", ((LotteryListData.MineChoujiangData.MineChoujiangdata) adapter.getItem(position)).getBuy_num());
                        intent_rate.putExtra("goods_spec", ((LotteryListData.MineChoujiangData.MineChoujiangdata) adapter.getItem(position)).getGoods_spec());
                        intent_rate.putExtra("thumb", ((LotteryListData.MineChoujiangData.MineChoujiangdata) adapter.getItem(position)).getThumb());
                        startActivity(intent_rate);
                        break;
                    case R.id.daipinjia_wuliu://退货
                        Intent intent_refound = new Intent(mcontext, RefundDetailActivity.class);
                        // The id is turned into a String by concatenation, so RefundDetailActivity
                        // receives refund_id as text, while refund_type is passed as an int.
                        intent_refound.putExtra("refund_id", (((LotteryListData.MineChoujiangData.MineChoujiangdata) adapter.getItem(position)).getId())+"");
                        intent_refound.putExtra("refund_type", 2);
                        startActivity(intent_refound);
                        break;
                    case R.id.daipinjia_detele:
                        final MainMsg mainMsg2 = new MainMsg(mcontext);
                        mainMsg2.show(mcontext.getWindow().getDecorView(), 0, "是否删除订单？");
                        mainMsg2.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
                            @Override
                            public void onSure() {
                                String address="https://m.shop.example/api/member/orderDelete?id="+((LotteryListData.MineChoujiangData.MineChoujiangdata)adapter.getItem(position)).getId();
                                setCancel(address,position);
                                mainMsg2.close();
                            }
                        });
                        break;
                    case R.id.item_list_mine_dingdang_lottery_result:
                        //试用结果
                        Intent intent_result = new Intent(mcontext, BaseObject.class);
                        intent_result.putExtra("title", "试用结果");
                        intent_result.putExtra("need_id", ((LotteryListData.MineChoujiangData.MineChoujiangdata) adapter.getItem(position)).getGoods_id());
                        startActivity(intent_result);
                        break;
                }
                return false;
            }
        });


        // The refresh listener is registered only after the adapter exists, because a refresh
        // calls GetDataListData, which uses the adapter.
        Refresh();
    }


    private void Refresh() {
        // Skips all refresh setup when the layout has no refresh view bound.
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(Color.TRANSPARENT);
            mRefreshLayout.setAutoRefreshDuration(400);
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        // The reload starts one second after the pull. refreshComplete runs as
                        // soon as GetDataListData returns, not from its response callbacks.
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // a refresh reloads the list from the first page
                                page = 1;
                                GetDataListData(page);
                                mRefreshLayout.refreshComplete();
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
     * The parameter shadows the page field. It is final so the callbacks can read it, and they
     * reach the field through Fragment_Mine_Lottery.this.page when winding the counter back.
     */
    private void GetDataListData(final int page) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://m.shop.example/api/member/order_lottery?page=" + page;
        MyLog.e("地址", address);
        if (networkConnected) {
            // The stored user id and password from LoginState travel as the UID and UPSW request
            // headers.
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            HashMap<String, String> header = new HashMap<>();
            header.put("UID", getid);
            header.put("UPSW", getpd);

            HttpUtils.get(address, header, null, new LotteryListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    MyLog.e("e",e.toString()+"");
                    // A failed first page shows the network-error state. A failed later page
                    // restores the previous counter and marks load-more as failed so it can be
                    // retried.
                    if (page == 1) {
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    } else {
                        Fragment_Mine_Lottery.this.page = page - 1;
                        adapter.loadMoreFail();
                    }
                }

                @Override
                public void onResponse(LotteryListData response, int id) {
                    // Any response, successful or not, switches off the loading state before the
                    // result code is checked.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        ArrayList<LotteryListData.MineChoujiangData.MineChoujiangdata> listdata = new ArrayList<>();
                        // Null data counts as empty only on page 1. On a later page it falls
                        // through to loadMoreEnd.
                        if (response.getData() == null && page == 1) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            noData.setVisibility(View.GONE);
                            // A non-empty list on page 1 replaces all rows, which is what makes
                            // refresh and retry discard older pages. On later pages it is
                            // appended, and the load-more footer is reset.
                            if (response.getData()!=null&&response.getData().getList().size() > 0) {
                                listdata.addAll(response.getData().getList());
                                if (page == 1) {
                                    adapter.setNewData(listdata);
                                } else {
                                    adapter.addData(listdata);
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                // An empty or missing list ends paging. Example: page 4 returns no
                                // items, so loadMoreEnd stops further requests and the counter
                                // stays at 4.
                                adapter.loadMoreEnd();
                            }
                        }
                    } else if (page == 1) {
                        // A non-zero code on the first page shows the server's message in the
                        // empty-state view.
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    } else {
                        // A non-zero code on a later page is handled like a network error: the
                        // counter is restored and load-more is marked failed.
                        Fragment_Mine_Lottery.this.page = page - 1;
                        adapter.loadMoreFail();
                    }
                }
            });
        } else {
            // Offline, a first-page load shows the network-error state, while a later page only
            // winds the counter back. Both cases then toast and mark load-more failed.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            } else {
                Fragment_Mine_Lottery.this.page = page - 1;
            }
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            adapter.loadMoreFail();
        }
    }
    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        // Switches the panels back to loading, then reloads from page 1.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page=1;
        GetDataListData(page);
    }

    /**
     * 上拉加载监听
     */
    @Override
    public void onLoadMoreRequested() {
        // The counter moves before the request, so GetDataListData must undo it on failure to keep
        // it in step with the rows shown.
        page++;
        GetDataListData(page);
    }

    private void setCancel(String url, final int position){
        // The overlay stays up for the duration of the request and is hidden in both callbacks.
        progressLoading.setVisibility(View.VISIBLE);
        String getid = LoginState.getInstance().getid(mcontext);
        String getpd = LoginState.getInstance().getpd(mcontext);
        HashMap<String, String> header = new HashMap<>();
        header.put("UID", getid);
        header.put("UPSW", getpd);
        // On an error the row stays and nothing is shown to the user. On any response the server
        // message is toasted, but only code 0 removes the row at the captured position. When that
        // removal empties the list, the no-data view is shown.
        HttpUtils.get(url, header, null, new dataCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressLoading.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(data response, int id) {
                progressLoading.setVisibility(View.GONE);
                ObjectUtils.toast(mcontext,response.getMsg());
                if (response.getCode()==0){
                    adapter.remove(position);
                    if(adapter.getData().size() == 0){
                        noData.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
