/*
 * Shows a theme-activity page as either a tabbed pager of per-category fragments or a single
 * two-column paged goods list with a banner header, chosen from the server response. initView
 * inflates and binds the layout and builds the adapter, initData checks the network and starts the
 * first request, and onLoadMoreRequested advances page and requests again. GetTAGoods sends the
 * activity id and page, and its callback rolls page back on failure, fills cat_list for the tabs
 * or appends goods to the adapter, and toggles the no-data, progress and retry views. The id comes
 * from the arguments set by newInstance and read in onCreate.
 */
package com.android.pindaojia.fragment.group;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.StaggeredGridLayoutManager;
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

import com.android.pindaojia.R;
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.group.ThematicAGoodsData;
import com.android.pindaojia.model.group.ThematicAGoodsDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.recycleview.CustomLoadMoreView;
import com.android.pindaojia.view.recycleview.CustomRecycleView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 主题活动
 */

public class Fragment_ThematicAList extends BaseLazyFragment implements BaseQuickAdapter.RequestLoadMoreListener{

    /**
     * Kept from initView so initUI can inflate the header outside the call that passed it in.
     */
    private LayoutInflater inflater;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;

    @BindView(R.id.ta_onecascade_listview)
    CustomRecycleView listview;
    @BindView(R.id.single_talist_fragment)
    FrameLayout singleTalistFragment;
    @BindView(R.id.twocascade_talist_fragment)
    FrameLayout twocascadeTalistFragment;
    @BindView(R.id.progress)
    RelativeLayout progress;
    private ImageView osthematicHeadBannerIv;
    private View view;
    private FragmentActivity mcontext;//上下文对象

    /**
     * Tab categories read by the pager adapter; the callback puts an entry with id "0" ahead of
     * the server's categories.
     */
    private ArrayList<ThematicAGoodsData.DataBean.Cat_listDataBean> cat_list = new ArrayList<>();
    private GroupFragmentPagerAdapter pagerAdapter;
    private boolean networkConnected;
    /**
     * Two columns, scrolling vertically; used for the single-list layout.
     */
    private StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    /**
     * Rebuilt from scratch for each response in the single-list branch, so it holds one page's
     * goods; the adapter's own data is what grows across pages.
     */
    private ArrayList<ThematicAGoodsData.DataBean.ListDataBean> listdata = new ArrayList<>();
    private Adapt adapter;
    /**
     * Page number sent with each request, starting at 1; raised before a load-more request and
     * lowered again when that request fails, so the retry asks for the same page.
     */
    private int page = 1;

    private static final String ARG_PARAM1 = "param1";

    private String taId;


