// Stand-in of the shop's server, not the real one (which can't be had here): see the class comment below.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in of the shop's server (m.shop.example, api.shop.example, m.mall.example ... whatever the
 * host): not the real server, which can't be had here. It listens on 127.0.0.1 at a free port and
 * answers the paths the app calls with JSON in the shapes the app's models read ({code, msg, data};
 * code 0 = success), from the data in shop.json beside it. What the app sends (an id, a keyword, a
 * page) picks the answer, and calls that change something change what later calls return. Member
 * paths want the UID / UPSW headers of a logged-in user.
 */
public class ShopServer {
	private final HttpServer http;
	final JsonObject db;

	public ShopServer() throws IOException {
		try (InputStream in = ShopServer.class.getResourceAsStream("shop.json")) {
			db = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		}
		for (JsonElement e : table("goods")) { // the discount (折) that the group price gives, e.g. 7.3
			JsonObject g = e.getAsJsonObject();
			g.addProperty("discount_price", Math.round(money(str(g, "team_price")) / money(str(g, "price")) * 100) / 10.0);
		}
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.createContext("/", this::handle);
		http.setExecutor(Executors.newFixedThreadPool(4));
	}

	/** Starts listening; returns the port. */
	public int start() {
		http.start();
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	private void handle(HttpExchange ex) throws IOException {
		byte[] out;
		int status = 200;
		try {
			Req r = new Req(ex);
			JsonElement answer;
			synchronized (db) {
				answer = route(r);
			}
			if (answer == null) {
				status = 404;
				answer = fail("没有这个接口: " + r.path);
			}
			out = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
		} catch (RuntimeException e) {
			status = 500;
			out = new Gson().toJson(fail(String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(status, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}

	/** The answer of one path, or null when the server has no such path. */
	JsonElement route(Req r) {
		switch (r.path) {
			// ---- home
			case "/api/goods/getGoodsCat":
				return goodsCat(r);
			case "/api/home/getTA":
				return ok(obj("list", db.getAsJsonObject("ta").get(r.s("posid"))));
			case "/api/home/getSpread":
				return ok(db.get("spread"));
			case "/api/home/getNav":
				return ok(obj("list", db.getAsJsonObject("nav").get(r.s("typeid"))));
			case "/api/home/getAd":
				return ok(obj("ad", db.getAsJsonObject("ads").get(r.s("typeid"))));
			case "/api/topic/getTopicGoods":
				return ok(obj("list", page(goodsOf(db.getAsJsonObject("topic_goods").getAsJsonArray(r.s("typeid"))), r, 10)));
			case "/api/goods/order_notice":
				return notice();
			// ---- goods lists
			case "/api/goods/lists":
				return goodsLists(r);
			// ---- account
			case "/api/login/act_login":
				return login(r);
			// ---- browse
			case "/api/goods/square":
				return square(r);
			case "/api/goods/getcat":
				return catTree();
			// ---- flash sales, brands, overseas, topics, stores street
			case "/api/goods/kill":
				return kills(r);
			case "/api/goods/ad/4":
				return ok(new com.google.gson.JsonPrimitive(""));
			case "/api/goods/comms":
				return comms(r);
			case "/api/goods/brand":
				return brands(r);
			case "/api/goods/brand_goods":
				return brandGoods(r);
			case "/api/goods/nation":
				return nations(r);
			case "/api/goods/nation_goods":
				return nationGoods(r);
			case "/api/goods/news":
				return ok(obj("user1", table("news_users"), "user2", table("news_users"), "list", page(newest(), r, 10)));
			case "/api/goods/free_discount":
			case "/api/goods/zcgoods":
			case "/api/goods/brand_kill":
				return activity(r);
			case "/api/topic/index":
				return topic(r);
			case "/api/topic/lists":
				return topics();
			case "/api/store/lists":
				return storeStreet(r);
			case "/api/goods/luck":
				return luck(r);
			// ---- goods detail, stores
			case "/api/goods/show":
				return goodsShow(r);
			case "/api/goods/rate":
				return goodsRate(r);
			case "/api/member/favAddOrDelete":
				return favToggle(r);
			case "/api/store/index":
				return storeIndex(r);
			case "/api/store/goods":
				return storeGoods(r);
			case "/api/store/guanzhu":
				return storeFollow(r);
			case "/api/store/coupon_get":
				return couponGet(r);
			case "/api/store/info":
				return storeInfo(r);
			// ---- account, member centre
			case "/api/login/send_verify_code":
				return sendCode(r);
			case "/api/login/register":
				return register(r);
			case "/api/member/index":
				return memberIndex(r);
			case "/api/member/photo":
			case "/api/member/chnickname":
			case "/api/member/chmobile":
			case "/api/member/chpwd":
				return memberEdit(r);
			case "/api/member/message":
			case "/api/member/messageRead":
			case "/api/member/messageRemove":
				return messages(r);
			case "/api/member/comms_list":
			case "/api/member/withdraw_commission_log":
			case "/api/member/withdraw_commission":
				return commission(r);
			case "/api/member/order_lottery":
				return lotteryOrders(r);
			case "/api/member/team_sort":
				return teamSort(r);
			case "/api/member/myivt_list":
				return fans(r);
			case "/api/member/fav":
				return favList(r);
			case "/api/member/favDelete":
				return favDelete(r);
			case "/api/member/store_fav":
				return storeFavList(r);
			case "/api/member/coupon":
				return coupons(r);
			case "/api/member/addressList":
			case "/api/member/addressDefault":
			case "/api/member/addressDelete":
			case "/api/member/addressAdd":
			case "/api/member/addressUpdate":
				return addresses(r);
			case "/api/home/contactUs":
				return ok(db.get("contact"));
			case "/api/goods/version":
				return ok(db.get("version"));
			// ---- orders, pay, refunds, teams
			case "/api/order/confirm":
				return orderConfirm(r);
			case "/api/order/create":
				return orderCreate(r);
			case "/api/order/pay":
				return orderPay(r);
			case "/api/order/getcommonid":
				return orderCommonId(r);
			case "/api/member/order":
				return memberOrders(r);
			case "/api/member/orderCancel":
				return orderStep(r, 100, 111, "订单已取消");
			case "/api/member/finish_order":
				return orderStep(r, 102, 110, "已确认收货");
			case "/api/member/orderDelete":
				return orderDelete(r);
			case "/api/member/orderDetail":
				return orderDetail(r);
			case "/api/member/orderShip":
				return orderShip(r);
			case "/api/member/orderRate":
				return orderRate(r);
			case "/api/member/submit_apply_refund":
				return refundApply(r);
			case "/api/member/refund_order_lists":
				return refundList(r);
			case "/api/member/refund_detail":
				return refundDetail(r);
			case "/api/member/business_address":
			case "/api/member/refund_shipping":
				return refundAddress(r);
			case "/api/member/shipping":
				return refundShip(r);
			case "/api/member/team":
				return memberTeams(r);
			case "/api/member/issue":
				return issue(r);
			case "/api/goods/team":
				return teamDetail(r);
			case "/api/home/banner":
				return banner();
			// ---- same city, cities, web
			case "/api/city/posCity":
				return setCity(r, find(table("cities"), "name", r.s("city")));
			case "/api/city/setLocalCity":
				return setCity(r, find(table("cities"), "id", r.s("id")));
			case "/api/city/lists":
				return ok(table("cities"));
			case "/api/city/index":
				return cityIndex(r);
			case "/api/city/getCityGoods":
				return cityGoods(r);
			default:
				return null;
		}
	}

	/** Top categories, and the sub-categories of id when one is asked for. */
	private JsonElement goodsCat(Req r) {
		if (!r.s("top").isEmpty()) return catTabs(r);
		String parent = r.s("id").isEmpty() ? "0" : r.s("id");
		JsonArray sub = parent.equals("0") ? new JsonArray() : children("cats", parent);
		return ok(obj("cat_list", parent.equals("0") ? children("cats", "0") : sub, "cat_isrec", sub));
	}

	private int notices;

	/** Who just opened or joined a team (its leader opened it, the others joined), latest first: the next of them, in turn. */
	private JsonElement notice() {
		java.util.List<JsonObject> all = new java.util.ArrayList<>();
		for (JsonElement e : table("teams")) {
			JsonObject t = e.getAsJsonObject();
			for (JsonElement m : members(t)) {
				JsonObject p = m.getAsJsonObject();
				boolean leader = str(p, "mid").equals(str(t, "mid"));
				all.add(obj("id", Integer.parseInt(str(t, "id")), "message", str(p, "mobile") + (leader ? " 刚刚开了一个团" : " 刚刚参加了拼团"), "avatar", str(p, "avatar"), "c_time", str(p, "c_time")));
			}
		}
		all.sort((a, b) -> str(b, "c_time").compareTo(str(a, "c_time")));
		return ok(all.get(notices++ % all.size()));
	}

	/** The goods of these ids, in that order. */
	JsonArray goodsOf(JsonArray ids) {
		JsonArray out = new JsonArray();
		for (JsonElement id : ids) out.add(find(table("goods"), "id", id.getAsString()));
		return out;
	}

	/** Goods filtered by category, brand, nation, country, type, keyword or best; sorted; one page. */
	private JsonElement goodsLists(Req r) {
		java.util.List<JsonObject> list = new java.util.ArrayList<>();
		String cat = r.s("id"), type = r.s("return_type");
		for (JsonElement e : table("goods")) {
			JsonObject g = e.getAsJsonObject();
			JsonObject c = find(table("cats"), "id", str(g, "catid"));
			if (!cat.isEmpty() && !cat.equals(str(g, "catid")) && (c == null || !cat.equals(str(c, "parentid")))) continue;
			if (!match(r, g, "bid") || !nation(r, g) || !match(r, g, "country_id") || !match(r, g, "typeid")) continue;
			if (r.s("best").equals("1") && !str(g, "best").equals("1")) continue;
			if (!type.isEmpty() && !(type.equals("Import") ? !str(g, "country_id").isEmpty() : str(g, "typeid").equals(typeOf(type)))) continue;
			if (!r.s("keyword").isEmpty() && !str(g, "name").contains(r.s("keyword"))) continue;
			list.add(g);
		}
		String order = r.s("order");
		if (order.equals("sales") || order.equals("price") || order.equals("new") || order.equals("listorder")) {
			String key = order.equals("new") ? "id" : order.equals("sales") ? "sell_num" : order.equals("price") ? "team_price" : "listorder";
			list.sort((a, b) -> Double.compare(money(str(a, key)), money(str(b, key))));
			if (r.s("sort").equalsIgnoreCase("desc")) java.util.Collections.reverse(list);
		}
		JsonArray all = asArray(list);
		return ok(obj("list_total", all.size(), "list", pageOrNull(all, r))); // no list past the end, as the lists read it
	}

	/**
	 * The goods type (typeid) that a nav item's return_type names, as the goods detail's badge names them
	 * (FreeTest 免费试用 5, Lottery 抽奖 6, Promote 推广团 8, Self 自选团 9, Ladder 阶梯团 10); none for others.
	 */
	private static String typeOf(String returnType) {
		String[] types = {"FreeTest", "5", "Lottery", "6", "Promote", "8", "Self", "9", "Ladder", "10"};
		for (int i = 0; i < types.length; i += 2) if (types[i].equals(returnType)) return types[i + 1];
		return "none";
	}

	private static boolean match(Req r, JsonObject g, String key) {
		return r.s(key).isEmpty() || r.s(key).equals(str(g, key));
	}

	/** Password login: the user's UID / UPSW (the token later member calls send), name, avatar, zone. */
	private JsonElement login(Req r) {
		JsonObject u = find(table("users"), "username", r.s("username"));
		if (u == null || !str(u, "password").equals(r.s("password"))) return fail("账号或密码错误");
		return signedIn(u);
	}

	/** What login and register answer: the user's UID / UPSW, name, avatar, zone. */
	private static JsonObject signedIn(JsonObject u) {
		return ok(obj("UID", str(u, "UID"), "UPSW", str(u, "UPSW"), "UNAME", str(u, "UNAME"), "avatar", str(u, "avatar"), "ZONE", str(u, "ZONE")));
	}

	// ---- helpers: browse

	/** The square: shared groups, newest (last added) first, with their goods and their team's count; keyword = in the goods' name. */
	private JsonElement square(Req r) {
		JsonArray all = new JsonArray(), rows = table("square");
		for (int i = rows.size() - 1; i >= 0; i--) {
			JsonObject row = rows.get(i).getAsJsonObject().deepCopy();
			JsonObject g = find(table("goods"), "id", str(row, "extension_id"));
			if (!str(g, "name").contains(r.s("keyword"))) continue;
			JsonArray thumb = new JsonArray();
			thumb.add(str(g, "thumb"));
			for (String k : new String[]{"price", "team_price", "team_num"}) row.addProperty(k, str(g, k));
			JsonObject t = find(table("teams"), "id", str(row, "common_id")); // counted as the team's page counts it
			if (t != null) for (String k : new String[]{"team_num", "team_num_yes"}) row.addProperty(k, str(t, k));
			row.addProperty("goods_name", str(g, "name"));
			row.add("thumb", thumb);
			all.add(row);
		}
		return ok(obj("list", page(all, r, 10)));
	}

	/** Every top category with its sub-categories (the category browser). */
	private JsonElement catTree() {
		JsonArray tree = new JsonArray();
		for (JsonElement e : children("cats", "0")) {
			JsonObject top = e.getAsJsonObject().deepCopy();
			top.add("sub", children("cats", str(top, "id")));
			tree.add(top);
		}
		return ok(tree);
	}

	/** The tabs of a category's goods lists (id = top): its family (the top category, "全部" for the root) first, then the family's sub-categories. */
	private JsonElement catTabs(Req r) {
		JsonObject cat = find(table("cats"), "id", r.s("top"));
		String top = cat != null && !str(cat, "parentid").equals("0") ? str(cat, "parentid") : r.s("top");
		JsonObject self = find(table("cats"), "id", top);
		JsonArray tabs = new JsonArray(), sub = children("cats", top);
		tabs.add(self != null ? self : obj("id", "", "catname", "全部"));
		tabs.addAll(sub);
		return ok(obj("cat_list", tabs, "cat_isrec", sub));
	}

	// ---- helpers: flash sales, brands, overseas, topics, stores street

	/** Flash sales: started ones (running, sold out, ended) for any time but "well", which gives those not yet started; times are seconds, now = run_time. */
	private JsonElement kills(Req r) {
		long now = System.currentTimeMillis() / 1000;
		JsonArray all = new JsonArray();
		for (JsonElement e : table("kills")) {
			JsonObject k = e.getAsJsonObject();
			long start = now + k.get("start").getAsLong(), end = now + k.get("end").getAsLong();
			if (r.s("time").equals("well") != start > now) continue;
			JsonObject g = find(table("goods"), "id", str(k, "goods_id"));
			all.add(obj("id", str(g, "id"), "name", str(g, "name"), "thumb", str(g, "thumb"), "price", str(g, "price"), "team_price", str(g, "team_price"),
					"desc", str(k, "desc"), "sell", str(k, "sell"), "scale", k.get("scale"), "start_time", start, "end_time", end, "run_time", now));
		}
		return ok(obj("list", page(all, r, 10)));
	}

	/** Goods of the distribution program, highest commission first, or best selling first for order=sales. */
	private JsonElement comms(Req r) {
		JsonObject comms = db.getAsJsonObject("comms");
		java.util.List<JsonObject> list = new java.util.ArrayList<>();
		for (java.util.Map.Entry<String, JsonElement> e : comms.entrySet()) list.add(find(table("goods"), "id", e.getKey()));
		String key = r.s("order").equals("sales") ? "sell_num" : "comm";
		list.sort((a, b) -> Double.compare(value(b, key, comms), value(a, key, comms)));
		JsonArray all = new JsonArray();
		for (JsonObject g : list) all.add(obj("id", str(g, "id"), "name", str(g, "name"), "img_cover", str(g, "img_cover"), "team_price", str(g, "team_price"), "discount_price", g.get("discount_price"),
				"team_num", str(g, "team_num"), "sell", str(g, "sell_num")));
		return ok(obj("list", pageOrNull(all, r)));
	}

	private static double value(JsonObject g, String key, JsonObject comms) {
		return Double.parseDouble(key.equals("comm") ? comms.get(str(g, "id")).getAsString() : str(g, key));
	}

	/** Brands of category bid (all when bid is absent or 0), each with its goods; and the brand categories. */
	private JsonElement brands(Req r) {
		JsonArray all = new JsonArray();
		for (JsonElement e : table("brands")) {
			JsonObject b = e.getAsJsonObject().deepCopy();
			if (!r.s("bid").isEmpty() && !r.s("bid").equals("0") && !r.s("bid").equals(str(b, "cid"))) continue;
			JsonArray goods = new JsonArray();
			for (JsonElement g : table("goods")) {
				if (str(g.getAsJsonObject(), "bid").equals(str(b, "id"))) goods.add(g);
			}
			b.add("goods_list", goods);
			all.add(b);
		}
		return ok(obj("cat_list", table("brand_cats"), "list", page(all, r, 10)));
	}

	/** A brand (top) and the brands of its category, for the brand's goods tabs. */
	private JsonElement brandGoods(Req r) {
		JsonObject top = find(table("brands"), "id", r.s("top"));
		if (top == null) return fail("没有这个品牌");
		JsonArray same = new JsonArray();
		for (JsonElement e : table("brands")) {
			if (str(e.getAsJsonObject(), "cid").equals(str(top, "cid"))) same.add(obj("id", str(e.getAsJsonObject(), "id"), "catname", str(e.getAsJsonObject(), "catname")));
		}
		return ok(obj("row", obj("thumb", str(top, "thumb"), "catname", str(top, "catname")), "brand_list", same));
	}

	/** Overseas categories: m.shop.example answers the bare list (海淘团); the overseas home's hosts get tabs, banner, nav, countries and topic ads. */
	private JsonElement nations(Req r) {
		JsonArray top = children("nations", "0");
		if (r.host.equals("m.shop.example")) return ok(top);
		JsonArray banner = new JsonArray(), ads = new JsonArray();
		for (int i = 0; i < 4; i++) {
			ads.add(obj("path", ""));
			if (i < 2) banner.add(obj("path", ""));
		}
		return ok(obj("cat_list", top, "ad_list", banner, "nav_top", table("sea_nav"), "country_list", table("countries"), "ad_list_topic", ads));
	}

	/**
	 * The tabs of an overseas category id: itself ("全部"), then its sub-categories, which are also its
	 * recommended grid; without id, the categories that have goods of country_id, after "全部".
	 */
	private JsonElement nationGoods(Req r) {
		JsonArray tabs = new JsonArray(), sub = new JsonArray();
		if (r.s("id").isEmpty()) {
			tabs.add(obj("id", "", "catname", "全部"));
			for (JsonElement e : children("nations", "0")) {
				if (!nationGoodsOf(str(e.getAsJsonObject(), "id"), r.s("country_id")).isEmpty()) tabs.add(e);
			}
			return ok(obj("cat_list", tabs, "cat_isrec", sub));
		}
		JsonObject self = find(table("nations"), "id", r.s("id"));
		if (self == null) return fail("没有这个分类");
		for (JsonElement e : children("nations", r.s("id"))) {
			if (!nationGoodsOf(str(e.getAsJsonObject(), "id"), r.s("country_id")).isEmpty()) sub.add(e);
		}
		tabs.add(obj("id", r.s("id"), "catname", "全部"));
		tabs.addAll(sub);
		return ok(obj("cat_list", tabs, "cat_isrec", sub));
	}

	private java.util.List<JsonObject> nationGoodsOf(String nid, String country) {
		java.util.List<JsonObject> out = new java.util.ArrayList<>();
		for (JsonElement e : table("goods")) {
			JsonObject g = e.getAsJsonObject();
			if ((nid.equals(str(g, "nid")) || nid.equals(str(g, "sub_nid"))) && (country.isEmpty() || country.equals(str(g, "country_id")))) out.add(g);
		}
		return out;
	}

	/** Whether the goods belong to the overseas category nid asked for (or its sub-category). */
	private static boolean nation(Req r, JsonObject g) {
		return match(r, g, "nid") || r.s("nid").equals(str(g, "sub_nid"));
	}

	/** Newest goods first. */
	private JsonArray newest() {
		java.util.List<JsonObject> list = new java.util.ArrayList<>();
		for (JsonElement e : table("goods")) list.add(e.getAsJsonObject());
		list.sort((a, b) -> Integer.compare(Integer.parseInt(str(b, "id")), Integer.parseInt(str(a, "id"))));
		return asArray(list);
	}

	/**
	 * The goods of the home's activity sort (团长免单 free_discount, 新品预售 zcgoods, 品牌清仓 brand_kill);
	 * brand_kill also gives its categories ("全部" first), its end (etime, seconds) and keeps to category cid.
	 */
	private JsonElement activity(Req r) {
		JsonObject act = db.getAsJsonObject("activities").getAsJsonObject(r.s("sort"));
		if (act == null) return fail("活动已结束");
		JsonArray cats = new JsonArray();
		cats.add(obj("id", "0", "catname", "全部"));
		JsonArray all = inTopCat(goodsOf(act.getAsJsonArray("goods")), r, cats);
		if (!r.path.equals("/api/goods/brand_kill")) return ok(obj("list", pageOrNull(all, r)));
		return ok(obj("etime", act.get("etime"), "cat_list", cats, "list", page(all, r, 10)));
	}

	private JsonObject topCat(JsonObject g) {
		JsonObject c = find(table("cats"), "id", str(g, "catid"));
		return c == null || str(c, "parentid").equals("0") ? c : find(table("cats"), "id", str(c, "parentid"));
	}

	/** The goods of top category cid (all when cid is absent or 0); the top categories of all the goods are added to cats, once each. */
	private JsonArray inTopCat(JsonArray goods, Req r, JsonArray cats) {
		JsonArray out = new JsonArray();
		for (JsonElement g : goods) {
			JsonObject top = topCat(g.getAsJsonObject());
			if (top != null && find(cats, "id", str(top, "id")) == null) cats.add(obj("id", str(top, "id"), "catname", str(top, "catname")));
			if (r.s("cid").isEmpty() || r.s("cid").equals("0") || top != null && r.s("cid").equals(str(top, "id"))) out.add(g);
		}
		return out;
	}

	/** A topic's goods (of top category cid, 0 = all), its banner, and its categories when it is split in tabs. */
	private JsonElement topic(Req r) {
		JsonObject t = find(table("topics"), "id", r.s("id"));
		if (t == null) return fail("专题不存在");
		JsonArray cats = new JsonArray();
		JsonArray all = inTopCat(goodsOf(t.getAsJsonArray("goods")), r, cats);
		boolean tabs = t.get("cascade").getAsBoolean() && r.s("cid").isEmpty();
		return ok(obj("topic", obj("thumbs", t.get("thumbs")), "cat_list", tabs ? cats : null, "list", page(all, r, 10)));
	}

	/** Every topic with its goods. */
	private JsonElement topics() {
		JsonArray list = new JsonArray();
		for (JsonElement e : table("topics")) {
			JsonObject t = e.getAsJsonObject();
			list.add(obj("id", str(t, "id"), "name", str(t, "name"), "apply_list", goodsOf(t.getAsJsonArray("goods"))));
		}
		return ok(obj("list", list));
	}

	/** Stores of category bid (all without it), with their goods count and sales; categories after "全部". */
	private JsonElement storeStreet(Req r) {
		JsonArray all = new JsonArray(), cats = new JsonArray();
		cats.add(obj("id", "0", "catname", "全部"));
		cats.addAll(table("store_cats"));
		for (JsonElement e : table("stores")) {
			JsonObject s = e.getAsJsonObject();
			if (!r.s("bid").isEmpty() && !r.s("bid").equals(str(s, "bid"))) continue;
			int n = 0;
			for (JsonElement g : table("goods")) {
				if (str(g.getAsJsonObject(), "store_id").equals(str(s, "id"))) n++;
			}
			all.add(obj("id", str(s, "id"), "name", str(s, "name"), "logo", str(s, "logo"), "goods_num", "商品" + n + "件", "goods_sale", "已售" + str(s, "sell_total") + "件"));
		}
		return ok(obj("cat_list", cats, "list", page(all, r, 10)));
	}

	/** The winners of a free-trial goods id, a page at a time. */
	private JsonElement luck(Req r) {
		JsonObject g = find(table("goods"), "id", r.s("id"));
		if (g == null) return fail("没有这个商品");
		JsonArray winners = db.getAsJsonObject("luck").getAsJsonArray(r.s("id"));
		return ok(obj("goods", g, "list", page(winners == null ? new JsonArray() : winners, r, 2)));
	}

	// ---- helpers: goods detail, stores

	/** When the stand-in started: a team's end_in counts the seconds left from then. */
	private final long started = System.currentTimeMillis();

	/** A goods' detail: its record with its goods_detail fields, its store, the store's other goods and its open teams. */
	private JsonElement goodsShow(Req r) {
		JsonObject g = find(table("goods"), "id", r.s("id"));
		if (g == null) return fail("商品不存在");
		JsonObject d = g.deepCopy();
		JsonElement more = db.getAsJsonObject("goods_detail").get(r.s("id"));
		if (more != null) for (Map.Entry<String, JsonElement> e : more.getAsJsonObject().entrySet()) d.add(e.getKey(), e.getValue());
		d.addProperty("id", Integer.parseInt(str(g, "id")));
		d.addProperty("typeid", Integer.parseInt(str(g, "typeid")));
		d.addProperty("url", "https://m.shop.example/goods/show?id=" + str(g, "id"));
		d.addProperty("share_content", str(g, "name"));
		JsonObject u = user(r);
		d.addProperty("is_fav", u != null && listed(u, "fav", str(g, "id")));
		JsonObject s = find(table("stores"), "id", str(g, "store_id"));
		if (s != null) {
			JsonArray tj = new JsonArray();
			for (JsonObject o : storeGoodsOf(str(s, "id"))) {
				if (!str(o, "id").equals(str(g, "id"))) tj.add(obj("id", str(o, "id"), "name", str(o, "name"), "img_cover", str(o, "img_cover"), "price", str(o, "price"), "team_price", str(o, "team_price")));
			}
			d.add("store", obj("id", str(s, "id"), "name", str(s, "name"), "logo", str(s, "logo"), "goods_total", String.valueOf(storeGoodsOf(str(s, "id")).size()), "sell_total", str(s, "sell_total")));
			d.add("tj_list", tj);
		}
		JsonArray teams = new JsonArray();
		for (JsonElement e : table("teams")) {
			JsonObject t = e.getAsJsonObject();
			if (!str(t, "goods_id").equals(str(g, "id")) || teamLeft(t) <= 0 || str(t, "team_num_yes").equals(str(t, "team_num"))) continue;
			teams.add(openTeam(t));
		}
		d.add("team_list", teams);
		JsonObject answer = ok(d);
		answer.addProperty("join_common_id", teams.size() == 0 ? 0 : Integer.parseInt(str(teams.get(0).getAsJsonObject(), "id")));
		return answer;
	}

	/** A goods' reviews, newest first, one page (nothing past the end). */
	private JsonElement goodsRate(Req r) {
		JsonArray all = new JsonArray();
		for (JsonElement e : table("goods_rates")) {
			if (str(e.getAsJsonObject(), "goods_id").equals(r.s("id"))) all.add(e);
		}
		JsonArray list = page(all, r, 10);
		return ok(list.size() == 0 ? null : obj("list_total", all.size(), "list", list));
	}

	/** Collects the goods for the user, or takes it out of the collection: data "1" = taken out. */
	private JsonElement favToggle(Req r) {
		JsonObject u = user(r);
		if (u == null) return fail("请先登录");
		if (find(table("goods"), "id", r.s("id")) == null) return fail("商品不存在");
		boolean added = toggle(u, "fav", r.s("id"));
		return said(added ? "收藏成功" : "已取消收藏", new com.google.gson.JsonPrimitive(added ? "0" : "1"));
	}

	/** A store's head: name, logo, sales, goods count, followed or not, its coupons (claimed or not). */
	private JsonElement storeIndex(Req r) {
		JsonObject s = find(table("stores"), "id", r.s("bid"));
		if (s == null) return fail("店铺不存在");
		JsonObject u = user(r);
		JsonArray coupons = new JsonArray();
		for (JsonElement e : table("store_coupons")) {
			JsonObject c = e.getAsJsonObject();
			if (!str(c, "store_id").equals(str(s, "id"))) continue;
			JsonObject o = c.deepCopy();
			o.addProperty("is_has", u != null && listed(u, "store_coupons", str(c, "id")) ? "1" : "0");
			coupons.add(o);
		}
		return ok(obj("business", obj("name", str(s, "name"), "logo", str(s, "logo"), "sell_total", str(s, "sell_total")),
				"goods_total", String.valueOf(storeGoodsOf(str(s, "id")).size()),
				"is_fav", u != null && listed(u, "store_fav", str(s, "id")), "coupon", coupons));
	}

	/** A store's goods, one page (nothing past the end). */
	private JsonElement storeGoods(Req r) {
		return ok(pageList(asArray(storeGoodsOf(r.s("bid"))), r));
	}

	/** Follows the store for the user, or unfollows it. */
	private JsonElement storeFollow(Req r) {
		JsonObject u = user(r);
		if (u == null) return fail("请先登录");
		if (find(table("stores"), "id", r.s("bid")) == null) return fail("店铺不存在");
		boolean added = toggle(u, "store_fav", r.s("bid"));
		return said(added ? "关注成功" : "取消成功", new com.google.gson.JsonPrimitive(added ? "1" : "0"));
	}

	/** The user claims a store coupon, once. */
	private JsonElement couponGet(Req r) {
		JsonObject u = user(r);
		if (u == null) return fail("请先登录");
		if (find(table("store_coupons"), "id", r.s("id")) == null) return fail("优惠券不存在");
		if (listed(u, "store_coupons", r.s("id"))) return fail("您已领取过该优惠券");
		toggle(u, "store_coupons", r.s("id"));
		return said("领取成功", new com.google.gson.JsonPrimitive(r.s("id")));
	}

	/** A store's profile: note, zone, QR code, opening time, brand logos. */
	private JsonElement storeInfo(Req r) {
		JsonObject s = find(table("stores"), "id", r.s("bid"));
		if (s == null) return fail("店铺不存在");
		return ok(obj("business", obj("name", str(s, "name"), "note", str(s, "note"), "zone", str(s, "zone"),
				"qrcode", str(s, "qrcode"), "c_time", str(s, "c_time"), "brand", s.get("brand"))));
	}

	private java.util.List<JsonObject> storeGoodsOf(String storeId) {
		java.util.List<JsonObject> out = new java.util.ArrayList<>();
		for (JsonElement e : table("goods")) {
			if (str(e.getAsJsonObject(), "store_id").equals(storeId)) out.add(e.getAsJsonObject());
		}
		return out;
	}

	private static boolean listed(JsonObject u, String key, String id) {
		return u.has(key) && u.getAsJsonArray(key).contains(new com.google.gson.JsonPrimitive(id));
	}

	/** Puts id in the user's list of that key, or takes it out; true when it was put in. */
	private static boolean toggle(JsonObject u, String key, String id) {
		if (!u.has(key)) u.add(key, new JsonArray());
		com.google.gson.JsonPrimitive v = new com.google.gson.JsonPrimitive(id);
		if (u.getAsJsonArray(key).remove(v)) return false;
		u.getAsJsonArray(key).add(v);
		return true;
	}

	// ---- helpers: account, member centre

	/** The SMS codes sent, by mobile (the stand-in has no SMS gateway: the code comes back in the answer's msg). */
	private final Map<String, String> smsCodes = new HashMap<>();

	private static boolean isMobileNo(String s) {
		return s.matches("1\\d{10}");
	}

	/** Sends a code to a mobile not registered yet (to register, or to move an account to it). */
	private JsonElement sendCode(Req r) {
		String mobile = r.s("mobile");
		if (!isMobileNo(mobile)) return fail("手机号格式不正确");
		if (find(table("users"), "username", mobile) != null) return fail("该手机号已注册");
		String code = String.format("%06d", new java.util.Random().nextInt(1000000));
		smsCodes.put(mobile, code);
		return said("验证码已发送（" + code + "）");
	}

	/** Takes the code sent to that mobile if it is the one given: null then, else the refusal. */
	private JsonObject useCode(String mobile, String code) {
		if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) return fail("验证码错误");
		smsCodes.remove(mobile);
		return null;
	}

	/** A new user from mobile, code and password, signed in as by login. */
	private JsonElement register(Req r) {
		String mobile = r.s("mobile");
		if (!isMobileNo(mobile)) return fail("手机号格式不正确");
		if (find(table("users"), "username", mobile) != null) return fail("该手机号已注册");
		if (r.s("password").length() < 6) return fail("密码至少6位");
		JsonObject refused = useCode(mobile, r.s("verifycode"));
		if (refused != null) return refused;
		int uid = 1000;
		for (JsonElement e : table("users")) uid = Math.max(uid, Integer.parseInt(str(e.getAsJsonObject(), "UID")));
		JsonObject u = obj("UID", String.valueOf(uid + 1), "UPSW", md5(r.s("password")), "username", mobile, "password", r.s("password"),
				"UNAME", "拼友" + mobile.substring(7), "avatar", "", "ZONE", "");
		table("users").add(u);
		return signedIn(u);
	}

	private static String md5(String s) {
		try {
			StringBuilder out = new StringBuilder();
			for (byte b : java.security.MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) out.append(String.format("%02x", b));
			return out.toString();
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The user's orders (the "orders" table) in that status; 110 counts those not rated yet. */
	private int orderCount(JsonObject u, int status) {
		int n = 0;
		for (JsonObject o : userRows("orders", u)) {
			if (str(o, "status_id").equals(String.valueOf(status)) && (status != 110 || !str(o, "is_rate").equals("1"))) n++;
		}
		return n;
	}

	private double total(java.util.List<JsonObject> rows, String key) {
		double total = 0;
		for (JsonObject o : rows) total += Double.parseDouble(str(o, key));
		return total;
	}

	/** The Mine page: profile, commission (earned, and what is left after withdrawals), unread messages, order counts (112 = refund under way). */
	private JsonElement memberIndex(Req r) {
		JsonObject u = user(r);
		if (u == null) return fail("请先登录");
		int unread = 0;
		for (JsonObject m : userRows("messages", u)) if (!str(m, "is_read").equals("1")) unread++;
		java.util.List<JsonObject> comms = userRows("commissions", u);
		double earned = total(comms, "commission");
		return ok(obj("member", obj("mid", str(u, "UID"), "nickname", str(u, "UNAME"), "photo", str(u, "avatar"), "mobile", str(u, "username")),
				"commission_total", yuan(earned), "commission", yuan(earned - total(userRows("withdraws", u), "amount")),
				"msgUnreadCount", String.valueOf(unread), "dfkCount", orderCount(u, 100), "dfhCount", orderCount(u, 101),
				"dshCount", orderCount(u, 102), "dpjCount", orderCount(u, 110), "tkCount", orderCount(u, 112), "scomss", String.valueOf(comms.size())));
	}

	/** Profile edits: avatar upload (multipart "file"), nickname, mobile (with the code sent to it), password (new UPSW). */
	private JsonElement memberEdit(Req r) {
		JsonObject u = user(r);
		if (u == null) return fail("请先登录");
		switch (r.path) {
			case "/api/member/photo":
				if (r.s("file").isEmpty()) return fail("请选择图片");
				u.addProperty("avatar", "https://shop.example/uploads/avatar/" + str(u, "UID") + "/" + r.s("file"));
				JsonObject answer = said("头像上传成功");
				answer.addProperty("avatar", str(u, "avatar"));
				return answer;
			case "/api/member/chnickname":
				if (r.s("nickname").isEmpty()) return fail("请输入昵称");
				u.addProperty("UNAME", r.s("nickname"));
				return said("昵称已修改");
			case "/api/member/chmobile":
				String mobile = r.s("mobile");
				if (!isMobileNo(mobile)) return fail("手机号格式不正确");
				if (find(table("users"), "username", mobile) != null) return fail("该手机号已注册");
				JsonObject refused = useCode(mobile, r.s("sms_code"));
				if (refused != null) return refused;
				u.addProperty("username", mobile);
				return said("手机号已修改");
			default:
				if (!r.s("oldpass").equals(str(u, "password"))) return fail("旧密码错误");
				if (r.s("pass1").length() < 6) return fail("密码至少6位");
				if (!r.s("pass1").equals(r.s("pass2"))) return fail("两次密码输入不一致");
				u.addProperty("password", r.s("pass1"));
				u.addProperty("UPSW", md5(r.s("pass1")));
				JsonObject changed = said("密码已修改");
				changed.addProperty("UPSW", str(u, "UPSW"));
				return changed;
		}
	}

	/** The user's messages (one page), marking one read, or removing one. */
	private JsonElement messages(Req r) {
		JsonObject u = user(r);
		if (u == null) return fail("请先登录");
		if (r.path.endsWith("/message")) return ok(pageList(asArray(userRows("messages", u)), r));
		JsonObject m = userRow("messages", u, "id", r.s("id"));
		if (m == null) return fail("消息不存在");
		if (r.path.endsWith("/messageRead")) {
			m.addProperty("is_read", "1");
			return said("已读");
		}
		table("messages").remove(m);
		return said("删除成功");
	}

	/** Commission earned (list), withdrawals (newest first, with their total), and a withdrawal of what is left. */
	private JsonElement commission(Req r) {
		JsonObject u = user(r);
		if (u == null) return fail("请先登录");
		java.util.List<JsonObject> comms = userRows("commissions", u), withdraws = userRows("withdraws", u);
		double earned = total(comms, "commission"), drawn = total(withdraws, "amount");
		if (r.path.endsWith("/comms_list")) {
			return ok(obj("commission_total", yuan(earned), "commission", yuan(earned - drawn), "list", page(asArray(comms), r, 10)));
		}
		if (r.path.endsWith("/withdraw_commission_log")) {
			java.util.Collections.reverse(withdraws);
			return ok(obj("total", yuan(drawn), "list", page(asArray(withdraws), r, 10)));
		}
		if (!r.s("type").equals("1") && !r.s("type").equals("2")) return fail("请选择提现方式");
		if (r.s("realname").isEmpty() || r.s("account").isEmpty()) return fail("请填写收款人和账号");
		double amount;
		try {
			amount = Double.parseDouble(r.s("amount"));
		} catch (NumberFormatException e) {
			return fail("请输入正确的金额");
		}
		if (amount <= 0) return fail("请输入正确的金额");
		if (amount > earned - drawn + 1e-9) return fail("可提现金额不足");
		table("withdraws").add(obj("uid", str(u, "UID"), "addtime", now("yyyy-MM-dd HH:mm"),
				"amount", yuan(amount), "status_name", "审核中", "type", r.s("type"), "realname", r.s("realname"), "account", r.s("account")));
		return said("提现申请已提交");
	}

	/** The user's lottery / trial orders with their goods and status, one page. */
	private JsonElement lotteryOrders(Req r) {
		JsonObject u = user(r);
		if (u == null) return fail("请先登录");
		JsonArray all = new JsonArray();
		for (JsonObject o : userRows("lottery_orders", u)) {
			JsonObject g = find(table("goods"), "id", str(o, "goods_id"));
			String rate = str(o, "status_id").equals("110") && !str(o, "is_rate").equals("1") ? "1" : "0"; // both "1": the list offers 评价
			all.add(obj("id", str(o, "id"), "order_sn", str(o, "order_sn"), "goods_id", str(o, "goods_id"), "name", str(g, "name"), "thumb", str(g, "thumb"),
					"buy_num", str(o, "buy_num"), "goods_spec", str(o, "goods_spec"), "order_amount", str(o, "order_amount"), "status_id", o.get("status_id"),
					"status_name", statusName(o), "status_order", str(o, "status_order"), "is_rate", rate, "goods_isComment", rate));
		}
		return ok(pageList(all, r));
	}

	/** 拼团王: everyone ranked by the teams they led or joined (most first), and where the user stands. */
	private JsonElement teamSort(Req r) {
		JsonObject u = user(r);
		if (u == null) return fail("请先登录");
		Map<String, JsonObject> ranks = new java.util.LinkedHashMap<>();
		for (JsonElement e : table("teams")) {
			for (JsonElement m : members(e.getAsJsonObject())) {
				JsonObject p = m.getAsJsonObject(), who = find(table("users"), "UID", str(p, "mid"));
				JsonObject rank = ranks.computeIfAbsent(str(p, "mid"), k -> obj("nickname", who == null ? str(p, "mobile") : str(who, "UNAME"),
						"photo", who == null ? str(p, "avatar") : str(who, "avatar"), "num", 0));
				rank.addProperty("num", rank.get("num").getAsInt() + 1);
			}
		}
		java.util.List<JsonObject> list = new java.util.ArrayList<>(ranks.values());
		list.sort((a, b) -> b.get("num").getAsInt() - a.get("num").getAsInt());
		JsonObject mine = ranks.get(str(u, "UID"));
		return ok(obj("photo", str(u, "avatar"), "sort", mine == null ? "未上榜" : String.valueOf(list.indexOf(mine) + 1), "sort_num", mine == null ? "0" : mine.get("num").getAsString(),
				"note", "按开团、参团的累计团数排名，共" + list.size() + "位拼友上榜", "list", asArray(list)));
	}

	/** 我的粉丝: the users the user invited (their ivt_uid), one page, and how many they are. */
	private JsonElement fans(Req r) {
		JsonObject u = user(r);
		if (u == null) return fail("请先登录");
		JsonArray all = new JsonArray();
		for (JsonElement e : table("users")) {
			JsonObject f = e.getAsJsonObject();
			if (str(f, "ivt_uid").equals(str(u, "UID"))) all.add(obj("username", str(f, "UNAME"), "photo", str(f, "avatar"), "c_time", str(f, "c_time")));
		}
		return ok(obj("ivt_count", String.valueOf(all.size()), "list", page(all, r, 10)));
	}

	/** The goods the user collected (the user's "fav" ids, as favAddOrDelete keeps them), one page. */
	private JsonElement favList(Req r) {
		JsonObject u = user(r);
		if (u == null) return fail("请先登录");
		JsonArray all = new JsonArray();
		if (u.has("fav")) for (JsonElement id : u.getAsJsonArray("fav")) {
			JsonObject g = find(table("goods"), "id", id.getAsString());
			if (g != null) all.add(obj("id", str(g, "id"), "mid", str(u, "UID"), "goods_id", str(g, "id"), "goods_name", str(g, "name"),
					"goods_thumb", str(g, "thumb"), "goods_team_price", str(g, "team_price"), "goods_team_num", str(g, "team_num")));
		}
		return ok(pageList(all, r));
	}

	/** Takes goods id out of the collection of user mid (the app sends no login headers here). */
	private JsonElement favDelete(Req r) {
		JsonObject u = find(table("users"), "UID", r.s("mid"));
		if (u == null || !u.has("fav") || !u.getAsJsonArray("fav").remove(new com.google.gson.JsonPrimitive(r.s("id")))) return fail("没有这个收藏");
		return said("已取消收藏");
	}

	/** The stores the user follows (the user's "store_fav" ids, as store/guanzhu keeps them), one page. */
	private JsonElement storeFavList(Req r) {
		JsonObject u = user(r);
		if (u == null) return fail("请先登录");
		JsonArray all = new JsonArray();
		if (u.has("store_fav")) for (JsonElement id : u.getAsJsonArray("store_fav")) {
			JsonObject s = find(table("stores"), "id", id.getAsString());
			if (s == null) continue;
			int fans = 0;
			for (JsonElement e : table("users")) {
				if (listed(e.getAsJsonObject(), "store_fav", id.getAsString())) fans++;
			}
			all.add(obj("sid", str(s, "id"), "store_name", str(s, "name"), "store_logo", str(s, "logo"), "store_fav_num", String.valueOf(fans)));
		}
		return ok(pageList(all, r));
	}

	/**
	 * The user's coupons of the statuses asked for (type "1" unused, "2|3" used or expired): the platform's
	 * (member_coupons) and the store coupons the user claimed (used when in the user's "used_coupons").
	 */
	private JsonElement coupons(Req r) {
		JsonObject u = user(r);
		if (u == null) return fail("请先登录");
		java.util.List<String> types = java.util.Arrays.asList(r.s("type").split("\\|"));
		long now = System.currentTimeMillis() / 1000;
		JsonArray all = new JsonArray();
		for (JsonObject c : userRows("member_coupons", u)) {
			if (types.contains(couponStatus(str(c, "b_end_time"), str(c, "used").equals("1"), now))) all.add(c);
		}
		if (u.has("store_coupons")) for (JsonElement id : u.getAsJsonArray("store_coupons")) {
			JsonObject c = find(table("store_coupons"), "id", id.getAsString());
			if (c == null || !types.contains(couponStatus(str(c, "end_time"), listed(u, "used_coupons", id.getAsString()), now))) continue;
			JsonObject s = find(table("stores"), "id", str(c, "store_id"));
			String title = (s == null ? "" : str(s, "name")) + (str(c, "need_amount").equals("0") ? "无门槛券" : "满" + str(c, "need_amount") + "可用");
			all.add(obj("b_title", title, "b_amount", str(c, "amount"), "b_start_time", str(c, "start_time").isEmpty() ? "0" : str(c, "start_time"), "b_end_time", str(c, "end_time")));
		}
		return ok(pageOrNull(all, r));
	}

	private static String couponStatus(String end, boolean used, long now) {
		return used ? "2" : expired(end, now) ? "3" : "1";
	}

	/** The user's addresses (area named from the region of zone); set default, delete, add, update. */
	private JsonElement addresses(Req r) {
		JsonObject u = user(r);
		if (u == null) return fail("请先登录");
		java.util.List<JsonObject> mine = userRows("addresses", u);
		if (r.path.endsWith("/addressList")) {
			JsonArray all = new JsonArray();
			for (JsonObject a : mine) {
				all.add(obj("id", str(a, "id"), "name", str(a, "name"), "mobile", str(a, "mobile"), "area", str(db.getAsJsonObject("regions"), str(a, "zone")),
						"address", str(a, "address"), "city_id", str(a, "zone"), "is_default", str(a, "is_default")));
			}
			return ok(all.size() == 0 ? null : all);
		}
		JsonObject a = userRow("addresses", u, "id", r.s("id"));
		if (r.path.endsWith("/addressDefault") || r.path.endsWith("/addressDelete")) {
			if (a == null) return fail("地址不存在");
			if (r.path.endsWith("/addressDelete")) {
				table("addresses").remove(a);
				return said("删除成功");
			}
			for (JsonObject o : mine) o.addProperty("is_default", o == a ? "1" : "0");
			return said("设置成功");
		}
		if (r.s("name").isEmpty() || r.s("address").isEmpty()) return fail("请填入完整信息");
		if (!isMobileNo(r.s("mobile"))) return fail("请输入正确的手机号");
		if (!db.getAsJsonObject("regions").has(r.s("zone"))) return fail("请选择地区");
		if (r.path.endsWith("/addressUpdate")) {
			if (a == null) return fail("地址不存在");
		} else {
			a = obj("id", String.valueOf(nextId("addresses", "id")), "uid", str(u, "UID"), "is_default", mine.isEmpty() ? "1" : "0");
			table("addresses").add(a);
		}
		for (String key : new String[]{"name", "mobile", "zone", "address"}) a.addProperty(key, r.s(key));
		return said(r.path.endsWith("/addressAdd") ? "添加成功" : "修改成功");
	}

	// ---- helpers: orders, pay, refunds, teams

	private static boolean expired(String end, long now) {
		return !end.equals("0") && Long.parseLong(end) < now;
	}

	/** Seconds a team has left (its end_in counts from the stand-in's start). */
	private long teamLeft(JsonObject t) {
		return t.get("end_in").getAsLong() - (System.currentTimeMillis() - started) / 1000;
	}

	/** An open team as the goods and team pages list it. */
	private JsonObject openTeam(JsonObject t) {
		return obj("id", str(t, "id"), "username", str(t, "username"), "avatar", str(t, "avatar"), "team_num", str(t, "team_num"), "team_num_yes", str(t, "team_num_yes"), "end_time", teamLeft(t));
	}

	/** A team's status as the app reads it: "1" 拼团中, "10" 已成团 (full), "2" 拼团失败 (its time ran out first). */
	private String teamStatus(JsonObject t) {
		if (Integer.parseInt(str(t, "team_num_yes")) >= Integer.parseInt(str(t, "team_num"))) return "10";
		return teamLeft(t) > 0 ? "1" : "2";
	}

	/** A team's members: its own list, or else its leader alone. */
	private static JsonArray members(JsonObject t) {
		if (!t.has("members")) {
			JsonArray leader = new JsonArray();
			leader.add(obj("mid", str(t, "mid"), "avatar", str(t, "avatar"), "mobile", str(t, "username"), "c_time", ""));
			t.add("members", leader);
		}
		return t.getAsJsonArray("members");
	}

	private static JsonObject member(JsonObject t, String uid) {
		for (JsonElement m : members(t)) if (str(m.getAsJsonObject(), "mid").equals(uid)) return m.getAsJsonObject();
		return null;
	}

	private static void count(JsonObject t, int change) {
		t.addProperty("team_num_yes", String.valueOf(Integer.parseInt(str(t, "team_num_yes")) + change));
	}

	private static double money(String s) {
		return s.isEmpty() ? 0 : Double.parseDouble(s);
	}

	private static String now(String pattern) {
		return new java.text.SimpleDateFormat(pattern).format(new java.util.Date());
	}

	private int nextId(String name, String key) {
		int id = 0;
		for (JsonElement e : table(name)) id = Math.max(id, Integer.parseInt(str(e.getAsJsonObject(), key)));
		return id + 1;
	}

	private static String typeName(String typeid) {
		String[] names = {"", "拼团", "新人专享", "限时秒杀", "限时秒杀", "免费试用", "抽奖", "AA团", "推广团", "自选团", "阶梯团", "新品预售"};
		int i = Integer.parseInt(typeid);
		return i > 0 && i < names.length ? names[i] : "拼团";
	}

	/** The user's order (of "orders", or else of "lottery_orders") whose key has that value, or null. */
	private JsonObject anyOrder(JsonObject u, String key, String value) {
		JsonObject o = userRow("orders", u, key, value);
		return o != null ? o : userRow("lottery_orders", u, key, value);
	}

	/** An order's status name: 100 待付款, 101 待发货, 102 待收货, 110 待评价 (已完成 once rated), 111 已取消, 112 退款中, 113 已退款; a lost draw (status_order 0) 未中奖. */
	private static String statusName(JsonObject o) {
		if (str(o, "status_order").equals("0")) return "未中奖";
		switch (str(o, "status_id")) {
			case "100": return "待付款";
			case "101": return "待发货";
			case "102": return "待收货";
			case "110": return str(o, "is_rate").equals("1") ? "已完成" : "待评价";
			case "111": return "已取消";
			case "112": return "退款中";
			default: return "已退款";
		}
	}

	/**
	 * What is being bought, from the goods page or a team: the goods, the chosen spec (needed when the goods has
	 * specs; within its stock), the unit price (the group price unless bought alone), the open team joined.
	 */
	private JsonObject buying(Req r, JsonObject u) {
		JsonObject g = find(table("goods"), "id", r.s("id"));
		if (g == null) return obj("error", "商品不存在");
		int num = r.num("num", 0);
		if (num < 1) return obj("error", "购买数量必须为正数");
		JsonElement d = db.getAsJsonObject("goods_detail").get(str(g, "id"));
		JsonObject item = null;
		if (d != null && d.getAsJsonObject().has("goods_item")) {
			for (JsonElement e : d.getAsJsonObject().getAsJsonArray("goods_item")) if (str(e.getAsJsonObject(), "spec").equals(r.s("spec"))) item = e.getAsJsonObject();
			if (item == null) return obj("error", "请选择商品规格");
			if (num > Integer.parseInt(str(item, "stock"))) return obj("error", "库存不足");
		}
		JsonObject team = null;
		String cid = r.s("common_id");
		if (!cid.isEmpty() && !cid.equals("0")) {
			team = find(table("teams"), "id", cid);
			if (team == null || !str(team, "goods_id").equals(str(g, "id"))) return obj("error", "该团不存在");
			if (!teamStatus(team).equals("1")) return obj("error", "该团已结束，请重新开团");
			if (member(team, str(u, "UID")) != null) return obj("error", "您已参加过该团");
		}
		boolean alone = team == null && r.num("typeid", 0) == 0;
		double unit = money(str(item == null ? g : item, alone ? "price" : "team_price"));
		return obj("goods", g, "spec_name", item == null ? "" : str(item, "spec"), "alone", alone, "unit", unit, "total", unit * num, "team", team);
	}

	/** The user's coupons that fit an order of that total, as the order page reads them (coupon_id null = not claimed yet). */
	private JsonObject couponsFor(JsonObject u, JsonObject g, double total) {
		JsonObject out = obj("useable", new JsonArray(), "disable", new JsonArray(), "seller_useable", new JsonArray(), "seller_unreceive", new JsonArray(), "seller_disable", new JsonArray());
		long now = System.currentTimeMillis() / 1000;
		for (JsonObject c : userRows("member_coupons", u)) {
			if (str(c, "used").equals("1") || expired(str(c, "b_end_time"), now)) continue;
			String need = str(c, "need_amount").isEmpty() ? "0" : str(c, "need_amount");
			out.getAsJsonArray(money(need) <= total ? "useable" : "disable").add(obj("id", str(c, "id"), "amount", str(c, "b_amount"), "need_amount", need,
					"title", str(c, "b_title"), "expire_time", str(c, "b_end_time"), "coupon_id", str(c, "id")));
		}
		for (JsonElement e : table("store_coupons")) {
			JsonObject c = e.getAsJsonObject();
			String id = str(c, "id");
			if (!str(c, "store_id").equals(str(g, "store_id")) || listed(u, "used_coupons", id) || expired(str(c, "end_time"), now)) continue;
			boolean claimed = listed(u, "store_coupons", id);
			String list = !claimed ? "seller_unreceive" : money(str(c, "need_amount")) <= total ? "seller_useable" : "seller_disable";
			out.getAsJsonArray(list).add(obj("id", id, "amount", str(c, "amount"), "need_amount", str(c, "need_amount"),
					"title", money(str(c, "need_amount")) == 0 ? "无门槛减" + str(c, "amount") : "满" + str(c, "need_amount") + "减" + str(c, "amount"),
					"expire_time", str(c, "end_time"), "coupon_id", claimed ? id : null));
		}
		return out;
	}

	/** The order page: the goods at its price, the default address, the pick-up points, the coupons that fit, the balance. */
	private JsonElement orderConfirm(Req r) {
		JsonObject u = user(r);
		if (u == null) return fail("请先登录");
		JsonObject b = buying(r, u);
		if (b.has("error")) return fail(str(b, "error"));
		JsonObject g = b.getAsJsonObject("goods");
		JsonObject s = find(table("stores"), "id", str(g, "store_id"));
		JsonObject a = null;
		for (JsonObject o : userRows("addresses", u)) if (a == null || str(o, "is_default").equals("1")) a = o;
		JsonObject data = couponsFor(u, g, b.get("total").getAsDouble());
		data.add("goods", obj("store_name", s == null ? "" : str(s, "name"), "name", str(g, "name"), "thumb", str(g, "thumb"),
				"price", yuan(b.get("unit").getAsDouble()), "spec_name", str(b, "spec_name")));
		data.add("address", a == null ? null : obj("id", str(a, "id"), "name", str(a, "name"), "mobile", str(a, "mobile"),
				"address", str(db.getAsJsonObject("regions"), str(a, "zone")) + str(a, "address")));
		data.add("take", table("takes"));
		data.addProperty("leader_discount", "0.00");
		data.addProperty("deposit", "0.00");
		data.addProperty("balance", yuan(money(str(u, "balance"))));
		data.addProperty("tip", b.get("alone").getAsBoolean() ? "" : "拼团成功后发货，未成团自动退款");
		return ok(data);
	}

	/**
	 * Places the order: checks the address or pick-up point and the coupons, takes the coupons and the balance
	 * used, opens a team or joins the one asked for, and answers the payment to make (none when nothing is
	 * left to pay: the order is then paid).
	 */
	private JsonElement orderCreate(Req r) {
		JsonObject u = user(r);
		if (u == null) return fail("请先登录");
		JsonObject b = buying(r, u);
		if (b.has("error")) return fail(str(b, "error"));
		if (!r.s("pay_code").equals("alipayapp") && !r.s("pay_code").equals("wxpay")) return fail("请选择支付方式");
		JsonObject g = b.getAsJsonObject("goods");
		double total = b.get("total").getAsDouble();
		JsonObject place = null;
		if (r.s("shipping").equals("2")) {
			place = find(table("takes"), "id", r.s("take_id"));
			if (place == null) return fail("请选择自提点");
		} else {
			place = userRow("addresses", u, "id", r.s("address_id"));
			if (place == null) return fail("请选择收货地址");
		}
		JsonObject coupons = couponsFor(u, g, total);
		JsonObject coupon = find(coupons.getAsJsonArray("useable"), "id", r.s("coupon_id"));
		JsonObject storeCoupon = find(coupons.getAsJsonArray("seller_useable"), "id", r.s("seller_coupon_id"));
		if (coupon == null && !r.s("coupon_id").equals("0") || storeCoupon == null && !r.s("seller_coupon_id").equals("0")) return fail("优惠券不可用");
		double off = (coupon == null ? 0 : money(str(coupon, "amount"))) + (storeCoupon == null ? 0 : money(str(storeCoupon, "amount")));
		double pay = Math.max(0, total - off);
		double balance = r.s("use_balance").equals("1") ? Math.min(pay, money(str(u, "balance"))) : 0;
		pay -= balance;
		if (coupon != null) userRow("member_coupons", u, "id", str(coupon, "id")).addProperty("used", "1");
		if (storeCoupon != null) {
			if (!u.has("used_coupons")) u.add("used_coupons", new JsonArray());
			u.getAsJsonArray("used_coupons").add(str(storeCoupon, "id"));
		}
		u.addProperty("balance", yuan(money(str(u, "balance")) - balance));
		JsonObject team = b.get("team").isJsonNull() ? null : b.getAsJsonObject("team");
		JsonObject me = obj("mid", str(u, "UID"), "avatar", str(u, "avatar"), "mobile", str(u, "UNAME"), "c_time", now("yyyy-MM-dd HH:mm"));
		if (team == null && !b.get("alone").getAsBoolean()) {
			team = obj("id", String.valueOf(nextId("teams", "id")), "goods_id", str(g, "id"), "mid", str(u, "UID"), "username", str(u, "UNAME"), "avatar", str(u, "avatar"),
					"team_num", str(g, "team_num"), "team_num_yes", "0", "end_in", (System.currentTimeMillis() - started) / 1000 + 86400, "members", new JsonArray());
			table("teams").add(team);
		}
		if (team != null) {
			members(team).add(me);
			count(team, 1);
		}
		int id = nextId("orders", "id");
		boolean self = r.s("shipping").equals("2");
		JsonObject o = obj("id", String.valueOf(id), "order_sn", now("yyyyMMdd") + String.format("%06d", id), "uid", str(u, "UID"), "goods_id", str(g, "id"),
				"goods_spec", str(b, "spec_name"), "buy_num", String.valueOf(r.num("num", 1)), "price", yuan(b.get("unit").getAsDouble()),
				"total_price", yuan(total), "preferential_price", yuan(off), "amount", coupon == null ? 0 : money(str(coupon, "amount")), "discount_amount", 0,
				"balance_used", yuan(balance), "order_amount", yuan(pay), "pay_code", r.s("pay_code"), "status_id", pay > 0 ? 100 : 101, "is_rate", 0, "refund", 0,
				"common_id", team == null ? "0" : str(team, "id"), "typeid", r.s("typeid"), "shipping", self ? "2" : "1",
				"name", self ? str(u, "UNAME") : str(place, "name"), "mobile", self ? str(u, "username") : str(place, "mobile"),
				"area", self ? "" : str(db.getAsJsonObject("regions"), str(place, "zone")), "address", self ? str(place, "name") + " " + str(place, "address") : str(place, "address"),
				"message", r.s("message"), "c_time", now("yyyy-MM-dd HH:mm"), "issue", false);
		table("orders").add(o);
		return payment(o);
	}

	/** The payment of an order in the form its pay code asks for: Alipay's order string, or WeChat's request fields. */
	private JsonObject payment(JsonObject o) {
		String sn = str(o, "order_sn");
		JsonElement pay = com.google.gson.JsonNull.INSTANCE;
		if (money(str(o, "order_amount")) > 0) {
			// The Alipay order string and the WeChat fields are fixed and unsigned here, while
			// Alipay's and WeChat Pay's app SDKs accept only payments signed by the seller's
			// server.
			pay = str(o, "pay_code").equals("alipayapp")
					? new com.google.gson.JsonPrimitive("app_id=stand-in&biz_content={\"out_trade_no\":\"" + sn + "\",\"total_amount\":\"" + str(o, "order_amount") + "\"}&sign=stand-in")
					: obj("partnerid", "stand-in", "prepayid", "wx" + sn, "wxpackage", "Sign=WXPay", "noncestr", sn, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "stand-in");
		}
		JsonObject answer = ok(obj("payment", pay, "common_id", str(o, "common_id"), "order_sn", sn));
		answer.addProperty("flag", true);
		return answer;
	}

	/** Pays an order still waiting for payment. */
	private JsonElement orderPay(Req r) {
		JsonObject u = user(r);
		if (u == null) return fail("请先登录");
		JsonObject o = userRow("orders", u, "order_sn", r.s("order_sn"));
		if (o == null) return fail("订单不存在");
		if (!str(o, "status_id").equals("100")) return fail("该订单不是待付款订单");
		return payment(o);
	}

	/** The team of a paid order. */
	private JsonElement orderCommonId(Req r) {
		JsonObject u = user(r);
		if (u == null) return fail("请先登录");
		JsonObject o = userRow("orders", u, "order_sn", r.s("order_sn"));
		return o == null ? fail("订单不存在") : ok(obj("common_id", str(o, "common_id")));
	}

	/** The user's orders, newest first, in a status (110 with is_rate=0: those not rated yet); one page. */
	private JsonElement memberOrders(Req r) {
		JsonObject u = user(r);
		if (u == null) return fail("请先登录");
		java.util.List<JsonObject> mine = userRows("orders", u);
		JsonArray all = new JsonArray();
		for (int i = mine.size() - 1; i >= 0; i--) {
			JsonObject o = mine.get(i);
			if (!r.s("status").isEmpty() && !r.s("status").equals(str(o, "status_id")) || r.s("is_rate").equals("0") && str(o, "is_rate").equals("1")) continue;
			JsonObject g = find(table("goods"), "id", str(o, "goods_id"));
			all.add(obj("id", str(o, "id"), "order_sn", str(o, "order_sn"), "good_id", str(o, "goods_id"), "name", str(g, "name"), "thumb", str(g, "thumb"),
					"buy_num", str(o, "buy_num"), "goods_spec", str(o, "goods_spec"), "order_amount", str(o, "order_amount"), "pay_code", str(o, "pay_code"),
					"status_id", o.get("status_id"), "status_name", statusName(o), "is_rate", o.get("is_rate"), "refund", o.get("refund")));
		}
		return ok(pageList(all, r));
	}

	/** Moves the user's order from one status to the next: cancel (100 → 111: the balance used back, its place in the team freed) or confirm receipt (102 → 110). */
	private JsonElement orderStep(Req r, int from, int to, String msg) {
		JsonObject u = user(r);
		if (u == null) return fail("请先登录");
		JsonObject o = anyOrder(u, "id", r.s("id"));
		if (o == null) return fail("订单不存在");
		if (!str(o, "status_id").equals(String.valueOf(from))) return fail(to == 111 ? "该订单不能取消" : "该订单不是待收货订单");
		o.addProperty("status_id", to);
		if (to == 110) {
			o.addProperty("refund", 1);
			return said(msg);
		}
		u.addProperty("balance", yuan(money(str(u, "balance")) + money(str(o, "balance_used"))));
		JsonObject t = find(table("teams"), "id", str(o, "common_id"));
		if (t != null && member(t, str(u, "UID")) != null) {
			members(t).remove(member(t, str(u, "UID")));
			count(t, -1);
		}
		return said(msg);
	}

	/** Deletes a finished order of the user (cancelled, refunded, or rated). */
	private JsonElement orderDelete(Req r) {
		JsonObject u = user(r);
		if (u == null) return fail("请先登录");
		JsonObject o = anyOrder(u, "id", r.s("id"));
		if (o == null) return fail("订单不存在");
		String s = str(o, "status_id");
		if (!s.equals("111") && !s.equals("113") && !(s.equals("110") && str(o, "is_rate").equals("1"))) return fail("该订单不能删除");
		if (!table("orders").remove(o)) table("lottery_orders").remove(o);
		return said("订单已删除");
	}

	/** One order of the user: status (and its team's), where it goes, the goods, what was paid and how. */
	private JsonElement orderDetail(Req r) {
		JsonObject u = user(r);
		if (u == null) return fail("请先登录");
		JsonObject o = anyOrder(u, "order_sn", r.s("order_sn"));
		if (o == null) return fail("订单不存在");
		JsonObject g = find(table("goods"), "id", str(o, "goods_id"));
		JsonObject t = find(table("teams"), "id", str(o, "common_id"));
		return ok(obj("order_id", Integer.parseInt(str(o, "id")), "order_sn", str(o, "order_sn"), "goods_id", Integer.parseInt(str(g, "id")), "bid", str(g, "store_id"),
				"common_id", str(o, "common_id"), "status_common", t == null ? "0" : teamStatus(t), "status_id", o.get("status_id"), "status_name", statusName(o),
				"is_rate", str(o, "is_rate"), "name", str(o, "name"), "mobile", str(o, "mobile"), "area", str(o, "area"), "address", str(o, "address"),
				"goods_name", str(g, "name"), "goods_img_src", str(g, "thumb"), "goods_sell_price", str(o, "price"), "goods_buy_num", str(o, "buy_num"),
				"goods_spec", str(o, "goods_spec"), "order_amount", str(o, "order_amount"), "total_price", str(o, "total_price"),
				"preferential_price", str(o, "preferential_price"), "amount", o.get("amount"), "discount_amount", o.get("discount_amount"),
				"pay_name", str(o, "pay_code").equals("alipayapp") ? "支付宝支付" : "微信支付", "c_time", str(o, "c_time")));
	}

	/** An order's parcel: the courier, its number and phone, and where the parcel has been. */
	private JsonElement orderShip(Req r) {
		JsonObject o = find(table("orders"), "order_sn", r.s("order_sn"));
		if (o == null) o = find(table("lottery_orders"), "order_sn", r.s("order_sn"));
		if (o == null) return fail("订单不存在");
		return ok(obj("wuliu", o.has("wuliu") ? o.get("wuliu") : new JsonArray(), "express", str(o, "express"), "contact_mobile", str(o, "contact_mobile"), "express_num", str(o, "express_num")));
	}

	/** Rates a received order (1 to 5 stars): the review joins the goods' reviews, newest first, and the order is done. */
	private JsonElement orderRate(Req r) {
		JsonObject u = user(r);
		if (u == null) return fail("请先登录");
		JsonObject o = anyOrder(u, "id", r.s("order_id"));
		if (o == null || !str(o, "goods_id").equals(r.s("good_id"))) return fail("订单不存在");
		if (!str(o, "status_id").equals("110") || str(o, "is_rate").equals("1")) return fail("该订单不能评价");
		int star = r.num("star", 0);
		if (star < 1 || star > 5) return fail("请选择评价星级");
		if (r.s("content").isEmpty()) return fail("请填写评价内容");
		o.addProperty("is_rate", 1);
		JsonArray rates = new JsonArray();
		rates.add(obj("goods_id", str(o, "goods_id"), "nickname", str(u, "UNAME"), "avatar", str(u, "avatar"), "c_time", now("yyyy-MM-dd"), "content", r.s("content"), "star", String.valueOf(star)));
		rates.addAll(table("goods_rates"));
		db.add("goods_rates", rates);
		return said("评价成功");
	}

	/** A refund's status name and message (status 0 applied, 10 agreed, 2 refused, 20 refunded; type 1 仅退款, 2 退货退款). */
	private static String[] refundState(JsonObject f) {
		switch (str(f, "status")) {
			case "0": return new String[]{"退款申请中", "退款申请已提交，等待商家处理"};
			case "2": return new String[]{"商家已拒绝", "商家拒绝了您的退款申请"};
			case "20": return new String[]{"退款成功", "退款已原路退回"};
		}
		if (str(f, "type").equals("1")) return new String[]{"退款中", "商家已同意退款，款项将原路退回"};
		return str(f, "status_shipping").equals("1") ? new String[]{"等待商家收货", "退货信息已提交，等待商家收货"} : new String[]{"待退货", "商家已同意退货，请寄回商品并填写退货信息"};
	}

	/** Applies for a refund of a received order (or again after a refusal): type, reason and note needed; the photos kept by name. */
	private JsonElement refundApply(Req r) {
		JsonObject o = find(table("orders"), "id", r.s("order_id"));
		if (o == null) return fail("订单不存在");
		JsonObject old = find(table("refunds"), "refund_id", str(o, "id"));
		if (old != null && !str(old, "status").equals("2")) return fail("退款申请已提交，请等待商家处理");
		if (old == null && !str(o, "refund").equals("1")) return fail("该订单不能申请退款");
		if (!r.s("type").equals("1") && !r.s("type").equals("2")) return fail("请选择服务类型");
		if (!java.util.Arrays.asList("90", "95", "96", "97", "98", "99").contains(r.s("reason_id"))) return fail("请选择退款原因");
		if (r.s("note").isEmpty()) return fail("请填写退款说明");
		if (old != null) table("refunds").remove(old);
		JsonArray pics = new JsonArray();
		for (String p : r.s("pic[]").split(",")) if (!p.isEmpty()) pics.add(p);
		table("refunds").add(obj("refund_id", str(o, "id"), "uid", str(o, "uid"), "order_id", str(o, "id"), "type", r.s("type"), "reason_id", r.s("reason_id"),
				"note", r.s("note"), "pic", pics, "status", "0", "status_shipping", "0", "reason", "", "express", "", "express_num", ""));
		o.addProperty("status_id", 112);
		o.addProperty("refund", 0);
		return said("申请已提交，请等待商家处理");
	}

	/** The user's refunds, newest first, with their orders' goods; one page. */
	private JsonElement refundList(Req r) {
		JsonObject u = user(r);
		if (u == null) return fail("请先登录");
		java.util.List<JsonObject> mine = userRows("refunds", u);
		JsonArray all = new JsonArray();
		for (int i = mine.size() - 1; i >= 0; i--) {
			JsonObject f = mine.get(i), o = find(table("orders"), "id", str(f, "order_id"));
			if (o == null) continue;
			JsonObject g = find(table("goods"), "id", str(o, "goods_id"));
			all.add(obj("refund_id", str(f, "refund_id"), "order_sn", str(o, "order_sn"), "goods_name", str(g, "name"), "goods_thumb", str(g, "thumb"),
					"buy_num", str(o, "buy_num"), "order_amount", str(o, "order_amount"), "status", Integer.parseInt(str(f, "status")), "status_name", refundState(f)[0],
					"status_shipping", Integer.parseInt(str(f, "status_shipping")), "type", Integer.parseInt(str(f, "type"))));
		}
		return ok(pageList(all, r));
	}

	/** Where a refund stands, and the seller's reason when refused. */
	private JsonElement refundDetail(Req r) {
		JsonObject f = find(table("refunds"), "refund_id", r.s("refund_id"));
		if (f == null) return fail("退款不存在");
		return ok(obj("msg", refundState(f)[1], "reason", str(f, "status").equals("2") ? str(f, "reason") : null));
	}

	/** Where to send the goods of an agreed return (the seller's return address), and with refund_shipping the parcel sent. */
	private JsonElement refundAddress(Req r) {
		JsonObject f = find(table("refunds"), "refund_id", r.s("refund_id"));
		if (f == null) return fail("退款不存在");
		if (!str(f, "type").equals("2") || !str(f, "status").equals("10")) return fail("该退款无需退货");
		JsonObject g = find(table("goods"), "id", str(find(table("orders"), "id", str(f, "order_id")), "goods_id"));
		JsonObject s = find(table("stores"), "id", str(g, "store_id"));
		JsonObject a = obj("name", str(s, "return_name"), "mobile", str(s, "return_mobile"), "address", str(s, "return_address"));
		if (r.path.endsWith("/refund_shipping")) {
			a.addProperty("express", str(f, "express"));
			a.addProperty("express_num", str(f, "express_num"));
		}
		return ok(a);
	}

	/** The courier and number of the goods sent back for an agreed return, once. */
	private JsonElement refundShip(Req r) {
		JsonObject f = find(table("refunds"), "refund_id", r.s("id"));
		if (f == null) return fail("退款不存在");
		if (!str(f, "type").equals("2") || !str(f, "status").equals("10") || str(f, "status_shipping").equals("1")) return fail("该退款无需填写退货信息");
		if (r.s("express").isEmpty() || r.s("express_num").isEmpty()) return fail("信息未填写完整");
		f.addProperty("express", r.s("express"));
		f.addProperty("express_num", r.s("express_num"));
		f.addProperty("status_shipping", "1");
		return said("提交成功");
	}

	/** The user's group orders with their teams' status (1 拼团中, 10 已成团, 2 拼团失败; 0 = all), newest first; one page. */
	private JsonElement memberTeams(Req r) {
		JsonObject u = user(r);
		if (u == null) return fail("请先登录");
		java.util.List<JsonObject> mine = userRows("orders", u);
		JsonArray all = new JsonArray();
		for (int i = mine.size() - 1; i >= 0; i--) {
			JsonObject o = mine.get(i), t = find(table("teams"), "id", str(o, "common_id"));
			if (t == null) continue;
			String st = teamStatus(t);
			if (!r.s("status").isEmpty() && !r.s("status").equals("0") && !r.s("status").equals(st)) continue;
			JsonObject g = find(table("goods"), "id", str(o, "goods_id"));
			all.add(obj("id", str(o, "id"), "common_id", str(t, "id"), "order_sn", str(o, "order_sn"), "name", str(g, "name"), "thumb", str(g, "thumb"),
					"team_num", str(t, "team_num"), "sell_price", str(o, "price"), "status_common", st,
					"status_name", st.equals("1") ? "拼团中" : st.equals("10") ? "拼团成功" : "拼团失败", "issue", str(o, "issue").equals("true")));
		}
		return ok(pageList(all, r));
	}

	/** Publishes the user's open team to the square, once, with the user's words. */
	private JsonElement issue(Req r) {
		JsonObject u = user(r);
		if (u == null) return fail("请先登录");
		JsonObject o = userRow("orders", u, "id", r.s("order_id"));
		JsonObject t = o == null ? null : find(table("teams"), "id", str(o, "common_id"));
		if (t == null) return fail("该团不存在");
		if (!teamStatus(t).equals("1")) return fail("只有拼团中的团可以发布");
		if (str(o, "issue").equals("true")) return fail("该团已发布到广场");
		if (r.s("square_desc").isEmpty()) return fail("请填写发布内容");
		o.addProperty("issue", true);
		JsonObject g = find(table("goods"), "id", str(t, "goods_id"));
		table("square").add(obj("common_id", str(t, "id"), "extension_id", str(g, "id"), "username", str(u, "UNAME"), "photo", str(u, "avatar"),
				"goods_typename", typeName(str(g, "typeid")), "team_num_yes", str(t, "team_num_yes"), "square_desc", r.s("square_desc"), "square_time", "刚刚", "order_id", str(o, "id")));
		return said("发布成功");
	}

	/** A team: its goods, members, time left, status, and the goods' other open teams. */
	private JsonElement teamDetail(Req r) {
		JsonObject t = find(table("teams"), "id", r.s("common_id"));
		if (t == null) return fail("该团不存在");
		JsonObject g = find(table("goods"), "id", str(t, "goods_id"));
		String st = teamStatus(t);
		int max = Integer.parseInt(str(t, "team_num")), no = max - Integer.parseInt(str(t, "team_num_yes"));
		JsonArray others = new JsonArray();
		for (JsonElement e : table("teams")) {
			JsonObject o = e.getAsJsonObject();
			if (o == t || !str(o, "goods_id").equals(str(g, "id")) || !teamStatus(o).equals("1")) continue;
			others.add(openTeam(o));
		}
		JsonElement d = db.getAsJsonObject("goods_detail").get(str(g, "id"));
		return ok(obj("id", Integer.parseInt(str(t, "id")), "goods_id", Integer.parseInt(str(g, "id")), "goods_typeid", str(g, "typeid"), "goods_name", str(g, "name"),
				"goods_img_cover", str(g, "img_cover"), "goods_price", str(g, "price"), "goods_team_price", str(g, "team_price"), "AA_team_price", "",
				"team_save", yuan(money(str(g, "price")) - money(str(g, "team_price"))), "team_status", st, "team_num_no", String.valueOf(no),
				"team_num_no_msg", st.equals("1") ? "还差" + no + "人成团" : st.equals("10") ? "拼团成功" : "拼团失败，款项将原路退回",
				"team_num_yes", str(t, "team_num_yes"), "team_max", max, "end_time", st.equals("1") ? teamLeft(t) : 0,
				"share_links", "https://m.shop.example/team?common_id=" + str(t, "id"), "share_content", str(g, "name"), "member", members(t), "team_list", others,
				"sp_arr", d == null ? null : d.getAsJsonObject().get("sp_arr"), "goods_item", d == null ? null : d.getAsJsonObject().get("goods_item")));
	}

	/** The team page's banner: the home banner's pictures and links. */
	private JsonElement banner() {
		JsonArray out = new JsonArray();
		for (JsonElement e : db.getAsJsonObject("ads").getAsJsonArray("1")) {
			out.add(obj("thumb", str(e.getAsJsonObject(), "path"), "link", str(e.getAsJsonObject(), "anurl"), "path", str(e.getAsJsonObject(), "path")));
		}
		return ok(out);
	}

	// ---- helpers: same city, cities, web

	/** Makes the city (found by name or id) the logged-in user's zone: {zone, city}; a city not served is refused. */
	private JsonElement setCity(Req r, JsonObject city) {
		JsonObject u = user(r);
		if (u == null) return fail("请先登录");
		if (city == null) return fail("该城市暂未开通同城服务");
		u.addProperty("ZONE", str(city, "id"));
		return ok(obj("zone", str(city, "id"), "city", str(city, "name")));
	}

	/** Same-city categories, banner and ads, with the stores of category cid (all of them for 0). */
	private JsonElement cityIndex(Req r) {
		JsonObject index = db.getAsJsonObject("city_index").deepCopy();
		JsonArray stores = new JsonArray();
		for (JsonElement e : table("city_stores")) {
			if (r.s("cid").equals("0") || r.s("cid").equals(str(e.getAsJsonObject(), "cid"))) stores.add(e);
		}
		index.add("nav", stores);
		return ok(index);
	}

	/** The goods of the zone's city in category cid (all for 0), one page; for a logged-in user. */
	private JsonElement cityGoods(Req r) {
		if (user(r) == null) return fail("请先登录");
		JsonArray list = new JsonArray();
		for (JsonElement e : table("city_goods")) {
			JsonObject c = e.getAsJsonObject();
			if (!str(c, "zone").equals(r.s("zone")) || !r.s("cid").equals("0") && !r.s("cid").equals(str(c, "cid"))) continue;
			JsonObject g = find(table("goods"), "id", str(c, "goods_id"));
			list.add(obj("id", str(g, "id"), "name", str(g, "name"), "thumb", str(g, "thumb"), "team_price", str(g, "team_price"), "team_num", str(g, "team_num"), "sell", str(g, "sell_num")));
		}
		return ok(obj("list", page(list, r, 10)));
	}

	// ---------------------------------------------------------------- answers

	static JsonObject ok(JsonElement data) {
		JsonObject o = new JsonObject();
		o.addProperty("code", 0);
		o.addProperty("msg", "ok");
		o.add("data", data);
		return o;
	}

	static JsonObject fail(String msg) {
		JsonObject o = new JsonObject();
		o.addProperty("code", 1);
		o.addProperty("msg", msg);
		return o;
	}

	static JsonObject obj(Object... kv) {
		JsonObject o = new JsonObject();
		for (int i = 0; i < kv.length; i += 2) {
			Object v = kv[i + 1];
			if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
			else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
			else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
			else o.addProperty((String) kv[i], v == null ? null : String.valueOf(v));
		}
		return o;
	}

	/** The page'th slice (page from 1) of size items. */
	static JsonArray page(JsonArray all, Req r, int size) {
		int page = Math.max(1, r.num("page", 1));
		size = r.num("size", size);
		JsonArray out = new JsonArray();
		for (int i = (page - 1) * size; i < all.size() && i < page * size; i++) out.add(all.get(i));
		return out;
	}

	/** One page of 10 as it is, or null when that page is empty. */
	static JsonElement pageOrNull(JsonArray all, Req r) {
		JsonArray one = page(all, r, 10);
		return one.size() == 0 ? null : one;
	}

	/** One page of 10 as {list: [...]}, or null when that page is empty. */
	static JsonObject pageList(JsonArray all, Req r) {
		JsonArray list = page(all, r, 10);
		return list.size() == 0 ? null : obj("list", list);
	}

	static JsonArray asArray(java.util.List<JsonObject> rows) {
		JsonArray out = new JsonArray();
		for (JsonObject o : rows) out.add(o);
		return out;
	}

	/** Success with a message and no data. */
	static JsonObject said(String msg) {
		return said(msg, null);
	}

	/** Success with a message and that data. */
	static JsonObject said(String msg, JsonElement data) {
		JsonObject o = ok(data);
		o.addProperty("msg", msg);
		return o;
	}

	static String yuan(double v) {
		return String.format("%.2f", v);
	}

	JsonArray table(String name) {
		return db.getAsJsonArray(name);
	}

	/** The user's rows of a table (by uid), in table order; none when there is no such table. */
	java.util.List<JsonObject> userRows(String name, JsonObject u) {
		java.util.List<JsonObject> out = new java.util.ArrayList<>();
		if (!db.has(name)) return out;
		for (JsonElement e : table(name)) {
			if (str(e.getAsJsonObject(), "uid").equals(str(u, "UID"))) out.add(e.getAsJsonObject());
		}
		return out;
	}

	/** The user's row of a table whose key has that value, or null. */
	JsonObject userRow(String name, JsonObject u, String key, String value) {
		for (JsonObject o : userRows(name, u)) if (str(o, key).equals(value)) return o;
		return null;
	}

	/** The rows of a category table (cats, nations) under parent ("0": the top ones). */
	JsonArray children(String name, String parent) {
		JsonArray out = new JsonArray();
		for (JsonElement e : table(name)) {
			if (str(e.getAsJsonObject(), "parentid").equals(parent)) out.add(e);
		}
		return out;
	}

	static String str(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	static JsonObject find(JsonArray a, String key, String value) {
		for (JsonElement e : a) {
			if (value != null && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
		}
		return null;
	}

	/** The logged-in user whose UID / UPSW headers came with the request, or null. */
	JsonObject user(Req r) {
		JsonObject u = find(table("users"), "UID", r.uid);
		return u != null && str(u, "UPSW").equals(r.upsw) && !r.upsw.isEmpty() ? u : null;
	}

	// ---------------------------------------------------------------- request

	static class Req {
		final String method, path, uid, upsw, host;
		final Map<String, String> p = new HashMap<>();

		Req(HttpExchange ex) throws IOException {
			method = ex.getRequestMethod();
			path = ex.getRequestURI().getPath();
			String u = ex.getRequestHeaders().getFirst("UID");
			String w = ex.getRequestHeaders().getFirst("UPSW");
			uid = u == null ? "" : u;
			String h = ex.getRequestHeaders().getFirst("X-Forwarded-Host"); // the host the app called, as the test helper forwards it
			host = h == null ? "" : h;
			upsw = w == null ? "" : w;
			parse(ex.getRequestURI().getRawQuery());
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try (InputStream in = ex.getRequestBody()) {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
			}
			String type = ex.getRequestHeaders().getFirst("Content-Type");
			String text = new String(body.toByteArray(), StandardCharsets.UTF_8);
			if (type != null && type.startsWith("multipart/")) {
				parts(text, type.substring(type.indexOf("boundary=") + 9));
			} else {
				parse(text);
			}
		}

		private void parse(String q) throws IOException {
			if (q == null || q.isEmpty()) return;
			for (String kv : q.split("&")) {
				if (kv.isEmpty()) continue;
				int i = kv.indexOf('=');
				String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
				p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
			}
		}

		/** Text fields of a multipart body; a file part is kept as its file name. */
		private void parts(String body, String boundary) {
			for (String part : body.split("--" + boundary)) {
				int head = part.indexOf("\r\n\r\n");
				int name = part.indexOf("name=\"");
				if (head < 0 || name < 0 || name > head) continue;
				String key = part.substring(name + 6, part.indexOf('"', name + 6));
				int file = part.indexOf("filename=\"");
				String value = file >= 0 && file < head ? part.substring(file + 10, part.indexOf('"', file + 10))
						: part.substring(head + 4, part.length() - 2);
				p.merge(key, value, (a, b) -> a + "," + b);
			}
		}

		String s(String key) {
			String v = p.get(key);
			return v == null ? "" : v;
		}

		int num(String key, int def) {
			try {
				return Integer.parseInt(s(key).trim());
			} catch (NumberFormatException e) {
				return def;
			}
		}
	}
}
