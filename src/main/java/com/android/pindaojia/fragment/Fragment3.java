/*
 * Shows a paged, pull-to-refresh list of square items fetched over HTTP, and sends taps on rows,
 * the search bar and the update button to other screens. onCreateView binds the views, builds the
 * list through initUI, then loads page 1 if the network is up. The shared page field drives
 * paging. onLoadMoreRequested increments it, while pull-to-refresh, the retry button and a
 * RESULT_OK for TO_REPLY reset it to 1. A failed later page rolls it back by one. Each response
 * replaces the adapter data on page 1 and appends on later pages.
 */
package com.android.pindaojia.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.android.pindaojia.SearchActivity;
import com.android.pindaojia.activity.BaseObject;
import com.android.pindaojia.activity.MainTab;
import com.android.pindaojia.activity.mine.LoginActivity;
import com.android.pindaojia.adapt.MainlistSquareAdapt;
import com.android.pindaojia.model.group.MainSquareData;
import com.android.pindaojia.model.group.MainSquareDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.LoginState;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.recycleview.CustomLoadMoreView;
import com.android.pindaojia.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * Registered as the adapter's load-more listener in initRecycle, so reaching the end of the list
 * calls onLoadMoreRequested.
 */
public class Fragment3 extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.listView)
    CustomRecycleView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    private View view;
    private LayoutInflater inflater;
    private FragmentActivity mcontext;
    /**
     * Rechecked before every load and refresh rather than trusted from onCreateView.
     */
    private boolean networkConnected;
    private MainlistSquareAdapt adapter;
    /**
     * Request code passed by the update click and matched in onActivityResult.
     */
    private final static int TO_REPLY = 1;
    /**
     * Current 1-based page. Callbacks compare their own page argument with 1 to choose between
     * replacing and appending rows.
     */
    private int page=1;
    private LinearLayoutManager mLayoutManager;

    /**
     * ButterKnife must bind before initUI, because initRecycle and ReFreshData use the bound
     * RecyclerView and SwipeRefreshLayout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_fragment3, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        initUI();
        if (networkConnected) {
            GetDataListData(page);
        } else {
            // Offline at startup, no request is made. GetDataNet gets mode 4 with the retry layout
            // and progress view, and the retry button later reloads page 1.
            ObjectUtils.GetDataNet(clickResetnetwork,progress,4);
        }
        return view;
    }

    /**
     * initRecycle must run first, since both listeners below are set on the adapter it creates.
     */
    private void initUI() {
        initRecycle();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public boolean onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int i) {
                switch (view.getId()){
                    // Only taps on the thumbnail child open the detail screen, using the row's
                    // extension id. Other child ids fall through with no action.
                    case R.id.item_list_square_thumb:{
                        ObjectUtils.ToDetailActivity(mcontext, 1, adapter.getItem(i).getExtension_id(), "");
                        break;
                    }
                    default:
                        break;
                }
                return false;
            }

        });
        // A tap anywhere else on a row opens BaseObject with the row's common id as need_id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent_tuan = new Intent(mcontext, BaseObject.class);
                intent_tuan.putExtra("title", "团详情");
                intent_tuan.putExtra("need_id", adapter.getItem(i).getCommon_id());
                mcontext.startActivity(intent_tuan);
            }
        });
        ReFreshData();
    }

    /**
     * The adapter starts with null data. The first successful page-1 response fills it through
     * setNewData.
     */
    private void initRecycle() {
        adapter = new MainlistSquareAdapt(R.layout.item_list_square, null);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Passing mRecyclerView lets the adapter watch scrolling and call onLoadMoreRequested when
        // the footer is reached.
        adapter.setOnLoadMoreListener(this, mRecyclerView);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Only RESULT_OK for TO_REPLY reloads. Every other result or request code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK: {
                switch (requestCode) {
                    case TO_REPLY:
                        // Shows the progress view, restarts at page 1 and scrolls to the top, so
                        // the reloaded first page replaces the list in view.
                        progress.setVisibility(View.VISIBLE);
                        page = 1;
                        mRecyclerView.scrollToPosition(0);
                        GetDataListData(page);
                        mLayoutManager.scrollToPositionWithOffset(0, 0);
                        break;
                    default:
                        break;
                }
                break;
            }
            default:
                break;
        }
    }

    private void ReFreshData() {
        mRefreshLayout.setColorSchemeResources(R.color.app_title);
        // Offline, no callback will run, so the listener must stop the spinner itself. Online, the
        // response or error callback stops it.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                networkConnected = ObjectUtils.isNetworkConnected(mcontext);
                if (networkConnected) {
                    page=1;
                    GetDataListData(page);
                } else {
                    ObjectUtils.toast(mcontext, "网络连接出现异常");
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * The page parameter shadows the field. The callbacks write the field only to undo a failed
     * increment. Example: after pages 1 and 2, scrolling sets the field to 3; if that request
     * errors, the field returns to 2 and loadMoreFail lets the footer retry page 3.
     */
    private void GetDataListData(final int page) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://m.shop.example/api/goods/square?page="+page;
        MyLog.e("地址",address);
        if (networkConnected) {
            HttpUtils.get(address, null, new MainSquareDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork,progress,2);
                    if (page > 1) {
                        Fragment3.this.page = page - 1;
                        adapter.loadMoreFail();
                    }
                }

                @Override
                public void onResponse(MainSquareData response, int id) {
                    mRefreshLayout.setRefreshing(false);
                    ObjectUtils.GetDataNet(clickResetnetwork,progress,1);
                    // A nonzero code shows the no-data panel with the server's message instead of
                    // rows.
                    if (response.getCode() == 0) {
                        ArrayList<MainSquareData.DataBean.ListBean> listdata = new ArrayList<>();
                        // An empty first page shows the empty panel. An empty later page reaches
                        // loadMoreEnd, which stops further load-more requests.
                        if (response.getData().getList().size() == 0 && page==1){
                            noData.setVisibility(View.VISIBLE);
                        }else {
                            noData.setVisibility(View.GONE);
                            if (response.getData() != null && response.getData().getList().size() > 0) {
                                listdata.addAll(response.getData().getList());
                                // Page 1 replaces all rows. Later pages append and call
                                // loadMoreComplete so the footer can fire again.
                                if (page == 1) {
                                    adapter.setNewData(listdata);
                                } else {
                                    adapter.addData(listdata);
                                    adapter.loadMoreComplete();
                                }
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // Offline, only page 1 calls GetDataNet with mode 2. Every page gets a toast and
            // loadMoreFail.
            if (page==1){
                ObjectUtils.GetDataNet(clickResetnetwork,progress,2);
            }
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            adapter.loadMoreFail();
        }
    }

    @OnClick({R.id.search_layout, R.id.update, R.id.click_resetnetwork_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_layout:{
                Intent intent_search = new Intent(mcontext, SearchActivity.class);
                // search_type 1 here, while Fragment4's search bar sends 0.
                intent_search.putExtra("search_type", 1);
                startActivity(intent_search);
                break;
            }
            case R.id.update: {
                // Logged-in users open MainTab for a result under TO_REPLY, so a RESULT_OK on
                // return reloads page 1. Others are sent to login instead.
                if (LoginState.getInstance().isLogin(mcontext)) {
                    Intent intent = new Intent(mcontext, MainTab.class);
                    intent.putExtra("tabsort_id", 1);
                    intent.putExtra("tabsort_type", 5);
                    startActivityForResult(intent, TO_REPLY);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
                break;
            }
            case R.id.click_resetnetwork_refresh:{
                // Calls GetDataNet with mode 3, then restarts from page 1.
                ObjectUtils.GetDataNet(clickResetnetwork,progress,3);
                page=1;
                GetDataListData(page);
                break;
            }
        }
    }
    @Override
    public void onLoadMoreRequested() {
        // Increments before requesting so the callback sees the new page number. onError
        // decrements it again if the request fails.
        page += 1;
        GetDataListData(page);
    }
}
