/*
 * Shows the detail page of one group-buy team, identified by the string argument, and lets the
 * user join, share or reopen it. After the views are bound, initUI attaches adapters to lists the
 * fragment owns. initData then starts three independent requests: banner images, team detail and a
 * hot-selling list. Each callback clears and refills its list and notifies the adapter. The
 * team-detail response also stores ids, share text and spec data that the click handlers read
 * later, and picks the bottom bar from the team status "1", "2" or "10".
 */
package com.android.pindaojia.fragment.member;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.activity.BaseObject;
import com.android.pindaojia.activity.MainTab;
import com.android.pindaojia.activity.PayActivity;
import com.android.pindaojia.activity.mine.LoginActivity;
import com.android.pindaojia.activity.mine.TransparentActivity;
import com.android.pindaojia.adapt.GridDetaillikeAdapt;
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.detail.Banner;
import com.android.pindaojia.model.detail.BannerCallback;
import com.android.pindaojia.model.detail.MainDetail;
import com.android.pindaojia.model.detail.ShareDetail;
import com.android.pindaojia.model.detail.ShareDteailCallback;
import com.android.pindaojia.model.group.MainList;
import com.android.pindaojia.model.group.MainListCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.LoginState;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.CheckInchPopWindow1;
import com.android.pindaojia.view.MyGridView;
import com.android.pindaojia.view.dialog.MainMsg;
import com.android.pindaojia.view.group.CountDownTimerView;
import com.android.pindaojia.view.group.ViewPagerIndicator;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Uses the lazy-fragment hooks: initView inflates and binds, initPrepare sets up adapters, and
 * initData loads from the network.
 */
public class Fragment_Mine_TeamDetail extends BaseLazyFragment {

