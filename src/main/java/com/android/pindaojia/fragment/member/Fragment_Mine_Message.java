/*
 * Shows the signed-in member's messages in a paged, pull-to-refresh list. Tapping a row expands
 * its text and marks it read, and a delete button removes it. initView inflates and binds the
 * layout, initUI builds the SlideAdapter and the refresh listener, and initData loads page 1 once
 * the network check passes. GetDataListData is the one loader for the first page, pull-to-refresh,
 * load-more and the retry button; it sends the UID and UPSW headers from LoginState and either
 * replaces or appends adapter data. The page field is shared by all these paths and is rolled back
 * when a later page fails.
 */
package com.android.pindaojia.fragment.member;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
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
import com.android.pindaojia.model.data;
import com.android.pindaojia.model.dataCallback;
import com.android.pindaojia.model.member.MessageList;
import com.android.pindaojia.model.member.MessageListCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.LoginState;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.group.VRefreshLayout;
import com.android.pindaojia.view.recycleview.CustomLoadMoreView;
import com.android.pindaojia.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class Fragment_Mine_Message extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener   {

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
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    /**
     * Created in initUI with no data; all list contents arrive later through setNewData or addData
     * in GetDataListData.
     */
    private SlideAdapter adapter;
    private LayoutInflater inflater;
    /**
     * Page of the most recent list request, starting at 1. Load-more increments it before
     * requesting, refresh and the retry button reset it to 1, and a failed later page decrements
     * it.
     */
    private int page = 1;
    private static final String ARG_PARAM1 = "param1";

    private String mParam1;
    /**
     * Overwritten by every network check before a request, so it only holds the result of the
     * latest check.
     */
    private boolean networkConnected;
    /**
     * Host activity captured in initView; the network checks and toasts in every request method
     * read it, so initView has to have run before any of them.
     */
    private FragmentActivity mcontext;

    /**
     * Shared by the row click handler and SlideAdapter.convert; it holds whether the last tapped
     * row was being expanded.
     */
    private boolean iszhankai;
    private View rootView;

    public Fragment_Mine_Message() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment Fragment_Mine_Message.
     */
    public static Fragment_Mine_Message newInstance() {
        Fragment_Mine_Message fragment = new Fragment_Mine_Message();
        // The attached Bundle carries no entries.
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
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
        // Only page 1 is requested here; later pages come from onLoadMoreRequested.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            GetDataListData(page);
        } else {
            // 4: 暂无网络
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }

    }

    /**
     * 显示控件获取
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        mcontext = getActivity();
        rootView = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
        // Fills the @BindView fields through Fragment_Mine_Message_ViewBinding; every later view
        // access in this class relies on this having run.
        ButterKnife.bind(this, rootView);
        // The shared layout includes a toolbar that this screen hides.
        mainTopBg.setVisibility(View.GONE);
        return rootView;
    }

    /**
     * UI初始化
     */
    private void initUI() {
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Passing null starts the adapter with an empty list.
        adapter = new SlideAdapter(R.layout.item_list_mine_message, null);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);//动画
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Registers this fragment as the load-more listener for this RecyclerView, so reaching the
        // end of the list calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // 展开/收起消息内容，展开时设为已读
                iszhankai = view.findViewById(R.id.content_ll).getVisibility() != View.VISIBLE;
                // Expansion is decided from the row view's current visibility, not from the data.
                // A collapsed row becomes visible with the detail_zhankai arrow and fires setRead
                // for that item's id; tapping it again hides the content and sets mine_in.
                if (iszhankai) {
                    view.findViewById(R.id.content_ll).setVisibility(View.VISIBLE);
                    ((ImageView) view.findViewById(R.id.tv_in)).setImageResource(R.mipmap.detail_zhankai);
                    setRead(adapter.getItem(position).getId());
                } else {
                    view.findViewById(R.id.content_ll).setVisibility(View.GONE);
                    ((ImageView) view.findViewById(R.id.tv_in)).setImageResource(R.mipmap.mine_in);
                }

            }
        });
        // Only tv_delete is registered as a clickable child in convert, so it is the only id this
        // switch handles; the delete receives the adapter position at the moment of the click.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_delete://删除消息
                        setDetele(adapter.getItem(position).getId(), position);
                        break;
                }
                return false;
            }
        });
        //刷新数据
        Refresh();
    }

    /**
     * 刷新数据
     */
    private void Refresh() {
        // When the refresh layout is not bound, no refresh listener is installed.
        if (mRefreshLayout != null) {
            mRefreshLayout.setBackgroundColor(Color.TRANSPARENT);
            mRefreshLayout.setAutoRefreshDuration(400);
            // 下拉的最大距离
            mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);

            // 设置刷新监听
            mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // 判断网络
                    networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                    if (networkConnected) {
                        // After a fixed 1000 ms delay the page is reset to 1 and reloaded, which
                        // replaces the adapter data through setNewData. refreshComplete runs right
                        // after the request is started, so the header closes without waiting for
                        // the response.
                        mRefreshLayout.postDelayed(new Runnable() {

                            @Override
                            public void run() {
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
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request so that GetDataListData sees the new page. For example,
        // from page 2 this asks for page 3, and if that fails the error callback brings the field
        // back to 2.
        page++;
        GetDataListData(page);

    }

    /**
     * 删除这个item
     *
     * @param id      消息id
     * @param porsion 列表中的位置
     */
    private void setDetele(String id, final int porsion) {
        // The item is removed only when the server answers with code 0, and the server's message
        // is toasted either way. porsion is the position captured at click time, so it indexes the
        // list as it was then.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://m.shop.example/api/member/messageRemove?id=" +id;
        if (networkConnected) {
            progressLoading.setVisibility(View.VISIBLE);
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            HashMap<String, String> header = new HashMap<>();
            header.put("UID", getid);
            header.put("UPSW", getpd);
            HttpUtils.get(address, header, null, new dataCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed request only hides the overlay; the list is left unchanged and no
                    // message is shown.
                    progressLoading.setVisibility(View.GONE);


                }

                @Override
                public void onResponse(data response, int id) {
                    progressLoading.setVisibility(View.GONE);
                    if (response.getCode() == 0) {
                        // Removes by index from the adapter's backing list and then notifies just
                        // that position; when the last message goes, the empty-state view is
                        // shown.
                        adapter.getData().remove(porsion);
                        adapter.notifyItemRemoved(porsion);
                        if (adapter.getData().size() == 0) {
                            noData.setVisibility(View.VISIBLE);
                        }
                    }
                    ObjectUtils.toast(mcontext, response.getMsg());

                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }


    /**
     * Binds each message row: its title, its content and a delete button that reports through the
     * adapter's child-click listener.
     */
    private class SlideAdapter extends BaseQuickAdapter<MessageList.MineMessageData.MineMessagedata, BaseViewHolder> {
        public SlideAdapter(int layoutResId, List<MessageList.MineMessageData.MineMessagedata> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MessageList.MineMessageData.MineMessagedata item) {
            helper.setText(R.id.tv_title, item.getMessage_title());
            helper.setText(R.id.content_tv, item.getMessage_content());
            helper.addOnClickListener(R.id.tv_delete);
            // iszhankai is set to false right before the test, so every bind hides content_ll and
            // a reused row view always starts collapsed, whatever state it had when it was last
            // tapped.
            iszhankai = false;
            if (iszhankai) {
                helper.setVisible(R.id.content_ll, true);
            } else {
                helper.setVisible(R.id.content_ll, false);
            }
        }
    }

    /**
     * 设置已读
     *
     */
    private void setRead(String ids) {
        // Sends the read request for one message id with the login headers and ignores both
        // outcomes; only a missing connection produces a toast.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://m.shop.example/api/member/messageRead?id=" + ids;
        if (networkConnected) {
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            HashMap<String, String> header = new HashMap<>();
            header.put("UID", getid);
            header.put("UPSW", getpd);
            HttpUtils.get(address, header, null, new dataCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(data response, int id) {

                }
            });
        } else {
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    /**
     * 网络请求数据
     */
    private void GetDataListData(final int page) {
        // The page parameter shadows the field. The callbacks read the value that was requested,
        // while the rollback below writes the field through Fragment_Mine_Message.this.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://m.shop.example/api/member/message?page=" + page;
        MyLog.e("地址", address);
        if (networkConnected) {
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            HashMap<String, String> header = new HashMap<>();
            header.put("UID", getid);
            header.put("UPSW", getpd);
            HttpUtils.get(address, header, null, new MessageListCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {

                    // A failed first page switches the state view to its failure mode. A failed
                    // later page rolls the field back one step and marks load-more failed, so the
                    // footer's retry asks for the same page again.
                    if (page == 1) {
                        // 2: 网络数据加载失败
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    } else {
                        Fragment_Mine_Message.this.page--;
                        adapter.loadMoreFail();
                    }

                }

                @Override
                public void onResponse(MessageList response, int id) {
                    // 1: 网络数据加载成功
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // Outcomes for code 0: null data on page 1 shows the empty view; a non-empty
                    // list replaces the data on page 1 or is appended on later pages; anything
                    // else, such as an empty list or null data past page 1, ends load-more. For
                    // example, page 3 returning an empty list calls loadMoreEnd and the list
                    // counts as fully loaded.
                    if (response.getCode() == 0) {
                        ArrayList<MessageList.MineMessageData.MineMessagedata> listdata = new ArrayList<>();
                        if (response.getData() == null && page == 1) {//请求第一页时，没有数据，表示总共没有数据
                            noData.setVisibility(View.VISIBLE);
                        } else if (response.getData() != null && response.getData().getList().size() > 0) {
                            listdata.addAll(response.getData().getList());
                            if (page == 1) {
                                adapter.setNewData(listdata);
                            } else {
                                adapter.addData(listdata);
                                adapter.loadMoreComplete();
                            }
                        } else {
                            adapter.loadMoreEnd();
                        }
                    } else {
                        // A non-zero code shows the empty view with the server's message as its
                        // text, whatever page was requested.
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }

                }
            });
        } else {
            // When offline, only page 1 changes the state view, while every page gets the toast.
            if (page == 1) {
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
            }
            ObjectUtils.toast(mContext, "网络连接出现异常");
        }
    }

    /**
     * Retry button on the network state view: it switches that view to loading and starts again
     * from page 1.
     */
    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        // 3: 数据正在加载
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        GetDataListData(page);
    }
}
