/*
 * Robolectric tests of the member centre reached from the Mine tab, each run under a rule that
 * starts the server with the user already logged in. Every test opens the app on Mine through
 * mine() and taps an entry. It then follows the started screens with AppRun.next, or with open
 * when the screen must be paused and resumed, and checks their rows, texts and toasts. Lists are
 * read with AppRun.rows for RecyclerViews and with nestRows for plain ViewGroup lists, and page
 * picks a fragment's view out of a MainTab. LoginTest also uses mine and tapPopup.
 */
package com.android.pindaojia;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.android.pindaojia.activity.BaseObject;
import com.android.pindaojia.activity.MainTab;
import com.android.pindaojia.activity.mine.TransparentActivity;
import com.android.pindaojia.fragment.member.Fragment_Mine_CollectGoods;
import com.android.pindaojia.fragment.member.Fragment_Mine_CollectStore;
import com.android.pindaojia.fragment.member.Fragment_Mine_Coupon;
import com.android.pindaojia.utils.update.DownloadService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H1–H9: the member centre reached from the Mine tab, logged in as the stand-in's user. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

	/**
	 * The rule from AppRun.startsServerLoggedIn wraps each test, so no test here logs in or starts
	 * the server itself.
	 */
	@Rule
	public final TestRule server = AppRun.startsServerLoggedIn();

	// ---------------------------------------------------------------- how a user does it

	/** The app started and its Mine tab shown. */
	static MainActivity mine() {
		// AppRun.launch gives the main screen, and selecting main_tab_4 makes the Mine tab current
		// before it is returned.
		MainActivity app = AppRun.launch();
		tap(app, R.id.main_tab_4);
		return app;
	}

	/** Taps that view of the popup showing it. */
	static void tapPopup(int id) {
		// popup(id) finds the view in the popup now showing, and AppRun.tap taps that view.
		AppRun.tap(popup(id));
	}

	/** As AppRun.next, keeping the controller (to pause and resume the screen as the system does). */
	static ActivityController<BaseObject> open(Activity from) {
		// The screen is built from the intent the last tap started, and the controller is returned
		// so a test can pause and resume it around a child screen; settle is called before it is
		// handed back.
		ActivityController<BaseObject> c = Robolectric.buildActivity(BaseObject.class, shadowOf(from).getNextStartedActivity()).setup();
		AppRun.settle();
		return c;
	}

	/** The view of the n'th MainTab page showing that fragment. */
	static View page(FragmentActivity a, Class<? extends Fragment> type, int n) {
		// Walks the manager's fragments in order and counts n down over only those of the type, so
		// n=1 gives the second match; e.g. the used-coupon page is page(tab,
		// Fragment_Mine_Coupon.class, 1).
		for (Fragment f : a.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f) && n-- == 0) return f.getView();
		}
		// Too few matching fragments end in an assertion error naming the type rather than a null
		// view.
		throw new AssertionError("no " + type.getSimpleName());
	}

	/** A tap (down, up) on the view of that id in a list's row. */
	static void touch(RecyclerView list, int position, int id) {
		// findViewByPosition returns only laid-out rows, so a row off the screen gives null and
		// fails here.
		View v = list.getLayoutManager().findViewByPosition(position).findViewById(id);
		int[] at = new int[2], origin = new int[2];
		v.getLocationInWindow(at);
		list.getLocationInWindow(origin);
		// The point is the view's centre relative to the list: take the view's window position,
		// subtract the list's, then add half the size; e.g. a 80×40 view at 100,300 in a list at
		// 0,200 gives 140,120.
		float x = at[0] - origin[0] + v.getWidth() / 2f, y = at[1] - origin[1] + v.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// The events go to the list rather than to the row, so the list's own touch handling sees
		// the gesture, with the up sent 50 ms after the down.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		AppRun.settle();
	}

	/** The texts of that id in the rows of a NestFullListView. */
	static List<String> nestRows(ViewGroup list, int id) {
		List<String> out = new ArrayList<>();
		// Rows are the group's direct children, each expected to hold a TextView with that id; a
		// row without one fails with a null pointer.
		for (int i = 0; i < list.getChildCount(); i++) out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
		return out;
	}

	// ---------------------------------------------------------------- jobs

	/** H1: messages; expanding one marks it read, and one is deleted (Mine then counts what is left unread). */
	@Test
	public void messagesExpandToReadAndDelete() {
		MainActivity app = mine();
		tap(app, R.id.mine_message);
		BaseObject box = AppRun.next(app);
		RecyclerView list = (RecyclerView) box.findViewById(R.id.listView);
		// The three titles come in server order, and the first is the one expanded and then
		// deleted.
		assertEquals(Arrays.asList("拼团成功通知", "佣金到账", "欢迎加入拼到家"), AppRun.rows(list, R.id.tv_title));
		// The title is touched as a raw gesture, and expanding it must show that row's content_ll.
		touch(list, 0, R.id.tv_title);
		assertTrue(row(list, 0).findViewById(R.id.content_ll).isShown());
		tap(row(list, 0), R.id.tv_delete);
		assertEquals("删除成功", toast());
		assertEquals(Arrays.asList("佣金到账", "欢迎加入拼到家"), AppRun.rows(list, R.id.tv_title));
		// Leaving Mine and coming back reloads it, so the unread badge drops from 2 to 1 after the
		// delete.
		tap(app, R.id.main_tab_0);
		tap(app, R.id.main_tab_4);
		assertEquals("1", text(app, R.id.num_msg));
	}

	/** H2: the commission list (Fragment_Mine_Money 0) leads to withdrawing, and that to the withdraw history (1). */
	@Test
	public void commissionAndWithdrawHistory() {
		MainActivity app = mine();
		tap(app, R.id.mine_money);
		BaseObject money = AppRun.next(app);
		// The commission screen shows the total of 128.50, and its rows are the members the
		// commission came from.
		assertEquals("128.50", text(money, R.id.price));
		assertEquals(Arrays.asList("拼友阿花", "拼友大壮", "拼友小美"), AppRun.rows((RecyclerView) money.findViewById(R.id.listView), R.id.item_list_mine_money_from));
		tap(money, R.id.ll_bottom_cash);
		BaseObject cash = AppRun.next(money);
		// The withdraw screen shows the 56.00 that can still be withdrawn.
		assertEquals("56.00", text(cash, R.id.price));
		tap(cash, R.id.cash_record);
		BaseObject log = AppRun.next(cash);
		// 72.50 is the history's total: its two rows 22.50 + 50.00, which is also 128.50 minus the
		// 56.00 still withdrawable.
		assertEquals("72.50", text(log, R.id.price));
		assertEquals(Arrays.asList("￥22.50", "￥50.00"), AppRun.rows((RecyclerView) log.findViewById(R.id.listView), R.id.item_list_mine_money_record_price));
	}

	/** H3: withdraw to Alipay (MainMsg 5): the history shows it under review and Mine has that much less. */
	@Test
	public void withdrawCommission() {
		MainActivity app = mine();
		tap(app, R.id.mine_money_cash);
		BaseObject cash = AppRun.next(app);
		assertEquals("56.00", text(cash, R.id.price));
		// The style popup lists payout methods; item 1 is clicked through performItemClick with a
		// view from its adapter, and the style field then reads Alipay.
		tap(cash, R.id.cash_style);
		ListView styles = (ListView) popup(R.id.ll_poplist_list);
		styles.performItemClick(styles.getAdapter().getView(1, null, styles), 1, 1);
		assertEquals("支付宝", text(cash, R.id.cash_style));
		type(cash, R.id.cash_name, "王小明");
		type(cash, R.id.cash_num, "xiaoming@example.com");
		// 30 of the 56.00 withdrawable is requested.
		type(cash, R.id.cash_price, "30");
		tap(cash, R.id.cash_post);
		assertEquals("提现成功", toast());
		assertTrue(cash.isFinishing());
		// On success the withdraw screen finishes and opens the history, whose first row is the
		// new 30.00 request under review.
		BaseObject log = AppRun.next(cash);
		RecyclerView list = (RecyclerView) log.findViewById(R.id.listView);
		assertEquals("￥30.00", AppRun.rows(list, R.id.item_list_mine_money_record_price).get(0));
		assertEquals("审核中", AppRun.rows(list, R.id.item_list_mine_money_record_stauts).get(0));
		tap(app, R.id.main_tab_0);
		tap(app, R.id.main_tab_4);
		// 56.00 - 30 = 26.00 is left withdrawable once Mine reloads.
		assertEquals("26.00", text(app, R.id.mine_money_use));
	}

	/** H3: an incomplete form is refused by the screen; more than is left is flagged while typing and refused by the server. */
	@Test
	public void withdrawingTooMuchOrAnIncompleteFormIsRefused() {
		MainActivity app = mine();
		tap(app, R.id.mine_money_cash);
		BaseObject cash = AppRun.next(app);
		type(cash, R.id.cash_name, "王小明");
		tap(cash, R.id.cash_post);
		// With only the name filled, the screen refuses before sending anything.
		assertEquals("请将信息填写完整", toast());
		type(cash, R.id.cash_num, "wx_xiaoming");
		type(cash, R.id.cash_price, "80");
		// 80 is more than the 56.00 left, and a toast flags it as soon as it is typed, before any
		// tap.
		assertEquals("已超出可提现金额", toast());
		tap(cash, R.id.cash_post);
		// Submitting anyway reaches the server, which refuses, and the screen stays open.
		assertEquals("可提现金额不足", toast());
		assertFalse(cash.isFinishing());
	}

	/** H4: my lottery orders (this user's only); a lost draw's trial result lists its goods' winners (B28); a prize's parcel, received, then reads 待评价 and is rated from its row. */
	@Test
	public void lotteryOrders() {
		MainActivity app = mine();
		tap(app, R.id.mine_lottery);
		BaseObject lottery = AppRun.next(app);
		RecyclerView list = (RecyclerView) lottery.findViewById(R.id.listView);
		// Rows and statuses share server order: index 1 is the lost draw, 2 awaits receipt, 3
		// awaits payment and 4 is cancelled.
		assertEquals(Arrays.asList("手工坚果礼盒", "进口牛奶 1L×12", "东北五常大米 10斤", "有机红富士苹果 5斤装", "家用电热水壶"), AppRun.rows(list, R.id.item_list_mine_dingdang_title));
		assertEquals(Arrays.asList("待发货", "未中奖", "待收货", "待付款", "已取消"), AppRun.rows(list, R.id.item_list_mine_dingdang_zhuangtai));
		// The lost draw's result button opens the trial result for its goods.
		tap(row(list, 1), R.id.item_list_mine_dingdang_lottery_result);
		BaseObject result = AppRun.next(lottery);
		assertEquals("进口牛奶 1L×12", text(result, R.id.title));
		ViewGroup winners = (ViewGroup) result.findViewById(R.id.list_free_result);
		assertEquals("赵哥", text(winners.getChildAt(0), R.id.item_list_sort_free_result_name));
		assertEquals(2, winners.getChildCount()); // a page at a time, to the end
		// Each load-more tap adds the next page: 2 winners, then 3, and a further tap with nothing
		// left turns the label into the end text.
		tap(result, R.id.result_list_loadmore_tv);
		assertEquals("老周", text(winners.getChildAt(2), R.id.item_list_sort_free_result_name));
		tap(result, R.id.result_list_loadmore_tv);
		assertEquals(3, winners.getChildCount());
		assertEquals("已经到底了", text(result, R.id.result_list_loadmore_tv));
		// Row 2 awaits receipt, and its logistics button opens the carrier name and two tracking
		// entries.
		tap(row(list, 2), R.id.daishouhuo_wuliu);
		BaseObject express = AppRun.next(lottery);
		assertEquals("韵达快递", text(express, R.id.wuliu_kuaidiname));
		assertEquals(2, ((ViewGroup) express.findViewById(R.id.wuliu_list)).getChildCount());
		// Confirming receipt asks yes in a popup, after which the row leaves this list and 5 rows
		// become 4.
		tap(row(list, 2), R.id.daishouhuo_queren);
		tapPopup(R.id.dialog_ll_yes);
		assertEquals("已确认收货", toast());
		assertEquals(4, AppRun.rows(list, R.id.item_list_mine_dingdang_title).size());
		// Reopening the list from Mine shows index 2 as awaiting a rating.
		tap(app, R.id.mine_lottery);
		lottery = AppRun.next(app);
		list = (RecyclerView) lottery.findViewById(R.id.listView);
		assertEquals("待评价", AppRun.rows(list, R.id.item_list_mine_dingdang_zhuangtai).get(2));
		// Its rate button opens the rating screen, where a 5-star rating with text is submitted.
		tap(row(list, 2), R.id.daipinjia_pinjia);
		BaseObject rate = AppRun.next(lottery);
		((android.widget.RatingBar) rate.findViewById(R.id.activity_pinjia_RatingBar)).setRating(5);
		AppRun.type(rate, R.id.activity_pinjia_edit, "大米很香");
		tap(rate, R.id.activity_pinjia_finish);
		assertEquals("评价成功", toast());
	}

	/** H4: a lottery order's detail shows what was paid, where it goes and how (a lost draw's payment returned); one waiting for payment is cancelled, a cancelled one deleted. */
	@Test
	public void aLotteryOrderShowsItsDetailIsCancelledAndDeleted() {
		MainActivity app = mine();
		tap(app, R.id.mine_lottery);
		BaseObject lottery = AppRun.next(app);
		RecyclerView list = (RecyclerView) lottery.findViewById(R.id.listView);
		// Tapping a whole row opens its order detail; row 0 awaits shipment and shows the price,
		// address and payment method.
		tap(row(list, 0));
		BaseObject detail = AppRun.next(lottery);
		assertEquals("等待卖家发货", text(detail, R.id.ll_orderdetail_stauts_tv));
		assertEquals("￥0.01", text(detail, R.id.ll_orderdetail_goods_price_total));
		assertEquals("广东省 广州市 天河区天河路 100 号", text(detail, R.id.ll_orderdetail_address_address));
		assertEquals("微信支付", text(detail, R.id.ll_orderdetail_goods_paystyle));
		tap(row(list, 1));
		BaseObject lost = AppRun.next(lottery);
		// The lost draw's detail shows its payment refunded and hides the rating bar.
		assertEquals("退款已成功", text(lost, R.id.ll_orderdetail_stauts_tv));
		assertFalse(lost.findViewById(R.id.ll_orderdetail_bottom_rate_ll).isShown());
		// Row 3, awaiting payment, is cancelled and stays at index 3, so its delete button can be
		// tapped next.
		tap(row(list, 3), R.id.daifukuang_canceldingdang);
		tapPopup(R.id.dialog_ll_yes);
		assertEquals("订单已取消", toast());
		tap(row(list, 3), R.id.daipinjia_detele);
		tapPopup(R.id.dialog_ll_yes);
		assertEquals("订单已删除", toast());
		// Reopened from Mine, the list no longer has the order that awaited payment, while the
		// earlier cancelled one stays last.
		tap(app, R.id.mine_lottery);
		list = (RecyclerView) AppRun.next(app).findViewById(R.id.listView);
		assertEquals(Arrays.asList("待发货", "未中奖", "待收货", "已取消"), AppRun.rows(list, R.id.item_list_mine_dingdang_zhuangtai));
	}

	/** G4: 拼团王 ranks everyone by the teams they opened or joined; this user leads. */
	@Test
	public void groupKingRanksByTeams() {
		MainActivity app = mine();
		tap(app, R.id.mine_rank);
		BaseObject rank = AppRun.next(app);
		// This user ranks first with 6 teams; places one to three fill the podium views and the
		// rest fill list_rank, which is read with nestRows.
		assertEquals("我的排名：1", text(rank, R.id.item_list_mine_rank_mine_num));
		assertEquals("累计：6团", text(rank, R.id.item_list_mine_rank_mine_team));
		assertEquals("拼友小明", text(rank, R.id.rank_one_name));
		assertEquals(Arrays.asList("王阿姨", "李先生"), Arrays.asList(text(rank, R.id.rank_two_name), text(rank, R.id.rank_three_name)));
		assertEquals(Arrays.asList("张姐", "老王", "老周", "赵哥", "孙姐"), nestRows((ViewGroup) rank.findViewById(R.id.list_rank), R.id.item_list_mine_rank_name));
	}

	/** G5: 我的粉丝: the users this user invited. */
	@Test
	public void myFans() {
		MainActivity app = mine();
		tap(app, R.id.mine_fans);
		BaseObject fans = AppRun.next(app);
		// The count line and the two rows both list the users this user invited.
		assertEquals("我推荐的粉丝：2 人", text(fans, R.id.fans_recommend));
		assertEquals(Arrays.asList("拼友小红", "拼友小白"), AppRun.rows((RecyclerView) fans.findViewById(R.id.listView), R.id.item_list_mine_fans_name));
	}

	/** H5: collected goods (one taken out after confirming) and followed stores (MainTab 6). */
	@Test
	public void collectedGoodsAndFollowedStores() {
		MainActivity app = mine();
		tap(app, R.id.mine_collect);
		// The collect entry opens a MainTab whose first tab holds the goods fragment.
		MainTab tab = AppRun.next(app);
		RecyclerView goods = (RecyclerView) page(tab, Fragment_Mine_CollectGoods.class, 0).findViewById(R.id.listView);
		assertEquals(Arrays.asList("手工坚果礼盒", "不锈钢保温杯 500ml"), AppRun.rows(goods, R.id.item_list_mine_collect_title));
		// Tapping a row's collect icon asks for confirmation, and the row is then removed from the
		// same list.
		tap(row(goods, 0), R.id.item_list_mine_collect_collect);
		tapPopup(R.id.dialog_ll_yes);
		assertEquals("已取消收藏", toast());
		assertEquals(Arrays.asList("不锈钢保温杯 500ml"), AppRun.rows(goods, R.id.item_list_mine_collect_title));
		((TabLayout) tab.findViewById(R.id.sort_tab)).getTabAt(1).select();
		// Selecting tab 1 switches pages, and settle is called before the store fragment is looked
		// up.
		AppRun.settle();
		RecyclerView stores = (RecyclerView) page(tab, Fragment_Mine_CollectStore.class, 0).findViewById(R.id.listView);
		assertEquals(Arrays.asList("家居优品店", "海外直邮店"), AppRun.rows(stores, R.id.item_list_mine_collect_title));
		// The first store's follower count line.
		assertEquals("1人关注", AppRun.rows(stores, R.id.item_list_mine_collect_number).get(0));
	}

	/** H6: coupons unused, and used or expired (MainTab 7). */
	@Test
	public void coupons() {
		MainActivity app = mine();
		tap(app, R.id.mine_coupon);
		MainTab tab = AppRun.next(app);
		// Both tabs use Fragment_Mine_Coupon, so page takes index 0 for unused coupons and 1 for
		// used or expired ones.
		RecyclerView unused = (RecyclerView) page(tab, Fragment_Mine_Coupon.class, 0).findViewById(R.id.listView);
		assertEquals(Arrays.asList("平台通用券 满99可用", "新人无门槛券"), AppRun.rows(unused, R.id.item_list_mine_youhuiquan_tv1));
		// The second unused coupon has no expiry date.
		assertEquals("有效期不限", AppRun.rows(unused, R.id.item_list_mine_youhuiquan_tv3).get(1));
		((TabLayout) tab.findViewById(R.id.sort_tab)).getTabAt(1).select();
		AppRun.settle();
		RecyclerView used = (RecyclerView) page(tab, Fragment_Mine_Coupon.class, 1).findViewById(R.id.listView);
		assertEquals(Arrays.asList("618 大促券 满199可用", "春节红包 满59可用"), AppRun.rows(used, R.id.item_list_mine_youhuiquan_tv1));
	}

	/** H7: addresses: make another the default, add one (region picker), edit it, delete one. */
	@Test
	public void addresses() {
		MainActivity app = mine();
		tap(app, R.id.mine_address);
		// open keeps the controller so this list can be paused while the add and edit screens
		// cover it and resumed afterwards.
		ActivityController<BaseObject> screen = open(app);
		BaseObject box = screen.get();
		ViewGroup list = (ViewGroup) box.findViewById(R.id.listView);
		assertEquals(Arrays.asList("王小明(13800000001)", "王大明(13900000009)"), nestRows(list, R.id.item_list_mine_address_name));
		assertEquals("广东省 广州市 天河区天河路 100 号", nestRows(list, R.id.item_list_mine_address_address).get(0));
		// Tapping row 1 makes it the default: its check turns on and row 0's turns off.
		AppRun.tap(list.getChildAt(1));
		assertEquals("设置成功", toast());
		assertTrue(((CompoundButton) list.getChildAt(1).findViewById(R.id.item_list_mine_address_check)).isChecked());
		assertFalse(((CompoundButton) list.getChildAt(0).findViewById(R.id.item_list_mine_address_check)).isChecked());

		tap(box, R.id.address_add);
		TransparentActivity add = AppRun.next(box);
		// The list is paused while the add screen covers it, and the new row is checked only after
		// it resumes and settles.
		screen.pause();
		type(add, R.id.add_name, "赵小花");
		type(add, R.id.add_phone, "13600000006");
		tap(add, R.id.add_address);
		// The region picker is an AlertDialog, and accepting it unchanged fills the address field
		// with the region checked next.
		AppRun.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals("广东省 广州市 越秀区", text(add, R.id.add_address));
		type(add, R.id.add_detailaddress, "北京路 1 号");
		tap(add, R.id.add_save);
		assertEquals("添加成功", toast());
		assertTrue(add.isFinishing());
		screen.resume();
		AppRun.settle();
		// The new address is added as row 2.
		assertEquals("赵小花(13600000006)", nestRows(list, R.id.item_list_mine_address_name).get(2));

		tap(list.getChildAt(2), R.id.item_list_mine_address_xiugai);
		TransparentActivity edit = AppRun.next(box);
		screen.pause();
		assertEquals("北京路 1 号", text(edit, R.id.add_detailaddress));
		type(edit, R.id.add_detailaddress, "北京路 2 号");
		tap(edit, R.id.add_save);
		assertEquals("修改成功", toast());
		screen.resume();
		AppRun.settle();
		// The edited detail follows the region with no separator in the address line.
		assertEquals("广东省 广州市 越秀区北京路 2 号", nestRows(list, R.id.item_list_mine_address_address).get(2));

		// Deleting row 0 after confirming leaves the other two in their order.
		tap(list.getChildAt(0), R.id.item_list_mine_address_delete);
		tapPopup(R.id.dialog_ll_yes);
		assertEquals("删除成功", toast());
		assertEquals(Arrays.asList("王大明(13900000009)", "赵小花(13600000006)"), nestRows(list, R.id.item_list_mine_address_name));
	}

	/** H7: the address form refuses missing fields and a wrong phone number before sending anything. */
	@Test
	public void anIncompleteAddressOrAWrongPhoneIsRefused() {
		MainActivity app = mine();
		tap(app, R.id.mine_address);
		BaseObject box = AppRun.next(app);
		tap(box, R.id.address_add);
		TransparentActivity add = AppRun.next(box);
		type(add, R.id.add_name, "赵小花");
		// 1360000 is too short for a phone number, but the region is still empty, so the first
		// save fails on missing fields.
		type(add, R.id.add_phone, "1360000");
		type(add, R.id.add_detailaddress, "北京路 1 号");
		tap(add, R.id.add_save);
		assertEquals("请填入完整信息", toast());
		tap(add, R.id.add_address);
		// Once a region is picked every field is filled, and the phone check is what refuses the
		// save.
		AppRun.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
		tap(add, R.id.add_save);
		assertEquals("请输入正确的手机号", toast());
		// Neither refusal finishes the form.
		assertFalse(add.isFinishing());
	}

	/** H8: the help centre is the help page in Fragment_Main_WebView. */
	@Test
	public void helpCentre() {
		MainActivity app = mine();
		tap(app, R.id.mine_question);
		BaseObject help = AppRun.next(app);
		// The help page is checked by the last URL the WebView was asked to load, not by its
		// content.
		assertEquals("http://www.shop-content.example/content/index/22", shadowOf((WebView) help.findViewById(R.id.webView1)).getLastLoadedUrl());
	}

	/** H9: about us, and a newer version on the server offers its download (DownloadService). */
	@Test
	public void aboutUsOffersTheNewerVersion() {
		MainActivity app = mine();
		tap(app, R.id.mine_about);
		BaseObject about = AppRun.next(app);
		assertEquals("400-800-1234", text(about, R.id.aboutus_phone));
		// The installed version name is shown, and the server offers a newer one, so the check
		// opens the dialog found by tag upVersionDialog.
		assertEquals("当前版本1.0", text(about, R.id.aboutus_version));
		tap(about, R.id.aboutus_update);
		View dialog = upVersionDialog(about).getView();
		assertEquals("V(1.1.0)", text(dialog, R.id.tv_version_name));
		// Accepting starts DownloadService with the apk address in the update extra, read back as
		// the application's next started service.
		tap(dialog, R.id.tv_yes);
		assertEquals("正在下载，请在通知栏查看下载进度", toast());
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
		assertEquals("https://shop.example/download/pindaojia-1.1.0.apk", service.getStringExtra("update"));
	}

	/** H9: with the server's version installed already, the check says so and closes. */
	@Test
	public void noNewerVersionIsSaidSo() {
		// Raising the installed versionCode to 2 before launch matches the server's version, so
		// the check finds nothing newer and adds no dialog.
		PackageInfo installed = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
		installed.versionCode = 2;
		MainActivity app = mine();
		tap(app, R.id.mine_about);
		BaseObject about = AppRun.next(app);
		tap(about, R.id.aboutus_update);
		assertEquals("未检测到最新版本", toast());
		assertEquals(null, upVersionDialog(about));
	}

	/**
	 * Looks the dialog up by tag in the platform fragment manager, not the support one, and gives
	 * null when none was added.
	 */
	static android.app.DialogFragment upVersionDialog(Activity a) {
		return (android.app.DialogFragment) a.getFragmentManager().findFragmentByTag("upVersionDialog");
	}}
