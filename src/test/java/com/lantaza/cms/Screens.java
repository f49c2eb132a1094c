package com.lantaza.cms;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.cms.myclass.Machine_perm;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import server.AccountServer;

/** Opens screens as Logon_00 hands them on, taps and reads them, and waits for the replies of background requests. */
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

	/** Runs what is due on the main looper. */
	public static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

	/** Opens manage_main as Logon_00 does, taps the tile with this label and opens the screen it starts. */
	public static <T extends Activity> T tile(String label) { return tile(label, admin()); }

	public static <T extends Activity> T tile(String label, Machine_perm permission) {
		manage_main home = Robolectric.buildActivity(manage_main.class, intent(manage_main.class, user(), local(BASE), permission)).setup().get();
		click(home, label);
		return next(home);
	}

	/** Opens the screen started last (and drops it from the started ones), with the intent it was given. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started", intent);
		IntentForResult forResult = shadowOf(from).peekNextStartedActivityForResult();
		if (forResult != null && forResult.intent.filterEquals(intent)) shadowOf(from).getNextStartedActivityForResult();
		try {
			return (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		} catch (ClassNotFoundException e) { throw new AssertionError(e); }
	}

	/** Presses Back on the child (unless it has closed) and hands its result to the parent. */
	public static void back(Activity child, Activity parent) {
		if (!child.isFinishing()) child.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		answer(child, parent);
	}

	/** Hands the result of a closed child to the screen that started it. */
	public static void answer(Activity child, Activity parent) {
		assertTrue(child.isFinishing());
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		idle();
	}

	/** Taps the positive button of the latest dialog. */
	public static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	public static void type(Activity screen, int id, String text) { ((EditText) screen.findViewById(id)).setText(text); }

	public static void click(View view) { view.performClick(); idle(); }

	public static void click(Activity screen, int id) { click(screen.findViewById(id)); }

	/** Taps the text, or the nearest view around it that takes taps (a button or tile built in code). */
	public static void click(View root, String label) {
		View view = find(root, label);
		assertNotNull(label, view);
		while (!view.hasOnClickListeners()) view = (View) view.getParent();
		click(view);
	}

	public static void click(Activity screen, String label) { click(screen.getWindow().getDecorView(), label); }

	/** The text view showing exactly this text, or null. */
	public static TextView find(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			TextView found = find(((ViewGroup) root).getChildAt(i), text);
			if (found != null) return found;
		}
		return null;
	}

	public static String text(Activity screen, int id) { return ((TextView) screen.findViewById(id)).getText().toString(); }

	public static String text(View view, int id) { return ((TextView) view.findViewById(id)).getText().toString(); }

	/** The non-empty texts a view shows, each followed by a space. */
	public static String texts(View view) {
		String text = view instanceof TextView ? ((TextView) view).getText().toString().trim() : "";
		StringBuilder s = new StringBuilder(text.isEmpty() ? "" : text + " ");
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) s.append(texts(((ViewGroup) view).getChildAt(i)));
		return s.toString();
	}

	/** The row at this position of a ListView, as its adapter builds it. */
	public static View row(Activity screen, int list, int position) {
		ListView view = screen.findViewById(list);
		return view.getAdapter().getView(position, null, view);
	}

	/** The first row of a ListView that shows this text. */
	public static View row(Activity screen, int list, String text) {
		for (int i = 0; i < count(screen, list); i++) {
			View row = row(screen, list, i);
			if (texts(row).contains(text)) return row;
		}
		fail("no row " + text);
		return null;
	}

	/** The rows of a ListView, one line each. */
	public static String rows(Activity screen, int list) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < count(screen, list); i++) s.append(texts(row(screen, list, i))).append("\n");
		return s.toString();
	}

	/** The number of rows of a ListView; -1 while it has no adapter. */
	public static int count(Activity screen, int list) {
		ListView view = screen.findViewById(list);
		return view.getAdapter() == null ? -1 : view.getAdapter().getCount();
	}

	/** Picks the row showing this text in the picker that the view of the given id opens. */
	public static void pick(Activity screen, int id, int list, String row) {
		click(screen, id);
		Activity picker = next(screen);
		row(picker, list, row).performClick();
		answer(picker, screen);
	}
}