    @BindView(R.id.main_top_right)
    ImageView main_top_right;
    @BindView(R.id.ll_tuan_goods_img)
    ImageView llTuanGoodsImg;
    @BindView(R.id.ll_tuan_goods_title)
    TextView llTuanGoodsTitle;
    @BindView(R.id.ll_tuan_goods_tip)
    TextView llTuanGoodsTip;
    @BindView(R.id.ll_tuan_goods_ll)
    RelativeLayout llTuanGoodsLl;
    @BindView(R.id.ll_tuan_goods_stuats)
    ImageView llTuanGoodsStuats;
    @BindView(R.id.ll_tuan_detail_time_ll)
    LinearLayout llTuanDetailTimeLl;
    @BindView(R.id.ll_tuan_detail_msg)
    TextView llTuanDetailMsg;
    @BindView(R.id.ll_tuan_detail_num)
    TextView llTuanDetailNum;
    @BindView(R.id.ll_tuan_goods_price_after)
    TextView llTuanGoodsPriceAfter;
    @BindView(R.id.ll_tuan_goods_price_before)
    TextView llTuanGoodsPriceBefore;
    @BindView(R.id.ll_tuan_detail_time_time)
    CountDownTimerView llTuanDetailTimeTime;
    @BindView(R.id.ll_tuan_detail_time_finish)
    TextView llTuanDetailTimeFinish;
    @BindView(R.id.ll_tuan_detail_grid_avatar)
    MyGridView llTuanDetailGridAvatar;
    @BindView(R.id.ll_tuan_detail_info_isopen_listview)
    NestFullListView llTuanDetailInfoIsopenListview;
    @BindView(R.id.ll_tuan_detail_info_isopen_tv)
    TextView llTuanDetailInfoIsopenTv;
    @BindView(R.id.ll_tuan_detail_info_isopen_ll)
    LinearLayout llTuanDetailInfoIsopenLl;
    @BindView(R.id.ll_liucheng)
    LinearLayout llLiucheng;
    @BindView(R.id.detail_liucheng_detail_tv)
    TextView detailLiuchengDetailTv;
    /**
     * Backs the hot-selling grid adapter by reference, so GetDataListData refills this same list
     * instance rather than replacing it; the grid click handler indexes into it by position.
     */
    private ArrayList<MainList.MainListdata.Mainlistdata> listdata = new ArrayList<>();
    @BindView(R.id.detail_like_grid)
    MyGridView detailLikeGrid;
    @BindView(R.id.detail_list_laituantuijiang)
    NestFullListView detailListLaituantuijiang;
    @BindView(R.id.ll_pintuanvis)
    LinearLayout llPintuanvis;
    @BindView(R.id.ll_tuan_bottom_common_can)
    LinearLayout llTuanBottomCommonCan;
    @BindView(R.id.ll_tuan_bottom_common_invite)
    LinearLayout llTuanBottomCommonInvite;
    @BindView(R.id.ll_tuan_bottom_common_invite_tv)
    TextView llTuanBottomCommonInviteTv;
    @BindView(R.id.ll_tuan_bottom_fail_kai)
    LinearLayout llTuanBottomFailKai;
    @BindView(R.id.ll_tuan_bottom_succed_order)
    LinearLayout llTuanBottomSuccedOrder;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.ll_jieti)
    LinearLayout llJieti;
    @BindView(R.id.ll_tuan_detail_jieti_num)
    TextView llTuanDetailJietiNum;
    @BindView(R.id.no_data)
    RelativeLayout noData;
    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.progress)
    RelativeLayout progress;
    @BindView(R.id.click_resetnetwork)
    LinearLayout clickResetnetwork;

    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.indicator)
    ViewPagerIndicator indicator;
    @BindView(R.id.top)
    View top;
    @BindView(R.id.ll_tuan_detail_grid_jieti)
    MyGridView llTuanDetailGridJieti;
    @BindView(R.id.team_max)
    TextView teamMax;
    @BindView(R.id.team_seekbar)
    SeekBar teamSeekbar;
    @BindView(R.id.pager)
    ViewPager pager;

    private FragmentActivity mcontext;

    private GridDetaillikeAdapt adapter;
    /**
     * Both goods_id and detail_id are filled from getGoods_id, while common_id comes from getId;
     * all three stay 0 until the team detail arrives, so an early click sends "0".
     */
    private int goods_id;
    private int detail_id;
    private int common_id;
    /**
     * The whole team-detail response, handed to the spec popup in showBottomPop.
     */
    private ShareDetail mInfo;
    /**
     * Non-null after a successful detail load, and that is what makes ToPay open the spec popup
     * instead of going straight to payment.
     */
    private List<MainDetail.DataBean.GoodsItemBean> goodsItemBeen;
    /**
     * Never reassigned in this class, so payment always receives "" and "1".
     */
    private String spec = ""; //属性先中的id
    private String num = "1";//购买数量
    private String share_content;
    private String goods_img_cover;
    private String getShare_links;
    /**
     * Overwritten by each request method before it decides whether to send anything.
     */
    private boolean networkConnected;
    private MyAdapter Adapter_avatar;
    private ArrayList<Banner.Bannerdata> Bannerlist = new ArrayList<>();
    private String goods_name;
    /**
     * Flipped by the expand/collapse header to show or hide the member list.
     */
    private boolean isopen;
    //推荐拼团列表
    private ArrayList<ShareDetail.DataBean.TeamListBean> list_tuijian = new ArrayList<>();

    //查看拼团列表
    private ArrayList<ShareDetail.DataBean.MemberBean> listinfo = new ArrayList<>();

    private static final String ARG_PARAM1 = "param1";

    /**
     * Set from the fragment argument and sent as the common_id query of the team-detail request,
     * on first load and on retry.
     */
    private String order_sn;
    /**
     * Passed to ToPay as the typeid extra for the join button.
     */
    private int type;
    /**
     * Saved in initView because both inner adapters inflate their rows with it.
     */
    private LayoutInflater inflater;
    private ZixuanAdapt zixuanAdapt;

    /**
     * Stores the id under ARG_PARAM1; onCreate reads it back into order_sn, so the fragment must
     * be created through this factory for the detail request to get an id.
     */
    public static Fragment_Mine_TeamDetail newInstance(String need_id) {
        Fragment_Mine_TeamDetail fragment = new Fragment_Mine_TeamDetail();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, need_id);
        fragment.setArguments(args);
        return fragment;
    }

    private View view;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            order_sn = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    protected void initPrepare() {
        initUI();
    }

    @Override
    protected void onInvisible() {

    }

    /**
     * The three requests run in parallel and their callbacks may finish in any order. Each one
     * touches only its own list and views.
     */
    @Override
    protected void initData() {
        GetDataBanner();
        GetDataTuan(order_sn);//获取拼团订单详情
        GetDataListData("&typeid=" + 1);//热卖产品列表
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_mine_order_tuan, container, false);
        mcontext = getActivity();
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Wires every adapter to an empty field list up front, so later callbacks only need to fill
     * the list and notify or call updateUI.
     */
    private void initUI() {
        detailLiuchengDetailTv.setText("开团参团>邀请参团>人满成团");
        llLiucheng.setVisibility(View.GONE);
        // Scrolls to the top and gives focus to the top view so the page opens at its start
        // instead of jumping to a focused child.
        scroll.smoothScrollTo(0, 0);
        top.setFocusable(true);
        top.setFocusableInTouchMode(true);
        top.requestFocus();

        // setFlags replaces the whole flag set, so anti-aliasing is passed again together with the
        // strike-through.
        llTuanGoodsPriceBefore.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中间横线

        // The avatar grid and the expandable member list below share the same listinfo instance,
        // so one refill feeds both.
        Adapter_avatar = new MyAdapter(listinfo);

        llTuanDetailGridAvatar.setAdapter(Adapter_avatar);

        llTuanDetailInfoIsopenListview.setAdapter(new NestFullListViewAdapter<ShareDetail.DataBean.MemberBean>(R.layout.item_share_info, listinfo) {
            @Override
            public void onBind(int pos, ShareDetail.DataBean.MemberBean testBean, NestFullViewHolder holder) {
                holder.setText(R.id.item_share_memberinfo_name, testBean.getMobile());
                ObjectUtils.photoCircle(mcontext, testBean.getAvatar(), ((ImageView) holder.getView(R.id.item_share_memberinfo_img)));
                // The first member is labelled as the opener and every later one as a joiner, so
                // this relies on the server listing the opener first.
                if (pos == 0) {
                    holder.setText(R.id.item_share_memberinfo_time, testBean.getC_time() + " 开团");
                } else {
                    holder.setText(R.id.item_share_memberinfo_time, testBean.getC_time() + " 参团");
                }

            }
        });
        // The member list starts collapsed; only the header click in onClick expands it.
        isopen = false;
        if (isopen) {
            llTuanDetailInfoIsopenListview.setVisibility(View.VISIBLE);
        } else {
            llTuanDetailInfoIsopenListview.setVisibility(View.GONE);
        }

        // jieti_list is declared further down but as a field initializer, so it is already a
        // non-null empty list here.
        zixuanAdapt = new ZixuanAdapt(jieti_list);
        llTuanDetailGridJieti.setAdapter(zixuanAdapt);
        adapter = new GridDetaillikeAdapt(mcontext, listdata);
        detailLikeGrid.setAdapter(adapter);
        detailLikeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Opens the goods detail for the tapped hot item, using its id from listdata.
                ObjectUtils.ToDetailActivity(mcontext, 1, listdata.get(position).getId(), "");

            }
        });
        // Binds the recommended-teams list once; GetDataTuan later appends to list_tuijian and
        // calls updateUI.
        showRecommend(list_tuijian, detailListLaituantuijiang);
    }

    @OnClick({R.id.main_top_back, R.id.ll_tuan_goods_ll, R.id.ll_tuan_bottom_common_can, R.id.ll_tuan_bottom_fail_kai, R.id.ll_tuan_bottom_succed_order, R.id.ll_tuan_detail_info_isopen_ll, R.id.main_top_right, R.id.ll_tuan_bottom_common_invite, R.id.detail_liucheng_detail_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_top_back:
                mcontext.finish();
                break;
            case R.id.ll_tuan_goods_ll:
                ObjectUtils.ToDetailActivity(mcontext, 1, "" + goods_id, "");
                break;
            case R.id.ll_tuan_bottom_common_can:
                // Joining reuses ToPay with check 2, which either opens the spec popup or goes
                // straight to payment.
                ToPay(type, 2);
                break;
            case R.id.ll_tuan_bottom_fail_kai:
                ObjectUtils.ToDetailActivity(mcontext, 1, "" + goods_id, "");
                break;
            case R.id.ll_tuan_bottom_succed_order:
//                我的拼团-全部
                String getid = LoginState.getInstance().getid(mcontext);
                String getpd = LoginState.getInstance().getpd(mcontext);
                // An empty stored id or password counts as logged out and sends the user to login
                // instead of the order tab.
                if (getid.equals("") || getpd.equals("")) {
                    startActivity(new Intent(mcontext, LoginActivity.class));
                } else {
                    Intent intent_order = new Intent(mcontext, MainTab.class);
                    // These extras tell the main tab screen which tab and sub-list to show.
                    intent_order.putExtra("tabsort_id", 0);
                    intent_order.putExtra("tabsort_type", 4);
                    startActivity(intent_order);
                }


                break;
            case R.id.ll_tuan_detail_info_isopen_ll:
                // Each tap flips the state and switches both the list visibility and the header
                // text to match.
                isopen = !isopen;
                if (isopen) {
                    llTuanDetailInfoIsopenListview.setVisibility(View.VISIBLE);
                    llTuanDetailInfoIsopenTv.setText("收起拼团列表");
                } else {
                    llTuanDetailInfoIsopenListview.setVisibility(View.GONE);
                    llTuanDetailInfoIsopenTv.setText("展开拼团列表");
                }
                break;
            //分享
            case R.id.main_top_right:
            case R.id.ll_tuan_bottom_common_invite:
                ToShare();

                break;
            case R.id.detail_liucheng_detail_ll:
                MainMsg mainMsg = new MainMsg(mcontext);
                // Shows the rules dialog anchored to the window's decor view, with 7 as its
                // content selector.
                mainMsg.show(mcontext.getWindow().getDecorView(), 7, null);
                break;

        }
    }

    //判断规格底栏
    public void showBottomPop(View v, int check, String s) {
        // The popup gets the full response in mInfo, the detail id and the check mode. It is
        // anchored under the given view, which both callers pass as the decor view.
        CheckInchPopWindow1 popWindow = new CheckInchPopWindow1(mcontext, mInfo, s, detail_id + "", check, "");
        popWindow.setData(check);
        popWindow.showAsDropDown(v);
    }

    //去付钱，有规格时先选规格
    private void ToPay(int typeid, int check) {
        // The intent is built every time but only started when there is no spec data to choose
        // from first.
        Intent intent = new Intent(mcontext, PayActivity.class);

        // goodsItemBeen is null before the detail loads and after a failed load, so in those cases
        // payment starts at once with detail_id and common_id still 0.
        if (goodsItemBeen != null) {//获取商品的信息
            showBottomPop(mcontext.getWindow().getDecorView(), check, "" + common_id);
        } else {
            intent.putExtra("id", detail_id);
            intent.putExtra("num", num);
            intent.putExtra("spec", spec);
            intent.putExtra("common_id", common_id);
            intent.putExtra("option", "");
            intent.putExtra("typeid", typeid);
            startActivity(intent);

        }
    }

    //去分享
    private void ToShare() {
        Intent share = new Intent(mcontext, TransparentActivity.class);
        share.putExtra("show_type", 1);
        share.putExtra("share_title", "拼到家" + share_content);
        share.putExtra("share_content", "这么划算真的不来抢吗");
        share.putExtra("share_imgurl", goods_img_cover);
        share.putExtra("share_link", getShare_links);//分享出去背后的点击链接
        mcontext.startActivity(share);
    }


    /**
     * 顶部图片
     */
    private void GetDataBanner() {
        // Auto-scroll starts before the banner data arrives; the callback supplies the pages
        // later.
        indicator.autoScroll(getFragmentManager(), pager, 1);


        String address = "https://m.shop.example/api/home/banner";
        HttpUtils.get(address, null, new BannerCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(Banner response, int id) {
                // The list is cleared even when the response is empty, but the indicator is only
                // told about new data when at least one banner came back.
                Bannerlist.clear();
                if (response.getData() != null && response.getData().size() > 0) {
                    Bannerlist.addAll(response.getData());
                    indicator.setViewPager(Bannerlist);
                    indicator.setNotifyDataSetChanged();
                }

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onStart: the banner indicator is marked invisible while paused and visible
        // again on start.
        indicator.setVisible(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        indicator.setVisible(true);
    }

    //阶梯价列表
    private List<ShareDetail.DataBean.StepArrayBean> jieti_list = new ArrayList<>();

    /**
     * 拼团详情
     *
     * @param id 拼团的common_id
     */
    private void GetDataTuan(final String id) {
        String address = "https://m.shop.example/api/goods/team?common_id=" + id;
        MyLog.e("分享", "" + address);

        // With no connection nothing is sent and the offline state is shown instead.
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);
        if (networkConnected) {
            String getid = LoginState.getInstance().getid(mcontext);
            String getpd = LoginState.getInstance().getpd(mcontext);
            HashMap<String, String> header = new HashMap<>();
            // Login credentials travel as headers; when logged out they are empty strings and the
            // request is still sent.
            header.put("UID", getid);
            header.put("UPSW", getpd);
            HttpUtils.get(address, header, null, new ShareDteailCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Error, success, retry and offline each pass their own code to GetDataNet to
                    // switch between the retry and progress views.
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(ShareDetail response, int id) {
                    // Anything except code 0 with data present falls to the no-data panel with the
                    // server message.
                    if (response.getCode() == 0 && response.getData() != null) {
                        mInfo = response;
                        goodsItemBeen = response.getData().getGoods_item();
                        detail_id = response.getData().getGoods_id();
                        common_id = response.getData().getId();
                        getShare_links = response.getData().getShare_links();
                        goods_name = response.getData().getGoods_name();
                        share_content = response.getData().getShare_content();
                        goods_img_cover = response.getData().getGoods_img_cover();
                        goods_id = response.getData().getGoods_id();
                        ObjectUtils.photo(mcontext, goods_img_cover, llTuanGoodsImg);
                        llTuanGoodsTitle.setText(goods_name);
                        llTuanGoodsPriceAfter.setText("￥" + response.getData().getGoods_team_price());
                        llTuanGoodsPriceBefore.setText("￥" + response.getData().getGoods_price());
                        llTuanDetailNum.setText("" + response.getData().getTeam_num_no());
                        llTuanDetailMsg.setText(response.getData().getTeam_num_no_msg());
                        // An empty AA price string falls back to a savings line built from
                        // team_save; otherwise the AA text is shown as given.
                        if (response.getData().getAA_team_price().equals("")) {
                            llTuanGoodsTip.setText("拼团为您节省了" + response.getData().getTeam_save() + "元");
                        } else {
                            llTuanGoodsTip.setText(response.getData().getAA_team_price());
                        }
                        // Both lists are cleared before refilling, so a retry does not duplicate
                        // members or price steps.
                        listinfo.clear();
                        jieti_list.clear();
                        // Example: two members and status "1" give three entries, the two members
                        // plus the "等你来" placeholder, and the opener is at position 0. With status
                        // "10" only the two members are shown.
                        if (response.getData().getMember().size() > 0) {
                            listinfo.addAll(response.getData().getMember());

                            //未成团时追加一个"等你来"的占位头像
                            if (!response.getData().getTeam_status().equals("10"))
                                listinfo.add(new ShareDetail.DataBean.MemberBean("http://static.shop.example/style/img/txbg.png", "等你来"));
                            llTuanDetailInfoIsopenListview.updateUI();
                        }

                        List<ShareDetail.DataBean.StepArrayBean> step_array = response.getData().getStep_array();
                        // Step pricing replaces the normal layout. Example: team_max 10 and
                        // team_num_yes "3" show 7 remaining, with the seekbar at 3 of 10. A
                        // non-numeric team_num_yes makes parseInt throw here.
                        if (step_array != null && step_array.size() > 0) {
                            llJieti.setVisibility(View.VISIBLE);
                            llTuanDetailJietiNum.setText("" + (response.getData().getTeam_max() - Integer.parseInt(response.getData().getTeam_num_yes())));
                            teamSeekbar.setMax(response.getData().getTeam_max());
                            teamMax.setText(response.getData().getTeam_max() + "人");
                            teamSeekbar.setProgress(Integer.parseInt(response.getData().getTeam_num_yes()));


                            jieti_list.addAll(step_array);
                            // Marks the step whose value string equals the current team price. If
                            // several match, the last one wins; if none match, pos_zixuan keeps
                            // its old value, initially 0.
                            for (int i = 0; i < jieti_list.size(); i++) {
                                if (response.getData().getGoods_team_price().equals(jieti_list.get(i).getStep_value())) {
                                    zixuanAdapt.select(i);
                                }
                            }
                            zixuanAdapt.notifyDataSetChanged();
                        } else {
                            // Without steps the normal layout is shown, and the avatar grid is
                            // refreshed from the listinfo filled above.
                            llNormal.setVisibility(View.VISIBLE);
                            Adapter_avatar.notifyDataSetChanged();
                        }

                        // A positive end time starts the countdown; zero or negative shows the
                        // finished label instead.
                        if (response.getData().getEnd_time() > 0) {

                            llTuanDetailTimeTime.setTime(response.getData().getEnd_time());
                            llTuanDetailTimeTime.start();//开始计数
                            llTuanDetailTimeLl.setVisibility(View.VISIBLE);
                        } else {
                            llTuanDetailTimeFinish.setVisibility(View.VISIBLE);
                        }
                        // Built from the response's members only, so the placeholder avatar is
                        // never counted as a member.
                        midlist.clear();
                        for (int i = 0; i < response.getData().getMember().size(); i++) {
                            midlist.add(response.getData().getMember().get(i).getMid());
                        }

                        MyLog.e("用户id", midlist.toString());

                        switch (response.getData().getTeam_status()) {
                            case "1":
                                // getid is the id read before the request. A current member gets
                                // the invite bar and the share screen opens right away; anyone
                                // else gets the join bar.
                                if (midlist.contains(getid)) {
                                    llTuanBottomCommonInvite.setVisibility(View.VISIBLE);
                                    llTuanBottomCommonInviteTv.setText("还差" + response.getData().getTeam_num_no() + "人成团，点击右上角邀请好友");
                                    ToShare();
                                } else {
                                    llTuanBottomCommonCan.setVisibility(View.VISIBLE);
                                }


                                break;
                            // Status "2" shows the status image with its default picture, while
                            // "10" swaps in the success picture. Both show the reopen bar and hide
                            // the share icon, and any other status leaves the bars hidden.
                            case "2":
                                llTuanGoodsStuats.setVisibility(View.VISIBLE);
                                llTuanBottomFailKai.setVisibility(View.VISIBLE);
                                main_top_right.setVisibility(View.INVISIBLE);
                                break;
                            case "10":
                                llTuanGoodsStuats.setVisibility(View.VISIBLE);
                                llTuanGoodsStuats.setImageResource(R.mipmap.share_succed);
                                llTuanBottomFailKai.setVisibility(View.VISIBLE);
                                main_top_right.setVisibility(View.INVISIBLE);
                                break;
                            default:
                                break;
                        }

                        // Other open teams are only offered when this team is not in status "1"; a
                        // null team_list leaves the section's visibility unchanged.
                        if (!response.getData().getTeam_status().equals("1")) {
                            if (response.getData().getTeam_list() != null) {
                                if (response.getData().getTeam_list().size() > 0) {
                                    llPintuanvis.setVisibility(View.VISIBLE);
                                    list_tuijian.addAll(response.getData().getTeam_list());
                                    detailListLaituantuijiang.updateUI();
                                } else {
                                    llPintuanvis.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            llPintuanvis.setVisibility(View.GONE);
                        }

                        ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
                    } else {
                        // The server message is shown as the reason, and the progress state is not
                        // switched to success.
                        noData.setVisibility(View.VISIBLE);
                        noDataTv.setText(response.getMsg());
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
            ObjectUtils.toast(mcontext, "网络未连接");
        }
    }

    //参团用户id
    ArrayList<String> midlist = new ArrayList<>();

    /**
     * Avatar grid adapter over the shared member list. Position 0 gets the leader badge, matching
     * the opener label in the member list.
     */
    private class MyAdapter extends BaseAdapter {
        ArrayList<ShareDetail.DataBean.MemberBean> listinfo;

        public MyAdapter(ArrayList<ShareDetail.DataBean.MemberBean> listimg) {
            listinfo = listimg;
        }

        @Override
        public int getCount() {
            return listinfo.size();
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
            // A fresh row is inflated on every call and convertView is ignored, so no recycled row
            // can keep a stale badge state.
            View view = inflater.inflate(R.layout.item_share_avatar, null);
            TextView is_tuanzhang = (TextView) view.findViewById(R.id.is_tuanzhang);
            ImageView img = (ImageView) view.findViewById(R.id.is_img);
            ObjectUtils.photoCircle(mcontext, listinfo.get(position).getAvatar(), img);
            if (position == 0) {
                is_tuanzhang.setVisibility(View.VISIBLE);
            } else {
                is_tuanzhang.setVisibility(View.GONE);
            }
            return view;
        }
    }

    @OnClick(R.id.click_resetnetwork)
    public void onClick() {
        ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
        GetDataBanner();
        GetDataTuan(order_sn);//获取拼团订单详情
        GetDataListData("&typeid=" + 1);//热卖产品列表
    }


    //热销接口
    private void GetDataListData(String type) {
        String address = "https://m.shop.example/api/goods/lists?size=8" + type;
        networkConnected = ObjectUtils.isNetworkConnected(mcontext);

        // Offline, the hot list is simply left as it was, with no retry view or toast from this
        // method.
        if (networkConnected) {

            HttpUtils.get(address, null, new MainListCallback() {

                @Override
                public void onError(Call call, Exception e, int id) {
                    ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);
                }

                @Override
                public void onResponse(MainList response, int id) {
                    // Cleared before the null check, so a response without data empties the grid
                    // the next time it redraws.
                    listdata.clear();
                    if (response.getData() != null) {
                        listdata.addAll(response.getData().getList());

                        adapter.notifyDataSetChanged();
                    }

                }
            });

        }


    }


    //自选适配
    private int pos_zixuan = 0;

    /**
     * Grid of step prices over jieti_list; exactly one row, the one at pos_zixuan, is drawn in the
     * highlight color.
     */
    private class ZixuanAdapt extends BaseAdapter {
        List<ShareDetail.DataBean.StepArrayBean> use_list;


        public ZixuanAdapt(List<ShareDetail.DataBean.StepArrayBean> use_list) {
            this.use_list = use_list;
        }

        /**
         * Stores the index and redraws at once; GetDataTuan also calls notifyDataSetChanged after
         * its loop.
         */
        public void select(int selectedPostion) {
            pos_zixuan = selectedPostion;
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
            View inflate = inflater.inflate(R.layout.item_gird_detail_zixuan, null);
            TextView tv = (TextView) inflate
                    .findViewById(R.id.tv);
            // Example: step_key "5" and step_value "29.9" render as "5人/29.9元".
            tv.setText(use_list.get(position).getStep_key() + "人/" + use_list.get(position).getStep_value() + "元");
            tv.setBackgroundColor((Color.parseColor("#00000000")));

            //选中的阶梯价标红
            if (pos_zixuan == position) {
                tv.setTextColor(Color.parseColor("#FF2741"));
            } else {
                tv.setTextColor(Color.parseColor("#333333"));
            }


            return inflate;
        }
    }

    //推荐拼团列表
    private void showRecommend(final List<ShareDetail.DataBean.TeamListBean> list, NestFullListView nestFullListView) {
        nestFullListView.setAdapter(new NestFullListViewAdapter<ShareDetail.DataBean.TeamListBean>(R.layout.item_grid_detail_recommend, list_tuijian) {
            @Override
            public void onBind(final int position, final ShareDetail.DataBean.TeamListBean testBean, NestFullViewHolder holder) {

                // Example: team_num "5" and team_num_yes "2" give "还差3人成团". Non-numeric counts
                // make parseInt throw.
                int total = Integer.parseInt(testBean.getTeam_num());
                int total_yes = Integer.parseInt(testBean.getTeam_num_yes());
                int total_no = total - total_yes;


                holder.setText(R.id.item_grid_detail_recommend_phone, testBean.getUsername());
                holder.setText(R.id.item_grid_detail_recommend_tuanshu, "还差" + total_no + "人成团");
                ObjectUtils.photoCircle(mcontext, testBean.getAvatar(), ((ImageView) holder.getView(R.id.item_grid_detail_recommend_img)));
                CountDownTimerView item_grid_detail_recommend_time = (CountDownTimerView) holder.getView(R.id.RushBuyCountDownTimerView);
                // Each recommended row starts its own countdown from that team's end time.
                item_grid_detail_recommend_time.setTime(testBean.getEnd_time());
                item_grid_detail_recommend_time.start();//开始计数


            }

        });
        nestFullListView.setOnItemClickListener(new NestFullListView.OnItemClickListener() {
            @Override
            public void onItemClick(NestFullListView parent, final View view, final int pos) {

                // Opens the generic container with the "团详情" title, passing the tapped team's id
                // as need_id.
                Intent intent_tuan = new Intent(mcontext, BaseObject.class);
                intent_tuan.putExtra("title", "团详情");
                intent_tuan.putExtra("need_id", list.get(pos).getId());
                mcontext.startActivity(intent_tuan);

            }
        });
    }


}
