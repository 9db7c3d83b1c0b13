/*
 * Shows the shipment tracking for one order above a grid of suggested goods. The order number
 * passed to newInstance is stored in the fragment arguments and read back in onCreate. initView
 * inflates and binds the layout, initPrepare attaches an adapter to each list, and initData starts
 * two independent GET requests. Each callback clears its own backing list, refills it from the
 * response and redraws the matching view. Every request outcome is reported through
 * ObjectUtils.GetDataNet on the shared retry and progress views, and the retry button repeats both
 * requests.
 */
package com.android.pindaojia.fragment.member;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.adapt.GridDetaillikeAdapt;
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.detail.SearchLogisticsData;
import com.android.pindaojia.model.detail.SearchLogisticsDataCallback;
import com.android.pindaojia.model.group.MainList;
import com.android.pindaojia.model.group.MainListCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.MyGridView;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class Fragment_Mine_Express extends BaseLazyFragment {
    /**
     * Bundle key under which newInstance stores the order number and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";

    private LayoutInflater inflater;
    private FragmentActivity mcontext;
    private View view;
    private GridDetaillikeAdapt adapter;
    /**
     * Each request overwrites this with a fresh connectivity check and reads it right away.
     */
    private boolean networkConnected;

    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.top)
    View top;


    @BindView(R.id.wuliu_list)
    NestFullListView wuliuList;
    @BindView(R.id.detail_like_grid)
    MyGridView detailLikeGrid;
    @BindView(R.id.scroll)
    ScrollView scroll;
    /**
     * Backing list for the suggested-goods grid. The adapter holds this same instance, so the list
     * is refilled in place rather than replaced.
     */
    private ArrayList<MainList.MainListdata.Mainlistdata> listdata = new ArrayList<>();
    /**
     * Each entry is one tracking event: its time text joined directly to its description text,
     * with no separator.
     */
    private ArrayList<String> list_express = new ArrayList<>();


    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    @BindView(R.id.wuliu_kuaidiname)
    TextView wuliu_kuaidiname;
    @BindView(R.id.wuliu_kuaidinumber)
    TextView wuliu_kuaidinumber;
    @BindView(R.id.wuliu_kuaidiphone)
    TextView wuliu_kuaidiphone;

    /**
     * Order number sent as the order_sn request parameter. It stays null if the fragment was
     * created without arguments.
     */
    private String order_sn;

    /**
     * The order number is carried in the arguments Bundle, so it is still available in onCreate
     * when the framework recreates the fragment.
     */
    public static Fragment_Mine_Express newInstance(String need_id) {
        Fragment_Mine_Express fragment = new Fragment_Mine_Express();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, need_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragments built by newInstance always carry arguments; a fragment built with the bare
        // constructor keeps order_sn null.
        if (getArguments() != null) {
            order_sn = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void initPrepare() {
        initExpress();
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        // The suffix is appended verbatim to the goods-list address, after its size parameter.
        GetDataListData("&typeid=1");
        GetLogisticList();
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_mine_order_express, container, false);
        mcontext = getActivity();
        // Binding must happen before initExpress runs, because initExpress dereferences the bound
        // scroll, top and list views.
        ButterKnife.bind(this, view);
        return view;
    }

    private void initExpress() {
        scroll.smoothScrollTo(0, 0);
        top.setFocusable(true);
        top.setFocusableInTouchMode(true);
        top.requestFocus();
        // The adapter keeps the listdata reference; GetDataListData later refills that list and
        // notifies this adapter.
        adapter = new GridDetaillikeAdapt(mcontext, listdata);
        detailLikeGrid.setAdapter(adapter);
        detailLikeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes listdata directly, so the grid must show items in the
                // same order as the list.
                ObjectUtils.ToDetailActivity(mcontext, 1, listdata.get(position).getId(), "");

            }
        });
        // The anonymous adapter reads list_express. GetLogisticList refills that list and then
        // calls updateUI so the rows are redrawn.
        wuliuList.setAdapter(new NestFullListViewAdapter<String>(R.layout.item_express, list_express) {
            @Override
            public void onBind(int pos, String testBean, NestFullViewHolder holder) {
                holder.setText(R.id.item_express_tv, testBean);

            }
        });

    }

    // 请求商品列表
    private void GetDataListData(String type) {
        // The type argument is concatenated after size=8, so it must begin with '&' to form a
        // separate query parameter.
        String address = "https://m.mall.example/api/goods/lists?size=8" + type;
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);

        if (networkConnected) {
            HttpUtils.get(address, null, new MainListCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(MainList response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // The list is cleared on every successful response. The adapter is notified
                    // only when the response carries data.
                    listdata.clear();
                    if (response.getData() != null) {
                        listdata.addAll(response.getData().getList());
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    // 商品物流
    public void GetLogisticList() {
        String address = "https://m.mall.example/api/member/orderShip";
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        HashMap<String, String> map = new HashMap<String, String>();
        // order_sn is put into the parameter map as is, even when it is null.
        map.put("order_sn", order_sn);
        MyLog.e("ordddder_sn", order_sn);
        if (networkConnected) {
            HttpUtils.get(address, map, new SearchLogisticsDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(SearchLogisticsData response, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    list_express.clear();
                    // Tracking rows and courier fields change only when both data and its event
                    // list are non-null. Each text view is set only for a non-null value, so
                    // otherwise it keeps its earlier text.
                    if (response.getData() != null && response.getData().getWuliu() != null) {
                        for (int i = 0; i < response.getData().getWuliu().size(); i++) {
                            // Example: time "10:00" and context "Picked up" produce the row
                            // "10:00Picked up".
                            list_express.add(response.getData().getWuliu().get(i).getTime() + response.getData().getWuliu().get(i).getContext());
                        }
                        wuliuList.updateUI();
                        if (response.getData().getExpress() != null) {
                            wuliu_kuaidiname.setText(response.getData().getExpress());
                        }
                        if (response.getData().getContact_mobile() != null) {
                            wuliu_kuaidiphone.setText(response.getData().getContact_mobile());
                        }
                        if (response.getData().getExpress_num() != null) {
                            wuliu_kuaidinumber.setText(response.getData().getExpress_num());
                        }
                    }
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
        }
    }

    @OnClick(R.id.click_resetnetwork_refresh)
    public void onClick() {
        // Passes state 3 before restarting both requests. The call order does not matter, because
        // each callback touches only its own list and views.
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        GetLogisticList();
        GetDataListData("&typeid=1");
    }
}
