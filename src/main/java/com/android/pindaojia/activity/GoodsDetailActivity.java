/*
 * Shows one product's detail page. onCreate binds the views, reads the product id and bottom-bar
 * mode from the launching Intent, then starts three independent HTTP requests: the product detail,
 * a list of suggested goods and the first reviews. The detail callback stores the response in
 * mInfo. It fills the banner, prices, web description, type-specific header, group lists and store
 * block, and sets the type field that later drives the purchase buttons. Purchase clicks need a
 * login, then either open a spec popup, when the product has goods items, or start PayActivity
 * with the shared fields spec, num, common_id and option.
 */
package com.android.pindaojia.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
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
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.MainActivity;
import com.android.pindaojia.R;
import com.android.pindaojia.activity.mine.LoginActivity;
import com.android.pindaojia.activity.mine.TransparentActivity;
import com.android.pindaojia.adapt.GridDetaillikeAdapt;
import com.android.pindaojia.app.BaseActivity;
import com.android.pindaojia.model.data;
import com.android.pindaojia.model.dataCallback;
import com.android.pindaojia.model.detail.DetailDataCallback;
import com.android.pindaojia.model.detail.MainDetail;
import com.android.pindaojia.model.detail.Pingjia;
import com.android.pindaojia.model.detail.PingjiaCallback;
import com.android.pindaojia.model.group.MainList;
import com.android.pindaojia.model.group.MainListCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.LoginState;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.MyGridView;
import com.android.pindaojia.view.detail.CheckInchPopWindow;
import com.android.pindaojia.view.detail.PopPaycoupn;
import com.android.pindaojia.view.dialog.MainMsg;
import com.android.pindaojia.view.group.CountDownTimerView;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * mcontext is set in onCreate and is the context handed to the helpers, dialogs and Intents below.
 */
public class GoodsDetailActivity extends BaseActivity {
    private GoodsDetailActivity mcontext;
    /**
     * Backing list of adapter_like; GetDataListData clears and refills this same list object, so
     * the adapter keeps its reference.
     */
    private ArrayList<MainList.MainListdata.Mainlistdata> listdata = new ArrayList<>();
    private GridDetaillikeAdapt adapter_like;
    private MainDetail mInfo;
    /**
     * spec, num, common_id and option are copied into the PayActivity Intent by ToPay; num stays
     * "1" and spec stays empty in this class, while option is filled by showZixuanTeam.
     */
    private String spec = "";
    private String num = "1";
    private String common_id = "";
    private String option = "";
    /**
     * Read from the Intent in initUI, then overwritten in AddData with the id returned by the
     * server, so clicks after loading use the server's id.
     */
    private String detailid;
    @BindView(R.id.no_data_img)
    ImageView noDataImg;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    /**
     * These two are looked up with findViewById in initUI rather than bound, and are passed to
     * ObjectUtils.GetDataNet with a numeric code after each detail request outcome.
     */
    public RelativeLayout progress;
    public LinearLayout clickResetnetwork;
    @BindView(R.id.click_resetnetwork_msg)
    TextView clickResetnetworkMsg;
    @BindView(R.id.click_resetnetwork_refresh)
    TextView clickResetnetworkRefresh;
    @BindView(R.id.aa_tuan_tv2)
    TextView aaTuanTv2;
    @BindView(R.id.title_type)
    TextView titleType;
    @BindView(R.id.aa_tuan_tv)
    TextView aaTuanTv;
    @BindView(R.id.store_logo)
    ImageView storeLogo;
    @BindView(R.id.store_name)
    TextView storeName;
    @BindView(R.id.store_goods)
    TextView storeGoods;
    @BindView(R.id.store_sell)
    TextView storeSell;
    @BindView(R.id.bottom_contact)
    TextView bottomContact;
    @BindView(R.id.store_msg)
    LinearLayout storeMsg;
    /**
     * iskaipin comes from the Intent, defaulting to 1, and picks the bottom bar in
     * setBottomContent. type is the server's typeid, set when the detail arrives. join_common_id
     * stays 0 unless the response carries a group to join.
     */
    private int iskaipin, type, join_common_id = 0;

    @BindView(R.id.detail_list_laituantuijiang)
    NestFullListView detailListLaituantuijiang;
    @BindView(R.id.ll_pintuanvis)
    LinearLayout llPintuanvis;
    @BindView(R.id.detail_rate_ll)
    LinearLayout detail_ratell;
    @BindView(R.id.detail_rate_list)
    NestFullListView detailRateList;

    @BindView(R.id.grid)
    NestFullListView store_hor_list;
    @BindView(R.id.h_title)
    TextView store_hor_title;
    @BindView(R.id.progress_hot)
    RelativeLayout store_hor_progress;
    @BindView(R.id.progress_hot_tv)
    TextView store_hor_progress_tv;
    @BindView(R.id.h_ll)
    LinearLayout hLl;

    @BindView(R.id.comss_price)
    TextView comssPrice;
    @BindView(R.id.comss_ll)
    LinearLayout comssLl;
    @BindView(R.id.detail_bottom_shouwan_tv)
    TextView detailBottomShouwanTv;
    @BindView(R.id.detail_bottom_pintuan_start_ll)
    LinearLayout detail_bottom_pintuan_start_ll;
    @BindView(R.id.detail_goods_service)
    MyGridView detail_goods_service;
    @BindView(R.id.detail_kaituan_pintuan_ll)
    LinearLayout detailKaituanPintuanLl;
    @BindView(R.id.detail_bottom_kai_pintuan_is_can)
    LinearLayout detailBottomKaiPintuanIsCan;
    @BindView(R.id.detail_bottom_kai_pintuan_pay_deposit)
    LinearLayout detailBottomKaiPintuanPayDeposit;
    @BindView(R.id.detail_bottom_kai_pintuan_finish)
    LinearLayout detailBottomKaiPintuanFinish;
    @BindView(R.id.detail_bottom_pintuan_ll)
    LinearLayout detailBottomPintuanLl;
    @BindView(R.id.detail_bottom_kaituan_ll)
    LinearLayout detailBottomKaituanLl;
    @BindView(R.id.detail_kaituan_pintuan_num)
    TextView detail_kaituan_pintuan_num;

