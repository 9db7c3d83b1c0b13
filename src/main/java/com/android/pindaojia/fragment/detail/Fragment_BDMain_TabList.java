/*
 * Shows one tab of a brand's goods as a paged list. Each row has a thumbnail, a name and sale
 * text, plus a horizontal strip of goods that ends in a "see more" cell. initView binds the views
 * and builds the adapter over listdata, initPrepare hooks up pull-to-refresh, and initData loads
 * page 1. GetListData is the single fetch path for first load, pull-to-refresh, retry and
 * load-more. The page field tracks the last page asked for and is rolled back when a request
 * fails. Page 1 results replace listdata, and later pages are appended through the adapter.
 */
package com.android.pindaojia.fragment.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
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
import com.android.pindaojia.model.group.BrandDiscountMainData;
import com.android.pindaojia.model.group.BrandDiscountMainDataCallback;
import com.android.pindaojia.pojo.WidthHeighGlidePojo;
import com.android.pindaojia.utils.CommonUtils;
import com.android.pindaojia.utils.DisplayUtil;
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

public class Fragment_BDMain_TabList extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener {
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";

  /**
   * Last page requested. It is set to 1 for a fresh load, raised by onLoadMoreRequested and
   * lowered again when a later page fails.
   */
  private int page;
  private int position;
  private TextView refresh_textView;
  private AdaptList adapter;
  private View rootView;
  private boolean networkConnected;
  /**
   * Brand id taken from the arguments and sent as the bid query parameter.
   */
  private String bid;
  private GridLayoutManager mGridLayoutManager;
  private BrandGoodsListData branddata = new BrandGoodsListData();
  /**
   * Backing list shared with the adapter; a successful page 1 response clears and refills it.
   */
  private ArrayList<BrandDiscountMainData.DataBean.ListBean> listdata = new ArrayList<>();
  private View inflate;
  private LayoutInflater inflater;

  /**
   * Host activity, captured in initView. initRecycle, the adapter's image loading and the window
   * metrics all read it, so it must be set before initRecycle runs.
   */
  private FragmentActivity mcontext;
  /**
   * Created in initRecycle but attached to the RecyclerView only when page 1 data arrives.
   */
  private LinearLayoutManager mLayoutManager;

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
  @BindView(R.id.no_data_tv)
  TextView noDataTv;
  @BindView(R.id.no_data)
  RelativeLayout noData;
  @BindView(R.id.progress_loading)
  FrameLayout progressLoading;


