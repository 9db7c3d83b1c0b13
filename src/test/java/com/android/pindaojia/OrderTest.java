package com.android.pindaojia;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;

import com.alipay.sdk.app.PayTask;
import com.android.pindaojia.activity.BaseObject;
import com.android.pindaojia.activity.GoodsDetailActivity;
import com.android.pindaojia.activity.MainRecommendType;
import com.android.pindaojia.activity.MainTab;
import com.android.pindaojia.activity.PayActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static com.android.pindaojia.AppRun.popup;
import static com.android.pindaojia.AppRun.row;
import static com.android.pindaojia.AppRun.tap;
import static com.android.pindaojia.AppRun.text;
import static com.android.pindaojia.AppRun.toast;
import static com.android.pindaojia.AppRun.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C8, C9, F1–F4: confirming and paying orders, the orders by status, an order's detail, its parcel, its rating. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
	/**
	 * The goods titles as the home list and the order rows show them.
	 */
	static final String NUTS = "手工坚果礼盒", RICE = "东北五常大米 10斤", CUP = "不锈钢保温杯 500ml", APPLE = "有机红富士苹果 5斤装", ORANGE = "赣南脐橙 10斤";

	@Rule
	public final TestRule server = AppRun.startsServerLoggedIn();

	// ---------------------------------------------------------------- how a user does it

	/** Mine tab › that entry (an order status, 退款/售后, 我的拼团): the MainTab it opens. */
	static MainTab mine(int entry) {
		// The Mine tab must be showing before its entries can be tapped.
		MainActivity app = AppRun.launch();
		tap(app.findViewById(R.id.main_tab_4));
		tap(app.findViewById(entry));
		return AppRun.next(app);
	}

	static void tab(FragmentActivity a, int index) {
		((TabLayout) a.findViewById(R.id.sort_tab)).getTabAt(index).select();
		AppRun.settle();
	}

	/** The list of the page the user sees. */
	static RecyclerView list(FragmentActivity a) {
		// Only a fragment whose user-visible hint is set counts, so after tab() this is the page
		// just selected.
		for (Fragment f : a.getSupportFragmentManager().getFragments()) {
			if (f.getUserVisibleHint() && f.getView() != null && f.getView().findViewById(R.id.listView) != null) return (RecyclerView) f.getView().findViewById(R.id.listView);
		}
		throw new AssertionError("no list shown");
	}

	/** The texts of that id in the rows of the list shown, to its end (more pages load as it is scrolled). */
	static List<String> rows(FragmentActivity a, int id) {
		List<String> rows = AppRun.rows(list(a), id);
		// Reading is repeated until two reads give the same count. For example, reads of 10, 15,
		// 15 stop at 15. Starting at -1 makes the first read always differ.
		for (int seen = -1; rows.size() != seen; rows = AppRun.rows(list(a), id)) seen = rows.size();
		return rows;
	}

	/** A tap on the view of that id in a list's row. */
	static void tapInRow(FragmentActivity a, int position, int id) {
		tap(row(list(a), position).findViewById(id));
	}

	/** Picks a row of a list in a popup. */
	static void pick(int listId, int position) {
		ListView list = (ListView) popup(listId);
		// The position is also passed as the item id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		AppRun.settle();
	}

	/** Lets the app run until it toasts that (a payment answer comes from another thread). */
	static void toasted(String text) {
		// Polls for up to 10 s. The settle after the assertion lets what follows the toast, such
		// as finishing or starting a screen, run.
		long end = System.currentTimeMillis() + 10000;
		while (!text.equals(toast()) && System.currentTimeMillis() < end) AppRun.settle();
		assertEquals(text, toast());
		AppRun.settle();
	}

	static Intent started(Activity from) {
		return shadowOf(from).getNextStartedActivity();
	}

	/** The order page as a user opens it: the goods of that title on the home list › 拼团 (or 单买), and the spec popup's 确定 where one shows. */
	static PayActivity payPage(String goods, boolean group) {
		return payPage(GoodsDetailTest.openFromHome(AppRun.launch(), goods), group);
	}

	static PayActivity payPage(GoodsDetailActivity detail, boolean group) {
		tap(detail, group ? R.id.detail_kaituan_pintuan_ll : R.id.detail_kaituan_single_ll);
		// When no screen has started yet, a spec popup is showing. peek leaves the started intent
		// in place, so AppRun.next still gets it.
		if (shadowOf(detail).peekNextStartedActivity() == null) tap(popup(R.id.ok_tv));
		return AppRun.next(detail);
	}

	// ---------------------------------------------------------------- jobs

	/** C8: quantity, coupon, balance, address, message; the order is placed, Alipay's stand-in leaves it unpaid: 待付款. */
	@Test
	public void confirmAnOrderAndLeaveItUnpaid() {
		PayActivity pay = payPage(NUTS, true);
		assertEquals(NUTS, text(pay, R.id.pay_goods_title));
		assertEquals("拼团价", text(pay, R.id.pay_goods_price_team));
		assertEquals("￥46.00", text(pay, R.id.pay_goods_price));
		assertEquals("王小明  13800000001", text(pay, R.id.pay_address_nameaphone));
		assertEquals("广东省 广州市 天河区天河路 100 号", text(pay, R.id.pay_address_address));
		tap(pay, R.id.btn_plus);
		// 2 × 46.00 = 92.00 before the coupon and balance.
		assertEquals("￥92.00", text(pay, R.id.pay_price_total));
		assertEquals("1张可用", text(pay, R.id.pay_coupon_general_tv));
		tap(pay, R.id.pay_coupon_general_ll);
		pick(R.id.use_list, 1);
		assertEquals("新人无门槛券", text(pay, R.id.pay_coupon_general_tv));
		tap(pay, R.id.pay_balance_use);
		// The coupon and the balance together take 15.00 off the 92.00.
		assertEquals("￥77.00", text(pay, R.id.pay_price_pay));
		type(pay, R.id.pay_msg_edit, "周末送货");
		tap(pay, R.id.pay_post);
		toasted("支付失败");
		assertTrue(pay.isFinishing());

		MainTab orders = mine(R.id.mine_dingdang_1);
		// The new order comes first, ahead of the two unpaid orders the account already had.
		assertEquals(Arrays.asList(NUTS, RICE, NUTS), rows(orders, R.id.item_list_mine_dingdang_title));
		assertEquals("￥77.00", rows(orders, R.id.item_list_mine_dingdang_totalmoney).get(0));
		assertEquals("数量：2", rows(orders, R.id.shuliang).get(0));
	}

	/** C9: 待付款 › 付款 with Alipay; when it answers paid, the app opens the order's team and leaves the list. */
	@Test
	public void payAnUnpaidOrderAndSeeItsTeam() {
		MainTab orders = mine(R.id.mine_dingdang_1);
		assertEquals(Arrays.asList(RICE, NUTS), rows(orders, R.id.item_list_mine_dingdang_title));
		// "9000" is Alipay's result status for a successful payment.
		PayTask.setNextResultStatus("9000");
		tapInRow(orders, 1, R.id.daifukuang_pay);
		toasted("支付成功");
		Intent team = started(orders);
		assertEquals("团详情", team.getStringExtra("title"));
		assertEquals("201", team.getStringExtra("need_id"));
		assertTrue(orders.isFinishing());
	}

	/** F1: the orders by status; cancel (待付款), confirm receipt (待收货) and delete (已取消) change the stand-in's orders. */
	@Test
	public void ordersByStatusAreCancelledReceivedAndDeleted() {
		MainTab orders = mine(R.id.mine_order_all);
		List<String> all = rows(orders, R.id.item_list_mine_dingdang_zhuangtai);
		// rows() loads every page, so all 15 orders are counted.
		assertEquals(15, all.size());
		assertEquals(Arrays.asList("待发货", "待发货", "待付款", "待付款", "待收货", "待收货", "待评价", "待评价"), all.subList(0, 8));
		assertEquals(Arrays.asList(RICE, NUTS), rows(orders, R.id.item_list_mine_dingdang_title).subList(2, 4));

		// Tab 1 is 待付款. Its first row is the rice, so cancelling it leaves the nuts.
		tab(orders, 1);
		tapInRow(orders, 0, R.id.daifukuang_canceldingdang);
		tap(popup(R.id.dialog_ll_yes));
		assertEquals("订单已取消", toast());
		assertEquals(Arrays.asList(NUTS), rows(orders, R.id.item_list_mine_dingdang_title));

		tab(orders, 3);
		assertEquals(Arrays.asList(APPLE, CUP), rows(orders, R.id.item_list_mine_dingdang_title));
		tapInRow(orders, 0, R.id.daishouhuo_queren);
		tap(popup(R.id.dialog_ll_yes));
		assertEquals("已确认收货", toast());
		assertEquals(Arrays.asList(CUP), rows(orders, R.id.item_list_mine_dingdang_title));
		tab(orders, 4);
		// The received order is now first in 待评价.
		assertEquals(APPLE, rows(orders, R.id.item_list_mine_dingdang_title).get(0));

		tab(orders, 0);
		// The cancelled rice order keeps its place at index 2 of all orders.
		assertEquals("已取消", rows(orders, R.id.item_list_mine_dingdang_zhuangtai).get(2));
		tapInRow(orders, 2, R.id.daipinjia_detele);
		tap(popup(R.id.dialog_ll_yes));
		assertEquals("订单已删除", toast());
		// Switching away and back reloads tab 0, so the count reflects the deletion: 15 − 1 = 14.
		tab(orders, 1);
		tab(orders, 0);
		assertEquals(14, rows(orders, R.id.item_list_mine_dingdang_title).size());
	}

	/** F2: an order's detail; its team, its parcel and confirming receipt from there. */
	@Test
	public void orderDetailShowsTheOrder() {
		MainTab orders = mine(R.id.mine_dingdang_3);
		tap(row(list(orders), 1));
		BaseObject detail = AppRun.next(orders);
		assertEquals("订单详情", text(detail, R.id.main_top_title));
		assertEquals("等待买家收货", text(detail, R.id.ll_orderdetail_stauts_tv));
		assertEquals(CUP, text(detail, R.id.ll_orderdetail_goods_title));
		assertEquals("￥70.00", text(detail, R.id.ll_orderdetail_goods_price_pay));
		assertEquals("20240320000005", text(detail, R.id.ll_orderdetail_goods_order_sn));
		assertEquals("广东省 广州市 天河区天河路 100 号", text(detail, R.id.ll_orderdetail_address_address));
		tap(detail, R.id.ll_orderdetail_goods_teamdetail);
		assertEquals("204", started(detail).getStringExtra("need_id"));
		tap(detail, R.id.ll_orderdetail_bottom_receive_express);
		Intent express = started(detail);
		assertEquals("物流详情", express.getStringExtra("title"));
		assertEquals("20240320000005", express.getStringExtra("need_id"));
		tap(detail, R.id.ll_orderdetail_bottom_receive_sure);
		tap(popup(R.id.dialog_ll_yes));
		assertEquals("已确认收货", toast());
		// Once receipt is confirmed, the detail offers the rating section.
		assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_orderdetail_bottom_rate_ll).getVisibility());
	}

	/** F3: 待收货 › 物流: the courier, its number and the parcel's way. */
	@Test
	public void logisticsShowTheParcelsWay() {
		MainTab orders = mine(R.id.mine_dingdang_3);
		tapInRow(orders, 1, R.id.daishouhuo_wuliu);
		BaseObject express = AppRun.next(orders);
		assertEquals("顺丰速运", text(express, R.id.wuliu_kuaidiname));
		assertEquals("SF1001001001", text(express, R.id.wuliu_kuaidinumber));
		ViewGroup way = (ViewGroup) express.findViewById(R.id.wuliu_list);
		assertEquals(3, way.getChildCount());
		assertEquals("2024-03-12 18:20 快件已到达广州天河营业部，正在派送", text(way.getChildAt(0), R.id.item_express_tv));
	}

	/** F4: 待评价 › 评价: no stars is refused; stars and words rate it, and it leaves 待评价. */
	@Test
	public void rateAnOrder() {
		MainTab orders = mine(R.id.mine_dingdang_4);
		assertEquals(Arrays.asList(ORANGE, "纯棉四件套 1.8米床"), rows(orders, R.id.item_list_mine_dingdang_title));
		tapInRow(orders, 0, R.id.daipinjia_pinjia);
		BaseObject rate = AppRun.next(orders);
		tap(rate, R.id.activity_pinjia_finish);
		assertEquals("请选择评价星级", toast());
		assertFalse(rate.isFinishing());
		((RatingBar) rate.findViewById(R.id.activity_pinjia_RatingBar)).setRating(4);
		type(rate, R.id.activity_pinjia_edit, "橙子很甜");
		tap(rate, R.id.activity_pinjia_finish);
		assertEquals("评价成功", toast());
		assertTrue(rate.isFinishing());
		assertEquals(Arrays.asList("纯棉四件套 1.8米床"), rows(mine(R.id.mine_dingdang_4), R.id.item_list_mine_dingdang_title));
	}

	// ---------------------------------------------------------------- rules the jobs rest on

	/** No address: submitting is refused; picked up at a point instead and paid by WeChat (whose stand-in never pays), it waits in 待付款. */
	@Test
	public void withoutAnAddressTheOrderIsRefusedUntilPickedUp() {
		// This logs in as a user without an address, in place of the one the rule logged in.
		AppRun.login("13800000009", AppRun.PASSWORD);
		PayActivity pay = payPage(RICE, false);
		assertEquals("单买价", text(pay, R.id.pay_goods_price_team));
		assertEquals(View.VISIBLE, pay.findViewById(R.id.pay_address_add_ll).getVisibility());
		tap(pay, R.id.pay_post);
		assertEquals("请先添加收货地址", toast());
		assertFalse(pay.isFinishing());
		tap(pay, R.id.pay_radio_self);
		ViewGroup points = (ViewGroup) pay.findViewById(R.id.pay_address_self_ll);
		assertEquals(2, points.getChildCount());
		tap(points.getChildAt(1));
		// Child 1 of the payment styles is WeChat, as the detail confirms below.
		tap(((ViewGroup) pay.findViewById(R.id.pay_style_list)).getChildAt(1));
		tap(pay, R.id.pay_post);
		// No screen is started: the order is placed but not paid.
		assertNull(started(pay));

		MainTab orders = mine(R.id.mine_dingdang_1);
		assertEquals(Arrays.asList(RICE), rows(orders, R.id.item_list_mine_dingdang_title));
		tap(row(list(orders), 0));
		BaseObject detail = AppRun.next(orders);
		assertEquals("西湖自提点 杭州市西湖区文三路 50 号", text(detail, R.id.ll_orderdetail_address_address));
		assertEquals("微信支付", text(detail, R.id.ll_orderdetail_goods_paystyle));
	}

	/** A changed quantity asks the server again: a coupon that fits ×2 is offered, and dropped at ×1. */
	@Test
	public void aChangedQuantityOffersTheCouponsThatFitIt() {
		// At ×1 the pay price is 70.00, so ×2 is 140.00. The 130.00 after picking the new coupon
		// means it takes 10.00 off.
		PayActivity pay = payPage(CUP, true);
		assertEquals("1张可用", text(pay, R.id.pay_coupon_general_tv));
		tap(pay, R.id.btn_plus);
		assertEquals("2张可用", text(pay, R.id.pay_coupon_general_tv));
		tap(pay, R.id.pay_coupon_general_ll);
		pick(R.id.use_list, 1);
		assertEquals("￥130.00", text(pay, R.id.pay_price_pay));
		// Dropping back to ×1 drops the coupon that no longer fits, and the price returns to
		// 70.00.
		tap(pay, R.id.btn_minus);
		assertEquals("1张可用", text(pay, R.id.pay_coupon_general_tv));
		assertEquals("￥70.00", text(pay, R.id.pay_price_pay));
	}

	/** A store coupon claimed on the order page, a general coupon and the balance pay it all: no payment, the order is paid and its new team opens. */
	@Test
	public void couponsAndBalanceThatPayItAllOpenTheTeamAtOnce() {
		MainActivity app = AppRun.launch();
		AppRun.tap(PromotionsTest.nav(app, "免费试用")); // the free trials list it
		MainRecommendType trials = AppRun.next(app);
		tap(row((RecyclerView) trials.findViewById(R.id.listView), R.id.main_list_item_title, ORANGE));
		PayActivity pay = payPage((GoodsDetailActivity) AppRun.next(trials), true);
		assertEquals("2张可用", text(pay, R.id.pay_coupon_store_tv));
		tap(pay, R.id.pay_coupon_store_ll);
		ListView coupons = (ListView) popup(R.id.use_list);
		// The row is kept so its claim button can be tapped after the first pick.
		View unclaimed = coupons.getChildAt(2);
		assertEquals("无门槛减10", text(unclaimed, R.id.price1));
		pick(R.id.use_list, 2); // not claimed yet: not taken
		assertEquals("2张可用", text(pay, R.id.pay_coupon_store_tv));
		tap(unclaimed.findViewById(R.id.item_list_mine_address_get));
		assertEquals("领取成功", toast());
		pick(R.id.use_list, 2);
		tap(pay, R.id.pay_coupon_general_ll);
		pick(R.id.use_list, 1);
		tap(pay, R.id.pay_balance_use);
		// Nothing is left to pay, so no payment step follows. The order is paid at once and its
		// team opens.
		assertEquals("￥0.00", text(pay, R.id.pay_price_pay));
		tap(pay, R.id.pay_post);
		Intent team = started(pay);
		assertEquals("团详情", team.getStringExtra("title"));
		assertEquals("207", team.getStringExtra("need_id"));
		assertTrue(pay.isFinishing());
		// The new order appears first in 待发货.
		assertEquals(ORANGE, rows(mine(R.id.mine_dingdang_2), R.id.item_list_mine_dingdang_title).get(0));
	}
}
