/*
 * A stand-in for the company's data server of the web edition (cms.aspx, CmsDataDown.ashx, CmsFileUpload.ashx,
 * CmsFileDownload.ashx), written from its callers: service.SwitchWeb posts "DataType=tXX_YY_ZZ&...&cid=..." (form
 * text; values that a form encodes are decoded) and parses '|' fields, "<huanhang>" between records, "null" for an empty value and
 * "请求失败" for a failure; backstage.web.AsynhttpFileUpload posts a file's bytes to "?FileId=..&FileType=.." and
 * AsynhttpFileDown gets "?FileName=..". It keeps the rows it is given in memory, one generic row store keyed by table,
 * and does to them what the local datasever.Data_xx classes do: numbering, time stamps, a new work order's first
 * follow-up, "加急," follow-ups, stock and order totals, cascades, the 15-row cap, state steps, imports and the export.
 * AccountServer.start adds these contexts to its HttpServer, so the same http.proxyHost/http.proxyPort reaches both.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataServer {
	/** The rows of each table (columns tNN000.. by name), in the order they were added; the stored files by name. */
	public static final Map<String, List<Map<String, String>>> rows = new HashMap<>();
	public static final Map<String, byte[]> files = new HashMap<>();

	/** A table as the local Data_xx class treats it. */
	static class Table {
		String name, company;
		int size, first;
		List<String> keywords, update;
		Map<String, String[]> filters = new HashMap<>(); // parameter -> alternatives "col" (= the value) or "col:text"
		List<String[]> joins = new ArrayList<>(); // {key column, joined column}: the joined row's id is the key
	}

	static final Map<String, Table> tables = new HashMap<>();
	// table, columns, first id, company column, keyword columns, filters, joins, columns an update sets
	static final String[][] SPEC = {
		{ "t00", "30", "100000", "t00014", "t00001-t00012", "State~t00007 UserId=t00009|t00008:true", "", "t00001-t00013 t00015-t00029" },
		{ "t01", "13", "100000", "t01012", "t01002 t01003 t00001", "State=t01011 CustomerId=t01001 UserId=t01004|t01007", "t01001>t00001", "t01001-t01011" },
		{ "t02", "8", "200000", "t02007", "t02003 t02005", "RecordId=t02001", "", "t02001-t02006" },
		{ "t03", "12", "300000", "t03011", "t03001-t03003", "RecordId=t03001 UserId=t03005|t03007|t03005:null", "t03001>t00001 t03004>t04001", "t03001-t03004 t03010" },
		{ "t04", "3", "400000", "t04002", "t04001", "", "", "t04001" },
		{ "t05", "4", "500000", "t05003", "t05001 t05002", "", "", "t05001 t05002" },
		{ "t06", "4", "600000", "t06003", "t06001 t06002", "", "", "t06001 t06002" },
		{ "t07", "10", "700000", "t07007", "t07001-t07003 t07009", "", "", "t07001-t07006 t07008 t07009" },
		{ "t08", "17", "800000", "t08012", "t08001-t08003 t08006 t08014-t08016", "CustomerId=t08002", "", "t08001-t08005 t08007 t08008 t08013 t08016" },
		{ "t09", "10", "900000", "t09009", "t09006 t07001-t07003", "RecordId=t09001", "t09002>t07001 t09002>t07002 t09002>t07003", "t09001-t09008" },
		{ "t10", "13", "100000", "t10012", "t10001-t10003", "CustomerId=t10001 UserId=t10006|t10008", "t10001>t00001", "t10001-t10007 t10011" },
		{ "t11", "10", "1100000", "t11009", "t11001", "RecordId=t11002", "", "t11003" },
		{ "t12", "10", "1200000", "t12009", "t12001-t12003", "RecordId=t12001", "", "t12001-t12008" },
		{ "t19", "6", "1900000", "t19005", "t19001", "", "", "t19001-t19004" },
	};
	/** What an insert stamps, whatever the client sent. */
	static final String STAMPS = "t00013=now t00030=ms t01006=now t01011=未处理 t02006=now t03002=today t03009=now t08001=today "
			+ "t08011=now t08006=未发货 t08014=未开票 t08015=未付款 t10010=now t11008=now t12008=now";
	/** Deleting a row of the first table deletes the rows of the second whose column holds its id. */
	static final String[][] CASCADES = { { "t00", "t12001" }, { "t01", "t02001" }, { "t03", "t11002" }, { "t08", "t09001" } };
	/** The state steps: 未处理 → 正在处理 → 处理完毕 → 未处理. */
	static final Map<String, String> STEPS = Map.of("t01", "t01011", "t10", "t10005");
	/** The imports: the seven columns of a line (tab separated in the file) and the header's first label. */
	static final Map<String, String[]> IMPORTS = Map.of(
			"t00_01_01", new String[] { "t00001 t00002 t00003 t00004 t00006 t00007 t00008", "客户名称" },
			"t07_01_01", new String[] { "t07001 t07002 t07003 t07004 t07006 t07008 t07009", "产品名称" });
	static final String EXPORT = "客户编码 客户名称 联系人 联系方式 联系地址 坐标位置 备注 客户标签 是否公开 当前账号 当前用户 创建账号 创建用户 "
			+ "创建时间 组织账号 自定义1 自定义2 自定义3 自定义4 自定义5 自定义6 自定义7 自定义8 自定义9 自定义10 自定义11 自定义12 自定义13 自定义14 自定义15";

	static {
		for (String[] s : SPEC) {
			Table t = new Table();
			t.name = s[0];
			t.size = Integer.parseInt(s[1]);
			t.first = Integer.parseInt(s[2]);
			t.company = s[3];
			t.keywords = columns(s[4]);
			for (String f : s[5].split(" "))
				if (!f.isEmpty()) {
					String[] pv = f.split("[=~]");
					t.filters.put(pv[0], (f.contains("~") ? "~" + pv[1] : pv[1]).split("\\|"));
				}
			for (String j : s[6].split(" "))
				if (!j.isEmpty())
					t.joins.add(j.split(">"));
			t.update = columns(s[7]);
			tables.put(t.name, t);
			rows.put(t.name, new ArrayList<>());
		}
	}

	/** "t00001-t00003 t00009" -> t00001, t00002, t00003, t00009 */
	static List<String> columns(String spec) {
		List<String> list = new ArrayList<>();
		for (String range : spec.split(" ")) {
			if (range.isEmpty())
				continue;
			String[] r = range.split("-");
			int from = Integer.parseInt(r[0].substring(3)), to = Integer.parseInt(r[r.length - 1].substring(3));
			for (int i = from; i <= to; i++)
				list.add(col(r[0].substring(0, 3), i));
		}
		return list;
	}

	static String col(String table, int i) {
		return String.format("%s%03d", table, i);
	}

	/** Adds the data server's contexts to the account stand-in's HttpServer. */
	public static void register(HttpServer server) {
		server.createContext("/cms", ex -> reply(ex, answer(form(ex))));
		server.createContext("/CmsDataDown", ex -> reply(ex, export(form(ex))));
		server.createContext("/CmsFileUpload.ashx", DataServer::upload);
		server.createContext("/CmsFileDownload.ashx", DataServer::download);
	}

	static byte[] body(HttpExchange ex) throws java.io.IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		InputStream in = ex.getRequestBody();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) != -1;)
			body.write(buf, 0, n);
		return body.toByteArray();
	}

	static Map<String, String> form(HttpExchange ex) throws java.io.IOException {
		return pairs(new String(body(ex), StandardCharsets.UTF_8));
	}

	static Map<String, String> pairs(String text) {
		Map<String, String> p = new HashMap<>();
		for (String pair : text == null ? new String[0] : text.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0)
				p.put(pair.substring(0, i), decode(pair.substring(i + 1)));
		}
		return p;
	}

	/** A form value as a form endpoint reads it; text with a bare '%' stays as sent. */
	static String decode(String value) {
		try {
			return URLDecoder.decode(value, "UTF-8");
		} catch (Exception e) {
			return value;
		}
	}

	static void reply(HttpExchange ex, String text) {
		try {
			byte[] out = text.getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
			ex.sendResponseHeaders(200, out.length == 0 ? -1 : out.length);
			ex.getResponseBody().write(out);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ex.close();
		}
	}

	static String val(String s) {
		return s == null || s.isEmpty() ? "null" : s;
	}

	static double num(String s) {
		try {
			return Double.parseDouble(s);
		} catch (Exception e) {
			return 0;
		}
	}

	static String num(double d) {
		return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
	}

	static Map<String, String> find(String table, String id, String company) {
		for (Map<String, String> r : rows.get(table))
			if (r.get(col(table, 0)).equals(id) && r.get(tables.get(table).company).equals(company))
				return r;
		return null;
	}

	/** The row's fields, then its joined columns, each "null" when empty. */
	static String record(Table t, Map<String, String> r) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < t.size; i++)
			sb.append(i > 0 ? "|" : "").append(val(r.get(col(t.name, i))));
		for (String[] j : t.joins)
			sb.append("|").append(joined(t, r, j));
		return sb.toString();
	}

	static String joined(Table t, Map<String, String> r, String[] join) {
		String table = join[1].substring(0, 3);
		Map<String, String> other = find(table, r.get(join[0]), r.get(t.company));
		return other == null ? "null" : val(other.get(join[1]));
	}

	static String field(Table t, Map<String, String> r, String column) {
		for (String[] j : t.joins)
			if (j[1].equals(column))
				return joined(t, r, j);
		return val(r.get(column));
	}

	static synchronized String answer(Map<String, String> p) {
		String type = String.valueOf(p.get("DataType"));
		if (IMPORTS.containsKey(type))
			return load(type, p);
		Table t = tables.get(type.length() == 9 ? type.substring(0, 3) : "");
		if (t == null)
			return "请求失败";
		String company = val(p.getOrDefault("CompanyId", p.get(t.company)));
		String id = p.get("MaterialId");
		Map<String, String> r;
		switch (type.substring(4)) {
		case "04_00":
			return list(t, p, company);
		case "04_01":
			r = find(t.name, id, company);
			return r == null ? "无数据" : record(t, r);
		case "01_00":
			return insert(t, p, company);
		case "03_00":
			return update(t, p, company);
		case "02_00":
			r = find(t.name, id, company);
			if (r != null)
				delete(t, r);
			return "成功";
		case "03_01":
			r = find(t.name, id, company);
			String state = STEPS.get(t.name);
			if (r == null || state == null)
				return "请求失败";
			String now = r.get(state);
			r.put(state, now.equals("未处理") ? "正在处理" : now.equals("正在处理") ? "处理完毕" : "未处理");
			return "成功";
		default:
			return "请求失败";
		}
	}

	static String list(Table t, Map<String, String> p, String company) {
		String keyword = p.getOrDefault("KeyWord", "");
		// orders and order lines match each word of the keyword (split on , ， and space); the others the whole keyword
		List<String> words = t.name.equals("t08") || t.name.equals("t09") ? Arrays.asList(keyword.split("[,， ]")) : List.of(keyword);
		List<Map<String, String>> found = new ArrayList<>();
		rows: for (Map<String, String> r : rows.get(t.name)) {
			if (!r.get(t.company).equals(company))
				continue;
			for (Map.Entry<String, String[]> f : t.filters.entrySet()) {
				String v = p.get(f.getKey());
				if (v == null || v.isEmpty() || v.equals("null") || (t.name.equals("t10") && f.getKey().equals("State")))
					continue;
				boolean any = false;
				for (String alt : f.getValue())
					if (alt.startsWith("~"))
						any |= val(r.get(alt.substring(1))).contains(v);
					else if (alt.contains(":"))
						any |= val(r.get(alt.split(":")[0])).equalsIgnoreCase(alt.split(":")[1]);
					else
						any |= val(r.get(alt)).equals(v);
				if (!any)
					continue rows;
			}
			if (t.name.equals("t10") && !due(r, p.getOrDefault("State", "")))
				continue;
			for (String w : words) {
				if (w.isEmpty() || w.equals("null"))
					continue;
				boolean any = false;
				for (String k : t.keywords)
					any |= field(t, r, k).contains(w);
				if (!any)
					continue rows;
			}
			found.add(r);
		}
		if (t.name.equals("t00")) // customers in the order they were last touched (t00030)
			found.sort((a, b) -> Double.compare(num(a.get("t00030")), num(b.get("t00030"))));
		StringBuilder sb = new StringBuilder();
		for (Map<String, String> r : found)
			sb.append(sb.length() > 0 ? "<huanhang>" : "").append(record(t, r));
		return sb.toString();
	}

	/** The reminders' State filter (Data_10.t10_04_00): 即将到期 = unhandled and due within five days, 已逾期 = unhandled and past due. */
	static boolean due(Map<String, String> r, String state) {
		long now = System.currentTimeMillis();
		double at = num(r.get("t10002"));
		boolean open = "未处理".equals(r.get("t10005"));
		switch (state) {
		case "":
		case "null":
		case "全部":
			return true;
		case "即将到期":
			return open && at >= now && at < now + 86400000L * 5;
		case "已逾期":
			return open && at < now;
		default:
			return val(r.get("t10005")).contains(state);
		}
	}

	static String insert(Table t, Map<String, String> p, String company) {
		List<Map<String, String>> table = rows.get(t.name);
		if (t.name.equals("t06") && table.stream().filter(r -> r.get(t.company).equals(company)).count() >= 15)
			return "请求失败";
		Map<String, String> r = new LinkedHashMap<>();
		for (int i = 0; i < t.size; i++)
			r.put(col(t.name, i), val(p.get(col(t.name, i))));
		r.put(t.company, company);
		if (t.name.equals("t09")) {
			Map<String, String> product = find("t07", r.get("t09002"), company);
			if (product != null && num(product.get("t07008")) < num(r.get("t09004")))
				return "失败,库存不足";
			if (product != null)
				product.put("t07008", num(num(product.get("t07008")) - num(r.get("t09004"))));
		}
		int id = t.first - 1;
		for (Map<String, String> other : table)
			id = Math.max(id, (int) num(other.get(col(t.name, 0))));
		r.put(col(t.name, 0), String.valueOf(id + 1));
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		for (String stamp : STAMPS.split(" ")) {
			String[] cv = stamp.split("=");
			if (r.containsKey(cv[0]))
				r.put(cv[0], cv[1].equals("now") ? now : cv[1].equals("today") ? today : cv[1].equals("ms") ? String.valueOf(System.currentTimeMillis()) : cv[1]);
		}
		table.add(r);
		switch (t.name) {
		case "t01": // the work order's first follow-up
			insert(tables.get("t02"), Map.of("t02001", r.get("t01000"), "t02002", r.get("t01001"), "t02003", "发起工单", "t02004", r.get("t01004"),
					"t02005", r.get("t01005")), company);
			break;
		case "t02": // an urgent follow-up raises the work order's escalation count
			Map<String, String> order = find("t01", r.get("t02001"), company);
			if (r.get("t02003").startsWith("加急,") && order != null)
				order.put("t01010", num(num(order.get("t01010")) + 1));
			break;
		case "t09":
			total(r.get("t09001"), company);
			break;
		case "t12": // the customer moves to the end of the list
			Map<String, String> customer = find("t00", r.get("t12001"), company);
			if (customer != null)
				customer.put("t00030", String.valueOf(System.currentTimeMillis()));
			break;
		}
		return r.get(col(t.name, 0));
	}

	static String update(Table t, Map<String, String> p, String company) {
		Map<String, String> r = find(t.name, p.get(col(t.name, 0)), company);
		if (r == null)
			return "成功";
		String order = r.get("t09001");
		if (t.name.equals("t09")) { // the line's product gets its old quantity back; the product now named gives the new one
			Map<String, String> before = find("t07", r.get("t09002"), company), product = find("t07", val(p.get("t09002")), company);
			double stock = (product == null ? 0 : num(product.get("t07008"))) + (before == product ? num(r.get("t09004")) : 0) - num(p.get("t09004"));
			if (stock < 0)
				return "失败,库存不足";
			if (before != null && before != product)
				before.put("t07008", num(num(before.get("t07008")) + num(r.get("t09004"))));
			if (product != null)
				product.put("t07008", num(stock));
		}
		for (String c : t.update)
			if (p.containsKey(c))
				r.put(c, val(p.get(c)));
		if (t.name.equals("t08"))
			status(r);
		if (t.name.equals("t09")) {
			total(r.get("t09001"), company);
			if (!r.get("t09001").equals(order))
				total(order, company);
		}
		return "成功";
	}

	static void delete(Table t, Map<String, String> r) {
		String company = r.get(t.company);
		rows.get(t.name).remove(r);
		if (t.name.equals("t09")) { // the stored quantity goes back to stock
			Map<String, String> product = find("t07", r.get("t09002"), company);
			if (product != null)
				product.put("t07008", num(num(product.get("t07008")) + num(r.get("t09004"))));
			total(r.get("t09001"), company);
		}
		if (t.name.equals("t11"))
			files.remove(r.get("t11000") + "." + r.get("t11004"));
		for (String[] c : CASCADES)
			if (c[0].equals(t.name)) {
				Table child = tables.get(c[1].substring(0, 3));
				for (Map<String, String> d : new ArrayList<>(rows.get(child.name)))
					if (d.get(c[1]).equals(r.get(col(t.name, 0))) && d.get(child.company).equals(company))
						delete(child, d);
			}
	}

	/** The order's amount and quantity from its lines, then its states (Data_09). */
	static void total(String orderId, String company) {
		Map<String, String> order = find("t08", orderId, company);
		if (order == null)
			return;
		double amount = 0, quantity = 0;
		for (Map<String, String> l : rows.get("t09"))
			if (l.get("t09001").equals(orderId) && l.get("t09009").equals(company)) {
				amount += num(l.get("t09003")) * num(l.get("t09004"));
				quantity += num(l.get("t09004"));
			}
		order.put("t08004", num(amount));
		order.put("t08005", num(quantity));
		status(order);
	}

	/** Shipped, invoiced and paid states of an order (Data_08.t08_03_00). */
	static void status(Map<String, String> order) {
		double ordered = 0, shipped = 0, invoiced = 0;
		boolean lines = false;
		for (Map<String, String> l : rows.get("t09"))
			if (l.get("t09001").equals(order.get("t08000")) && l.get("t09009").equals(order.get("t08012"))) {
				lines = true;
				ordered += num(l.get("t09004"));
				shipped += num(l.get("t09007"));
				invoiced += num(l.get("t09008"));
			}
		order.put("t08006", !lines ? "未发货" : shipped > 0 && ordered > shipped ? "部分发货" : ordered <= shipped ? "全部发货" : "未发货");
		order.put("t08014", !lines ? "未开票" : invoiced > 0 && ordered > invoiced ? "部分开票" : ordered <= invoiced ? "全部开票" : "未开票");
		double paid = num(order.get("t08013")), amount = num(order.get("t08004"));
		order.put("t08015", paid > 0 && paid < amount ? "部分付款" : paid >= amount && paid > 0 ? "全部付款" : "未付款");
	}

	/** A bulk import: lines joined by '|', columns by '_' (SwitchWeb 93001/93002); seven columns a line, header skipped. */
	static synchronized String load(String type, Map<String, String> p) {
		String[] columns = IMPORTS.get(type)[0].split(" ");
		Table t = tables.get(type.substring(0, 3));
		for (String line : val(p.get("ReceiveTxt")).split("\\|")) {
			String[] v = line.split("_", -1);
			if (v.length != 7 || v[0].replace(" ", "").equals(IMPORTS.get(type)[1]))
				continue;
			Map<String, String> q = new HashMap<>();
			for (int i = 0; i < 7; i++)
				q.put(columns[i], val(v[i].replace(" ", "")));
			if (t.name.equals("t00")) {
				q.put("t00007", q.get("t00007").equals("null") ? "未处理" : q.get("t00007"));
				String open = q.get("t00008");
				q.put("t00008", String.valueOf(open.equalsIgnoreCase("true") || open.equals("是") || open.equals("公开")));
				q.put("t00009", p.get("UserId"));
				q.put("t00010", p.get("UserName"));
				q.put("t00011", p.get("UserId"));
				q.put("t00012", p.get("UserName"));
			}
			insert(t, q, val(p.get("CompanyId")));
		}
		return "成功";
	}

	/** CmsDataDown t00_04_04: the organisation's customers as text, a header of labels and one line a customer, tab separated. */
	static synchronized String export(Map<String, String> p) {
		if (!"t00_04_04".equals(p.get("DataType")))
			return "请求失败";
		StringBuilder sb = new StringBuilder(EXPORT.replace(" ", "\t"));
		for (Map<String, String> r : rows.get("t00"))
			if (r.get("t00014").equals(val(p.get("CompanyId"))))
				sb.append("\n").append(record(tables.get("t00"), r).replace("|", "\t"));
		return sb.toString();
	}

	/** CmsFileUpload.ashx?FileId=<t11000>&FileType=<suffix>, the bytes in the body; kept as id.suffix. */
	static void upload(HttpExchange ex) {
		try {
			Map<String, String> q = pairs(ex.getRequestURI().getRawQuery());
			byte[] file = body(ex);
			synchronized (DataServer.class) {
				files.put(q.get("FileId") + "." + q.get("FileType"), file);
			}
			reply(ex, "成功");
		} catch (Exception e) {
			reply(ex, "请求失败");
		}
	}

	/** CmsFileDownload.ashx?FileName=<id.suffix>: the stored bytes, or 404. */
	static void download(HttpExchange ex) {
		try {
			byte[] file;
			synchronized (DataServer.class) {
				file = files.get(pairs(ex.getRequestURI().getRawQuery()).get("FileName"));
			}
			if (file == null) {
				ex.sendResponseHeaders(404, -1);
			} else {
				ex.sendResponseHeaders(200, file.length == 0 ? -1 : file.length);
				ex.getResponseBody().write(file);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ex.close();
		}
	}
}
