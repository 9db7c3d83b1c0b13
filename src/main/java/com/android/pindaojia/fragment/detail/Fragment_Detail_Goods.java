/*
 * Shows the detail page of one group-buy item from a MainDetail object that newInstance packs into
 * the fragment arguments and onCreate unpacks. initView inflates and binds the layout, then
 * initLayout creates the list and banner adapters and sets up the two WebViews. initData fills
 * every view from the detail and starts an HTTP request for the "you may like" grid. GetDetailData
 * branches on the type id to set labels and to show or hide sections, including a step-price grid
 * whose highlighted row is held in the shared pos_adder field. The Banner and listdata lists are
 * the live backing lists of their adapters, so each loader changes the list and then notifies the
 * adapter; initLayout must therefore run before GetDetailData.
 */
package com.android.pindaojia.fragment.detail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.activity.BaseObject;
import com.android.pindaojia.activity.GoodsDetailActivity;
import com.android.pindaojia.activity.GoodsStoreActivity;
import com.android.pindaojia.adapt.GridDetaillikeAdapt;
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.detail.MainDetail;
import com.android.pindaojia.model.group.MainList;
import com.android.pindaojia.model.group.MainListCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.MyGridView;
import com.android.pindaojia.view.dialog.MainMsg;
import com.android.pindaojia.view.group.CountDownTimerView;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 详情fragment
 */
public class Fragment_Detail_Goods extends BaseLazyFragment {
    /**
     * Keys under which newInstance stores the detail object and the int flag; onCreate reads them
     * back with the same keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM3 = "param3";
    private View view;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.detail_title)
    TextView detailTitle;
    @BindView(R.id.detail_title_before)
    TextView detailTitleBefore;
    @BindView(R.id.detail_title_after)
    TextView detailTitleAfter;
    @BindView(R.id.title_type)
    TextView titleType;
    @BindView(R.id.rule)
    LinearLayout rule;
    @BindView(R.id.detail_webView)
    WebView detailWebView;

    @BindView(R.id.detail_rule)
    WebView detailWebViewrule;

    @BindView(R.id.detail_like_grid)
    MyGridView detailLikeGrid;
    @BindView(R.id.top)
    ImageView top;
    @BindView(R.id.h_ll)
    LinearLayout hLl;
    @BindView(R.id.h_title)
    TextView store_hor_title;
    @BindView(R.id.grid)
    NestFullListView store_hor_list;
    @BindView(R.id.progress_hot)
    RelativeLayout store_hor_progress;
    @BindView(R.id.progress_hot_tv)
    TextView store_hor_progress_tv;
    @BindView(R.id.indicator)
    TextView indicator;
    @BindView(R.id.banner)
    RelativeLayout banner;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.nodata)
    TextView nodata;

    @BindView(R.id.aa_tuan_tv2)
    TextView aaTuanTv2;
    @BindView(R.id.aa_tuan_tv)
    TextView aaTuanTv;
    @BindView(R.id.adder_tuan)
    TextView adderTuan;
    @BindView(R.id.comss_ll)
    LinearLayout comssLl;
    @BindView(R.id.comss_price)
    TextView comssPrice;

    @BindView(R.id.ll_pintuanvis)
    LinearLayout llPintuanvis;


    @BindView(R.id.pin_ll)
    LinearLayout pin_ll;
    @BindView(R.id.adder_ll)
    LinearLayout adderLl;
    @BindView(R.id.adder_gridview)
    MyGridView adderGridview;
    @BindView(R.id.adder_price)
    TextView adderPrice;
    @BindView(R.id.adder_price_before)
    TextView adderPriceBefore;

    @BindView(R.id.adder_team_ll)
    LinearLayout adderTeamLl;
    @BindView(R.id.adder_team_num_yes)
    TextView adderTeamNumYes;
    @BindView(R.id.adder_team_price)
    TextView adderTeamPrice;
    @BindView(R.id.adder_team_progress)
    ProgressBar adderTeamProgress;

    // 门店
    @BindView(R.id.store_logo)
    ImageView storeLogo;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.store_goods)
    TextView storeGoods;
    @BindView(R.id.detail_tuan)
    TextView detailTuan;
    @BindView(R.id.store_msg)
    LinearLayout storeMsg;
    @BindView(R.id.detail_list_laituantuijiang)
    NestFullListView detailListLaituantuijiang;

    @BindView(R.id.pager)
    ViewPager viewPager;

    @BindView(R.id.rule_type)
    TextView ruleType;

    @BindView(R.id.store_sell)
    TextView storeSell;

    @BindView(R.id.recommend_num)
    TextView recommendNum;
    @BindView(R.id.recommend_reason)
    TextView recommendReason;

    /**
     * Host activity captured in initView; used for image loading, starting activities and
     * finishing the page.
     */
    private FragmentActivity mcontext;
    /**
     * Type id copied from the detail in GetDetailData; it selects the branch of the switch there.
     */
    private int type;
    /**
     * Detail received through the arguments; GetDetailData reads it through getData(), so it must
     * be set before initData runs.
     */
    private MainDetail response;
    private int detailid;
    /**
     * Backing list of adapter_like, cleared and refilled by GetDataListData and indexed directly
     * by the grid click handler.
     */
    private ArrayList<MainList.MainListdata.Mainlistdata> listdata = new ArrayList<>();
    /**
     * Image addresses for the banner pager; BannerAdapt reads its size and entries directly, so
     * changes show after notifyDataSetChanged.
     */
    private ArrayList<String> Banner = new ArrayList<>();
    /**
     * Kept from initView so the adapters can inflate item layouts later, outside that call.
     */
    private LayoutInflater inflater;
    private GridDetaillikeAdapt adapter_like;
    // 是否连接网络
    private boolean networkConnected;
    private BannerAdapt adapter_banner;
    /**
     * Index of the highlighted row in the step grid; it starts at 0, so the first step is
     * highlighted until select sets another index.
     */
    private int pos_adder = 0;
    /**
     * Store id, set only when the detail has a store, and sent as the "storeid" extra when the
     * store page is opened.
     */
    private String storeid;
    private int iskaipin;

