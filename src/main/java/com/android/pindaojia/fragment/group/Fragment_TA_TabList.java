/*
 * Lists the goods of one topic and category in a lazily loaded tab fragment, with a banner header,
 * pull-to-refresh, paged load-more and a retry button. initView inflates and binds the layout and
 * builds the list through initRecycle, initPrepare hooks up the refresh listener, and initData
 * loads page 1. Every load goes through GetListData, whose callback replaces listdata for page 1
 * or appends later pages, and moves the shared page counter back when a later page fails. The
 * topic id, category id and position come from the arguments that newInstance sets.
 */
package com.android.pindaojia.fragment.group;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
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
import com.android.pindaojia.model.group.ThematicAGoodsData;
import com.android.pindaojia.model.group.ThematicAGoodsDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.group.VRefreshLayout;
import com.android.pindaojia.view.recycleview.CustomLoadMoreView;
import com.android.pindaojia.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class Fragment_TA_TabList extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";
  private static final String ARG_PARAM3 = "param3";
  /**
   * ta_id and cid are read in onCreate from ARG_PARAM1 and ARG_PARAM2, and each request sends them
   * as id and cid.
   */
  private String ta_id;
  private String cid;
  private int position;
  private View rootView;
  private LayoutInflater inflater;
  @BindView(R.id.listView)
  CustomRecycleView mRecyclerView;
  @BindView(R.id.swipe_refresh_layout)
  VRefreshLayout mRefreshLayout;
  private TextView refresh_textView;
  private ImageView ssthematic_head_banner_iv;
  private AdaptList adapter;
  /**
   * This backing list is handed to the adapter, and a page-1 response clears and refills it.
   */
  private ArrayList<ThematicAGoodsData.DataBean.ListDataBean> listdata = new ArrayList<>();
  private boolean networkConnected;
  /**
   * initData, refresh and retry set this to 1 and load-more raises it. When a later page fails it
   * is moved back, so the next attempt asks for the same number again.
   */
  private int page;
  private LinearLayoutManager mLayoutManager;
  private GridLayoutManager mGridLayoutManager;
  private FragmentActivity mcontext;
  @BindView(R.id.main_top_bg)
  Toolbar mainTopBg;
  @BindView(R.id.no_data)
  RelativeLayout noData;
  @BindView(R.id.no_data_tv)
  TextView noDataTv;
  @BindView(R.id.progress)
  RelativeLayout progress;
  @BindView(R.id.progress_loading)
  FrameLayout progressLoading;
  @BindView(R.id.click_resetnetwork)
  LinearLayout clickResetnetwork;
  private View inflate;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      ta_id = getArguments().getString(ARG_PARAM1);
      cid = getArguments().getString(ARG_PARAM2);
      position = getArguments().getInt(ARG_PARAM3);
    }
  }

  /**
   * onCreate reads these arguments back, so the fields are set before any view or request exists.
   */
  public static Fragment_TA_TabList newInstance(String ta_id, String cid, int position) {
    Fragment_TA_TabList fragment = new Fragment_TA_TabList();
    Bundle args = new Bundle();
    args.putString(ARG_PARAM1, ta_id);
    args.putString(ARG_PARAM2, cid);
    args.putInt(ARG_PARAM3, position);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initPrepare() {
    ReFreshData();
  }

  private void initRecycle() {
    // The header is inflated without a parent, and it becomes part of the list only when
    // addHeaderView attaches it below.
    View fragment_head = inflater.inflate(R.layout.ssthematic_head_banner, null, false);
    ssthematic_head_banner_iv = (ImageView) fragment_head.findViewById(R.id.ssthematic_head_banner_iv);
    // The adapter starts on the still-empty listdata, and the linear manager shows one item per
    // row.
    adapter = new AdaptList(mcontext, listdata,"0");
    adapter.setLoadMoreView(new CustomLoadMoreView());
    // Registering this fragment as the load-more listener is what calls onLoadMoreRequested when
    // the list nears its end.
    adapter.setOnLoadMoreListener(this, mRecyclerView);
    mLayoutManager = new LinearLayoutManager(mcontext);
    mGridLayoutManager = new GridLayoutManager(mcontext, 2);
    mRecyclerView.setLayoutManager(mLayoutManager);
    mRecyclerView.setAdapter(adapter);
    // GetToTop links the layout's top button to this list.
    mRecyclerView.GetToTop((ImageView) rootView.findViewById(R.id.top), 0);
    adapter.addHeaderView(fragment_head);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The outer adapter field is used here because the callback parameter shadows it, and the
        // clicked item's id opens the detail screen.
        ObjectUtils.ToDetailActivity(mcontext, 1, Fragment_TA_TabList.this.adapter.getItem(position).getId(), "");
      }
    });
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the go_kai child opens the detail screen, and other child clicks fall through with
        // no action.
        switch (view.getId()) {
          case R.id.main_list_item_go_kai:
            ObjectUtils.ToDetailActivity(mcontext, 1, Fragment_TA_TabList.this.adapter.getItem(position).getId(), "");
            break;
        }
        return false;
      }
    });

  }

  @Override
  protected void onInvisible() {
  }

  @Override
  protected void initData() {
    // If the first load finds no connection, code 4 goes to GetDataNet and no request is sent.
    networkConnected = ObjectUtils.isNetworkConnected(getActivity());
    if (networkConnected) {
      page = 1;
      GetListData(page);
    } else {
      ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
    }
  }

  @Override
  protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    this.inflater = inflater;
    networkConnected = ObjectUtils.isNetworkConnected(getActivity());
    rootView = inflater.inflate(R.layout.layout_recycle_refresh, container, false);
    ButterKnife.bind(this, rootView);
    mcontext = getActivity();
    // The toolbar from the shared layout is hidden in this list.
    mainTopBg.setVisibility(View.GONE);
    initRecycle();
    return rootView;
  }

  private void ReFreshData() {
    // The empty branch means nothing is configured when the refresh layout is not bound.
    if (null == mRefreshLayout) {
    } else {
      mRefreshLayout.setBackgroundColor(0x00000000);
      mRefreshLayout.setAutoRefreshDuration(400);
      mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);
      mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
          networkConnected = ObjectUtils.isNetworkConnected(mcontext);
          if (networkConnected) {
            // After one second the refresh header is closed and page 1 is reloaded. The reload
            // starts after refreshComplete, so the spinner ends before the data arrives.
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

  @OnClick(R.id.click_resetnetwork_refresh)
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.click_resetnetwork_refresh:
        // Retry passes code 3 to GetDataNet and then reloads from page 1.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        page = 1;
        GetListData(page);
        break;
      default:
        break;
    }
  }

  @Override
  public void onLoadMoreRequested() {
    page += 1;
    GetListData(page);
  }

  /**
   * The page parameter shadows the field, and the callbacks read that parameter, so a rollback
   * writes page - 1 to the field explicitly, e.g. a failed page 3 sets the field back to 2.
   */
  private void GetListData(int page) {
    networkConnected = ObjectUtils.isNetworkConnected(getActivity());
    String address = "https://m.shop.example/api/topic/index";
    HashMap<String, String> map = new HashMap<>();
    map.put("id", ta_id);
    map.put("cid", cid);
    map.put("page", page + "");
    if (networkConnected) {
      HttpUtils.get(address, map, new ThematicAGoodsDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
          ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
          // A failure on page 1 leaves the counter and the adapter's load-more state as they are.
          if (page > 1) {
            Fragment_TA_TabList.this.page = page - 1;
            adapter.loadMoreFail();
          }
        }

        @Override
        public void onResponse(ThematicAGoodsData response, int id) {
          ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
          if (response.getCode() == 0) {
            // Every successful page reloads the header banner from the first topic thumbnail.
            ObjectUtils.photo2(mcontext, response.getData().getTopic().getThumbs().get(0), ssthematic_head_banner_iv);
            // A first page with a null or empty list shows the empty view, and a later page with
            // no items ends in loadMoreEnd below.
            if ((response.getData().getList() == null || response.getData().getList().size() == 0) && page == 1) {
              noData.setVisibility(View.VISIBLE);
            } else if (response.getData().getList() != null && response.getData().getList().size() > 0) {
              if (page == 1) {
                listdata.clear();
                listdata.addAll(response.getData().getList());
                // The adapter gets the refilled list and is set on the list again, so page 1
                // always starts a fresh listing.
                adapter.setNewData(listdata);
                mRecyclerView.setAdapter(adapter);
              } else {
                // append only the newly loaded page
                adapter.addData(response.getData().getList());
                // loadMoreComplete lets the next scroll ask for another page.
                adapter.loadMoreComplete();
              }
            } else {
              // A later page with no items is taken as the end, so load-more stops.
              adapter.loadMoreEnd();
            }
          } else {
            // A non-zero code shows the server's message in the empty view.
            noData.setVisibility(View.VISIBLE);
            noDataTv.setVisibility(View.VISIBLE);
            noDataTv.setText(response.getMsg());
          }
        }
      });
    } else {
      // When offline, the reset-network state is shown only for page 1, while later pages roll the
      // counter back and mark load-more as failed.
      if (page == 1) {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
      }
      ObjectUtils.toast(getActivity(), "网络连接出现异常");
      if (page > 1) {
        Fragment_TA_TabList.this.page = page - 1;
      }
      adapter.loadMoreFail();
    }
  }

  /**
   * A multi-item adapter with one registered view type, 0, whose rows use the grid-detail-like
   * item layout.
   */
  public class AdaptList extends BaseMultiItemQuickAdapter<ThematicAGoodsData.DataBean.ListDataBean, BaseViewHolder> {
    public AdaptList(Context context, ArrayList<ThematicAGoodsData.DataBean.ListDataBean> data, String type) {
      super(data);
      addItemType(0, R.layout.item_grid_detail_like);
    }

    @Override
    protected void convert(BaseViewHolder holder, ThematicAGoodsData.DataBean.ListDataBean mainlistdata) {
      // Only view type 0 is bound, and rows of any other type are left untouched.
      switch (holder.getItemViewType()) {
        case 0:
          ((TextView) holder.getView(R.id.item_grid_detail_like_number_before)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
          ObjectUtils.photo2(mcontext, mainlistdata.getImg_src(), (ImageView) holder.getView(R.id.item_grid_detail_like_img));
          // The sold count is placed inside fixed text before and after it.
          holder.setText(R.id.item_grid_detail_like_title, mainlistdata.getName())
            .setText(R.id.item_grid_detail_like_number_after, mainlistdata.getTeam_price())
            .setText(R.id.item_grid_detail_like_number_before, mainlistdata.getPrice())
            .setText(R.id.item_grid_detail_like_tuanshu, "已团" + mainlistdata.getSell() + "件");
          break;
      }
    }
  }
}
