/*
 * Shows one product's cover, name and two prices above a paged list of entries (mobile, order
 * number, username, avatar), all fetched from the server for the id passed to newInstance.
 * initView inflates and binds the views and keeps the host activity, initPrepare attaches an
 * adapter over listdata, and initData requests the current page, so initView has to run before the
 * other two. Each successful response refreshes the header and replaces or extends listdata. The
 * page and isLoading fields are shared by the network callbacks and onClick: the load-more text
 * asks for the next page, the refresh button starts again at page 1, and restoreLoadMore rolls
 * page back when a later page fails.
 */
package com.android.pindaojia.fragment.group;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.group.SortLotteryResultData;
import com.android.pindaojia.model.group.SortLotteryResultDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;

import okhttp3.Call;

public class Fragment_Main_Type_Result extends BaseLazyFragment {

    /**
     * Host activity captured in initView; network checks, toasts and image loading all use it, so
     * it is null until initView has run.
     */
    private FragmentActivity mcontext;
    /**
     * Bundle key under which newInstance stores the id that onCreate reads into resultid.
     */
    private static final String ARG_PARAM1 = "param1";
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.money_after)
    TextView moneyAfter;
    @BindView(R.id.money_before)
    TextView moneyBefore;
    @BindView(R.id.list_free_result)
    NestFullListView listFreeResult;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;
    /**
     * Sent as the id query parameter of every list request; stays null when the fragment was
     * created without arguments.
     */
    private String resultid;
    @BindView(R.id.result_list_loadmore_pb)
    ProgressBar resultListLoadmorePb;
    @BindView(R.id.result_list_loadmore_tv)
    TextView resultListLoadmoreTv;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;

    private View view;
    private LayoutInflater inflater;
    private boolean networkConnected;
    /**
     * 1-based number of the page most recently requested: the load-more click increments it,
     * refresh resets it to 1, and restoreLoadMore moves it back after a failed later page.
     */
    private int page = 1;
    /**
     * True after a page that returned at least one item, so load-more may ask for another; false
     * after an empty page.
     */
    private boolean isLoading = false;
    /**
     * The adapter set in initUI holds this same instance, so it is changed in place and then
     * redrawn with updateUI instead of being replaced.
     */
    private ArrayList<SortLotteryResultData.DataBean.ListBean> listdata = new ArrayList<>();

    public Fragment_Main_Type_Result() {
        // Required empty public constructor
    }

    /**
     * The id goes into the arguments bundle rather than a field so it is still there when the
     * framework re-creates the fragment through the empty constructor.
     */
    public static Fragment_Main_Type_Result newInstance(String param1) {
        Fragment_Main_Type_Result fragment = new Fragment_Main_Type_Result();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            resultid = getArguments().getString(ARG_PARAM1);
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
        GetListData(page, resultid);
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_main_type_result, container, false);
        mcontext = getActivity();
        // Must come before the strike-through line below, because moneyBefore is only assigned by
        // ButterKnife.bind.
        ButterKnife.bind(this, view);
        //中划线
        moneyBefore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        return view;
    }

    private void initUI() {
        // Each row shows mobile, order number, username and a circular avatar of one entry;
        // because the adapter keeps listdata by reference, addAll followed by updateUI is enough
        // to show new rows.
        listFreeResult.setAdapter(new NestFullListViewAdapter<SortLotteryResultData.DataBean.ListBean>(R.layout.item_list_sort_free_result, listdata) {
            @Override
            public void onBind(int pos, SortLotteryResultData.DataBean.ListBean testBean, NestFullViewHolder holder) {
                holder.setText(R.id.item_list_sort_free_result_phone, testBean.getMobile());
                holder.setText(R.id.item_list_sort_free_result_number, testBean.getOrder_sn());
                holder.setText(R.id.item_list_sort_free_result_name, testBean.getUsername());
                ObjectUtils.photoCircle(mcontext, testBean.getAvatar(), (ImageView) holder.getView(R.id.item_list_sort_free_result_img));

            }
        });
        LoadMore();
    }

    private void LoadMore() {
    }

    /**
     * 列表数据
     *
     * @param page
     */
    private void GetListData(int page, String id) {
        // Checked on every call, so a retry after the connection returns goes through.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        // Page and id are joined into the query string as they are; for example page 2 with id "7"
        // ends in "page=2&id=7".
        String address = "https://api.example/api/goods/luck?page=" + page + "&id=" + id;
        MyLog.e("地址", address);
        if (networkConnected) {
            HttpUtils.get(address, null, new SortLotteryResultDataCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    // GetDataNet gets state 2 on error, 1 on success, 4 when offline and 3 on
                    // refresh; the meaning of these codes lies in ObjectUtils.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                    // Here page is the method parameter, not the field, so the callback rolls back
                    // from the page this request asked for even if the field has changed since.
                    restoreLoadMore(page);
                }

                @Override
                public void onResponse(SortLotteryResultData response, int i) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    // The header is refreshed from every successful page, not only the first.
                    if (response.getCode() == 0 && response.getData() != null) {
                        String img_cover = response.getData().getGoods().getImg_cover();
                        title.setText(response.getData().getGoods().getName());
                        String price1 = response.getData().getGoods().getTeam_price();
                        String price2 = response.getData().getGoods().getPrice();
                        moneyAfter.setText("￥" + price1);
                        moneyBefore.setText("￥" + price2);
                        ObjectUtils.photo(mcontext, img_cover, img);
                        // An empty first page stops paging and leaves listdata as it was.
                        if (response.getData().getList().size() == 0 && page == 1) {
                            //没有结果
                            isLoading = false;
                        } else {
                            // Page 1 replaces the list so a refresh does not duplicate rows; later
                            // pages append.
                            if (page == 1) {
                                listdata.clear();
                            }
                            // A non-empty page is appended and redrawn, and the load-more text
                            // comes back in place of the spinner that the click handler showed.
                            if (response.getData().getList().size() > 0) {
                                isLoading = true;
                                listdata.addAll(response.getData().getList());
                                listFreeResult.updateUI();
                                resultListLoadmoreTv.setVisibility(View.VISIBLE);
                                resultListLoadmorePb.setVisibility(View.GONE);
                            } else {
                                // An empty later page ends paging and shows the end-of-list text;
                                // page keeps the number of that empty page.
                                isLoading = false;
                                resultListLoadmoreTv.setVisibility(View.VISIBLE);
                                resultListLoadmoreTv.setText("已经到底了");
                                resultListLoadmorePb.setVisibility(View.GONE);
                            }
                        }


                    } else {
                        // A non-zero code or missing data shows the server's msg in the no-data
                        // panel instead.
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                    }
                }
            });
        } else {
            // Being offline takes the same rollback as a failed request.
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络连接出现异常");
            restoreLoadMore(page);
        }
    }

    /**
     * Undoes the load-more increment so the next click retries the same page; a failed page 3 sets
     * page back to 2, and the next click asks for 3 again. A failed page 1 leaves page alone and
     * leaves the error state to GetDataNet.
     */
    private void restoreLoadMore(int failedPage) {
        if (failedPage > 1) {
            page = failedPage - 1;
            resultListLoadmoreTv.setVisibility(View.VISIBLE);
            resultListLoadmorePb.setVisibility(View.GONE);
        }
    }

    /**
     * The load-more text asks for the next page only while isLoading, swapping itself for the
     * spinner until the response arrives; the refresh button resets page to 1, so a successful
     * reload replaces the list.
     */
    @OnClick({R.id.result_list_loadmore_tv, R.id.click_resetnetwork_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.result_list_loadmore_tv:
                if (isLoading) {
                    resultListLoadmoreTv.setVisibility(View.GONE);
                    resultListLoadmorePb.setVisibility(View.VISIBLE);
                    page += 1;
                    GetListData(page, resultid);
                } else {
                    resultListLoadmoreTv.setText("已经到底了");
                }
                break;
            case R.id.click_resetnetwork_refresh:
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                page = 1;
                GetListData(page, resultid);
                break;
        }
    }
}