  public Fragment_BDMain_TabList() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments, position stays 0 and bid stays null, and the null bid is then put into
    // the request map.
    if (getArguments() != null) {
      position = getArguments().getInt(ARG_PARAM1);
      bid = getArguments().getString(ARG_PARAM2);
    }
  }

  /**
   * @param position tab position
   * @param bid      brand id
   * @return A new instance of fragment Fragment_BDMain_TabList.
   */
  public static Fragment_BDMain_TabList newInstance(int position, String bid) {
    Fragment_BDMain_TabList fragment = new Fragment_BDMain_TabList();
    Bundle args = new Bundle();
    args.putInt(ARG_PARAM1, position);
    args.putString(ARG_PARAM2, bid);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Only registers the pull-to-refresh listener; the first fetch is started by initData.
   */
  @Override
  protected void initPrepare() {
    //下拉刷新,
    ReFreshData();
  }

  private void initRecycle() {
    //设置adapter
    adapter = new AdaptList(mcontext, listdata, "0");
    adapter.setLoadMoreView(new CustomLoadMoreView());
    // When the list nears its end, the adapter calls onLoadMoreRequested on this fragment, using
    // mRecyclerView.
    adapter.setOnLoadMoreListener(this, mRecyclerView);
    mLayoutManager = new LinearLayoutManager(mcontext);
    //监听滑动距离
    mRecyclerView.setAdapter(adapter);
    // Hands the list the back-to-top button from rootView, so rootView must already be inflated.
    mRecyclerView.GetToTop((ImageView) rootView.findViewById(R.id.top), 0);
    //item点击及内部的点击事件
    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override
      public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.bdmain_iv:
            Intent intent_bd = new Intent(mcontext, BaseObject.class);
            intent_bd.putExtra("title", "地区列表");
            intent_bd.putExtra("catname", listdata.get(position).getCatname());
            intent_bd.putExtra("top", listdata.get(position).getId());
            startActivity(intent_bd);
            break;
          default:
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
    // With no connection nothing is fetched. GetDataNet puts clickResetnetwork and progress into
    // the state chosen by 4, and onClick can then retry.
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
    rootView = inflater.inflate(R.layout.layout_recycle_bdmainrefresh, container, false);
    // Binding must come before any use of the @BindView fields below, including mainTopBg here and
    // mRecyclerView in initRecycle.
    ButterKnife.bind(this, rootView);
    mcontext = getActivity();
    mainTopBg.setVisibility(View.GONE);
    initRecycle();
    return rootView;
  }


  /**
   * 刷新和加载动画
   */

  private void ReFreshData() {
    // Skips setup if the views are not bound yet.
    if (mRefreshLayout != null) {
      mRefreshLayout.setBackgroundColor(0);
      mRefreshLayout.setAutoRefreshDuration(400);
      mRefreshLayout.setRatioOfHeaderHeightToReach(1.5f);
      mRefreshLayout.addOnRefreshListener(new VRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
          //下拉刷新
          networkConnected = ObjectUtils.isNetworkConnected(mcontext);
          if (networkConnected) {
            // The reload starts 1000 ms later, right after refreshComplete. When offline,
            // refreshComplete is not called here and only a toast is shown.
            mRefreshLayout.postDelayed(new Runnable() {
              @Override
              public void run() {
                mRefreshLayout.refreshComplete();
                //刷新数据固定是首次加载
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

  //点击刷新重试
  @OnClick(R.id.click_resetnetwork_refresh)
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.click_resetnetwork_refresh:
        // Switches the retry and progress views with code 3, then requests page 1 again.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        //首次加载
        page = 1;
        GetListData(page);
        break;
      default:
    }
  }

  /**
   * 加载更多
   */
  @Override
  public void onLoadMoreRequested() {
    // The counter is raised before the request so a failure can step it back. For example, with
    // page 2 loaded this asks for 3; if 3 fails, page returns to 2, so the next scroll asks for 3
    // again.
    page += 1;
    GetListData(page);
  }

  /**
   * 打开数据
   */
  private void GetListData(final int page) {
    networkConnected = ObjectUtils.isNetworkConnected(getActivity());
    String address = "https://api.shop.example/api/goods/brand";
    HashMap<String, String> map = new HashMap<>();
    map.put("bid", bid);
    map.put("page", "" + page);
    if (networkConnected) {
      HttpUtils.get(address, map, new BrandDiscountMainDataCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
          // A page 1 failure leaves the counter at 1. loadMoreFail marks the load-more footer as
          // failed so it can be retried.
          ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
          if (page > 1) {
            Fragment_BDMain_TabList.this.page = page - 1;
          }
          adapter.loadMoreFail();
        }

        @Override
        public void onResponse(BrandDiscountMainData response, int id) {
          ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
          if (response.getCode() == 0) {
            // A success with an empty or null list on page 1 shows the empty view and leaves
            // listdata as it was.
            if ((response.getData().getList() == null || response.getData().getList().size() == 0) && page == 1) {
              //没有数据
              noData.setVisibility(View.VISIBLE);
            } else {
              if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                // Page 1 replaces the whole list, then sets the layout manager and adapter on the
                // RecyclerView.
                if (page == 1) {
                  listdata.clear();
                  listdata.addAll(response.getData().getList());
                  adapter.setNewData(listdata);
                  mRecyclerView.setLayoutManager(mLayoutManager);
                  mRecyclerView.setAdapter(adapter);
                } else {
                  // Later pages are appended, and the loading footer is closed.
                  adapter.addData(response.getData().getList());
                  adapter.loadMoreComplete();
                }

              } else {
                // An empty later page means there is no more data, so loadMoreEnd ends further
                // load-more requests.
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
      // Offline, only a first-page load switches to the failure views. A load-more just shows a
      // toast, rolls the counter back and marks the footer as failed.
      if (page == 1) {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
      }
      ObjectUtils.toast(getActivity(), "网络连接出现异常");
      if (page > 1) {
        Fragment_BDMain_TabList.this.page = page - 1;
      }
      adapter.loadMoreFail();
    }
  }

  /**
   * 列表适配器
   */
  public class AdaptList extends BaseMultiItemQuickAdapter<BrandDiscountMainData.DataBean.ListBean, BaseViewHolder> {
    //品牌折扣
    private static final int brand_discount = 0;
    /**
     * Built once per adapter from the window width and applied to every row's thumbnail through
     * SetViewWidthH.
     */
    public WidthHeighGlidePojo pojo = new WidthHeighGlidePojo(3, DisplayUtil.getWindowWidth(getActivity()));


    public AdaptList(Context context, ArrayList<BrandDiscountMainData.DataBean.ListBean> data, String f) {
      super(data);
      // Only view type 0 has a layout, so each item is expected to report that type.
      addItemType(brand_discount, R.layout.item_list_bdmainlist);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final BrandDiscountMainData.DataBean.ListBean mainlistdata) {
      // Rows of any other type fall through the switch without being bound.
      switch (holder.getItemViewType()) {
        case brand_discount:
          ObjectUtils.photo2(mContext, mainlistdata.getThumb(), (ImageView) holder.getView(R.id.bdmain_iv));
          holder.getAdapterPosition();
          holder.getView(R.id.progress_hot).setVisibility(View.INVISIBLE);
          final TextView h_name = holder.getView(R.id.h_name);
          TextView h_discount = holder.getView(R.id.h_discount);
          h_discount.setText(mainlistdata.getSale());
          h_name.setText(mainlistdata.getCatname());
          ImageView bdmain_iv = holder.getView(R.id.bdmain_iv);
          // Routes taps on the thumbnail to the item child click listener set in initRecycle.
          holder.addOnClickListener(R.id.bdmain_iv);
          CommonUtils.SetViewWidthH(pojo, bdmain_iv);
          // A null goods list hides the strip. An empty but non-null list still shows the strip,
          // holding only the "see more" cell.
          if (mainlistdata.getGoods_list() == null){
            holder.setVisible(R.id.fl_listview,false);
          }else {
            holder.setVisible(R.id.fl_listview,true);
            NestFullListView tabrow = holder.getView(R.id.grid);
            DisplayMetrics metrics = new DisplayMetrics();
            mcontext.getWindowManager().getDefaultDisplay().getMetrics(metrics);
          // copy so that rebinding does not keep appending the "see more" entry to the model
          final   List<BrandDiscountMainData.DataBean.ListBean.Goods_list>  keepGoolist =  new ArrayList<>(mainlistdata.getGoods_list());
          // The entry with type "1" is the trailing "see more" cell; onBind and onItemClick both
          // test for that type.
          keepGoolist.add(new BrandDiscountMainData.DataBean.ListBean.Goods_list("1"));
          // Each goods cell is two fifths of the screen wide and -1 (MATCH_PARENT) high; on a 1080
          // px wide screen that is 432 px.
          final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(metrics.widthPixels * 2 / 5, -1);
          tabrow.setAdapter(new NestFullListViewAdapter<BrandDiscountMainData.DataBean.ListBean.Goods_list>(R.layout.list_main_hor_adapter, keepGoolist) {
            @Override
            public void onBind(int pos, BrandDiscountMainData.DataBean.ListBean.Goods_list testBean, NestFullViewHolder holder) {
              if ("1".equals(testBean.type)) {
                holder.getView(R.id.item_grid_detail_like_ll).setVisibility(View.GONE);
                holder.getView(R.id.seemore).setVisibility(View.VISIBLE);
              } else {
                holder.getView(R.id.item_grid_detail_like_ll).setVisibility(View.VISIBLE);
                holder.getView(R.id.seemore).setVisibility(View.GONE);
                holder.getView(R.id.item_grid_detail_like_ll).setLayoutParams(params);
                ((TextView)holder.getView(R.id.item_grid_detail_like_number_before)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                String price1 = testBean.getTeam_price();
                SpannableString msp = new SpannableString("￥" + price1);
                // Shrinks only the currency sign to 10 dp. For a team price of 59 the text is
                // "￥59", and the span covers index 0 to 1.
                msp.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView)holder.getView(R.id.item_grid_detail_like_number_after)).setText(msp);
                holder.setText(R.id.item_grid_detail_like_number_before, "￥" + testBean.getTeam_price());
                holder.setText(R.id.item_grid_detail_like_title, testBean.getName());
                ObjectUtils.photo2(mcontext, testBean.getImg_cover(), (ImageView) holder.getView(R.id.item_grid_detail_like_img));
              }
            }
          });

          tabrow.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
              // keepGoolist is the same list given to the strip's adapter, so position matches the
              // tapped cell, including the "see more" cell at the end.
              if ("1".equals(keepGoolist.get(position).type)){
                Intent intent_bd = new Intent(mcontext, BaseObject.class);
                intent_bd.putExtra("title", "地区列表");
                intent_bd.putExtra("catname", mainlistdata.getCatname());
                intent_bd.putExtra("top", mainlistdata.getId());
                startActivity(intent_bd);
              }else {
                // An ordinary cell opens the detail screen for that goods id.
                ObjectUtils.ToDetailActivity(mcontext, 1, keepGoolist.get(position).getId(), "");
              }
            }
          });
          break;
          }
      }
    }
  }
}
