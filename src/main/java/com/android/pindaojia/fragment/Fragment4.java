/*
 * Shows a two-pane category browser loaded from one HTTP request. On the left is a vertical list
 * of labels in a ScrollView; on the right is a three-column staggered grid of sectioned entries.
 * GetDataListData caches the response string, then flattens it into listRightdata: a header
 * section per top-level category, followed by one item per sub-category. showToolsView builds one
 * left view per listRightdata entry, so a left index equals a grid position. Tapping a label
 * scrolls the grid there, and scrolling the grid highlights and centres the matching label. Grid
 * taps open MainTab with the tapped entry's ids.
 */
package com.android.pindaojia.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.SearchActivity;
import com.android.pindaojia.activity.MainTab;
import com.android.pindaojia.cache.DiskLruCacheHelper;
import com.android.pindaojia.model.group.MainSearchSortData;
import com.android.pindaojia.model.group.MainSearchSortDataCallback;
import com.android.pindaojia.model.group.MainSearchSortSection;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class Fragment4 extends Fragment {
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.progress)
    RelativeLayout progress;
    private View view;
    private LayoutInflater inflater;
    private FragmentActivity mcontext;
    private boolean networkConnected;
    private RecyclerView shop_pager;
    /**
     * Parallel arrays with one slot per listRightdata entry, rebuilt by showToolsView and indexed
     * by grid adapter position.
     */
    private TextView[] toolsTextViews;
    private View[] views;
    /**
     * Measured ScrollView height and half-height. A value of 0 means not measured yet, which
     * triggers a recompute on the next read.
     */
    private int scrllViewWidth = 0, scrollViewMiddle = 0;
    private StaggeredGridLayoutManager gManager;
    private ScrollView scrollView;
    /**
     * Top-level categories from the last successful response, also the source the grid sections
     * are built from.
     */
    private List<MainSearchSortData.DataBean> listleftdata = new ArrayList<>();
    /**
     * Flattened grid data, shared as the adapter's list and read by the grid click listener by
     * position.
     */
    private List<MainSearchSortSection> listRightdata = new ArrayList<>();
    private DiskLruCacheHelper helper;
    private AdaptList adapter;
    private int[] indexs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_fragment4, container, false);
        mcontext = getActivity();
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        ButterKnife.bind(this, view);
        try {
            helper = new DiskLruCacheHelper(mcontext);
        } catch (IOException e) {
            e.printStackTrace();
        }
        initUI();
        // Loads unconditionally; GetDataListData checks connectivity itself and shows the offline
        // state.
        GetDataListData();
        return view;
    }

    private void initUI() {
        scrollView = (ScrollView) view.findViewById(R.id.tools_list);
        shop_pager = (RecyclerView) view.findViewById(R.id.goods_pager);
        view.findViewById(R.id.search_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, SearchActivity.class);
                intent.putExtra("search_type", 0);
                startActivity(intent);
            }
        });
        // Three spans, so findFirstVisibleItemPositions later returns one position per span.
        gManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        shop_pager.setLayoutManager(gManager);
    }

    private void GetDataListData() {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://m.shop.example/api/goods/getcat";
        MyLog.e("地址",address);
        if (networkConnected) {
            HttpUtils.get(address, null, new MainSearchSortDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork,progress,2);
                }

                @Override
                public void onResponse(MainSearchSortData response, int id) {
                    if (response.getCode()==0) {
                        // Stores the response's string form under a fixed key before rebuilding
                        // the lists.
                        helper.put("cache_home_sortdata_search", response.toString());
                        // Both lists are cleared first, so a retry or reload does not duplicate
                        // sections.
                        listleftdata.clear();
                        listRightdata.clear();
                        List<MainSearchSortData.DataBean> data = response.getData();
                        if (data != null) {
                            listleftdata.addAll(data);
                            for (int i = 0; i < listleftdata.size(); i++) {
                                // Each top-level category i adds a header section, flagged true
                                // and carrying i. Its sub-categories j then add item sections,
                                // each wrapping a copy of the sub-bean with j. Example: category A
                                // with two subs and B with one give A-header, A0, A1, B-header, B0
                                // at grid positions 0 to 4.
                                listRightdata.add(new MainSearchSortSection(true, listleftdata.get(i).getCatname(), i, listleftdata.get(i).getCatname(),listleftdata.get(i).getParentid()));
                                if (listleftdata.get(i).getSub() != null) {
                                    for (int j = 0; j < listleftdata.get(i).getSub().size(); j++) {
                                        List<MainSearchSortData.DataBean.SubBeanX> sub = listleftdata.get(i).getSub();
                                        listRightdata.add(new MainSearchSortSection(
                                                new MainSearchSortData.DataBean.SubBeanX(sub.get(j).getId(),
                                                        sub.get(j).getCatname(), sub.get(j).getParentid(),
                                                        sub.get(j).getArrchildid(), sub.get(j).getChild(),
                                                        sub.get(j).getThumb(), sub.get(j).getIsmenu(),
                                                        sub.get(j).getIsrec(), sub.get(j).getThumb_rec(),
                                                        sub.get(j).getSub()), j));
                                    }
                                }
                            }
                            // Runs only when the data list is non-null, so the label list and grid
                            // stay as they were otherwise.
                            showToolsView();
                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // Offline, no request is sent. GetDataNet gets mode 4 and a toast is shown.
            ObjectUtils.GetDataNet(clickResetnetwork,progress,4);
            ObjectUtils.toast(mcontext, "连接连接出现异常");
        }
    }

    /**
     * Builds one label per listRightdata entry, not per top-level category, so label i and grid
     * position i refer to the same entry. Entries whose getCatname is null still take a slot but
     * their view is GONE.
     */
    private void showToolsView() {
        LinearLayout toolsLayout = (LinearLayout) view.findViewById(R.id.tools);
        toolsLayout.removeAllViews();
        toolsTextViews = new TextView[listRightdata.size()];
        views = new View[listRightdata.size()];
        for (int i = 0; i < listRightdata.size(); i++) {
            View view = inflater.inflate(R.layout.head_search_left_data, null);
            view.setId(i);
            TextView textView = (TextView) view.findViewById(R.id.text);
            if (listRightdata.get(i).getCatname() == null) {
                view.setVisibility(View.GONE);
            } else {
                textView.setText(listRightdata.get(i).getCatname());
            }
            view.setOnClickListener(new toolsItemListener(i));
            toolsLayout.addView(view);
            toolsTextViews[i] = textView;
            views[i] = view;
        }
        // A new adapter is created on each successful load and bound to the existing grid.
        adapter = new AdaptList(R.layout.list_pro_type_item, R.layout.head_search_right_data, listRightdata);
        shop_pager.setAdapter(adapter);
        shop_pager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (adapter.getItemCount() > 0) {
                    // Sized for the three spans. Only the first span's first visible position is
                    // used.
                    int[] ints = new int[3];
                    int[] firstVisibleItemPositions = gManager.findFirstVisibleItemPositions(ints);
                    // -1 means no item is visible yet; it is clamped to 0 so the lookup stays in
                    // range.
                    if (firstVisibleItemPositions[0] == -1) {
                        firstVisibleItemPositions[0] = 0;
                    }
                    MainSearchSortSection info = (MainSearchSortSection) adapter.getData().get(firstVisibleItemPositions[0]);
                    if (info != null) {
                        int index = info.getIndex();
                        // The label is highlighted and centred only when the first visible entry's
                        // index is above 0, or when it is index 0 at the very top of the grid.
                        if (index > 0 || (index == 0 && firstVisibleItemPositions[0] == 0)) {
                            changeTextColor(firstVisibleItemPositions[0]);//设置大类 背景选中
                            changeTextLocation(firstVisibleItemPositions[0]);//设置大类 自动滚动居中
                        }
                        MyLog.e("first",""+firstVisibleItemPositions[0]);
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MainSearchSortSection mySection = listRightdata.get(position);
                Intent intent = new Intent(mcontext, MainTab.class);
                intent.putExtra("tabsort_type", 2);
                // Headers send getIndex()+1 and their own parentid; items send getIndex2()+1 and
                // the wrapped sub-bean's parentid. Both send tabsort_type 2.
                if (mySection.isHeader) {
                    intent.putExtra("tabsort_id", mySection.getIndex() + 1);
                    intent.putExtra("sort_type", mySection.getParentid());
                } else {
                    intent.putExtra("tabsort_id", mySection.getIndex2() + 1);
                    intent.putExtra("sort_type", mySection.t.getParentid());
                }
                startActivity(intent);
            }
        });
        // Calls GetDataNet with mode 1 once the lists and adapter are in place.
        ObjectUtils.GetDataNet(clickResetnetwork,progress,1);
        // Highlights the first label initially. The guard matters because changeTextColor indexes
        // toolsTextViews[id] directly.
        if (toolsTextViews.length > 0) {
            changeTextColor(0);
        }
    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        // Calls GetDataNet with mode 3, then reloads the whole category list.
        ObjectUtils.GetDataNet(clickResetnetwork,progress,3);
        GetDataListData();
    }

    /**
     * Each label keeps its own index. A click highlights and centres that label, then puts grid
     * position i at the top with zero offset.
     */
    class toolsItemListener implements View.OnClickListener {

        private int i;

        public toolsItemListener(int i) {
            this.i = i;
        }

        @Override
        public void onClick(View v) {
            changeTextColor(i);//设置选中
            changeTextLocation(i);//设置居中
            gManager.scrollToPositionWithOffset(i, 0);
        }
    }

    /**
     * Resets every other label to the plain colours, then marks label id with the selected
     * colours. id must lie in 0 to length-1.
     */
    private void changeTextColor(int id) {
        for (int i = 0; i < toolsTextViews.length; i++) {
            if (i != id) {
                toolsTextViews[i].setBackgroundColor(Color.parseColor("#ffffff"));
                toolsTextViews[i].setTextColor(Color.parseColor("#333333"));
            }
        }
        toolsTextViews[id].setBackgroundColor(Color.parseColor("#eeeeee"));
        toolsTextViews[id].setTextColor(Color.parseColor("#FF2741"));
    }

    private void changeTextLocation(int clickPosition) {
        // Target y is the label's top minus half the ScrollView height plus half the label height,
        // which centres the label. Example: top 400 and height 40 in a 600-tall ScrollView give
        // 400 - 300 + 20 = 120.
        int x = views[clickPosition].getTop() - getScrollViewMiddle() + getViewheight(views[clickPosition]) / 2;
        scrollView.smoothScrollTo(0, x);
    }

    /**
     * Computed once from getScrollViewheight and reused. It stays 0, and is recomputed next time,
     * if the view had no size yet.
     */
    private int getScrollViewMiddle() {
        if (scrollViewMiddle == 0)
            scrollViewMiddle = getScrollViewheight() / 2;
        return scrollViewMiddle;
    }

    /**
     * The field holds the ScrollView's height (bottom minus top) despite its name, cached after
     * the first nonzero measurement.
     */
    private int getScrollViewheight() {
        if (scrllViewWidth == 0)
            scrllViewWidth = scrollView.getBottom() - scrollView.getTop();
        return scrllViewWidth;
    }

    private int getViewheight(View view) {
        return view.getBottom() - view.getTop();
    }

    /**
     * Header sections are drawn with sectionHeadResId through convertHead; item sections use
     * layoutResId through convert.
     */
    private class AdaptList extends BaseSectionQuickAdapter<MainSearchSortSection, BaseViewHolder> {
        public AdaptList(int layoutResId, int sectionHeadResId, List<MainSearchSortSection> data) {
            super(layoutResId, sectionHeadResId, data);
        }

        @Override
        protected void convertHead(BaseViewHolder helper, MainSearchSortSection item) {
            helper.setText(R.id.more_title, item.header);
        }

        @Override
        protected void convert(BaseViewHolder helper, MainSearchSortSection item) {
            // item.t is the sub-category bean wrapped when listRightdata was built. Its name and
            // thumbnail fill the grid cell.
            MainSearchSortData.DataBean.SubBeanX video = item.t;
            helper.setText(R.id.typename, video.getCatname());
            ObjectUtils.photo2(mContext, video.getThumb(), (ImageView) helper.getView(R.id.typeicon));
        }
    }
}
