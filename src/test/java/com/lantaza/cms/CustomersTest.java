package com.lantaza.cms;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.cms.backstage.teach.Machine_Teach_ID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The customer screens (manage_00_xx) in the local edition, opened from manage_main's 客户信息 tile. */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest {

	/** Opens manage_main as Logon_00 does and taps the tile with this label. */
	static Activity tile(String label) {
		manage_main main = Screens.open(manage_main.class);
		click(main.getWindow().getDecorView(), label);
		return next(main);
	}

	static Activity start(Intent intent) {
		try {
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(screen, intent).setup().get();
		} catch (ClassNotFoundException e) { throw new AssertionError(e); }
	}

	/** Opens the screen that this one started for a result. */
	static Activity next(Activity from) {
		return start(shadowOf(from).getNextStartedActivityForResult().intent);
	}

	/** Hands the closed child's result back to the screen that opened it. */
	static void back(Activity parent, Activity child) {
		assertTrue(child.isFinishing());
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		Screens.await(() -> true);
	}

	static TextView find(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
			TextView t = find(((ViewGroup) v).getChildAt(i), text);
			if (t != null) return t;
		}
		return null;
	}

	/** Taps the button or tile whose label this is. */
	static void click(View root, String label) {
		TextView v = find(root, label);
		(v.hasOnClickListeners() ? v : (View) v.getParent()).performClick();
		Screens.await(() -> true);
	}

	static void type(Activity a, int id, String text) { ((EditText) a.findViewById(id)).setText(text); }

	static void tap(Activity a, int id) { a.findViewById(id).performClick(); Screens.await(() -> true); }

	static String texts(View v) {
		String t = v instanceof TextView ? ((TextView) v).getText().toString().trim() : "";
		if (v instanceof TextView) return t.isEmpty() ? "" : t + " ";
		StringBuilder s = new StringBuilder();
		if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(texts(((ViewGroup) v).getChildAt(i)));
		return s.toString();
	}

	/** The rows a ListView shows, one line each. */
	static String rows(Activity a, int id) {
		ListView list = a.findViewById(id);
		StringBuilder s = new StringBuilder();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) s.append(texts(list.getAdapter().getView(i, null, list))).append("\n");
		return s.toString();
	}

	static void rowTap(Activity a, int id, String text) {
		ListView list = a.findViewById(id);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (texts(row).contains(text)) { row.performClick(); return; }
		}
		fail("no row " + text);
	}

	static void confirm() {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Screens.await(() -> true);
	}

	@Test
	public void listAndSearchCustomers() {
		Activity list = tile("客户信息");
		assertTrue(rows(list, R.id.manage_00_00_ListView).contains("上海某某汽配有限公司(示例)"));
		type(list, R.id.manage_00_00_KeyWord, "没有这个");
		tap(list, R.id.manage_00_00_Search);
		assertEquals("", rows(list, R.id.manage_00_00_ListView));
		assertEquals(View.VISIBLE, list.findViewById(R.id.manage_00_00_NullData).getVisibility());
		type(list, R.id.manage_00_00_KeyWord, "汽配");
		tap(list, R.id.manage_00_00_Search);
		assertTrue(rows(list, R.id.manage_00_00_ListView).contains("汽配"));
	}

	@Test
	public void addEditDeleteCustomerWithLabel() {
		Activity list = tile("客户信息");
		tap(list, R.id.manage_00_00_Add);
		Activity customer = next(list);
		type(customer, R.id.manage_00_01_01, "李记五金");
		type(customer, R.id.manage_00_01_03, "13800000000");
		tap(customer, R.id.manage_00_01_label_add);
		Activity labels = next(customer);
		rowTap(labels, R.id.manage_04_00_ListView, "有意向");
		back(customer, labels);
		assertEquals("新增成功!", ShadowToast.getTextOfLatestToast());
		assertEquals("未处理 有意向 ", texts(customer.findViewById(R.id.manage_00_01_label)));
		type(customer, R.id.manage_00_01_02, "李四");
		click(customer.findViewById(R.id.manage_00_01_ButtonMian), "保存");
		assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
		customer.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
		back(list, customer);
		click(list.findViewById(R.id.manage_00_00_StateCand), "有意向");
		assertEquals("1 李记五金 未处理 有意向 \n", rows(list, R.id.manage_00_00_ListView));

		rowTap(list, R.id.manage_00_00_ListView, "李记五金");
		customer = next(list);
		assertEquals("李四", ((TextView) customer.findViewById(R.id.manage_00_01_02)).getText().toString());
		click(customer.findViewById(R.id.manage_00_01_ButtonMian), "删除");
		confirm();
		back(list, customer);
		assertEquals("", rows(list, R.id.manage_00_00_ListView));
	}

	/** The seeded customer, opened from the list. */
	static Activity sample(Activity list) {
		rowTap(list, R.id.manage_00_00_ListView, "上海某某汽配有限公司(示例)");
		return next(list);
	}

	@Test
	public void addContactEntry() {
		Activity list = tile("客户信息");
		Activity customer = sample(list);
		assertEquals(View.VISIBLE, customer.findViewById(R.id.manage_00_01_NullData).getVisibility());
		tap(customer, R.id.manage_00_01_FollowUp);
		Activity entry = next(customer);
		assertEquals("张先生", ((TextView) entry.findViewById(R.id.manage_00_02_02)).getText().toString());
		type(entry, R.id.manage_00_02_05, "约下周看样品");
		tap(entry, R.id.manage_00_02_Save);
		back(customer, entry);
		assertTrue(texts(customer.findViewById(R.id.manage_00_01_ListView)).contains("约下周看样品"));
	}

	/** The phone's call log: one outgoing call of 45 s to the sample customer's number, just now. */
	public static class CallLogProvider extends ContentProvider {
		@Override public boolean onCreate() { return true; }
		@Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
			MatrixCursor c = new MatrixCursor(new String[] { CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.NUMBER, CallLog.Calls.DURATION });
			c.addRow(new Object[] { CallLog.Calls.OUTGOING_TYPE, System.currentTimeMillis(), "12345678910", 45 });
			return c;
		}
		@Override public String getType(Uri uri) { return null; }
		@Override public Uri insert(Uri uri, ContentValues v) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	static void phoneState(String state) {
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.intent.action.PHONE_STATE").putExtra(TelephonyManager.EXTRA_STATE, state));
		Screens.await(() -> true);
	}

	@Test
	public void callCustomerAndLogTheCall() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE);
		Robolectric.buildContentProvider(CallLogProvider.class).create(CallLog.AUTHORITY);
		Activity list = tile("客户信息");
		Activity customer = sample(list);
		tap(customer, R.id.manage_00_01_CallPhone);
		confirm();
		Intent call = shadowOf(customer).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:12345678910", call.getDataString());
		phoneState("OFFHOOK");
		phoneState("IDLE");
		assertEquals("记录此次通话吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		confirm();
		Activity entry = next(customer);
		type(entry, R.id.manage_00_02_05, "报价已发");
		tap(entry, R.id.manage_00_02_Save);
		back(customer, entry);
		assertTrue(texts(customer.findViewById(R.id.manage_00_01_ListView)).contains("45秒"));
	}

	@Test
	public void customerScreensRefuseMistakes() {
		Activity list = tile("客户信息");
		tap(list, R.id.manage_00_00_Add);
		Activity fresh = next(list);
		tap(fresh, R.id.manage_00_01_FollowUp);
		Activity entry = next(fresh);
		tap(entry, R.id.manage_00_02_Save);
		assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());
		assertFalse(entry.isFinishing());

		Activity customer = sample(list);
		tap(customer, R.id.manage_00_01_label_add);
		Activity labels = next(customer);
		rowTap(labels, R.id.manage_04_00_ListView, "未处理");
		back(customer, labels);
		assertEquals("标签重复", ShadowToast.getTextOfLatestToast());
		click(customer.findViewById(R.id.manage_00_01_label), "未处理");
		assertEquals("最少设置一个标签", ShadowToast.getTextOfLatestToast());
	}
}
