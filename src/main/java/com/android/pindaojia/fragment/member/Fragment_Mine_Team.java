/*
 * Lists the member's team-purchase entries in a paged, pull-to-refresh list, filtered by a status
 * code passed as the only argument, where "0" means no filter. Loading starts from setlazyLoad
 * once the view exists and the fragment is visible. GetDataListData fetches one page with the
 * login headers and either replaces the adapter data (page 1) or appends to it.
 * onLoadMoreRequested, the refresh listener, the retry button and onActivityResult all drive it
 * through the shared page field. Item taps open order or team details in BaseObject, while the
 * invite button opens TransparentActivity for a result and remembers the row so it can be
 * refreshed afterwards.
 */
package com.android.pindaojia.fragment.member;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.activity.BaseObject;
import com.android.pindaojia.activity.MainTab;
import com.android.pindaojia.activity.mine.TransparentActivity;
import com.android.pindaojia.adapt.listMineTeamAdapt;
import com.android.pindaojia.model.member.TeamListData;
import com.android.pindaojia.model.member.TeamListDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.LoginState;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.group.VRefreshLayout;
import com.android.pindaojia.view.recycleview.CustomLoadMoreView;
import com.android.pindaojia.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class Fragment_Mine_Team extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    VRefreshLayout mRefreshLayout;
    @BindView(R.id.main_top_bg)
    Toolbar mainTopBg;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.progress)
    RelativeLayout progress;
    private listMineTeamAdapt adapter;
    /**
     * Status filter from the arguments; GetDataListData calls equals on it, so it must not be null
     * when loading.
     */
    private String mParam1;
    private FragmentActivity mcontext;
    private boolean isPrepared;
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    private boolean networkConnected;
    /**
     * The page last requested. Refresh, retry and the return from inviting reset it to 1,
     * load-more increments it, and a failed later page rolls it back.
     */
    private int page = 1;
    private View rootView;
    /**
     * Request code for the invite screen, checked in onActivityResult.
     */
    private static final int TO_REPLY = 1;
    /**
     * The row whose invite button was tapped last.
     */
    private int position;
    /**
     * The row to replace when the reload after inviting comes back; -1 means no replacement is
     * pending.
     */
    private int pos = -1;
    private int Current_page=1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    public Fragment_Mine_Team() {
    }

    public static Fragment_Mine_Team newInstance(String param1) {
        Fragment_Mine_Team fragment = new Fragment_Mine_Team();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the invite screen triggers a reload. The list goes back to
        // page 1 and the invited row is marked in pos so the response can replace it. The host
        // activity must be a MainTab, because its isupdate flag is set here.
        if (resultCode == Activity.RESULT_OK && requestCode == TO_REPLY) {
            mRecyclerView.scrollToPosition(0);
            page = 1;
            pos = position;
            GetDataListData(page,mParam1);
            ((MainTab) mcontext).isupdate = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        networkConnected = ObjectUtils.isNetworkConnected(getActivity());
        rootView = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        ButterKnife.bind(this, rootView);
        mcontext = getActivity();
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        mainTopBg.setVisibility(View.GONE);
        initUI();
        // isPrepared is set only after the views are bound and the adapter exists, so setlazyLoad
        // cannot load into unbound views. The call that follows covers a fragment that is already
        // visible.
        isPrepared = true;
        setlazyLoad();
        return rootView;
    }

    private void initUI() {
        // The adapter starts with no data; rows come from setNewData or addData in
        // GetDataListData.
        adapter = new listMineTeamAdapt(R.layout.item_list_mine_team, null);
        adapter.openLoadAnimation(1);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Connects onLoadMoreRequested to scrolling near the end of mRecyclerView.
        adapter.setOnLoadMoreListener(this, mRecyclerView);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);

        //点击  默认跳转订单详情
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                Intent intent = new Intent(mcontext, BaseObject.class);
                intent.putExtra("title", "订单详情");
                // need_id carries the order number to the order detail screen.
                intent.putExtra("need_id", adapter.getItem(position).getOrder_sn());
                mcontext.startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                switch (view.getId()) {
                    //拼团详情
                    case R.id.item_list_mine_tuan_invaite:
                    // The invite button and the team-detail button both open the team detail
                    // screen, keyed by the entry's common id.
                    case R.id.item_list_mine_tuan_pintuandetail:
                        Intent intent_tuan = new Intent(mcontext, BaseObject.class);
                        intent_tuan.putExtra("title", "团详情");
                        intent_tuan.putExtra("need_id", adapter.getItem(position).getCommon_id());
                        startActivity(intent_tuan);
                        break;
                    //订单详情
                    case R.id.item_list_mine_tuan_dingdangdetail:
                        Intent intent = new Intent(mcontext, BaseObject.class);
                        intent.putExtra("title", "订单详情");
                        intent.putExtra("need_id", adapter.getItem(position).getOrder_sn());
                        startActivity(intent);
                        break;
                    //邀请
                    case R.id.item_list_mine_tuan_update:
                        // The tapped row is saved so that onActivityResult can mark it for
                        // replacement after the share flow.
                        Fragment_Mine_Team.this.position = position;
                        Intent share = new Intent(mcontext, TransparentActivity.class);
                        share.putExtra("show_type", 2);
                        share.putExtra("team_id", adapter.getItem(position).getId());
                        share.putExtra("team_thumb", adapter.getItem(position).getThumb());
                        share.putExtra("team_title", adapter.getItem(position).getName());
                        share.putExtra("team_num", adapter.getItem(position).getTeam_num());
                        startActivityForResult(share, TO_REPLY);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected void setlazyLoad() {
        super.setlazyLoad();
        // Loads only when the view is ready and the inherited visibility flag is set; otherwise
        // the call does nothing.
        if (!isPrepared || !isVisible) {
            return;
        }
        page = 1;
        mRecyclerView.scrollToPosition(0);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            GetDataListData(page,mParam1);
        } else {
            // When offline, no request is made; the error placeholder is shown instead, and the
            // refresh listener is still attached below.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
        ReFreshData();
    }

    private void ReFreshData() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(0);
            mRefreshLayout.setAutoRefreshDuration(400);
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        // The reload runs after a 1000 ms delay. refreshComplete is called right
                        // after the request is sent, not when its response arrives.
                        mRefreshLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                page = 1;
                                GetDataListData(page,mParam1);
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

    private void GetDataListData(int page, String type) {
        String address;
        // A filter of "0" leaves out the status parameter; for example, page 2 with filter "1"
        // ends in page=2&status=1.
        if (type.equals("0")) {
            address = "https://api.shop.example/api/member/team?&page=" + page;
        } else {
            address = "https://api.shop.example/api/member/team?&page=" + page + "&status=" + type;
        }
        MyLog.e("地址", address);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            HashMap<String, String> header = new HashMap<>();
            header.put("UID", getid);
            header.put("UPSW", getpd);
            HttpUtils.get(address, header, null, new TeamListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    // Here page is the parameter, not the field. When page 3 fails, the field is
                    // set back to 2, so the next load-more asks for page 3 again; a failed first
                    // page only shows the error state.
                    if (page > 1) {
                        Fragment_Mine_Team.this.page = page - 1;
                        adapter.loadMoreFail();
                    }
                }

                @Override
                public void onResponse(TeamListData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        ArrayList<TeamListData.MineTuanData.MineTuandata> listdata = new ArrayList<>();
                        // Null data on the first page shows the empty view; on a later page it
                        // falls through to loadMoreEnd below.
                        if (response.getData() == null && page == 1) {
                            noData.setVisibility(View.VISIBLE);
                        } else {
                            noData.setVisibility(View.GONE);
                            if (response.getData() != null && response.getData().getList().size() > 0) {
                                listdata.addAll(response.getData().getList());
                                // Page 1 replaces all rows, so refresh and retry discard earlier
                                // pages; later pages are appended and release the load-more
                                // footer.
                                if (page == 1) {
                                    adapter.setNewData(listdata);
                                } else {
                                    adapter.addData(listdata);
                                    adapter.loadMoreComplete();
                                }
                                // refresh the shared item only once, and only if this page holds it
                                if (pos > -1 && pos < response.getData().getList().size()) {
                                    // pos indexes the page just loaded, which the reload after
                                    // inviting requests as page 1. For example, pos 2 with ten
                                    // rows returned replaces row 2 with the fresh entry 2.
                                    adapter.setData(pos, response.getData().getList().get(pos));
                                    pos = -1;
                                }
                            } else {
                                // An empty list means there are no more pages, so the footer
                                // switches to its end state.
                                adapter.loadMoreEnd();
                            }
                        }
                    } else {
                        // A non-zero code shows the empty view, with the server's message in place
                        // of the list.
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // When offline, only a first-page request switches to the network-error state, while
            // every offline call shows a toast and marks load-more as failed.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the shared page before fetching; onError rolls it back if the request fails.
        page++;
        GetDataListData(page,mParam1);
    }

    @OnClick(R.id.click_resetnetwork)
    public void onClick() {
        // Retry restarts from page 1, replacing any rows already shown.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        GetDataListData(page,mParam1);

    }
}
