/*
 * Shows one member order's detail page. The order serial number given to newInstance is sent to
 * the order-detail endpoint with the stored login id and password as headers, and the reply fills
 * the bound views and picks which bottom action bar appears. A second request loads eight
 * recommended goods into a grid below. Clicks either open other screens through BaseObject with a
 * title extra, or show a confirmation dialog and then call setCancel to finish, cancel or delete
 * the order and swap the visible bar. The detail reply fills goods_id, order_id, common_id, bid,
 * kf_online and status_id, which the click handlers read later, so until it arrives they hold 0 or
 * null.
 */
package com.android.pindaojia.fragment.member;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.pindaojia.R;
import com.android.pindaojia.activity.BaseObject;
import com.android.pindaojia.adapt.GridDetaillikeAdapt;
import com.android.pindaojia.fragment.BaseLazyFragment;
import com.android.pindaojia.model.MainTabData;
import com.android.pindaojia.model.data;
import com.android.pindaojia.model.dataCallback;
import com.android.pindaojia.model.group.MainList;
import com.android.pindaojia.model.group.MainListCallback;
import com.android.pindaojia.model.member.OrderDetailData;
import com.android.pindaojia.model.member.OrderDetailDataCallback;
import com.android.pindaojia.utils.HttpUtils;
import com.android.pindaojia.utils.LoginState;
import com.android.pindaojia.utils.MyLog;
import com.android.pindaojia.utils.ObjectUtils;
import com.android.pindaojia.view.MyGridView;
import com.android.pindaojia.view.dialog.MainMsg;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * Use the {@link Fragment_Mine_Detail#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Fragment_Mine_Detail extends BaseLazyFragment {
	/**
	 * Bundle key under which newInstance stores the order serial number that onCreate reads back
	 * into order_sn.
	 */
	private static final String ARG_PARAM1 = "param1";
	@BindView(R.id.progress)
	RelativeLayout progress;
	@BindView(R.id.no_data)
	RelativeLayout noData;
	@BindView(R.id.click_resetnetwork)
	LinearLayout clickResetnetwork;
	@BindView(R.id.top)
	View top;
	@BindView(R.id.scroll)
	ScrollView scroll;
	@BindView(R.id.detail_like_grid)
	MyGridView detailLikeGrid;
	@BindView(R.id.pay_style_list)
	NestFullListView payStyleList;
	@BindView(R.id.pay_style_ll)
	LinearLayout payStyleLl;
	@BindView(R.id.progress_loading)
	FrameLayout progressLoading;
	@BindView(R.id.no_data_tv)
	TextView noDataTv;
	@BindView(R.id.ll_orderdetail_stauts_tv)
	TextView llOrderdetailStautsTv;
	@BindView(R.id.ll_orderdetail_stauts_img)
	ImageView llOrderdetailStautsImg;
	@BindView(R.id.ll_orderdetail_address_name)
	TextView llOrderdetailAddressName;
	@BindView(R.id.ll_orderdetail_address_phone)
	TextView llOrderdetailAddressPhone;
	@BindView(R.id.ll_orderdetail_address_address)
	TextView llOrderdetailAddressAddress;
	@BindView(R.id.ll_orderdetail_goods_storename)
	TextView llOrderdetailGoodsStorename;
	@BindView(R.id.ll_orderdetail_goods_stutas)
	TextView llOrderdetailGoodsStutas;
	@BindView(R.id.ll_orderdetail_goods_img)
	ImageView llOrderdetailGoodsImg;
	@BindView(R.id.ll_orderdetail_goods_title)
	TextView llOrderdetailGoodsTitle;
	@BindView(R.id.ll_orderdetail_goods_spec)
	TextView llOrderdetailGoodsSpec;
	@BindView(R.id.ll_orderdetail_goods_yunfree)
	TextView llOrderdetailGoodsYunfree;
	@BindView(R.id.ll_orderdetail_goods_price)
	TextView llOrderdetailGoodsPrice;
	@BindView(R.id.ll_orderdetail_goods_num)
	TextView llOrderdetailGoodsNum;
	@BindView(R.id.ll_orderdetail_goods_teamdetail)
	TextView llOrderdetailGoodsTeamdetail;
	@BindView(R.id.ll_orderdetail_goods_price_pay)
	TextView llOrderdetailGoodsPricePay;
	@BindView(R.id.ll_orderdetail_goods_price_total)
	TextView llOrderdetailGoodsPriceTotal;
	@BindView(R.id.ll_orderdetail_goods_price_coupon)
	TextView llOrderdetailGoodsPriceCoupon;
	@BindView(R.id.ll_orderdetail_goods_order_sn)
	TextView llOrderdetailGoodsOrderSn;
	@BindView(R.id.ll_orderdetail_goods_paystyle)
	TextView llOrderdetailGoodsPaystyle;
	@BindView(R.id.ll_orderdetail_goods_paytime)
	TextView llOrderdetailGoodsPaytime;
	@BindView(R.id.ll_orderdetail_goods_coupon_leader_tv)
	TextView llOrderdetailGoodsCouponLeaderTv;
	@BindView(R.id.ll_orderdetail_goods_coupon_leader_ll)
	LinearLayout llOrderdetailGoodsCouponLeaderLl;
	@BindView(R.id.ll_orderdetail_goods_coupon_store_tv)
	TextView llOrderdetailGoodsCouponStoreTv;
	@BindView(R.id.ll_orderdetail_goods_coupon_store_ll)
	LinearLayout llOrderdetailGoodsCouponStoreLl;
	@BindView(R.id.ll_orderdetail_goods_coupon_general_tv)
	TextView llOrderdetailGoodsCouponGeneralTv;
	@BindView(R.id.ll_orderdetail_goods_coupon_general_ll)
	LinearLayout llOrderdetailGoodsCouponGeneralLl;
	@BindView(R.id.ll_orderdetail_bottom_receive_express)
	TextView llOrderdetailBottomReceiveExpress;
	@BindView(R.id.ll_orderdetail_bottom_receive_sure)
	TextView llOrderdetailBottomReceiveSure;
	@BindView(R.id.ll_orderdetail_bottom_receive_ll)
	LinearLayout llOrderdetailBottomReceiveLl;
	@BindView(R.id.ll_orderdetail_bottom_pay_canel)
	TextView llOrderdetailBottomPayCanel;
	@BindView(R.id.ll_orderdetail_bottom_pay_topay)
	TextView llOrderdetailBottomPayTopay;
	@BindView(R.id.ll_orderdetail_bottom_pay_ll)
	LinearLayout llOrderdetailBottomPayLl;
	@BindView(R.id.ll_orderdetail_bottom_lottery_detail)
	TextView llOrderdetailBottomLotteryDetail;
	@BindView(R.id.ll_orderdetail_bottom_lottery_ll)
	LinearLayout llOrderdetailBottomLotteryLl;
	@BindView(R.id.ll_orderdetail_bottom_rate_ll)
	LinearLayout llOrderdetailBottomRateLl;
	@BindView(R.id.ll_orderdetail_bottom_rate_torate)
	TextView llOrderdetailBottomRateTorate;
	@BindView(R.id.ll_orderdetail_bottom_detele_ll)
	LinearLayout llOrderdetailBottomDeteleLl;
	@BindView(R.id.ll_orderdetail_bottom_detele_todetele)
	TextView llOrderdetailBottomDeteleTodetele;
	/**
	 * Team id parsed from the detail reply. A positive value shows the team detail link, and the
	 * value is passed as need_id when that link is clicked.
	 */
	private int common_id;
	private String order_sn;
	private FragmentActivity mcontext;
	private boolean networkConnected;
	/**
	 * Shared with the grid adapter by reference, so GetDataListData refills this list in place and
	 * then notifies the adapter.
	 */
	private ArrayList<MainList.MainListdata.Mainlistdata> listdata = new ArrayList<MainList.MainListdata.Mainlistdata>();
	private GridDetaillikeAdapt adapter;
	private String kf_online;
	private LayoutInflater inflater;
	/**
	 * Backing list of the payment-method list. pospay indexes into it, and each click copies the
	 * chosen item's id into pay_id.
	 */
	private ArrayList<MainTabData> mSortListdata = new ArrayList<>();
	/**
	 * Position of the checked payment item. onBind compares every row against it, so only the row
	 * at this index is checked after a rebind.
	 */
	private int pospay = 0;
	private String pay_id = "42";
	private String bid;
	@BindView(R.id.ll_orderdetail_bottom_rate_applyrefound)
	TextView ll_orderdetail_bottom_rate_applyrefound;
	/**
	 * Holds the latest confirmation dialog. Each confirm-type click replaces it, and the sure
	 * callback closes whatever it holds at that moment.
	 */
	private MainMsg mainMsg;
	/**
	 * Last status_id from the detail reply. setCancel reads it to also hide the payment list for
	 * orders in state 100. The finish, cancel and delete actions do not update it.
	 */
	private int status_id;
	private int goods_id;
	private String goods_img_src;
	private String goods_buy_num;
	private String goods_spec;
	private int order_id;
	private View view;

	/**
	 * The stored argument is read back as order_sn in onCreate, so callers pass an order serial
	 * number.
	 */
	public static Fragment_Mine_Detail newInstance(String need_id) {
		Fragment_Mine_Detail fragment = new Fragment_Mine_Detail();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, need_id);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments order_sn stays null, and string concatenation then appends the text
		// "null" to the detail request.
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

	@Override
	protected void initData() {
		// The two requests run independently, so the recommended list does not wait for the order
		// detail.
		GetDataOrder(order_sn);
		GetDataListData("&typeid=1");
	}

	@Override
	protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		this.inflater = inflater;
		view = inflater.inflate(R.layout.fragment_mine_order_detail, container, false);
		mcontext = getActivity();
		ButterKnife.bind(this, view);
		return view;
	}

	private void initUI() {
		// Scrolls to the top and gives focus to the top view, so the page opens at its start.
		scroll.smoothScrollTo(0, 0);
		top.setFocusable(true);
		top.setFocusableInTouchMode(true);
		top.requestFocus();
		adapter = new GridDetaillikeAdapt(mcontext, listdata);
		detailLikeGrid.setAdapter(adapter);
		detailLikeGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The clicked position indexes listdata directly, so this relies on listdata
				// matching what the adapter shows.
				ObjectUtils.ToDetailActivity(mcontext, 1, listdata.get(position).getId(), "");
			}
		});
		payStyleList.setAdapter(new NestFullListViewAdapter<MainTabData>(R.layout.item_pay, mSortListdata) {
			@Override
			public void onBind(int position, MainTabData testBean, NestFullViewHolder holder) {
				holder.setText(R.id.pay_name, testBean.getName());
				if (pospay == position) {
					holder.setChecked(R.id.item_list_mine_pay_check, true);
				} else {
					holder.setChecked(R.id.item_list_mine_pay_check, false);
				}
			}
		});
		payStyleList.setOnItemClickListener(new NestFullListView.OnItemClickListener() {

			@Override
			public void onItemClick(NestFullListView parent, View view, int position) {
				pospay = position;
				// updateUI rebinds all rows, which moves the check mark to the new pospay row. For
				// example, tapping row 2 while pospay is 0 unchecks row 0 and checks row 2.
				parent.updateUI();
				pay_id = mSortListdata.get(position).getId();
			}
		});
	}

	@OnClick({R.id.ll_orderdetail_goods_img, R.id.ll_orderdetail_goods_teamdetail, R.id.ll_orderdetail_goods_contact,
			R.id.ll_orderdetail_bottom_receive_express, R.id.ll_orderdetail_bottom_receive_sure,
			R.id.ll_orderdetail_bottom_pay_canel, R.id.ll_orderdetail_bottom_pay_topay, R.id.ll_orderdetail_bottom_rate_torate,
			R.id.ll_orderdetail_bottom_rate_applyrefound, R.id.ll_orderdetail_bottom_detele_todetele,
			R.id.ll_orderdetail_bottom_lottery_detail, R.id.ll_orderdetail_goods_title})
	public void onClick(View view) {
		// Branches that need order data read fields set by GetDataOrder's reply. Before it
		// arrives, goods_id, order_id and common_id are 0, and bid and kf_online are null.
		switch (view.getId()) {
			case R.id.ll_orderdetail_goods_img:
				// goods_id is sent as text, so "0" is passed when the detail has not loaded yet.
				ObjectUtils.ToDetailActivity(mcontext, 1, goods_id + "", "");
				break;
			//拼团详情
			case R.id.ll_orderdetail_goods_teamdetail:
				Intent intent_tuan = new Intent(mcontext, BaseObject.class);
				intent_tuan.putExtra("title", "团详情");
				intent_tuan.putExtra("need_id", common_id + "");
				mcontext.startActivity(intent_tuan);
				break;
			//		客服
			case R.id.ll_orderdetail_goods_contact:
				Intent intents = new Intent(mcontext, BaseObject.class);
				intents.putExtra("title", "客服");
				// A non-null kf_online from the detail reply is used as is. Otherwise the chat
				// address is built from goods_id, and the bid parameter is added only when bid is
				// non-empty. For example, goods_id 57 with bid null gives only the good_id
				// parameter, while bid "9" adds "&bid=9".
				if (kf_online == null) {
					if (bid == null || bid.equals("")) {
						intents.putExtra("web_url", "http://kf.shop.example/chat?good_id=" + goods_id);
					} else {
						intents.putExtra("web_url", "http://kf.shop.example/chat?good_id=" + goods_id + "&bid=" + bid);
					}
				} else {
					intents.putExtra("web_url", kf_online);
				}
				startActivity(intents);
				break;
			case R.id.ll_orderdetail_bottom_receive_express:
				Intent intent_express = new Intent(mcontext, BaseObject.class);
				intent_express.putExtra("title", "物流详情");
				intent_express.putExtra("need_id", order_sn);
				startActivity(intent_express);
				break;
			//		确认收货
			case R.id.ll_orderdetail_bottom_receive_sure:
				// Asks for confirmation, then sends the finish request. On success setCancel hides
				// only the confirm button, which leaves the express button in the receive bar, and
				// shows the rate bar.
				mainMsg = new MainMsg(mcontext);
				mainMsg.show(mcontext.getWindow().getDecorView(), 0, "是否确认收到货物？");
				mainMsg.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
					@Override
					public void onSure() {
						String address = "https://api.shop.example/api/member/finish_order?id=" + order_id;
						setCancel(address, llOrderdetailBottomReceiveSure, llOrderdetailBottomRateLl);
						mainMsg.close();
					}
				});
				break;
			case R.id.ll_orderdetail_bottom_pay_canel:
				// On a confirmed cancel, the pay bar is swapped for the delete bar. The pay bar is
				// shown only in state 100, so setCancel also hides the payment list here.
				mainMsg = new MainMsg(mcontext);
				mainMsg.show(mcontext.getWindow().getDecorView(), 0, "是否取消订单？");
				mainMsg.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
					@Override
					public void onSure() {
						String address = "https://api.shop.example/api/member/orderCancel?id=" + order_id;
						setCancel(address, llOrderdetailBottomPayLl, llOrderdetailBottomDeteleLl);
						mainMsg.close();
					}
				});
				break;
			case R.id.ll_orderdetail_bottom_pay_topay:
				// Shows only a toast; no payment request is sent.
				ObjectUtils.toast(mcontext, "抱歉，支付方式还未启用");
				break;
			case R.id.ll_orderdetail_bottom_rate_torate:
				// Passes values captured from the detail reply. goods_buy_num + "" turns a null
				// count into the text "null".
				Intent intent = new Intent(mcontext, BaseObject.class);
				intent.putExtra("title", "评价");
				intent.putExtra("good_id", goods_id + "");
				intent.putExtra("id", order_id + "");
				intent.putExtra("buy_num", goods_buy_num + "");
				intent.putExtra("goods_spec", goods_spec);
				intent.putExtra("thumb", goods_img_src);
				startActivity(intent);
				break;
			case R.id.ll_orderdetail_bottom_detele_todetele:
				mainMsg = new MainMsg(mcontext);
				mainMsg.show(mcontext.getWindow().getDecorView(), 0, "是否删除订单？");
				mainMsg.setOnSetSureClickListener(new MainMsg.OnSetSureClickListener() {
					@Override
					public void onSure() {
						String address = "https://api.shop.example/api/member/orderDelete?id=" + order_id;
						// A null showView means nothing replaces the delete button once it is
						// hidden.
						setCancel(address, llOrderdetailBottomDeteleTodetele, null);
						mainMsg.close();
					}
				});
				break;
		}
	}

	private void GetDataOrder(String id) {
		// The network is checked first. With no connection no request is sent, and the
		// reset-network view is set through state 4 along with a toast.
		networkConnected = ObjectUtils.isNetworkConnected(mcontext);
		String address = "https://api.shop.example/api/member/orderDetail?order_sn=" + id;
		MyLog.e("order_sn", id);
		MyLog.e("地址", address);
		if (networkConnected) {
			String getid = LoginState.getInstance().getid(mcontext);
			String getpd = LoginState.getInstance().getpd(mcontext);
			HashMap<String, String> header = new HashMap<>();
			// Uses the same UID/UPSW header pair as setCancel, both taken from LoginState.
			header.put("UID", getid);
			header.put("UPSW", getpd);
			HttpUtils.get(address, header, null, new OrderDetailDataCallback() {

				@Override
				public void onError(Call call, Exception e, int id) {
					// Passes state 2 on failure. Tapping click_resetnetwork retries through the
					// no-argument onClick.
					ObjectUtils.GetDataNet(clickResetnetwork, progress, 2);

				}

				@Override
				public void onResponse(OrderDetailData response, int id) {
					// The page is filled only for code 0 with non-null data. Any other reply shows
					// the no-data view with the server message.
					if (response.getCode() == 0 && response.getData() != null) {
						String status_common = response.getData().getStatus_common();
						kf_online = response.getKf_online();
						bid = response.getData().getBid();
						// The status_common switch runs first and the status_id switch second, so
						// when both match, the second overwrites the text and image. For example,
						// status_common "10" with status_id 102 ends up showing the 102 text and
						// the receive bar.
						switch (status_common) {
							case "0":
								// The leader coupon row's visibility is set again further down
								// from discount_amount, so this setting lasts only until then.
								llOrderdetailGoodsCouponLeaderLl.setVisibility(View.GONE);
								break;
							//拼团进行中
							case "1":
								llOrderdetailStautsTv.setText("拼团还未成功，\n邀请小伙伴们都来拼团吧");
								llOrderdetailStautsImg.setImageResource(R.mipmap.dingdang);
								break;
							//拼团失败
							case "2":
								llOrderdetailStautsTv.setText("未成团,退款成功");
								llOrderdetailStautsImg.setImageResource(R.mipmap.dingdang_no);
								break;
							//拼团成功
							case "10":
								llOrderdetailStautsTv.setText("拼团成功等待发货");
								llOrderdetailStautsImg.setImageResource(R.mipmap.dingdang_yes);
								break;
						}
						status_id = response.getData().getStatus_id();
						switch (status_id) {
							//等待买家付款
							case 100:
								llOrderdetailStautsTv.setText("等待买家付款");
								llOrderdetailStautsImg.setImageResource(R.mipmap.dingdang);
								payStyleLl.setVisibility(View.VISIBLE);
								llOrderdetailBottomPayLl.setVisibility(View.VISIBLE);
								break;
							//等待卖家发货
							case 101:
								llOrderdetailStautsTv.setText("等待卖家发货");
								llOrderdetailStautsImg.setImageResource(R.mipmap.dingdang);
								break;
							//等待买家收货
							case 102:
								llOrderdetailStautsTv.setText("等待买家收货");
								llOrderdetailStautsImg.setImageResource(R.mipmap.dingdang);
								llOrderdetailBottomReceiveLl.setVisibility(View.VISIBLE);
								break;
							//等待买家评价
							case 110:
								llOrderdetailStautsTv.setText("等待买家评价");
								llOrderdetailStautsImg.setImageResource(R.mipmap.dingdang);
								llOrderdetailBottomRateLl.setVisibility(View.VISIBLE);
								// An is_rate of "0" keeps the rate bar. Any other value hides it,
								// overriding the line above.
								if (response.getData().getIs_rate().equals("0")) {
									llOrderdetailBottomRateLl.setVisibility(View.VISIBLE);
								} else {
									llOrderdetailBottomRateLl.setVisibility(View.GONE);
								}
								ll_orderdetail_bottom_rate_applyrefound.setVisibility(View.GONE);
								break;
							//已取消
							case 111:
								llOrderdetailStautsTv.setText("订单已取消");
								llOrderdetailStautsImg.setImageResource(R.mipmap.dingdang);
								llOrderdetailBottomDeteleLl.setVisibility(View.VISIBLE);
								break;
							//等待处理退款
							case 112:
								llOrderdetailStautsTv.setText("等待处理退款");
								llOrderdetailStautsImg.setImageResource(R.mipmap.dingdang);
								break;
							//已退款
							case 113:
								llOrderdetailStautsTv.setText("退款已成功");
								llOrderdetailStautsImg.setImageResource(R.mipmap.dingdang);
								break;
						}
						goods_id = response.getData().getGoods_id();
						order_id = response.getData().getOrder_id();
						llOrderdetailAddressName.setText(response.getData().getName());
						llOrderdetailAddressPhone.setText(response.getData().getMobile());
						// Area and address are joined with no separator.
						llOrderdetailAddressAddress.setText(response.getData().getArea() + response
								.getData().getAddress());
						llOrderdetailGoodsStutas.setText(response.getData().getStatus_name());
						llOrderdetailGoodsTitle.setText(response.getData().getGoods_name());
						llOrderdetailGoodsPrice.setText("￥" + response.getData().getGoods_sell_price());
						goods_buy_num = response.getData().getGoods_buy_num();
						llOrderdetailGoodsNum.setText("x" + goods_buy_num);
						goods_img_src = response.getData().getGoods_img_src();
						goods_spec = response.getData().getGoods_spec();
						llOrderdetailGoodsSpec.setText(goods_spec);
						ObjectUtils.photo(mcontext, goods_img_src, llOrderdetailGoodsImg);
						// Integer.parseInt throws NumberFormatException when common_id is null or
						// not numeric.
						common_id = Integer.parseInt(response.getData().getCommon_id());
						if (common_id > 0) {
							llOrderdetailGoodsTeamdetail.setVisibility(View.VISIBLE);
						} else {
							llOrderdetailGoodsTeamdetail.setVisibility(View.GONE);
						}
						llOrderdetailGoodsPricePay.setText("￥" + response.getData().getOrder_amount());
						llOrderdetailGoodsPriceTotal.setText("￥" + response.getData().getTotal_price());
						llOrderdetailGoodsPriceCoupon.setText("￥" + response.getData()
								.getPreferential_price());
						llOrderdetailGoodsOrderSn.setText(response.getData().getOrder_sn());
						llOrderdetailGoodsPaystyle.setText(response.getData().getPay_name());
						llOrderdetailGoodsPaytime.setText(response.getData().getC_time());
						// An amount of 0 hides the general coupon row. Otherwise, for example, 5
						// shows "-￥5".
						if (response.getData().getAmount() == 0) {
							llOrderdetailGoodsCouponGeneralLl.setVisibility(View.GONE);
						} else {
							llOrderdetailGoodsCouponGeneralLl.setVisibility(View.VISIBLE);
							llOrderdetailGoodsCouponGeneralTv.setText("-￥" + response.getData().getAmount());
						}
						if (response.getData().getDiscount_amount() == 0) {
							llOrderdetailGoodsCouponLeaderLl.setVisibility(View.GONE);
						} else {
							llOrderdetailGoodsCouponLeaderLl.setVisibility(View.VISIBLE);
							llOrderdetailGoodsCouponLeaderTv.setText("-￥" + response.getData()
									.getDiscount_amount());
						}
						// The store coupon row is hidden for every order.
						llOrderdetailGoodsCouponStoreLl.setVisibility(View.GONE);

						// Passes state 1 after filling the page. GetDataNet receives both the
						// reset-network and progress views.
						ObjectUtils.GetDataNet(clickResetnetwork, progress, 1);
					} else {
						noData.setVisibility(View.VISIBLE);
						noDataTv.setText(response.getMsg());
						noDataTv.setVisibility(View.VISIBLE);
					}
				}
			});
		} else {
			ObjectUtils.GetDataNet(clickResetnetwork, progress, 4);
			ObjectUtils.toast(mcontext, "网络连接出现异常");
		}
	}

	private void GetDataListData(String type) {
		// type is appended to a query that already has size=8, so it must start with "&". For
		// example, "&typeid=1" yields size=8&typeid=1.
		String address = "https://api.shop.example/api/goods/lists?size=8" + type;
		networkConnected = ObjectUtils.isNetworkConnected(mcontext);
		// When offline, and in onError, nothing changes, so the grid keeps its previous items.
		if (networkConnected) {
			HttpUtils.get(address, null, new MainListCallback() {
				@Override
				public void onError(Call call, Exception e, int id) {

				}

				@Override
				public void onResponse(MainList response, int id) {
					// The list is cleared before adding, so repeated loads such as a retry replace
					// the items rather than appending to them.
					listdata.clear();
					if (response.getData() != null) {
						listdata.addAll(response.getData().getList());
						adapter.notifyDataSetChanged();
					}
				}
			});
		}
	}

	@OnClick(R.id.click_resetnetwork)
	public void onClick() {
		// Sets state 3, then re-requests both the order detail and the recommended list.
		ObjectUtils.GetDataNet(clickResetnetwork, progress, 3);
		GetDataOrder(order_sn);
		GetDataListData("&typeid=1");
	}

	/**
	 * Sends an authenticated GET to url. On success it hides hideView and, if non-null, shows
	 * showView. The progress overlay covers the request and is hidden on both error and response.
	 */
	private void setCancel(String url, final View hideView, final LinearLayout showView) {
		progressLoading.setVisibility(View.VISIBLE);
		String getid = LoginState.getInstance().getid(mcontext);
		String getpd = LoginState.getInstance().getpd(mcontext);
		HashMap<String, String> header = new HashMap<>();
		header.put("UID", getid);
		header.put("UPSW", getpd);
		HttpUtils.get(url, header, null, new dataCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
				progressLoading.setVisibility(View.GONE);
			}

			@Override
			public void onResponse(data response, int id) {
				progressLoading.setVisibility(View.GONE);
				// The server message is shown whether or not the call succeeded, but views change
				// only on code 0.
				ObjectUtils.toast(mcontext, response.getMsg());
				if (response.getCode() == 0) {
					// status_id still holds the status from the last detail load, so this hides
					// the payment list only for orders loaded as awaiting payment.
					if (status_id == 100) {
						payStyleLl.setVisibility(View.GONE);
					}
					hideView.setVisibility(View.GONE);
					if (showView != null) {
						showView.setVisibility(View.VISIBLE);
					}
				}
			}
		});
	}


}
