/*
 * Robolectric tests of the customer screens. They cover listing and searching the sample customer;
 * adding, labelling, editing and deleting a customer; adding a follow-up entry; and calling the
 * sample customer. For calls, callAndHangUp sets the static callSeconds before registering
 * CallLogProvider, whose query reads it. It then dials, and sends PHONE_STATE broadcasts OFFHOOK
 * then IDLE, after which the page asks whether to record the call.
 */
package com.lantaza.cms;

import static com.lantaza.cms.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The customer screens (manage_00_xx) of the local edition, from manage_main's 客户信息 tile. */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest {

	/**
	 * The one customer a new database holds. Its contact is 张先生 at 12345678910.
	 */
	static final String SAMPLE = "上海某某汽配有限公司(示例)";

	@Test
	public void listAndSearchCustomers() {
		Activity list = tile("客户信息");
		// A new database lists only the sample customer, numbered 1, with label 未处理.
		assertEquals("1 " + SAMPLE + " 未处理 \n", rows(list, R.id.manage_00_00_ListView));
		type(list, R.id.manage_00_00_KeyWord, "五金");
		click(list, R.id.manage_00_00_Search);
		assertEquals("", rows(list, R.id.manage_00_00_ListView));
		// No match leaves no rows and shows the NullData view.
		assertEquals(View.VISIBLE, list.findViewById(R.id.manage_00_00_NullData).getVisibility());
		type(list, R.id.manage_00_00_KeyWord, "汽配");
		click(list, R.id.manage_00_00_Search);
		// The second search brings the row back, so each search replaces the previous result
		// instead of narrowing it.
		assertEquals("1 " + SAMPLE + " 未处理 \n", rows(list, R.id.manage_00_00_ListView));
	}

	@Test
	public void addEditDeleteCustomerWithLabel() {
		Activity list = tile("客户信息");
		click(list, R.id.manage_00_00_Add);
		Activity customer = next(list);
		type(customer, R.id.manage_00_01_01, "李记五金");
		// Picking the first label also saves the unsaved customer, which is why the add toast
		// appears.
		pick(customer, R.id.manage_00_01_label_add, R.id.manage_04_00_ListView, "有意向");
		assertEquals("新增成功!", ShadowToast.getTextOfLatestToast());
		// Picking the same label again is refused.
		pick(customer, R.id.manage_00_01_label_add, R.id.manage_04_00_ListView, "有意向");
		assertEquals("标签重复", ShadowToast.getTextOfLatestToast());
		// 未处理 was already on the new customer before 有意向 was added.
		assertEquals("未处理 有意向 ", texts(customer.findViewById(R.id.manage_00_01_label)));
		type(customer, R.id.manage_00_01_02, "李四");
		// After the first save the main button reads 保存 and updates the customer.
		click(customer.findViewById(R.id.manage_00_01_ButtonMian), "保存");
		assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
		click(customer.findViewById(R.id.manage_00_01_label), "未处理"); // a tapped label goes
		assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
		click(customer.findViewById(R.id.manage_00_01_label), "有意向");
		// Removing the last remaining label is refused.
		assertEquals("最少设置一个标签", ShadowToast.getTextOfLatestToast());
		pick(customer, R.id.manage_00_01_label_add, R.id.manage_04_00_ListView, "已合作");
		assertEquals("已合作 ", texts(customer.findViewById(R.id.manage_00_01_label)));
		back(customer, list);
		// The new customer, now labelled only 已合作, is missing until the 已合作 state filter is
		// chosen.
		assertEquals("1 " + SAMPLE + " 未处理 \n", rows(list, R.id.manage_00_00_ListView));
		click(list.findViewById(R.id.manage_00_00_StateCand), "已合作");
		assertEquals("1 李记五金 已合作 \n", rows(list, R.id.manage_00_00_ListView));

		// Reopening the customer must show the contact saved earlier.
		row(list, R.id.manage_00_00_ListView, "李记五金").performClick();
		customer = next(list);
		assertEquals("李四", text(customer, R.id.manage_00_01_02));
		click(customer.findViewById(R.id.manage_00_01_ButtonMian), "删除");
		// Delete asks first; after confirm the page closes back to the list, and the customer is
		// gone.
		confirm();
		answer(customer, list);
		assertEquals("", rows(list, R.id.manage_00_00_ListView));
	}

	@Test
	public void addContactEntry() {
		Activity list = tile("客户信息");
		click(list, R.id.manage_00_00_Add);
		Activity unsaved = next(list);
		// Follow-up on an unsaved customer opens the entry screen, but saving there is refused
		// because no customer is set.
		click(unsaved, R.id.manage_00_01_FollowUp);
		Activity entry = next(unsaved);
		click(entry, R.id.manage_00_02_Save);
		assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());

		row(list, R.id.manage_00_00_ListView, SAMPLE).performClick();
		Activity customer = next(list);
		click(customer, R.id.manage_00_01_FollowUp);
		entry = next(customer);
		// The entry is prefilled with the customer's contact.
		assertEquals("张先生", text(entry, R.id.manage_00_02_02));
		type(entry, R.id.manage_00_02_05, "约下周看样品");
		click(entry, R.id.manage_00_02_Save);
		answer(entry, customer);
		assertTrue(texts(customer.findViewById(R.id.manage_00_01_ListView)).contains("约下周看样品"));
	}

	/** Length in seconds of the call in the log, which has just ended. */
	static int callSeconds = 45;

	/** The phone's call log: an outgoing call of callSeconds to the sample customer's number, which has just ended. */
	public static class CallLogProvider extends ContentProvider {
		/**
		 * Every query returns one outgoing call to 12345678910, whatever the URI or filter. It
		 * started callSeconds ago and lasted callSeconds, so it has just ended.
		 */
		@Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
			MatrixCursor c = new MatrixCursor(new String[] { CallLog.Calls.TYPE, CallLog.Calls.DATE, CallLog.Calls.NUMBER, CallLog.Calls.DURATION });
			// Multiplying by 1000L makes the product a long, so large second counts don't overflow
			// int.
			c.addRow(new Object[] { CallLog.Calls.OUTGOING_TYPE, System.currentTimeMillis() - callSeconds * 1000L, "12345678910", callSeconds });
			return c;
		}
		@Override public boolean onCreate() { return true; }
		@Override public String getType(Uri uri) { return null; }
		/**
		 * Only query carries data; inserts, deletes and updates change nothing.
		 */
		@Override public Uri insert(Uri uri, ContentValues v) { return null; }
		@Override public int delete(Uri uri, String s, String[] a) { return 0; }
		@Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
	}

	static void phoneState(String state) {
		// Sent app-wide as a PHONE_STATE broadcast; idling then lets receivers handle it before
		// the next step.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("android.intent.action.PHONE_STATE").putExtra(TelephonyManager.EXTRA_STATE, state));
		idle();
	}

	/** Calls the sample customer from its page and hangs up; the page is returned. */
	static Activity callAndHangUp(int seconds) {
		// Set before the provider is queried, because query reads it at that moment.
		callSeconds = seconds;
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG, Manifest.permission.READ_PHONE_STATE);
		// Registers CallLogProvider under CallLog's authority, so call-log queries in this test
		// reach it.
		Robolectric.buildContentProvider(CallLogProvider.class).create(CallLog.AUTHORITY);
		Activity list = tile("客户信息");
		row(list, R.id.manage_00_00_ListView, SAMPLE).performClick();
		Activity customer = next(list);
		click(customer, R.id.manage_00_01_CallPhone);
		// Dialing asks for confirmation first; the ACTION_CALL intent is checked after confirm.
		confirm();
		Intent call = shadowOf(customer).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:12345678910", call.getDataString());
		// OFFHOOK then IDLE is a call picked up and ended; the tests then find the record prompt.
		phoneState("OFFHOOK");
		phoneState("IDLE");
		return customer;
	}

	@Test
	public void callCustomerAndLogTheCall() {
		Activity customer = callAndHangUp(45);
		assertEquals("记录此次通话吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		confirm();
		Activity entry = next(customer);
		type(entry, R.id.manage_00_02_05, "报价已发");
		click(entry, R.id.manage_00_02_Save);
		answer(entry, customer);
		// The new entry ends the history with contact, number, the 45 seconds from the log, 张三 and
		// the note.
		assertTrue(texts(customer.findViewById(R.id.manage_00_01_ListView)).endsWith(" 张先生 12345678910 45秒 张三 报价已发 "));
	}

	@Test
	public void aCallOfSeveralMinutesIsOfferedForRecordingWithItsLength() {
		Activity customer = callAndHangUp(300);
		assertEquals("记录此次通话吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		confirm();
		// 300 seconds reaches the entry screen as manage_00_02_04 in whole seconds, not turned
		// into minutes.
		assertEquals("300", next(customer).getIntent().getStringExtra("manage_00_02_04"));
	}
}