    public Fragment_Detail_Goods() {
        // Required empty public constructor
    }


    /**
     * Factory that puts the detail (stored with putSerializable) and the int flag into the
     * arguments Bundle, so a fragment recreated by the system gets the same values.
     */
    public static Fragment_Detail_Goods newInstance(MainDetail param1, int iskaipin) {
        Fragment_Detail_Goods fragment = new Fragment_Detail_Goods();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM3, iskaipin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null only when the fragment was built without newInstance; response then
        // stays null.
        if (getArguments() != null) {
            response = (MainDetail) getArguments().getSerializable(ARG_PARAM1);
            iskaipin = getArguments().getInt(ARG_PARAM3);
        }
    }

    @Override
    protected void initPrepare() {

    }

    /**
     * Prepares views that do not depend on the detail data; it needs the views already bound by
     * ButterKnife.
     */
    private void initLayout() {
        //横线
        detailTitleBefore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        adderPriceBefore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // The adapter is given listdata itself, so later changes to that list appear after
        // notifyDataSetChanged.
        adapter_like = new GridDetaillikeAdapt(mcontext, listdata);
        detailLikeGrid.setAdapter(adapter_like);
        WebSettings webSettings = detailWebView.getSettings();
        // JavaScript is enabled for both the content and the rule WebView; onDestroy turns it off
        // again.
        webSettings.setJavaScriptEnabled(true);    //打开js支持
        detailWebView.setWebChromeClient(new MyWebChromeClient());
        detailWebView.setWebViewClient(new MyWebViewClient());

        WebSettings webSettings2 = detailWebViewrule.getSettings();
        webSettings2.setJavaScriptEnabled(true);
        detailWebViewrule.setWebChromeClient(new MyWebChromeClient());
        detailWebViewrule.setWebViewClient(new MyWebViewClient());

        detailLikeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes listdata directly; the clicked item's id is passed with 1 and
                // an empty string to ToDetailActivity.
                ObjectUtils.ToDetailActivity(mcontext, 1, listdata.get(i).getId(), "");
            }
        });

        // The banner adapter must exist before GetDetailData fills Banner and calls
        // notifyDataSetChanged on it.
        initBanner();
    }

    private void initBanner() {
        adapter_banner = new BannerAdapt();
        viewPager.setAdapter(adapter_banner);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Formats the indicator from a string resource using a 1-based position and the
                // page count; on the second of five images it receives 2 and 5. It runs on every
                // scroll callback, so the text changes while the user drags.
                CharSequence text = getString(R.string.viewpager_indicator, position + 1, viewPager.getAdapter().getCount());
                indicator.setText(text);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onInvisible() {

    }


    @Override
    protected void initData() {
        // The detail is filled first, from data already in memory; the list request then runs
        // asynchronously with "&typeid=1" added to its query.
        GetDetailData();

        GetDataListData("&typeid=1");

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Turns off JavaScript in both WebViews, which initLayout had turned on.
        detailWebView.getSettings().setJavaScriptEnabled(false);
        detailWebViewrule.getSettings().setJavaScriptEnabled(false);
    }


    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Saved for BannerAdapt and showAdderAdapt, which inflate pages and rows after this call.
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_detail_goods, container, false);

        mcontext = getActivity();

        // Binding must come before initLayout, because initLayout uses the bound views.
        ButterKnife.bind(this, view);

        initLayout();

        return view;
    }

    /**
     * Fills the page from response.getData(): prices, team count, recommendation text, team list,
     * rules, banner, type-specific labels and the store card.
     */
    private void GetDetailData() {
        initWebContent();
        type = response.getData().getTypeid();
        detailid = response.getData().getId();

        String team_price = response.getData().getTeam_price();
        String price = response.getData().getPrice();
        // Prefixes the team price with the yuan sign and shrinks only that sign (range 0 to 1) to
        // 13 dip; "29.9" becomes "￥29.9" with a small sign.
        SpannableString msp = new SpannableString("￥" + team_price);
        msp.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        detailTitleBefore.setText("￥" + price);
        adderPriceBefore.setText("￥" + price);
        detailTuan.setText("已有" + response.getData().getTeam_people_num() + "人参团");
        adderTuan.setText("已有" + response.getData().getTeam_people_num() + "人参团");
        String desc = response.getData().getDesc();
        // A null or empty description shows a fixed placeholder text instead.
        if (desc == null || desc.equals("")) {
            recommendReason.setText("暂无推荐理由");
        } else {
            recommendReason.setText(desc + "");
        }
        // Shows the team size minus one; team_num "3" displays 2. team_num must be a numeric
        // string, or parseInt throws NumberFormatException.
        int num_no = Integer.parseInt(response.getData().getTeam_num()) - 1;
        recommendNum.setText("" + num_no);
        detailTitleAfter.setText(msp);
        // Clears the AA-team labels before the switch; only case 7 fills them again.
        aaTuanTv.setText("");
        aaTuanTv2.setVisibility(View.GONE);
        // The joinable-teams section is shown only for a non-empty team list; cases 2, 5, 6 and 7
        // below hide it again whatever the list holds.
        if (response.getData().getTeam_list() == null || response.getData().getTeam_list().size() <= 0) {
            llPintuanvis.setVisibility(View.GONE);
        } else {
            llPintuanvis.setVisibility(View.VISIBLE);
            showRecommend(response.getData().getTeam_list(), detailListLaituantuijiang);
        }

        if (response.getData().getRule() == null || response.getData().getRule().equals("")) {
            rule.setVisibility(View.GONE);
        } else {
            rule.setVisibility(View.VISIBLE);
            // Loads the rule HTML as UTF-8 with a null base URL.
            detailWebViewrule.loadDataWithBaseURL(null, response.getData().getRule(), "text/html", "utf-8", null);
        }

        if (response.getData().getThumbs() == null || response.getData().getThumbs().size() <= 0) {
            banner.setVisibility(View.GONE);
        } else {
            // Thumbnails are appended to Banner, not swapped in, and the pager is notified;
            // without thumbnails the whole banner container is hidden.
            Banner.addAll(response.getData().getThumbs());
            adapter_banner.notifyDataSetChanged();
        }


        // Each case sets the type label, prefixes the name with a run of spaces whose length
        // differs per case, and for most types sets the rule heading; any other type id leaves
        // these views as the layout defines them.
        switch (type) {
            default:
                break;
            case 1:// 拼团
                titleType.setText("拼团");
                detailTitle.setText("              " + response.getData().getName());
                break;
            case 2:// 新人专享
                titleType.setText("新人专享");
                detailTitle.setText("                      " + response.getData().getName());
                llPintuanvis.setVisibility(View.GONE);
                break;
            case 3:// 限时秒杀
                titleType.setText("限时秒杀");
                detailTitle.setText("                      " + response.getData().getName());

                break;
            case 4:// 限时秒杀
                titleType.setText("限时秒杀");
                detailTitle.setText("                      " + response.getData().getName());
                break;
            case 5:// 免费试用
                titleType.setText("免费试用");
                detailTitle.setText("                      " + response.getData().getName());
                ruleType.setText("免费试用规则");
                llPintuanvis.setVisibility(View.GONE);
                break;
            case 6:// 抽奖
                titleType.setText("抽奖");
                detailTitle.setText("              " + response.getData().getName());
                ruleType.setText("抽奖规则");
                llPintuanvis.setVisibility(View.GONE);
                break;
            case 7:// AA团
                titleType.setText("AA团");
                detailTitle.setText("              " + response.getData().getName());
                ruleType.setText("AA团规则");
                llPintuanvis.setVisibility(View.GONE);
                // For AA teams the big price becomes the team total with a 13 dip currency sign,
                // and the per-person price is shown beside it as "team_price元/人".
                SpannableString msp1 = new SpannableString("￥" + response.getData().getTeam_price_total());
                msp1.setSpan(new AbsoluteSizeSpan(13, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                detailTitleAfter.setText(msp1);
                aaTuanTv.setText(response.getData().getTeam_num() + "人团总价");
                aaTuanTv2.setVisibility(View.VISIBLE);
                aaTuanTv2.setText(team_price + "元/人");
                break;
            case 8:// 推广团
                titleType.setText("推广团");
                detailTitle.setText("                  " + response.getData().getName());
                ruleType.setText("推广团规则");
                // Commission is shown only when present, as the sign, the value and a trailing
                // plus; "5" becomes "￥5+" with the sign at 12 dip.
                String share_comss = response.getData().getShare_comss();
                if (share_comss == null || share_comss.equals("")) {
                    comssLl.setVisibility(View.GONE);
                } else {
                    comssLl.setVisibility(View.VISIBLE);
                    SpannableString msp2 = new SpannableString("￥" + share_comss + "+");
                    msp2.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    comssPrice.setText(msp2);
                }
                break;
            case 9:// 自选团
                titleType.setText("自选团");
                ruleType.setText("自选团规则");
                detailTitle.setText("                  " + response.getData().getName());
                break;
            case 10:// 阶梯团
                titleType.setText("阶梯团");
                ruleType.setText("阶梯团规则");
                detailTitle.setText("                  " + response.getData().getName());
                List<MainDetail.DataBean.StepArrayBean> step_array = response.getData().getStep_array();
                // With steps present the normal team section is hidden and the step section is
                // shown with the deposit; without steps the normal section is shown.
                if (step_array != null && step_array.size() > 0) {
                    pin_ll.setVisibility(View.GONE);
                    adderLl.setVisibility(View.VISIBLE);
                    adderPrice.setText("￥" + response.getData().getDeposit());
                    final showAdderAdapt showAdderAdapt = new showAdderAdapt(step_array);
                    adderGridview.setAdapter(showAdderAdapt);
                    // When a current team exists, the progress bar max is team_max and its
                    // progress is team_num_yes parsed as an int, so team_num_yes must be numeric.
                    if (response.getTeam() != null) {
                        adderTeamLl.setVisibility(View.VISIBLE);
                        adderTeamNumYes.setText(response.getTeam().getTeam_num_yes() + "");
                        adderTeamPrice.setText("￥" + response.getTeam().getTeam_price());
                        adderTeamProgress.setMax(response.getTeam().getTeam_max());
                        adderTeamProgress.setProgress(Integer.parseInt(response.getTeam().getTeam_num_yes()));
                        // Selects each step whose value string equals the team price exactly; when
                        // several match, the last one wins because select overwrites pos_adder,
                        // and when none match the earlier index stays.
                        for (int i = 0; i < step_array.size(); i++) {
                            if (response.getTeam().getTeam_price().equals(step_array.get(i).getStep_value())) {
                                showAdderAdapt.select(i);
                            }
                        }
                        showAdderAdapt.notifyDataSetChanged();
                    } else {
                        adderTeamLl.setVisibility(View.GONE);
                    }
                } else {
                    adderLl.setVisibility(View.GONE);
                    pin_ll.setVisibility(View.VISIBLE);
                }
                break;
        }

        // Without a store, both the store card and the store recommendation row are hidden.
        if (response.getData().getStore() == null) {
            hLl.setVisibility(View.GONE);
            storeMsg.setVisibility(View.GONE);
        } else {
            storeMsg.setVisibility(View.VISIBLE);
            storeid = response.getData().getStore().getId();
            ObjectUtils.photo(mcontext, response.getData().getStore().getLogo(), storeLogo);
            storeName.setText(response.getData().getStore().getName());
            storeGoods.setText("商品：" + response.getData().getStore().getGoods_total());
            storeSell.setText("已团：" + response.getData().getStore().getSell_total());

            // The recommendation row appears only for a non-empty list; its progress view is
            // hidden once the list is bound.
            if (response.getData().getTj_list() == null || response.getData().getTj_list().size() <= 0) {
                hLl.setVisibility(View.GONE);
            } else {
                store_hor_title.setText("店铺推荐");
                hLl.setVisibility(View.VISIBLE);
                initTab(response.getData().getTj_list());
                store_hor_progress.setVisibility(View.GONE);
            }
        }
        // Casts the host to GoodsDetailActivity, so the fragment must be hosted by that activity
        // or a ClassCastException follows; passes that activity's reset view and progress view
        // with 1 to GetDataNet.
        ObjectUtils.GetDataNet(((GoodsDetailActivity) getActivity()).clickResetnetwork, ((GoodsDetailActivity) getActivity()).progress, 1);
    }

    private void initWebContent() {

        // Null or empty HTML content shows the nodata placeholder in place of the WebView content.
        if (response.getData().getContent() == null || response.getData().getContent().equals("")) {
            nodata.setVisibility(View.VISIBLE);
        } else {
            nodata.setVisibility(View.GONE);
            // Puts a style block before the HTML so that images are no wider than the WebView and
            // keep their aspect ratio through the automatic height.
            String js = "<style>\n" +
                    "img{\n" +
                    " max-width:100%;\n" +
                    "height:auto\n" +
                    "}\n" +
                    "</style>" + response.getData().getContent();
            detailWebView.loadDataWithBaseURL(null, js, "text/html", "utf-8", null);

        }
    }


    /**
     * Handles the close button, the store entry points and the process row; store_in and store_msg
     * both open the store page with storeid.
     */
    @OnClick({R.id.close, R.id.store_name, R.id.store_in, R.id.store_msg, R.id.detail_liucheng_detail_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                mcontext.finish();
                break;
            case R.id.store_in:
            case R.id.store_msg:
                Intent intent = new Intent(mcontext, GoodsStoreActivity.class);
                intent.putExtra("storeid", storeid + "");
                startActivity(intent);
                break;
            case R.id.detail_liucheng_detail_ll:
                // Shows a MainMsg dialog anchored on the activity's decor view, passing 7 and
                // null.
                MainMsg mainMsg = new MainMsg(mcontext);
                mainMsg.show(mcontext.getWindow().getDecorView(), 7, null);
                break;
        }
    }


    private void GetDataListData(String type) {
        // The type string is appended to a query that already has size=8, so it must start with
        // "&"; "&typeid=1" yields ...size=8&typeid=1.
        String address = "https://m.groupbuy.example/api/goods/lists?size=8" + type;

        HttpUtils.get(address, null, new MainListCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(MainList response, int id) {
                // The list is cleared on every response and refilled only when the response
                // carries data.
                listdata.clear();
                if (response.getData() != null) {
                    listdata.addAll(response.getData().getList());
                    adapter_like.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * WebViewClient
     *
     */
    class MyWebViewClient extends WebViewClient {


    }

    /**
     * WebChromeClient
     */
    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {


        }
    }

    /**
     * Binds joinable teams into the given nested list; each row shows the user, how many members
     * are still missing, an avatar and a countdown to the team's end time.
     */
    private void showRecommend(final List<MainDetail.DataBean.TeamListBean> list, NestFullListView addview) {
        addview.setAdapter(new NestFullListViewAdapter<MainDetail.DataBean.TeamListBean>(R.layout.item_grid_detail_recommend, list) {
            @Override
            public void onBind(int pos, MainDetail.DataBean.TeamListBean testBean, NestFullViewHolder holder) {
                int total = Integer.parseInt(testBean.getTeam_num());
                int total_yes = Integer.parseInt(testBean.getTeam_num_yes());
                // Missing members are the team size minus the members already in; team_num 5 and
                // team_num_yes 3 give "还差2人成团". Both must be numeric strings.
                int total_no = total - total_yes;
                holder.setText(R.id.item_grid_detail_recommend_phone, testBean.getUsername());
                holder.setText(R.id.item_grid_detail_recommend_tuanshu, "还差" + total_no + "人成团");
                ObjectUtils.photoCircle(mcontext, testBean.getAvatar(), (ImageView) holder.getView(R.id.item_grid_detail_recommend_img));
                CountDownTimerView time = (CountDownTimerView) holder.getView(R.id.RushBuyCountDownTimerView);
                // Each bound row sets and starts its own countdown from the bean's end time.
                time.setTime(testBean.getEnd_time());
                time.start();
            }
        });
        addview.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                // Opens BaseObject with a fixed title and the clicked team's id as "need_id".
                Intent intent_tuan = new Intent(mcontext, BaseObject.class);
                intent_tuan.putExtra("title", "团详情");
                intent_tuan.putExtra("need_id", list.get(position).getId());
                mcontext.startActivity(intent_tuan);
            }
        });
    }

    /**
     * 店铺推荐横向列表，每项宽度为屏幕一半
     */
    private void initTab(final List<MainDetail.DataBean.TjList> tj_list) {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Each item is half the screen width; 1080 px gives 540 px, and integer division rounds
        // odd widths down. The one params object is shared by all rows.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(metrics.widthPixels / 2, LinearLayout.LayoutParams.MATCH_PARENT);
        store_hor_list.setAdapter(new NestFullListViewAdapter<MainDetail.DataBean.TjList>(R.layout.list_main_hor_adapter, tj_list) {
            @Override
            public void onBind(int pos, MainDetail.DataBean.TjList testBean, NestFullViewHolder holder) {
                holder.getView(R.id.item_grid_detail_like_ll).setLayoutParams(params);
                ((TextView) holder.getView(R.id.item_grid_detail_like_number_before)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                String price1 = testBean.getTeam_price();
                SpannableString msp = new SpannableString("￥" + price1);
                // Only the currency sign of the team price is drawn at 10 dip.
                msp.setSpan(new AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) holder.getView(R.id.item_grid_detail_like_number_after)).setText(msp);
                holder.setText(R.id.item_grid_detail_like_number_before, "￥" + testBean.getPrice());
                holder.setText(R.id.item_grid_detail_like_title, testBean.getName());
                ObjectUtils.photo2(mcontext, testBean.getImg_cover(), (ImageView) holder.getView(R.id.item_grid_detail_like_img));
            }
        });
        store_hor_list.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, View view, int position) {
                // Position indexes tj_list directly; the id is passed with 1 and an empty string,
                // as in the like grid.
                ObjectUtils.ToDetailActivity(mcontext, 1, tj_list.get(position).getId(), "");
            }
        });
    }

    /**
     * banner
     *
     */
    private class BannerAdapt extends PagerAdapter {
        /**
         * The page count follows Banner's current size, so notifyDataSetChanged after adding to
         * Banner shows new pages.
         */
        @Override
        public int getCount() {
            return Banner.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflates each page without a parent, loads the image at that position into it and
            // adds it to the pager container.
            View view = inflater.inflate(R.layout.item_fragment_banner, null);
            ImageView photoview = (ImageView) view.findViewById(R.id.imageView1);
            ObjectUtils.photo2(mcontext, Banner.get(position), photoview);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added for this position.
            container.removeView((View) object);
        }
    }




    /**
     * 阶梯团
     *
     */
    private class showAdderAdapt extends BaseAdapter {
        /**
         * Renders the step list of a step-price team; the highlighted row comes from the outer
         * pos_adder field, not from the adapter.
         */
        List<MainDetail.DataBean.StepArrayBean> use_list;

        public showAdderAdapt(List<MainDetail.DataBean.StepArrayBean> use_list) {
            this.use_list = use_list;
        }

        /**
         * Swaps in a new step list and redraws the grid.
         */
        public void refresh(List<MainDetail.DataBean.StepArrayBean> use_list) {
            this.use_list = use_list;
            notifyDataSetChanged();
        }

        /**
         * Stores the index in the outer pos_adder field and redraws, so getView colours that row.
         */
        public void select(int pos) {
            pos_adder = pos;
            notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            return use_list.size();
        }

        @Override
        public BaseObject getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a new row on every call and sets its text from the step key and value.
            View inflate = inflater.inflate(R.layout.item_gird_detail_zixuan, null);
            TextView tv = (TextView) inflate.findViewById(R.id.tv);
            // Step key 3 and value 20 give "3人/￥20".
            tv.setText(use_list.get(position).getStep_key() + "人/￥" + use_list.get(position).getStep_value());
            // Background is transparent; the selected step gets red text and the others dark grey.
            tv.setBackgroundColor(Color.parseColor("#00000000"));
            if (pos_adder == position) {
                tv.setTextColor(Color.parseColor("#FF2741"));
            } else {
                tv.setTextColor(Color.parseColor("#333333"));
            }
            return inflate;
        }
    }

}
