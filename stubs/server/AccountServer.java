/*
 * A stand-in for the company's account server (dsms.aspx), written from its callers: reception.Logon_00/01/02/11,
 * main_03_07 and manage_user_details post "DataType=...&...&cid=..." (form text; values that a form encodes are decoded) and parse the
 * reply text. It keeps the accounts, organisations and feedback it is given, in memory, and serves an update file.
 * Point the app at it, with no change to its URLs, by setting the JVM's http.proxyHost=127.0.0.1 and
 * http.proxyPort=AccountServer.start(0); requests then arrive as "POST http://host/dsms.aspx?" and go by path.
 * Other stand-ins on the same host may add their own contexts to AccountServer.server; DataServer's are added here.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AccountServer {
	public static HttpServer server;
	public static final Store store = new Store();

	/** Starts on the loopback port given (0 = a free one) and returns the port it is bound to. */
	public static synchronized int start(int port) throws Exception {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/dsms", AccountServer::dsms);
		server.createContext("/cms.apk", AccountServer::download);
		DataServer.register(server); // the data server of the web edition, on the same host and port
		server.start();
		return server.getAddress().getPort();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	public static void main(String[] args) throws Exception {
		int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		System.out.println("account server on 127.0.0.1:" + port + " (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + port + ")");
	}

	/** The accounts (the 20 fields t00000..t00019 of the sign-in reply), organisations, mails and feedback. */
	public static class Store {
		public final Map<String, Account> accounts = new LinkedHashMap<>();
		public final Map<String, String[]> organisations = new LinkedHashMap<>(); // id -> {id, name, applicant}
		public final Map<String, String> mails = new HashMap<>(); // address -> last code sent
		public final List<String> feeds = new ArrayList<>();
		public final List<String> plans = new ArrayList<>(); // each "title_amount_original_text"
		public String[] update; // {flag, VerName, VersionCode, content}; null = the app's own version
		public byte[] updateFile = new byte[0];
		int nextAccount = 100000, nextOrganisation = 200000;

		public synchronized void setExpiry(String accountId, String yyyyMMdd) {
			accounts.get(accountId).f[19] = yyyyMMdd;
		}

		/** Offers a newer version (flag "1" = forced) and the file served at /cms.apk. */
		public synchronized void offerUpdate(String flag, String verName, int versionCode, String content, byte[] file) {
			update = new String[] { flag, verName, String.valueOf(versionCode), content };
			updateFile = file;
		}

		public synchronized void setPlans(String... plan) {
			plans.clear();
			plans.addAll(Arrays.asList(plan));
		}

		Account find(String idOrEmail) {
			for (Account a : accounts.values())
				if (a.f[0].equals(idOrEmail) || a.f[3].equals(idOrEmail))
					return a;
			return null;
		}
	}

	public static class Account {
		public final String[] f = new String[20];
		public String question = "null", answer = "null";

		Account() {
			Arrays.fill(f, "null");
		}

		String user() { // userId|name|email|roleName|roleId, as manage_user_details reads it
			return f[0] + "|" + f[2] + "|" + f[3] + "|" + f[9] + "|" + f[11];
		}
	}

	static void dsms(HttpExchange ex) throws IOException {
		Map<String, String> p = DataServer.form(ex);
		String reply;
		synchronized (store) {
			reply = answer(p);
		}
		DataServer.reply(ex, reply);
	}

	static String answer(Map<String, String> p) {
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		String type = String.valueOf(p.get("DataType"));
		Account a;
		switch (type) {
		case "GetNewVersion":
			if (store.update == null || Integer.parseInt(store.update[2]) <= Integer.parseInt(p.get("VersionCode")))
				return "无数据";
			return String.join("_", store.update);
		case "t00_04_18": // sign-in by account or email
			a = store.find(p.get("t00000"));
			return a != null && a.f[1].equals(p.get("t00001")) ? String.join("|", a.f) : "请求失败";
		case "SendCode": // the mail: the app checks the code itself
			store.mails.put(p.get("Address"), p.get("Code"));
			System.out.println("mail to " + p.get("Address") + " (" + p.get("Cause") + "): " + p.get("Code"));
			return "成功";
		case "t00_01_00": // register: no paid time, expiry = the day it registered
			if (store.find(p.get("t00003")) != null)
				return "请求失败";
			a = new Account();
			a.f[0] = String.valueOf(store.nextAccount++);
			for (int i = 1; i < 19; i++)
				if (p.containsKey(String.format("t%05d", i)))
					a.f[i] = p.get(String.format("t%05d", i));
			a.f[5] = "正常";
			a.f[7] = today;
			a.f[19] = today;
			store.accounts.put(a.f[0], a);
			return a.f[0];
		case "t00_03_01": // reset password by email
			a = store.find(p.get("Email"));
			if (a == null)
				return "无数据";
			a.f[1] = p.get("PassWord0");
			return "成功";
		case "t00_04_14": // security question: id|question|answer|email
			a = store.accounts.get(p.get("UserId"));
			return a == null ? "无数据" : a.f[0] + "|" + a.question + "|" + a.answer + "|" + a.f[3];
		case "Getversion":
			return store.plans.isEmpty() ? "无数据" : String.join("|", store.plans);
		case "SentFeed":
			store.feeds.add(p.get("FeedContent"));
			return "成功";
		case "t01_01_00": // apply for an organisation; binding an account to it is left to the review
			String id = String.valueOf(store.nextOrganisation++);
			store.organisations.put(id, new String[] { id, p.get("t01001"), p.get("t01006") });
			return id;
		case "t00_04_00": // the organisation's users, for manage_user_select
			StringBuilder sb = new StringBuilder();
			for (Account u : store.accounts.values())
				if (u.f[4].equals(p.get("CompanyId")) && (u.f[0] + u.f[2] + u.f[3]).contains(p.getOrDefault("KeyWord", "")))
					sb.append(sb.length() > 0 ? "<huanhang>" : "").append(u.user());
			return sb.length() > 0 ? sb.toString() : "无数据";
		case "t00_04_04":
			a = store.accounts.get(p.get("MaterialId"));
			return a == null ? "无数据" : a.user();
		case "t00_04_05": // save a user: name, role and organisation
			a = store.accounts.get(p.get("t00000"));
			if (a == null)
				return "请求失败";
			a.f[2] = p.get("t00002");
			a.f[3] = p.get("t00003");
			a.f[4] = p.get("t00004");
			a.f[9] = p.get("t00009");
			a.f[11] = p.get("t00011");
			return "成功";
		case "t00_04_06": // unbind a user from the organisation
			a = store.accounts.get(p.get("MaterialId"));
			if (a != null && a.f[4].equals(p.get("CompanyId")))
				a.f[4] = "null";
			return "成功";
		default:
			return "请求失败";
		}
	}

	/** The update file; DownloadThread asks for its length (200) and then for ranges (206). */
	static void download(HttpExchange ex) {
		try {
			byte[] file = store.updateFile;
			String range = ex.getRequestHeaders().getFirst("Range");
			int from = 0, to = file.length - 1, code = 200;
			if (range != null && range.startsWith("bytes=")) {
				String[] r = range.substring(6).split("-");
				from = Integer.parseInt(r[0]);
				if (r.length > 1)
					to = Math.min(to, Integer.parseInt(r[1]));
				code = 206;
				ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + file.length);
			}
			int n = Math.max(0, to - from + 1);
			ex.sendResponseHeaders(code, n == 0 ? -1 : n);
			OutputStream os = ex.getResponseBody();
			os.write(file, from, n);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ex.close();
		}
	}
}