    @BindView(R.id.detail_rate_tv)
    TextView detailRateTv;
    @BindView(R.id.pin_ll)
    LinearLayout pin_ll;
    @BindView(R.id.adder_team_ll)
    LinearLayout adderTeamLl;
    @BindView(R.id.adder_price)
    TextView adderPrice;
    @BindView(R.id.adder_gridview)
    MyGridView adderGridview;
    @BindView(R.id.adder_team_num_yes)
    TextView adderTeamNumYes;
    @BindView(R.id.adder_tuan)
    TextView adderTuan;
    @BindView(R.id.adder_price_before)
    TextView adderPriceBefore;
    @BindView(R.id.adder_ll)
    LinearLayout adderLl;
    @BindView(R.id.adder_team_progress)
    ProgressBar adderTeamProgress;
    @BindView(R.id.adder_team_price)
    TextView adderTeamPrice;
    /**
     * Service tags shown in detail_goods_service; a null tag list from the server is replaced by
     * one default tag, while an empty non-null list adds nothing.
     */
    private List<String> goods_tip = new ArrayList<>();
    /**
     * Filled from the detail response and read by the share and contact click handlers; they stay
     * null until that response arrives.
     */
    private String sharename, shareurl, shareprice, sharecontent, sharethumb, storeid, kf_online;
    /**
     * When the response has goods items, ToPay shows the spec popup instead of starting
     * PayActivity directly.
     */
    private List<MainDetail.DataBean.GoodsItemBean> goodsItemBeen;
    /**
     * bid and goods_id come from the detail response and are only used to build the contact chat
     * URL when kf_online is null.
     */
    private String bid;
    private int goods_id;
    /**
     * initUI must run before the requests: it reads detailid from the Intent and creates
     * adapter_banner and adapter_like, which the callbacks later notify. The three requests are
     * independent and may complete in any order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);
        mcontext = this;
        initUI();
        GetDetail(detailid);
        GetDataListData("&typeid=1");
        GetDataComment(detailid);
    }

    /**
     * Image URLs for the banner pager. BannerAdapt reads this list directly, and AddData appends
     * the response thumbs and then notifies the adapter.
     */
    private ArrayList<String> Banner = new ArrayList<>();
    /**
     * Index of the highlighted step cell in showAdderAdapt; it starts at 0, so the first step is
     * highlighted until select changes it.
     */
    private int pos_adder = 0;

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.indicator)
    TextView indicator;
    @BindView(R.id.banner)
    RelativeLayout banner;
    private BannerAdapt adapter_banner;

    /**
     * Must run before the detail arrives, since AddData calls notifyDataSetChanged on
     * adapter_banner.
     */
    private void initBanner() {
        adapter_banner = new BannerAdapt();
        pager.setAdapter(adapter_banner);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Rewrites the counter on every scroll callback using the resource format with a
                // 1-based page and the adapter count; for example, page index 0 of 5 thumbs
                // formats with 1 and 5.
                CharSequence text = getString(R.string.viewpager_indicator, position + 1, pager.getAdapter().getCount());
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

    @OnClick(R.id.tv)
    public void onClick() {

    }


    /**
     * Pager adapter over the Banner list. Each page inflates a fresh item view, loads its URL via
     * ObjectUtils.photo2 and adds it to the container. The view itself is the page key, so
     * isViewFromObject compares by identity and destroyItem removes that same view.
     */
    private class BannerAdapt extends PagerAdapter {

        @Override
        public int getCount() {
            return Banner.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View v = getLayoutInflater().inflate(R.layout.item_fragment_banner, null);
            ImageView photoview = (ImageView) v.findViewById(R.id.imageView1);
            ObjectUtils.photo2(mcontext, Banner.get(position), photoview);
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Order matters here: the Intent extras must be read before setBottomContent, which switches
     * on iskaipin, and initBanner must set the adapter before any data arrives.
     */
    private void initUI() {
        ObjectUtils.StatusBarWhiteBg(mcontext, true);
        scroll.smoothScrollTo(0, 0);
        pager.setFocusable(true);
        pager.setFocusableInTouchMode(true);
        pager.requestFocus();
        progress = (RelativeLayout) findViewById(R.id.progress);
        clickResetnetwork = (LinearLayout) findViewById(R.id.click_resetnetwork);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        detailid = getIntent().getStringExtra("detailid");
        iskaipin = getIntent().getIntExtra("iskaipin", 1);
        common_id = getIntent().getStringExtra("common_id");
        setBottomContent();

        // setFlags replaces the paint's flags with only the strike-through flag for both
        // original-price labels.
        detailTitleBefore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        adderPriceBefore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        adapter_like = new GridDetaillikeAdapt(mcontext, listdata);
        detailLikeGrid.setAdapter(adapter_like);

        WebSettings settings = detailWebView.getSettings();
        settings.setJavaScriptEnabled(true);//支持js脚本
        settings.setSavePassword(false);//不保存密码
        detailWebView.setWebChromeClient(new MyWebChromeClient());
        detailWebView.setWebViewClient(new MyWebViewClient());
        detailLikeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail for the tapped suggested item through
                // ObjectUtils.ToDetailActivity, with a fixed first argument of 1 and an empty last
                // argument.
                ObjectUtils.ToDetailActivity(mcontext, 1, listdata.get(position).getId(), "");
            }
        });
        initBanner();
    }

    /**
     * Shows bottom-bar blocks according to iskaipin; only case 5 hides a block, the others just
     * make views visible, and values outside 1 to 5 leave the layout as inflated. GetDetail may
     * show more blocks once the response arrives.
     */
    private void setBottomContent() {
        switch (iskaipin) {
            case 1: {
                detailBottomKaituanLl.setVisibility(View.VISIBLE);
                detailKaituanPintuanLl.setVisibility(View.VISIBLE);
            }
            break;
            case 2: {
                detailBottomKaituanLl.setVisibility(View.VISIBLE);
                detailBottomPintuanLl.setVisibility(View.VISIBLE);
            }
            break;
            case 3: {
                detailBottomKaituanLl.setVisibility(View.VISIBLE);
                detail_bottom_pintuan_start_ll.setVisibility(View.VISIBLE);
            }
            break;
            case 4: {   //售完
                detailBottomShouwan.setVisibility(View.VISIBLE);
            }
            break;
            case 5: {   //已完结
                detailBottomKaituanLl.setVisibility(View.VISIBLE);
                detailBottomPintuanLl.setVisibility(View.GONE);
                detailBottomKaiPintuanFinish.setVisibility(View.VISIBLE);
            }
            break;
            default:
                break;
        }
    }

    @BindView(R.id.bottom_collect_ll)
    LinearLayout bottomCollectLl;
    @BindView(R.id.recommend_num)
    TextView recommendNum;
    @BindView(R.id.recommend_reason)
    TextView recommendReason;
    @BindView(R.id.detail_tuan)
    TextView detailTuan;
    @BindView(R.id.detail_title)
    TextView detailTitle;
    @BindView(R.id.detail_title_before)
    TextView detailTitleBefore;
    @BindView(R.id.detail_title_after)
    TextView detailTitleAfter;

    @BindView(R.id.close)
    ImageView close;

    @BindView(R.id.top)
    ImageView top;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.detail_like_grid)
    MyGridView detailLikeGrid;
    @BindView(R.id.detail_bottom_pintuan_price)
    TextView detailBottomPintuanPrice;
    @BindView(R.id.detail_webView)
    WebView detailWebView;
    @BindView(R.id.nodata)
    TextView nodata;
    @BindView(R.id.progress_loading)
    FrameLayout progressLoading;
    @BindView(R.id.rule_type)
    TextView ruleType;
    @BindView(R.id.detail_rule)
    TextView detailWebViewrule;
    @BindView(R.id.bottom_collect_img)
    ImageView bottomCollectImg;
    @BindView(R.id.detail_kaituan_pintuan_prcie)
    TextView detailKaituanPintuanPrcie;
    @BindView(R.id.detail_kaituan_single_price)
    TextView detailKaituanSinglePrice;
    @BindView(R.id.detail_bottom_shouwan)
    LinearLayout detailBottomShouwan;
    @BindView(R.id.detail_kaituan_single_ll)
    LinearLayout detailKaituanSingleLl;
    @BindView(R.id.detail_rate_tip)
    LinearLayout detailRateTip;
    @BindView(R.id.rule)
    LinearLayout rule;

    /**
     * One handler for every listed id. Purchase, open-group, join and collect actions first check
     * LoginState and open LoginActivity when the user is not logged in.
     */
    @OnClick({R.id.bottom_mainpage__ll, R.id.main_top_right, R.id.close, R.id.top,
            R.id.main_top_back, R.id.detail_kaituan_single_ll, R.id.detail_kaituan_pintuan_ll, R.id.detail_bottom_pintuan_ll, R.id.bottom_contact, R.id.bottom_collect_ll, R.id.detail_rate_ll, R.id.detail_liucheng_detail_ll, R.id.store_msg, R.id.store_in, R.id.click_resetnetwork_refresh, R.id.detail_bottom_kai_pintuan_pay_deposit,
            R.id.detail_bottom_kai_pintuan_is_can, R.id.tv

    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top:
                scroll.smoothScrollTo(0, 0);
                break;
            case R.id.main_top_back:
                finish();
                break;
            case R.id.main_top_right:
                Intent share = new Intent(mcontext, TransparentActivity.class);
                share.putExtra("show_type", 1);
                // The share title is the team price followed by the name, both set by the detail
                // callback; the image and link come from the same response.
                share.putExtra("share_title", shareprice + sharename);
                share.putExtra("share_content", "这么划算真的不来抢吗");
                share.putExtra("share_imgurl", sharethumb);
                share.putExtra("share_link", shareurl);
                mcontext.startActivity(share);
                break;
            case R.id.close:
                mcontext.finish();
                break;
            case R.id.bottom_mainpage__ll: {
                Intent intentmainpage = new Intent(mcontext, MainActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing MainActivity, and
                // finish closes this page as well.
                intentmainpage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intentmainpage);
                finish();
            }
            break;
            case R.id.bottom_contact: {   //联系商家
                Intent intents = new Intent(mcontext, BaseObject.class);
                intents.putExtra("title", "客服");
                // kf_online from the detail response is used as is. Without it, a chat URL is
                // built from goods_id, and bid is appended only when a store id is known.
                if (kf_online == null) {
                    if (bid == null || bid.equals("")) {
                        intents.putExtra("web_url", "http://chat.shop-api.example/chat?good_id=" + goods_id);
                    } else {
                        intents.putExtra("web_url", "http://chat.shop-api.example/chat?good_id=" + goods_id + "&bid=" + bid);
                    }
                } else {
                    intents.putExtra("web_url", kf_online);
                }
                startActivity(intents);
            }
            break;
            case R.id.detail_kaituan_single_ll: {
                if (LoginState.getInstance().isLogin(mcontext)) {
                    // The single-buy button passes typeid 0 and check 1. The open-group buttons
                    // pass the server type with check 0, and the join button passes check 2; check
                    // reaches the spec popup unchanged.
                    ToPay(0, 1);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
            }
            break;
            case R.id.detail_kaituan_pintuan_ll:
            case R.id.detail_bottom_kai_pintuan_pay_deposit: {  //开团购买
                if (LoginState.getInstance().isLogin(mcontext)) {
                    // For type 9 with a non-empty step list, the step popup runs first and calls
                    // ToPay itself once a step is confirmed. mInfo is read here, so the detail
                    // response must already have arrived.
                    if (type == 9) {    //如果单独跳出
                        if (mInfo.getData().getStep_array() != null && mInfo.getData().getStep_array().size() > 0) {
                            showZixuanTeam(mInfo.getData().getStep_array());
                        } else {
                            ToPay(type, 0);
                        }
                    } else {
                        ToPay(type, 0);
                    }
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
            }
            break;
            case R.id.detail_bottom_pintuan_ll: {   //参团购买
                if (LoginState.getInstance().isLogin(mcontext)) {
                    ToPay(type, 2);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
            }
            break;
            case R.id.detail_bottom_kai_pintuan_is_can: {   //是否参团
                // join_common_id is nonzero only when the detail response offered a group;
                // otherwise this tap does nothing.
                if (join_common_id != 0) {
                    Intent intent_tuan = new Intent(mcontext, BaseObject.class);
                    intent_tuan.putExtra("title", "团详情");
                    intent_tuan.putExtra("need_id", "" + join_common_id);
                    mcontext.startActivity(intent_tuan);
                }
            }
            break;
            case R.id.bottom_collect_ll: {  //收藏
                if (LoginState.getInstance().isLogin(mcontext)) {
                    // detailid here is the server id written by AddData once the detail has
                    // loaded.
                    Collect("" + detailid);
                } else {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                }
            }
            break;
            case R.id.detail_rate_ll: { //评价
                Intent intent_q = new Intent(mcontext, BaseObject.class);
                intent_q.putExtra("title", "用户评价");
                intent_q.putExtra("need_id", detailid);
                startActivity(intent_q);
            }
            break;
            case R.id.store_msg:
            case R.id.store_in: {    //点击进入店铺
                Intent intent = new Intent(mcontext, GoodsStoreActivity.class);
                intent.putExtra("storeid", "" + storeid);
                startActivity(intent);
            }
            break;
            case R.id.detail_liucheng_detail_ll: {
                MainMsg mainMsg = new MainMsg(mcontext);
                mainMsg.show(mcontext.getWindow().getDecorView(), 7, null);
            }
            break;
            case R.id.click_resetnetwork_refresh: {
                // Passes code 3 to GetDataNet, then re-requests only the detail; the suggested
                // goods and reviews are not reloaded.
                ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
                GetDetail(detailid);
            }
            break;
        }
    }

    /**
     * Builds a CheckInchPopWindow from the loaded mInfo, the current detailid, check and option,
     * and anchors it below v; ToPay passes the window's decor view as the anchor.
     */
    public void showBottomPop(View v, int check, String s) {    //下拉框
        CheckInchPopWindow popWindow = new CheckInchPopWindow(this, mInfo, s, detailid, check, option);
        popWindow.setData(check);
        popWindow.showAsDropDown(v);
    }

    public void showZixuanTeam(final List<MainDetail.DataBean.StepArrayBean> step_array) {  //自选团弹出
        // Preselects the first step as "key-value"; for example, key 3 and value 59 give "3-59".
        // step_array must be non-empty, which the caller checks. The listener below replaces
        // option with whatever id the popup reports.
        option = step_array.get(0).getStep_key() + "-" + step_array.get(0).getStep_value();
        final PopPaycoupn popPaycoupn = new PopPaycoupn(mcontext, null, 0);
        popPaycoupn.show(mcontext.getWindow().getDecorView(), sharethumb, step_array);
        popPaycoupn.setZixuanDataClickListener(new PopPaycoupn.OnZixuanDataClickListener() {
            @Override
            public void onZixuanData(String id) {
                option = id;
            }

            @Override
            public void onDataSure() { //点击了确定 跳入
                // Confirm proceeds only when option is non-empty. It then goes through ToPay with
                // the current type and check 0, and closes the popup.
                if (!option.equals("")) {   //如果选择成团了
                    ToPay(type, 0);
                    popPaycoupn.close();
                }
            }
        });
    }

    /**
     * The Intent is started only in the else branch. When goodsItemBeen is set, the spec popup is
     * shown with the same check instead. Otherwise PayActivity receives the id, quantity, spec,
     * common_id, option and typeid.
     */
    private void ToPay(int typeid, int check) { //点击确认去支付
        Intent intent = new Intent(this, PayActivity.class);
        if (goodsItemBeen != null) {
            showBottomPop(mcontext.getWindow().getDecorView(), check, "");
        } else {
            intent.putExtra("id", detailid);
            intent.putExtra("num", num);
            intent.putExtra("spec", spec);
            intent.putExtra("common_id", common_id);
            intent.putExtra("option", option);
            intent.putExtra("typeid", typeid);
            startActivity(intent);
        }
    }

    /**
     * Refreshed from ObjectUtils.isNetworkConnected at the start of each request method, so every
     * call checks the current state.
     */
    private boolean networkConnected;

    /**
     * Requests the detail only when connected. A request error passes code 2 to GetDataNet, no
     * connection passes code 4, and success passes code 1. A nonzero server code shows the
     * server's message in the no-data block instead.
     */
    private void GetDetail(String id) {
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        String address = "https://m.shop-api.example/api/goods/show?id=" + id;
        if (networkConnected) {
            HttpUtils.get(address, null, new DetailDataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(final MainDetail response, int id) {
                    if (response.getCode() == 0) {
                        // AddData fills the page first and already assigns type, so the later
                        // assignment from the same response holds the same value.
                        AddData(response);
                        mInfo = response;
                        String team_price = response.getData().getTeam_price();
                        String price = response.getData().getPrice();
                        kf_online = response.getData().getKf_online();
                        // Adds to what setBottomContent already showed: mode 1 shows the
                        // open-group bar, and any mode other than 4 and 5 shows the join bar.
                        if (iskaipin == 1) {
                            detailBottomKaituanLl.setVisibility(View.VISIBLE);
                        } else if (iskaipin != 4 && iskaipin != 5) {
                            detailBottomPintuanLl.setVisibility(View.VISIBLE);
                        }
                        type = response.getData().getTypeid();
                        detailBottomPintuanPrice.setText("￥" + team_price);
                        detailKaituanPintuanPrcie.setText("￥" + team_price);
                        detailKaituanSinglePrice.setText("￥" + price);
                        shareprice = response.getData().getTeam_price();
                        sharename = response.getData().getName();
                        shareurl = response.getData().getUrl();
                        sharecontent = response.getData().getShare_content();
                        sharethumb = response.getData().getThumb();
                        if (response.getData().getGoods_tip() == null) {
                            goods_tip.add("全场包邮");
                        } else {
                            goods_tip.addAll(response.getData().getGoods_tip());
                        }
                        ServiceAdapt serviceAdapt = new ServiceAdapt(goods_tip);
                        detail_goods_service.setAdapter(serviceAdapt);

                        goodsItemBeen = response.getData().getGoods_item();
                        // The favourite icon reflects is_fav only for a logged-in user; logged-out
                        // users always see the uncollected icon.
                        if (LoginState.getInstance().isLogin(mcontext)) {
                            if (response.getData().isIs_fav()) {
                                bottomCollectImg.setImageResource(R.mipmap.detail_collect);
                            } else {
                                bottomCollectImg.setImageResource(R.mipmap.detail_uncollect);
                            }
                        } else {
                            bottomCollectImg.setImageResource(R.mipmap.detail_uncollect);
                        }
                        // Type 10 also shows the deposit button, which the click handler routes
                        // through ToPay like the open-group button.
                        if (type == 10) { //如果是阶梯团
                            detailBottomKaituanLl.setVisibility(View.VISIBLE);
                            detailBottomKaiPintuanPayDeposit.setVisibility(View.VISIBLE);
                        }
                        // The join id is kept for the is-can button's click handler.
                        if (response.getJoin_common_id() != 0) { //如果可以参团
                            join_common_id = response.getJoin_common_id();
                            detailBottomKaituanLl.setVisibility(View.VISIBLE);
                            detailBottomKaiPintuanIsCan.setVisibility(View.VISIBLE);
                        }
                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    } else { //数据错误
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }}
            });
        } else { //网络未连接
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    /**
     * Fills the static parts of the page from one response, in order: store id, web content,
     * prices, header, group list, rule, banner, type-specific block and store section. type and
     * detailid are replaced with the server's values here.
     */
    private void AddData(MainDetail response) {
        if (response.getData().getStore() != null) {
            bid = response.getData().getStore().getId();
        }
        goods_id = response.getData().getId();
        initWebContent(response);
        type = response.getData().getTypeid();
        detailid = response.getData().getId() + "";
        String team_price = response.getData().getTeam_price();
        String price = response.getData().getPrice();
        // Builds the currency sign plus the team price with only the first character at 13 dip.
        // For example, "￥29.9" keeps "29.9" at the view's own size. It is applied to
        // detailTitleAfter after the team count is set.
        SpannableString msp = new SpannableString("￥" + team_price);
        msp.setSpan(new AbsoluteSizeSpan(13, true), 0, "￥".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        detailTitleBefore.setText("￥" + price);
        adderPriceBefore.setText("￥" + price);
        // team_people_num is a string parsed as an int, and a non-integer value makes
        // Integer.parseInt throw NumberFormatException. Zero or less hides detailTuan, while
        // adderTuan always shows the count.
        if (Integer.parseInt(response.getData().getTeam_people_num()) > 0) {
            detailTuan.setText("已有" + response.getData().getTeam_people_num() + "人参团");
        } else {
            detailTuan.setVisibility(View.GONE);
        }
        adderTuan.setText("已有" + response.getData().getTeam_people_num() + "人参团");
        String desc = response.getData().getDesc();
        if (desc == null || desc.equals("")) {
            recommendReason.setText("暂无推荐理由");
        } else {
            recommendReason.setText("" + desc);
        }
        // Shows one fewer than the team size; for example, team_num "5" gives 4. The same team_num
        // also labels the open-group button as a five-person team.
        int num_no = Integer.parseInt(response.getData().getTeam_num()) - 1;
        recommendNum.setText("" + num_no);
        detail_kaituan_pintuan_num.setText(response.getData().getTeam_num() + "人团");
        detailTitleAfter.setText(msp);
        // Resets the AA-group fields; case 7 below fills them again.
        aaTuanTv.setText("");
        aaTuanTv2.setVisibility(View.GONE);

        // The group list section is visible only when the team list has entries; types 2, 5, 6 and
        // 7 hide it again below regardless.
        if (response.getData().getTeam_list() != null && response.getData().getTeam_list().size() > 0) {
            llPintuanvis.setVisibility(View.VISIBLE);
            showRecommend(response.getData().getTeam_list(), detailListLaituantuijiang);
        } else {
            llPintuanvis.setVisibility(View.GONE);
        }

        if (response.getData().getRule() == null || response.getData().getRule().equals("")) {
            rule.setVisibility(View.GONE);
        } else {
            rule.setVisibility(View.VISIBLE);
            detailWebViewrule.setText(response.getData().getRule());
        }
        // The banner is hidden when there are no thumbs. Otherwise the URLs are appended to Banner
        // and the pager is notified, which relies on initBanner having created adapter_banner.
        if (response.getData().getThumbs() == null || response.getData().getThumbs().size() <= 0) {
            banner.setVisibility(View.GONE);
        } else {
            Banner.addAll(response.getData().getThumbs());
            adapter_banner.notifyDataSetChanged();
        }
        // Sets the type label and the name for each typeid. Values without a case fall back to the
        // same text as type 1. The number of leading spaces before the name differs from case to
        // case.
        switch (type) {
            case 1: {
                titleType.setText("拼团");
                detailTitle.setText("              " + response.getData().getName());
            }
            break;
            case 2: {
                titleType.setText("新人专享");
                detailTitle.setText("                      " + response.getData().getName());
                llPintuanvis.setVisibility(View.GONE);
            }
            break;
            case 3: {
                titleType.setText("限时秒杀");
                detailTitle.setText("                      " + response.getData().getName());
            }
            break;
            case 4: {
                titleType.setText("限时秒杀");
                detailTitle.setText("                      " + response.getData().getName());
            }
            break;
            case 5:
                titleType.setText("免费试用");
                detailTitle.setText("                      " + response.getData().getName());
                ruleType.setText("免费试用规则");
                llPintuanvis.setVisibility(View.GONE);
                break;
            case 6:
                titleType.setText("抽奖");
                detailTitle.setText("              " + response.getData().getName());
                ruleType.setText("抽奖规则");
                llPintuanvis.setVisibility(View.GONE);
                break;
            case 7: {
                titleType.setText("AA团");
                detailTitle.setText("              " + response.getData().getName());
                ruleType.setText("AA团规则");
                llPintuanvis.setVisibility(View.GONE);
                // AA groups show the total price for the whole team in place of the team price,
                // and aaTuanTv2 shows the per-person team price with a per-person suffix.
                SpannableString msp1 = new SpannableString("￥" + response.getData().getTeam_price_total());
                msp1.setSpan(new AbsoluteSizeSpan(13, true), 0, "￥".length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                detailTitleAfter.setText(msp1);
                aaTuanTv.setText(response.getData().getTeam_num() + "人团总价");
                aaTuanTv2.setVisibility(View.VISIBLE);
                aaTuanTv2.setText(team_price + "元/人");
            }
            break;
            case 8: {
                titleType.setText("推广团");
                detailTitle.setText("                  " + response.getData().getName());
                ruleType.setText("推广团规则");
                // The commission row is shown only when share_comss is non-empty. Its currency
                // sign is shrunk to 12 dip and a plus sign is appended; for example, "12" becomes
                // "￥12+".
                String share_comss = response.getData().getShare_comss();
                if (share_comss == null || share_comss.equals("")) {
                    comssLl.setVisibility(View.GONE);
                } else {
                    comssLl.setVisibility(View.VISIBLE);
                    msp = new SpannableString("￥" + share_comss + "+");
                    msp.setSpan(new AbsoluteSizeSpan(12, true), 0, "￥".length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    comssPrice.setText(msp);
                }
            }
            break;
            case 9: {
                titleType.setText("自选团");
                ruleType.setText("自选团规则");
                detailTitle.setText("                  " + response.getData().getName());
            }
            break;
            case 10: {
                titleType.setText("阶梯团");
                ruleType.setText("阶梯团规则");
                detailTitle.setText("                  " + response.getData().getName());
                List<MainDetail.DataBean.StepArrayBean> step_array = response.getData().getStep_array();
                // A non-empty step list hides pin_ll and shows the step block with the deposit
                // price and one grid cell per step; otherwise the normal block stays visible.
                if (step_array != null && step_array.size() > 0) {
                    pin_ll.setVisibility(View.GONE);
                    adderLl.setVisibility(View.VISIBLE);
                    adderPrice.setText("￥" + response.getData().getDeposit());
                    final showAdderAdapt showAdderAdapt = new showAdderAdapt(step_array);
                    adderGridview.setAdapter(showAdderAdapt);
                    // With a current team, the progress bar's max is team_max and its progress is
                    // team_num_yes parsed as an int.
                    if (response.getTeam() != null) {
                        adderTeamLl.setVisibility(View.VISIBLE);
                        adderTeamNumYes.setText("" + response.getTeam().getTeam_num_yes());
                        adderTeamPrice.setText("￥" + response.getTeam().getTeam_price());
                        adderTeamProgress.setMax(response.getTeam().getTeam_max());
                        adderTeamProgress.setProgress(Integer.parseInt(response.getTeam().getTeam_num_yes()));
                        // Highlights the step whose value text equals the team price text exactly;
                        // if several match, the last one wins because select overwrites pos_adder.
                        // With no match, pos_adder keeps its earlier value, which is 0 at first.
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
            }
            break;
            case 11: {
                titleType.setText("新品预售");
                detailTitle.setText("                   " + response.getData().getName());
            }
            break;
            default: {
                titleType.setText("拼团");
                detailTitle.setText("              " + response.getData().getName());
            }
            break;
        }

        //店铺
        if (response.getData().getStore() != null) {
            // The store block and its recommendation row appear only when the response has a
            // store; the recommendations also need a non-empty tj_list.
            storeMsg.setVisibility(View.VISIBLE);
            storeid = response.getData().getStore().getId();
            ObjectUtils.photo(mcontext, response.getData().getStore().getLogo(), storeLogo);
            storeName.setText(response.getData().getStore().getName());
            storeGoods.setText("商品：" + response.getData().getStore().getGoods_total());
            storeSell.setText("已团：" + response.getData().getStore().getSell_total());
            if (response.getData().getTj_list() != null && response.getData().getTj_list().size() > 0) {
                store_hor_title.setText("店铺推荐");
                hLl.setVisibility(View.VISIBLE);
                initTab(response.getData().getTj_list());
                store_hor_progress.setVisibility(View.GONE);
            } else {
                hLl.setVisibility(View.GONE);
            }
        } else {
            hLl.setVisibility(View.GONE);
            storeMsg.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the no-data text when content is null or empty. Otherwise it loads the HTML with a
     * style block prepended that caps images at the view width and keeps their proportions; for
     * example, a wide photo shrinks to the page width.
     */
    private void initWebContent(MainDetail response) {
        if (response.getData().getContent() == null || response.getData().getContent().equals("")) {
            nodata.setVisibility(View.VISIBLE);
        } else {
            nodata.setVisibility(View.GONE);
            String content_web = response.getData().getContent();
            String js = "<style>\n" +
                    "img{\n" +
                    " max-width:100%;\n" +
                    "height:auto\n" +
                    "}\n" +
                    "</style>" + content_web;
            detailWebView.loadDataWithBaseURL(null, js, "text/html", "utf-8", null);
        }
    }

    /**
     * Toggles the favourite for id on the server, with UID and UPSW headers taken from LoginState.
     * The loading overlay is shown before the call and hidden on both error and response.
     */
    private void Collect(String id) {    //收藏
        String getid = LoginState.getInstance().getid(mcontext);
        String getpd = LoginState.getInstance().getpd(mcontext);
        String address = "https://m.shop-api.example/api/member/favAddOrDelete?id=" + id;
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            progressLoading.setVisibility(View.VISIBLE);
            HashMap<String, String> header = new HashMap<String, String>();
            header.put("UID", getid);
            header.put("UPSW", getpd);
            HttpUtils.get(address, header, null, new dataCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    progressLoading.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(data response, int id) {
                    if (response.getCode() == 0) {//获取数据成功
                        // Response data "1" switches to the uncollected icon and anything else to
                        // the collected one, so the icon follows the server's reply rather than
                        // flipping locally.
                        if (response.getData().equals("1")) {
                            bottomCollectImg.setImageResource(R.mipmap.detail_uncollect);
                        } else {
                            bottomCollectImg.setImageResource(R.mipmap.detail_collect);
                        }
                    } else {
                        ObjectUtils.toast(mcontext, response.getMsg());
                    }
                    progressLoading.setVisibility(View.GONE);
                }
            });
        } else {
            // When offline, no request is sent and the overlay is never shown.
            ObjectUtils.toast(mcontext, "网络连接异常");
        }
    }

    /********************
     * 更多甄选
     **********/
    private void GetDataListData(String type) {
        // The argument is appended raw to the query, so it must begin with "&"; for example,
        // "&typeid=1" asks for 8 items with typeid 1.
        String address = "https://m.shop-api.example/api/goods/lists?size=8" + type;
        HttpUtils.get(address, null, new MainListCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(MainList response, int id) {
                // Clearing first means a repeated call replaces the items rather than appending; a
                // request error leaves the list as it was.
                listdata.clear();
                if (response.getData() != null) {
                    listdata.addAll(response.getData().getList());
                    adapter_like.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Both client classes are set on the WebView in initUI and add no behaviour beyond the base
     * classes.
     */
    class MyWebViewClient extends WebViewClient {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Turns off the JavaScript that initUI enabled once the activity is destroyed.
        detailWebView.getSettings().setJavaScriptEnabled(false);
    }

    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    }


    /**************
     * 获取评论
     *******************/
    private void GetDataComment(String type) {
        // Asks for 2 reviews of the given product; the parameter named type carries the product
        // id. The section becomes visible only for code 0 with a non-empty list, and failures
        // leave it as the layout defines it.
        String address = "https://m.shop-api.example/api/goods/rate?size=2&id=" + type;
        MyLog.e("地址", address);
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            HttpUtils.get(address, null, new PingjiaCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(Pingjia response, int id) {
                    if (response.getCode() == 0) {
                        if (response.getData() != null) {
                            if (response.getData() != null) {
                                if (response.getData().getList() != null && response.getData().getList().size() > 0) {
                                    detail_ratell.setVisibility(View.VISIBLE);
                                    // Shows the server's total, which can be larger than the 2
                                    // reviews listed.
                                    detailRateTv.setText("共" + response.getData().getList_total() + "条评论>");
                                    detailRateTip.setVisibility(View.GONE);
                                    detailRateList.setVisibility(View.VISIBLE);
                                    SetRateLayout(response.getData().getList());
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Grid adapter over the service tags. getView inflates a new item on every call without using
     * convertView, and getItem and getItemId return fixed placeholders.
     */
    private class ServiceAdapt extends BaseAdapter {
        List<String> data;

        public ServiceAdapt(List<String> listProvince) {
            this.data = listProvince;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View inflate = LayoutInflater.from(mcontext).inflate(R.layout.item_grid_detail_service, null);
            TextView tv = (TextView) inflate.findViewById(R.id.item_grid_detail_service_tv);
            tv.setText(data.get(position));
            return inflate;
        }
    }

    /**
     * Adapter for the step cells. The highlighted cell is the one at the activity's pos_adder, so
     * select changes that shared field and redraws.
     */
    private class showAdderAdapt extends BaseAdapter {
        List<MainDetail.DataBean.StepArrayBean> use_list;

        public showAdderAdapt(List<MainDetail.DataBean.StepArrayBean> use_list) {
            this.use_list = use_list;
        }

        public void refresh(List<MainDetail.DataBean.StepArrayBean> use_list) {
            this.use_list = use_list;
            notifyDataSetChanged();
        }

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
        public View getView(final int position, View convertView, ViewGroup parent) {
            View inflate = getLayoutInflater().inflate(R.layout.item_gird_detail_zixuan, null);
            TextView tv = (TextView) inflate.findViewById(R.id.tv);
            // Each cell shows the key then the value; for example, key 3 and value 59 give
            // "3人/￥59".
            tv.setText(use_list.get(position).getStep_key() + "人/￥" + use_list.get(position).getStep_value());
            // The background is reset to fully transparent on each bind, so only the text colour
            // marks the selected cell.
            tv.setBackgroundColor(Color.parseColor("#00000000"));
            if (pos_adder == position) {
                tv.setTextColor(Color.parseColor("#FF2741"));
            } else {
                tv.setTextColor(Color.parseColor("#333333"));
            }
            return inflate;
        }
    }

    /*******
     * 拼团推荐
     ********/
    private void showRecommend(final List<MainDetail.DataBean.TeamListBean> list, NestFullListView addview) {
        // Binds one row per open group and, on tap, opens BaseObject with that group's id as
        // need_id.
        addview.setAdapter(new NestFullListViewAdapter<MainDetail.DataBean.TeamListBean>(R.layout.item_grid_detail_recommend, list) {
            @Override
            public void onBind(int position, MainDetail.DataBean.TeamListBean testBean, NestFullViewHolder holder) {
                // Missing members are team_num minus team_num_yes; for example, 5 and 3 give
                // "还差2人成团". Both fields must be integer strings for parseInt.
                int total = Integer.parseInt(testBean.getTeam_num());
                int total_yes = Integer.parseInt(testBean.getTeam_num_yes());
                int total_no = total - total_yes;
                holder.setText(R.id.item_grid_detail_recommend_phone, testBean.getUsername());
                holder.setText(R.id.item_grid_detail_recommend_tuanshu, "还差" + total_no + "人成团");
                ObjectUtils.photoCircle(mcontext, testBean.getAvatar(), (ImageView) holder.getView(R.id.item_grid_detail_recommend_img));
                CountDownTimerView item_grid_detail_recommend_time = (CountDownTimerView) holder.getView(R.id.RushBuyCountDownTimerView);
                // Each bind sets that row's end time and starts its countdown.
                item_grid_detail_recommend_time.setTime(testBean.getEnd_time());
                item_grid_detail_recommend_time.start();
            }
        });
        addview.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView nestFullListView, View view, int pos) {
                Intent intent_tuan = new Intent(mcontext, BaseObject.class);
                intent_tuan.putExtra("title", "团详情");
                intent_tuan.putExtra("need_id", list.get(pos).getId());
                mcontext.startActivity(intent_tuan);
            }
        });
    }

    /***********
     * 店铺推荐
     ************/
    private void initTab(final List<MainDetail.DataBean.TjList> tj_list) {

        // Each item is half the screen width in pixels; for example, a 1080 px wide display gives
        // 540 px. One params object is shared by every row.
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        mcontext.getWindowManager().getDefaultDisplay()
                .getMetrics(localDisplayMetrics);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((localDisplayMetrics.widthPixels) / 2, LinearLayout.LayoutParams.MATCH_PARENT);

        store_hor_list.setAdapter(new NestFullListViewAdapter<MainDetail.DataBean.TjList>(R.layout.list_main_hor_adapter, tj_list) {
            @Override
            public void onBind(int position, MainDetail.DataBean.TjList testBean, NestFullViewHolder holder) {
                final View view = holder.getView(R.id.item_grid_detail_like_ll);
                view.setLayoutParams(params);
                ((TextView) holder.getView(R.id.item_grid_detail_like_number_before)).getPaint()
                        .setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // The team price gets a 10 dip currency sign. The original price next to it is
                // struck through with anti-aliasing kept, unlike the price labels in initUI.
                String price1 = testBean.getTeam_price();
                SpannableString msp = new SpannableString("￥" + price1);
                msp.setSpan(new AbsoluteSizeSpan(10, true), 0, "￥".length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) holder.getView(R.id.item_grid_detail_like_number_after)).setText(msp);
                holder.setText(R.id.item_grid_detail_like_number_before, "￥" + testBean.getPrice());
                holder.setText(R.id.item_grid_detail_like_title, testBean.getName());
                ObjectUtils.photo2(mcontext, testBean.getImg_cover(), (ImageView) holder.getView(R.id.item_grid_detail_like_img));
            }
        });
        store_hor_list.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView nestFullListView, View view, int pos) {
                // A tap opens that recommended item's detail in the same way as the suggested
                // goods grid.
                ObjectUtils.ToDetailActivity(mcontext, 1, tj_list.get(pos).getId(), "");
            }
        });
    }

    /***********
     * 评价
     ************/
    private void SetRateLayout(List<Pingjia.PingjiaData.Pingjiadata> list) {
        // One row per review. The star field is an integer string parsed for the rating, and a
        // non-integer value makes parseInt throw.
        detailRateList.setAdapter(new NestFullListViewAdapter<Pingjia.PingjiaData.Pingjiadata>(R.layout.item_item_detail_comment, list) {
            @Override
            public void onBind(int position, Pingjia.PingjiaData.Pingjiadata testBean, NestFullViewHolder holder) {
                holder.setText(R.id.item_item_detail_comment_name, testBean.getNickname());
                holder.setText(R.id.item_item_detail_comment_time, testBean.getC_time());
                holder.setText(R.id.item_item_detail_comment_comment, testBean.getContent());
                holder.setRating(R.id.item_item_detail_comment_star, Integer.parseInt(testBean.getStar()));
                ObjectUtils.photoCircle(mcontext, testBean.getAvatar(), (ImageView) holder.getView(R.id.item_item_detail_comment_img));
            }
        });
    }
}
