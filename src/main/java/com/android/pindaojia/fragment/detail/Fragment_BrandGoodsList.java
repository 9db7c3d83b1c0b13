/*
 * Shows one brand's goods as a tabbed pager, with a header image above and one page per brand
 * category below. The id given to newInstance goes into the arguments bundle, is read back into
 * top1 in onCreate, and is sent as the top query parameter by GetBrandGoodsList when initData
 * runs. On a response with code 0, the row thumbnail is loaded and brand_lists is filled with a
 * leading 全部 entry for top1, followed by the server's brand list. Only then is a
 * GroupFragmentPagerAdapters attached to the ViewPager and the TabLayout linked to it. The inner
 * adapter takes its count, titles and per-page ids from brand_lists, so the list must be filled
 * before the adapter is set.
 */
package com.android.pindaojia.fragment.detail;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.pindaojia.R;
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.detail.BrandGoodsListData;
import com.android.pindaojia.model.detail.BrandGoodsListDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class Fragment_BrandGoodsList extends BaseLazyFragment {
    /**
     * Bundle key written by newInstance and read by onCreate; if the two disagree, top1 stays
     * null.
     */
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.bgoodslist_iv)
    ImageView bgoodslist_iv;
    private View view;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager viewPager;
    private LayoutInflater inflater;
    private FragmentActivity mcontext;
    private boolean networkConnected;
    private String top1;
    /**
     * Tab source for the pager: index 0 is the added 全部 entry carrying top1, and the server's
     * brand_list entries follow in order, so three server brands give four tabs.
     */
    private ArrayList<BrandGoodsListData.DataBean.Brand_list> brand_lists = new ArrayList<>();
    private StaggeredGridLayoutManager mLayoutManager;
    private int page = 1;
    private GroupFragmentPagerAdapters pagerAdapter;

    /**
     * Passes the brand id through the arguments bundle rather than a field, so it is still there
     * when the system recreates the fragment from its arguments.
     */
    public static Fragment_BrandGoodsList newInstance(String s) {
        Fragment_BrandGoodsList fragment = new Fragment_BrandGoodsList();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, s);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built without arguments leaves top1 null.
        if (getArguments() != null) {
            top1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_brandgoodslist, container, false);
        mcontext = getActivity();
        // Fills the @BindView fields through the generated Fragment_BrandGoodsList_ViewBinding;
        // those fields are null before this call.
        ButterKnife.bind(this, view);
        return view;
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
        // GetBrandGoodsList uses mcontext and the bound views, so initView must already have run.
        GetBrandGoodsList(top1);
    }

    private void GetBrandGoodsList(String top) {
        // Checked before every request; when offline, no request is sent and the status views get
        // code 4 plus a toast.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://m.shop.example/api/goods/brand_goods";
        HashMap<String, String> map = new HashMap<String, String>();
        // The concatenation turns a null top into the text "null" instead of throwing.
        map.put("top", top + "");
        if (networkConnected) {
            HttpUtils.get(address, map, new BrandGoodsListDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On request failure only the status views change (code 2); brand_lists and
                    // the pager are left as they were.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }
                @Override
                public void onResponse(BrandGoodsListData response, int id) {
                    // Code 1 is set as soon as any response is parsed, before its code field is
                    // checked, so it is also set when the branch below shows the server message.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    if (response.getCode() == 0) {
                        if (response.getData() != null && response.getData().getRow() != null && response.getData().getRow().getThumb() != null) {
                            ObjectUtils.photo2(mcontext, response.getData().getRow().getThumb(), bgoodslist_iv);
                        }
                        // The pager is built only for a non-empty brand list; an empty or null
                        // list leaves the pager with no adapter and shows no no-data panel.
                        if (response.getData() != null && response.getData().getBrand_list() != null && response.getData().getBrand_list().size() > 0) {
                            // The first tab reuses top1 as its id, so its page queries the whole
                            // brand under the title 全部.
                            brand_lists.add(new BrandGoodsListData.DataBean.Brand_list(top1, "全部"));
                            brand_lists.addAll(response.getData().getBrand_list());
                            if (response.getData().getRow() != null) {
                                ObjectUtils.photo2(mcontext, response.getData().getRow().getThumb(), bgoodslist_iv);
                            }
                            // The pages are nested inside this fragment, hence the child fragment
                            // manager; the adapter is created after brand_lists is filled because
                            // the pager reads getCount when the adapter is set.
                            pagerAdapter = new GroupFragmentPagerAdapters(getChildFragmentManager());
                            viewPager.setAdapter(pagerAdapter);
                            // Builds one tab per page, with each label taken from getPageTitle.
                            tabLayout.setupWithViewPager(viewPager);
                        }
                    } else {
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "连接连接出现异常");
        }
    }

    private void initUI() {
    }

    /**
     * 碎片fragment加载适配器
     */
    private class GroupFragmentPagerAdapters extends FragmentPagerAdapter {
        public GroupFragmentPagerAdapters(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls this only when no fragment exists yet for the position; each
         * page is built from the id at that index, so position 0 gets top1.
         */
        @Override
        public Fragment getItem(int position) {
            return Fragment_TabBrandGoodsList.newInstance(brand_lists.get(position).getId());
        }

        @Override
        public int getCount() {
            // Tab and page count follow brand_lists directly, including the leading 全部 entry.
            return brand_lists.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return brand_lists.get(position).getCatname();
        }
    }
}
