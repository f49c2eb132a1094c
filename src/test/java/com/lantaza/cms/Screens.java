package com.lantaza.cms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lantaza.cms.myclass.Machine_perm;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import server.AccountServer;

/** Opens screens as Logon_00 hands them on, and waits for the replies of background requests. */
public class Screens {
	public static final String BASE = "http://www.cms-service.example/";
	/** The administrator role that manage_perm_details builds for a new role. */
	public static final String ADMIN = "1[1[1[1[-1]1[1[1[1[-1]1[1[1[1[-1]1[1[1[1[-1]1[1[1[1[-1]1[1[1[1[-1]1[1[1[1[-1]1[1[1[1[-1]1[1[1[1[-1";

	/** A signed-in account record (t00000..t00019) with no organisation. */
	public static String[] user() {
		String[] user = new String[20];
		Arrays.fill(user, "null");
		user[0] = "100000";
		user[2] = "张三";
		user[3] = "zhang@example.com";
		user[5] = "正常";
		return user;
	}

	/** SystemInfo of the local edition, as Logon_00 builds it; base "usr" for the trips and routes tiles. */
	public static String[] local(String base) {
		return new String[] { base, "null", "false", "false", "0", "0" };
	}

	public static Intent intent(Class<? extends Activity> screen, String[] user, String[] system, Machine_perm permission) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		intent.putExtra("UserInfo", user);
		intent.putExtra("SystemInfo", system);
		intent.putExtra("permission", permission);
		return intent;
	}

	/** Opens a screen in the local edition as the administrator. */
	public static <T extends Activity> T open(Class<T> screen) {
		return Robolectric.buildActivity(screen, intent(screen, user(), local(BASE), admin())).setup().get();
	}

	public static Machine_perm admin() {
		return new Machine_perm("null", "管理员", "null", ADMIN, "true", "");
	}

	/** Starts the server stand-ins on a free loopback port and points the app's URLs at them. */
	public static void startServer() throws Exception {
		if (AccountServer.server != null) return;
		int port = AccountServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	/** Runs the main looper until the condition holds (a background reply has arrived), ten seconds at most. */
	public static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return;
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
		}
	}
}
