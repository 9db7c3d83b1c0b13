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
			// ---- browse (issue 8)
			// ---- flash sales, brands, overseas, topics, stores street (issue 9)
			// ---- goods detail, stores (issue 10)
			// ---- account, member centre (issue 11)
			// ---- orders, pay, refunds, teams (issue 12)
			// ---- same city, cities, web (issue 13)
			default:
				return null;
		}
	}

	/** Top categories, and the sub-categories of id when one is asked for. */
	private JsonElement goodsCat(Req r) {
		String parent = r.s("id").isEmpty() ? "0" : r.s("id");
		JsonArray top = new JsonArray(), sub = new JsonArray();
		for (JsonElement e : table("cats")) {
			JsonObject c = e.getAsJsonObject();
			if (str(c, "parentid").equals("0")) top.add(c);
			if (!parent.equals("0") && str(c, "parentid").equals(parent)) sub.add(c);
		}
		return ok(obj("cat_list", parent.equals("0") ? top : sub, "cat_isrec", sub));
	}

	private int notices;

	/** Who just joined a group: the next of the notices, in turn. */
	private JsonElement notice() {
		JsonArray all = table("notices");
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
		String cat = r.s("id");
		for (JsonElement e : table("goods")) {
			JsonObject g = e.getAsJsonObject();
			JsonObject c = find(table("cats"), "id", str(g, "catid"));
			if (!cat.isEmpty() && !cat.equals(str(g, "catid")) && (c == null || !cat.equals(str(c, "parentid")))) continue;
			if (!match(r, g, "bid") || !match(r, g, "nid") || !match(r, g, "country_id") || !match(r, g, "typeid")) continue;
			if (r.s("best").equals("1") && !str(g, "best").equals("1")) continue;
			if (!r.s("keyword").isEmpty() && !str(g, "name").contains(r.s("keyword"))) continue;
			list.add(g);
		}
		String order = r.s("order");
		if (order.equals("sales") || order.equals("price") || order.equals("new")) {
			String key = order.equals("new") ? "id" : order.equals("sales") ? "sell_num" : "team_price";
			list.sort((a, b) -> Double.compare(Double.parseDouble(str(a, key)), Double.parseDouble(str(b, key))));
			if (r.s("sort").equalsIgnoreCase("desc")) java.util.Collections.reverse(list);
		}
		JsonArray all = new JsonArray();
		for (JsonObject g : list) all.add(g);
		return ok(obj("list_total", all.size(), "list", page(all, r, 10)));
	}

	private static boolean match(Req r, JsonObject g, String key) {
		return r.s(key).isEmpty() || r.s(key).equals(str(g, key));
	}

	/** Password login: the user's UID / UPSW (the token later member calls send), name, avatar, zone. */
	private JsonElement login(Req r) {
		JsonObject u = find(table("users"), "username", r.s("username"));
		if (u == null || !str(u, "password").equals(r.s("password"))) return fail("账号或密码错误");
		return ok(obj("UID", str(u, "UID"), "UPSW", str(u, "UPSW"), "UNAME", str(u, "UNAME"), "avatar", str(u, "avatar"), "ZONE", str(u, "ZONE")));
	}

	// ---- helpers of issue 8

	// ---- helpers of issue 9

	// ---- helpers of issue 10

	// ---- helpers of issue 11

	// ---- helpers of issue 12

	// ---- helpers of issue 13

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

	JsonArray table(String name) {
		return db.getAsJsonArray(name);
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
		final String method, path, uid, upsw;
		final Map<String, String> p = new HashMap<>();

		Req(HttpExchange ex) throws IOException {
			method = ex.getRequestMethod();
			path = ex.getRequestURI().getPath();
			String u = ex.getRequestHeaders().getFirst("UID");
			String w = ex.getRequestHeaders().getFirst("UPSW");
			uid = u == null ? "" : u;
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