    /**
     * Stores the activity id under ARG_PARAM1 so it is kept with the fragment's arguments and read
     * back in onCreate.
     */
    public static Fragment_ThematicAList newInstance(String need_id) {
        Fragment_ThematicAList fragment = new Fragment_ThematicAList();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, need_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments taId stays null and is still put into the request map.
        if (getArguments() != null) {
            taId = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_thematicactivity_list, container, false);
        mcontext = getActivity();
        // Binding must come before initUI, which uses listview.
        ButterKnife.bind(this,view);
        initUI();
        return view;
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        // Offline, no request is sent and GetDataNet is called with 4 on the retry and progress
        // views instead.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            GetTAGoods();
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork,progress, 4);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: after page 1 loaded, reaching the end asks for page 2; if that fails,
        // GetTAGoods sets page back to 1.
        page++;
        GetTAGoods();
    }


    private void initUI() {
        // Header banner whose image is set later from the first topic thumb of a successful
        // single-list response.
        View frament_head = inflater.inflate(R.layout.osthematic_head_banner,null,false);
        osthematicHeadBannerIv = (ImageView) frament_head.findViewById(R.id.osthematic_head_banner_iv);
        // Created over the initially empty listdata; it is attached to listview only when the
        // first page of the single list arrives.
        adapter = new Adapt(mcontext,listdata,"");
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // The adapter calls onLoadMoreRequested when listview scrolls to the end of its items.
        adapter.setOnLoadMoreListener(this,listview);
        adapter.addHeaderView(frament_head);
        listview.setLayoutManager(mLayoutManager);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Opens the detail screen for the id of the clicked item, taken from the adapter's
                // data.
                ObjectUtils.ToDetailActivity(mcontext,1, adapter.getData().get(position).getId(),"");
            }
        });
    }

    /**
     * Goods adapter for the single list; it registers only view type 0, bound to the liked-goods
     * grid item layout.
     */
    public class Adapt extends BaseMultiItemQuickAdapter<ThematicAGoodsData.DataBean.ListDataBean, BaseViewHolder> {
        private Context content;
        private LayoutInflater Inflater;

        public Adapt(Context content, List<ThematicAGoodsData.DataBean.ListDataBean> data,String type) {
            super(data);
            addItemType(0, R.layout.item_grid_detail_like);//猜你喜欢
            this.content = content;
            Inflater = LayoutInflater.from(content);
        }

        @Override
        protected void convert(BaseViewHolder holder, ThematicAGoodsData.DataBean.ListDataBean mainlistdata) {
            // Only type 0 gets data bound; any other view type is left as is.
            switch (holder.getItemViewType()) {
                case 0:
                    //猜你喜欢 2列
                    TextView price_old = (TextView) holder.getView(R.id.item_grid_detail_like_number_before);
                    // Strike-through marks the original price shown next to the team price.
                    price_old.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    ObjectUtils.photo2(content,mainlistdata.getImg_src(), (ImageView) holder.getView(R.id.item_grid_detail_like_img));
                    holder.setText(R.id.item_grid_detail_like_title,mainlistdata.getName());
                    holder.setText(R.id.item_grid_detail_like_number_after,mainlistdata.getTeam_price());
                    holder.setText(R.id.item_grid_detail_like_number_before,mainlistdata.getPrice());
                    // The sell count is wrapped in the label, e.g. a count of 12 gives "已团12件".
                    holder.setText(R.id.item_grid_detail_like_tuanshu,"已团"+mainlistdata.getSell()+"件");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Re-reads connectivity, then requests the current page for taId; offline, it undoes a
     * load-more page increment instead of sending.
     */
    private void GetTAGoods() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://shop.example/api/topic/index";
        HashMap<String, String> map = new HashMap<>();
        map.put("id", taId);
        map.put("page", page+"");

        if (networkConnected) {
            HttpUtils.get(address, map, new ThematicAGoodsDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A failed first page leaves page at 1; a failed later page is rolled back so
                    // the next scroll retries it, e.g. page 3 goes back to 2 and the next
                    // load-more asks for 3 again.
                    if (page > 1) {
                        page--;
                        adapter.loadMoreFail();
                    }
                    // Runs for every failure, first page or not, passing 2 to GetDataNet.
                    ObjectUtils.GetDataNet(clickResetnetwork,progress, 2);
                }

                @Override
                public void onResponse(ThematicAGoodsData response, int id) {
                    // Called with 1 for every response, before its code is checked.
                    ObjectUtils.GetDataNet(clickResetnetwork,progress, 1);
                    // Code 0 is handled as success; any other code shows the no-data view with the
                    // server's msg text.
                    if (response.getCode() == 0) {
                        // A null list on page 1 shows no-data; a null list on a later page falls
                        // through to the else branch and ends load-more when there are no
                        // categories.
                        if (response.getData().getList() == null && page == 1){
                            noData.setVisibility(View.VISIBLE);
                        }else {
                            // Categories present means the tabbed layout; the "0"/"全部" entry comes
                            // first, so server categories start at position 1.
                            if(response.getData().getCat_list() != null) {
                                cat_list.add(new ThematicAGoodsData.DataBean.Cat_listDataBean("0", "全部"));
                                cat_list.addAll(response.getData().getCat_list());
                                if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                                    // The pager is built only when the response also has goods;
                                    // each tab's fragment gets taId, its category id and its
                                    // position.
                                    pagerAdapter = new GroupFragmentPagerAdapter(getChildFragmentManager());
                                    viewPager.setAdapter(pagerAdapter);
                                    tabLayout.setupWithViewPager(viewPager);

                                    // Swaps the visible container from the single list to the
                                    // tabbed one.
                                    singleTalistFragment.setVisibility(View.GONE);
                                    twocascadeTalistFragment.setVisibility(View.VISIBLE);
                                }
                            }else {
                                // Single-list branch: listdata gets only this page's goods.
                                listdata = new ArrayList<>();
                                if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                                    listview.setLayoutManager(mLayoutManager);
                                    listdata.addAll(response.getData().getList());
                                    // Page 1 replaces the adapter's data and attaches the adapter;
                                    // later pages append and close the pending load-more.
                                    if(page == 1){
                                        adapter.setNewData(listdata);
                                        listview.setAdapter(adapter);
                                    }else {
                                        adapter.addData(listdata);
                                        adapter.loadMoreComplete();
                                    }
                                    // The banner uses the first thumb and is set again on every
                                    // page that has goods and thumbs.
                                    if (response.getData().getTopic() != null && response.getData().getTopic().getThumbs() != null
                                            && !response.getData().getTopic().getThumbs().isEmpty()) {
                                        ObjectUtils.photo(mcontext,response.getData().getTopic().getThumbs().get(0),osthematicHeadBannerIv);
                                    }
                                }else{
                                    // An empty or null page tells the adapter there is nothing
                                    // more to load, e.g. page 4 coming back empty after three full
                                    // pages; this also runs on page 1 when the list is empty but
                                    // not null.
                                    adapter.loadMoreEnd();
                                }
                            }
                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                    }

                }
            });
        }else{
            // Offline on page 1 calls GetDataNet with 2; offline on a later page undoes the
            // increment from onLoadMoreRequested.
            if (page ==1) {
                ObjectUtils.GetDataNet(clickResetnetwork,progress, 2);
            } else {
                page--;
                adapter.loadMoreFail();
            }
            ObjectUtils.toast(mcontext,"网络未连接");
        }

    }

    /**
     * One tab per cat_list entry, titled by its catname; getItem builds the tab fragment for that
     * position's category.
     */
    private class GroupFragmentPagerAdapter extends FragmentPagerAdapter {

        public GroupFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return Fragment_TA_TabList.newInstance(taId,cat_list.get(position).getId(),position);
        }

        @Override
        public int getCount() {
            return cat_list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return cat_list.get(position).getCatname();
        }
    }
}
