/*
 * Robolectric tests that walk the after-sales and group screens the way a user does, against the
 * server that the rule starts with a user logged in. Each test reaches a screen through the mine
 * tab's lists, via OrderTest and AppRun helpers, taps controls and checks texts, toasts and
 * started intents. Most tests then reopen a list or the square to see that the server kept the
 * change. The tests share two helpers: line joins the visible texts of a team page's status line,
 * and square taps the square tab and returns its list.
 */
package com.android.pindaojia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.android.pindaojia.activity.BaseObject;
import com.android.pindaojia.activity.GoodsDetailActivity;
import com.android.pindaojia.activity.MainTab;
import com.android.pindaojia.activity.PayActivity;
import com.android.pindaojia.activity.mine.RefundDetailActivity;
import com.android.pindaojia.activity.mine.TransparentActivity;
import com.android.pindaojia.fragment.Fragment3;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.rules.TestRule;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static com.android.pindaojia.AppRun.popup;
import static com.android.pindaojia.AppRun.returnTo;
import static com.android.pindaojia.AppRun.row;
import static com.android.pindaojia.AppRun.tap;
import static com.android.pindaojia.AppRun.text;
import static com.android.pindaojia.AppRun.toast;
import static com.android.pindaojia.AppRun.type;
import static com.android.pindaojia.OrderTest.CUP;
import static com.android.pindaojia.OrderTest.NUTS;
import static com.android.pindaojia.OrderTest.ORANGE;
import static com.android.pindaojia.OrderTest.list;
import static com.android.pindaojia.OrderTest.mine;
import static com.android.pindaojia.OrderTest.pick;
import static com.android.pindaojia.OrderTest.rows;
import static com.android.pindaojia.OrderTest.started;
import static com.android.pindaojia.OrderTest.tab;
import static com.android.pindaojia.OrderTest.tapInRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F5–F8 refunds and returns, G1–G3 my groups, a team's page, publishing a group to the square. */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesTeamTest {
	/**
	 * Goods titles used by the refund and group lists; they are compared with row texts as they
	 * are, so they must match the server's data exactly.
	 */
	static final String MILK = "进口牛奶 1L×12", TOWEL = "竹纤维毛巾 三条装";

	/**
	 * JUnit applies this rule around each test method here; the tests open the mine tab's order,
	 * refund and group lists straight away, which only a logged-in user can see.
	 */
	@Rule
	public final TestRule server = AppRun.startsServerLoggedIn();

	/** What a team page's line under the members reads: its shown texts, together. */
	static String line(BaseObject team) {
		// The status line is reached as the parent of ll_tuan_detail_msg, so all of its sibling
		// views are read; each child must be a TextView or the cast below throws.
		ViewGroup line = (ViewGroup) team.findViewById(R.id.ll_tuan_detail_msg).getParent();
		StringBuilder out = new StringBuilder();
		// Only children that are shown are joined, so hidden parts drop out; for example, an open
		// team needing one more person reads "还差1人成团".
		for (int i = 0; i < line.getChildCount(); i++) if (line.getChildAt(i).isShown()) out.append(((TextView) line.getChildAt(i)).getText());
		return out.toString();
	}

	/** The square tab's list. */
	static RecyclerView square(MainActivity app) {
		// The tab is tapped first so that Fragment3 is attached before the fragment manager is
		// searched; each call taps it again, which is why callers call square anew after other
		// screens.
		tap(app.findViewById(R.id.main_tab_2));
		for (android.support.v4.app.Fragment f : app.getSupportFragmentManager().getFragments()) {
			// The first Fragment3 found wins; its view must already exist, or getView returns null
			// here.
			if (f instanceof Fragment3) return (RecyclerView) f.getView().findViewById(R.id.listView);
		}
		throw new AssertionError("no square");
	}

	/** F5: 待评价 › 退款退货: type, reason, a photo from the gallery, a note; the refund list then shows it. */
	@Test
	public void applyForARefundWithAPhoto() throws Exception {
		// mine_dingdang_4 is the order list whose first row offers "退款退货"; OrderTest.mine opens it
		// from the mine tab.
		MainTab orders = mine(R.id.mine_dingdang_4);
		assertEquals("退款退货", rows(orders, R.id.daipinjia_wuliu).get(0));
		tapInRow(orders, 0, R.id.daipinjia_wuliu);
		RefundDetailActivity apply = AppRun.next(orders);
		assertEquals("提交申请", text(apply, R.id.main_top_title));
		// Submitting before choosing anything must be refused with the incomplete-form toast, so
		// the checks below start from an empty form.
		tap(apply, R.id.photo);
		assertEquals("信息填写完整", toast());
		tap(apply, R.id.service_apply);
		// Index 1 of the popup list is picked, and the button then shows the chosen type; the
		// reason below uses index 3 the same way.
		pick(R.id.ll_poplist_list, 1);
		assertEquals("退货退款", text(apply, R.id.service_apply));
		tap(apply, R.id.result_apply);
		pick(R.id.ll_poplist_list, 3);
		assertEquals("商品破损，有污渍", text(apply, R.id.result_apply));

		GridView photos = (GridView) apply.findViewById(R.id.gridphoto);
		// The grid's first cell holds the pick button, which opens a popup with a gallery choice.
		tap(photos.getChildAt(0).findViewById(R.id.ic_image_pick));
		tap(popup(R.id.photo_gallery));
		// Robolectric records the gallery intent instead of running it, so the test answers it
		// itself with receiveResult below.
		Intent gallery = shadowOf(apply).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
		File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			// A real 40×40 PNG is written to the cache dir so that the app has a decodable file
			// behind the returned URI.
			Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(apply).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
		// The photo is added asynchronously, so the adapter is polled for up to 10 seconds,
		// settling each time; the assert after the loop catches a timeout.
		for (long end = System.currentTimeMillis() + 10000; photos.getAdapter().getCount() < 2 && System.currentTimeMillis() < end; ) AppRun.settle();
		assertEquals(2, photos.getAdapter().getCount());
		type(apply, R.id.content_apply, "收到时箱子压坏了");
		tap(apply, R.id.photo);
		// The filled form is now accepted; the toast confirms it and the activity finishing shows
		// that the screen closes itself.
		assertEquals("申请已提交，请等待商家处理", toast());
		assertTrue(apply.isFinishing());

		// Reopening the refund list checks that the new refund, for ORANGE, is listed first with
		// its pending status.
		MainTab refunds = mine(R.id.mine_dingdang_5);
		assertEquals(ORANGE, rows(refunds, R.id.item_list_mine_dingdang_title).get(0));
		assertEquals("退款申请中", rows(refunds, R.id.item_list_mine_dingdang_zhuangtai).get(0));
	}

	/** F6: 退款/售后 lists the refunds with what can be done next; 再次申请 opens the application for a refused one. */
	@Test
	public void refundListOffersTheNextStep() {
		MainTab refunds = mine(R.id.mine_dingdang_5);
		// Three refunds in list order, each with its status and the action its state allows; the
		// three lists are checked in the same order.
		assertEquals(Arrays.asList(MILK, TOWEL, CUP), rows(refunds, R.id.item_list_mine_dingdang_title));
		assertEquals(Arrays.asList("商家已拒绝", "等待商家收货", "待退货"), rows(refunds, R.id.item_list_mine_dingdang_zhuangtai));
		assertEquals(Arrays.asList("再次申请", "退货信息", "退货"), rows(refunds, R.id.item_list_mine_dingdang_refound_apply));
		tapInRow(refunds, 0, R.id.item_list_mine_dingdang_refound_apply);
		// started returns the intent the tap launched; the refused refund reapplies with
		// refund_type 2 and its id as the string "15", not an int.
		Intent again = started(refunds);
		assertEquals(2, again.getIntExtra("refund_type", -1));
		assertEquals("15", again.getStringExtra("refund_id"));
	}

	/** F7: 详情 shows where a refund stands, with the seller's reason when refused. */
	@Test
	public void refundStatusShowsTheSellersAnswer() {
		MainTab refunds = mine(R.id.mine_dingdang_5);
		// The detail button of row 0, the refused refund, opens the same RefundDetailActivity,
		// which here shows status and reason.
		tapInRow(refunds, 0, R.id.item_list_mine_dingdang_refound_detail);
		RefundDetailActivity detail = AppRun.next(refunds);
		assertEquals("退款详情", text(detail, R.id.main_top_title));
		assertEquals("商家拒绝了您的退款申请", text(detail, R.id.ll_detail_stauts_tv));
		assertEquals("拒绝原因：商品已拆封，不支持仅退款", text(detail, R.id.ll_detail_stauts_reason));
	}

	/** F8: 退货 shows the seller's return address and takes the parcel's courier and number; 退货信息 then shows them. */
	@Test
	public void returnShippingIsEnteredThenShown() {
		MainTab refunds = mine(R.id.mine_dingdang_5);
		tapInRow(refunds, 2, R.id.item_list_mine_dingdang_refound_apply);
		RefundDetailActivity ship = AppRun.next(refunds);
		assertEquals("退货信息", text(ship, R.id.main_top_title));
		assertEquals("家居优品店售后", text(ship, R.id.ll_express_store_name));
		assertEquals("浙江省 杭州市 余杭区 仓前街道 2 号", text(ship, R.id.ll_express_store_address));
		// An empty courier form is refused before anything is sent.
		tap(ship, R.id.post);
		assertEquals("信息未填写完整", toast());
		type(ship, R.id.ll_express_edit_name, "顺丰速运");
		type(ship, R.id.ll_express_edit_number, "SF9009009009");
		tap(ship, R.id.post);
		assertEquals("提交成功", toast());
		assertTrue(ship.isFinishing());

		MainTab again = mine(R.id.mine_dingdang_5);
		// After submitting, the third row's action changes from "退货" to "退货信息".
		assertEquals("退货信息", rows(again, R.id.item_list_mine_dingdang_refound_apply).get(2));
		tapInRow(again, 2, R.id.item_list_mine_dingdang_refound_apply);
		RefundDetailActivity shown = AppRun.next(again);
		// On the reopened screen the post button reads "返回" and the entered courier and number
		// appear as text, not as edit fields.
		assertEquals("返回", text(shown, R.id.post));
		assertEquals("顺丰速运", text(shown, R.id.ll_express_tv_name));
		assertEquals("SF9009009009", text(shown, R.id.ll_express_tv_number));
	}

	/** G1: 我的拼团 by status: all, open, succeeded, failed. */
	@Test
	public void myGroupsByStatus() {
		MainTab groups = mine(R.id.mine_group);
		// The all tab lists six groups; tabs 1 to 3 below are filtered views that keep this order.
		assertEquals(Arrays.asList(MILK, TOWEL, NUTS, CUP, ORANGE, "家用电热水壶"), rows(groups, R.id.item_list_mine_tuan_title));
		assertEquals(Arrays.asList("拼团成功", "拼团中", "拼团中", "拼团成功", "拼团失败", "拼团失败"), rows(groups, R.id.item_list_mine_tuan_tuanzhuangtai));
		tab(groups, 1);
		assertEquals(Arrays.asList(TOWEL, NUTS), rows(groups, R.id.item_list_mine_tuan_title));
		tab(groups, 2);
		assertEquals(Arrays.asList(MILK, CUP), rows(groups, R.id.item_list_mine_tuan_title));
		tab(groups, 3);
		assertEquals(Arrays.asList(ORANGE, "家用电热水壶"), rows(groups, R.id.item_list_mine_tuan_title));
	}

	/** G2: a team's page: join someone's open team from the square (its count follows the team's); invite to my open team; a failed team sends to the goods. */
	@Test
	public void teamPageJoinsInvitesOrStartsAgain() {
		MainActivity app = AppRun.launch();
		// The square shows how many people each team still needs; the first team needs 0.
		assertEquals(Arrays.asList("0", "1"), AppRun.rows(square(app), R.id.item_list_square_num_need)); // 王阿姨's team is full
		tap(row(square(app), 1));
		BaseObject team = AppRun.next(app);
		assertEquals("东北五常大米 10斤", text(team, R.id.ll_tuan_goods_title));
		// The second square team still needs one person, so its status line reads "还差1人成团".
		assertEquals("还差1人成团", line(team));
		assertEquals("02", text(team, R.id.countdown_hour));
		ViewGroup members = (ViewGroup) team.findViewById(R.id.ll_tuan_detail_info_isopen_listview);
		// Tapping the open-members bar fills the list: the leader, then a placeholder row inviting
		// a join.
		tap(team, R.id.ll_tuan_detail_info_isopen_ll);
		assertEquals(2, members.getChildCount());
		assertEquals("等你来", text(members.getChildAt(1), R.id.item_share_memberinfo_name));
		assertEquals(" 参团", text(members.getChildAt(1), R.id.item_share_memberinfo_time));
		tap(team, R.id.ll_tuan_bottom_common_can);
		PayActivity join = AppRun.next(team);
		// The extra is read through get and String.valueOf, so the check passes whatever type the
		// extra holds.
		assertEquals("1", String.valueOf(join.getIntent().getExtras().get("common_id")));
		assertEquals("拼团价", text(join, R.id.pay_goods_price_team));
		assertEquals("￥34.00", text(join, R.id.pay_goods_price));
		tap(join, R.id.pay_post);
		// The payment toast reports failure, yet the next line shows the team now needs 0, so the
		// join is counted by the server even though the payment failed.
		OrderTest.toasted("支付失败");
		assertEquals(Arrays.asList("0", "0"), AppRun.rows(square(AppRun.launch()), R.id.item_list_square_num_need));

		MainTab groups = mine(R.id.mine_group);
		tab(groups, 1);
		// In the open tab, the first row's invite button opens my own team's page, which asks to
		// invite friends.
		tapInRow(groups, 0, R.id.item_list_mine_tuan_invaite);
		BaseObject mine = AppRun.next(groups);
		assertEquals("还差1人成团，点击右上角邀请好友", text(mine, R.id.ll_tuan_bottom_common_invite_tv));
		// The invite page starts another screen at once, with show_type 1.
		assertEquals(1, started(mine).getIntExtra("show_type", -1));

		tab(groups, 3);
		tapInRow(groups, 0, R.id.item_list_mine_tuan_pintuandetail);
		BaseObject failed = AppRun.next(groups);
		assertEquals("拼团失败，款项将原路退回", line(failed));
		// On a failed team, the open-again button leads to the goods detail of that team's goods,
		// id "10".
		tap(failed, R.id.ll_tuan_bottom_fail_kai);
		Intent goods = started(failed);
		assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
		assertEquals("10", goods.getStringExtra("detailid"));
	}

	/** G3: 拼团中 › 发布: words needed; once published, the row only invites and the square lists it first. */
	@Test
	public void publishMyGroupToTheSquare() {
		MainTab groups = mine(R.id.mine_group);
		tab(groups, 1);
		// Row 1 of the open tab is NUTS; its publish button opens TransparentActivity, titled with
		// that goods.
		tapInRow(groups, 1, R.id.item_list_mine_tuan_update);
		TransparentActivity publish = AppRun.next(groups);
		assertEquals(NUTS, text(publish, R.id.ll_update_title));
		// An empty text is refused with a toast before anything is published.
		tap(publish, R.id.tv_yes);
		assertEquals("请填写发布内容", toast());
		type(publish, R.id.ll_update_content, "坚果很香，还差一人");
		tap(publish, R.id.tv_yes);
		assertEquals("发布成功", toast());
		// returnTo brings back the group list, so isupdate and the row's views can be read as they
		// are after the publish.
		returnTo(groups, publish);
		assertTrue(groups.isupdate);
		// After publishing, the row's publish button is GONE, leaving only the invite.
		assertEquals(android.view.View.GONE, row(list(groups), 1).findViewById(R.id.item_list_mine_tuan_update).getVisibility());

		// A fresh launch's square lists the new text first.
		assertEquals("坚果很香，还差一人", AppRun.rows(square(AppRun.launch()), R.id.item_list_square_content).get(0));
	}

	/** Joining a goods' open team through its spec choice keeps the team and fills it; the team page left open then offers a join that the order page refuses. */
	@Test
	public void joiningFillsTheTeamAndAFullTeamIsRefused() {
		GoodsDetailActivity detail = GoodsDetailTest.openFromHome(AppRun.launch(), OrderTest.APPLE);
		// The goods detail's first recommended team is the one this test joins.
		tap(((ViewGroup) detail.findViewById(R.id.detail_list_laituantuijiang)).getChildAt(0)); // 王阿姨's open team
		BaseObject team = AppRun.next(detail);
		tap(team, R.id.ll_tuan_bottom_common_can);
		// Joining through the team page needs a spec: the first option is picked in the popup, and
		// OK opens the pay page.
		tap(((ViewGroup) popup(R.id.sscb_color)).getChildAt(0));
		tap(popup(R.id.ok_tv));
		PayActivity join = AppRun.next(team);
		// Here common_id is read as a string, "101", the id of the team joined.
		assertEquals("101", join.getIntent().getStringExtra("common_id"));
		assertEquals("￥22.00", text(join, R.id.pay_goods_price));
		tap(join, R.id.pay_post);
		OrderTest.toasted("支付失败");

		MainTab groups = mine(R.id.mine_group);
		tab(groups, 2);
		// The joined team now appears under the succeeded tab; its row is found by the goods
		// title, not by position.
		tap(row(list(groups), R.id.item_list_mine_tuan_title, OrderTest.APPLE).findViewById(R.id.item_list_mine_tuan_pintuandetail));
		assertEquals("拼团成功", line(AppRun.next(groups)));
		// The team page opened before the join is still on the stack and still offers a join;
		// going through the spec popup again now opens a page with the ended-team notice.
		tap(team, R.id.ll_tuan_bottom_common_can);
		tap(((ViewGroup) popup(R.id.sscb_color)).getChildAt(0));
		tap(popup(R.id.ok_tv));
		assertEquals("该团已结束，请重新开团", text(AppRun.next(team), R.id.no_data_tv));
	}

	/** Joining a team of two-spec goods: changing the colour to one that has no item of the chosen size asks for the whole spec, and the popup stays. */
	@Test
	public void aSpecThatNoItemHasAsksForTheWholeSpec() {
		GoodsDetailActivity detail = GoodsDetailTest.openFromHome(AppRun.launch(), "纯棉四件套 1.8米床");
		tap(((ViewGroup) detail.findViewById(R.id.detail_list_laituantuijiang)).getChildAt(0)); // 老周's open team
		BaseObject team = AppRun.next(detail);
		tap(team, R.id.ll_tuan_bottom_common_can);
		ViewGroup specs = (ViewGroup) popup(R.id.list_spec);
		ViewGroup colours = (ViewGroup) specs.getChildAt(0).findViewById(R.id.sscb_color);
		// Grey is the first colour, and 1.5米 is the second size; together they make a spec that
		// has an item.
		tap(colours.getChildAt(0)); // 灰色
		tap(((ViewGroup) specs.getChildAt(1).findViewById(R.id.sscb_color)).getChildAt(1)); // 1.5米
		// Switching to pink leaves a colour and size that no item has, so the choice is no longer
		// complete.
		tap(colours.getChildAt(1)); // 粉色: no 粉色 1.5米
		// has_choose_tv lives in the popup, so it is found through the spec list's root view.
		assertEquals("请选择完整", text(specs.getRootView(), R.id.has_choose_tv));
		tap(popup(R.id.ok_tv));
		// OK with an incomplete spec toasts no stock; no pay page opens.
		assertEquals("暂无库存", toast());
	}
}
