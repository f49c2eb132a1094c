package com.lantaza.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.cms.myclass.Machine_perm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Categories, labels, custom attributes and products (manage_03..06), and the pickers of the first two. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

	static Activity tile(String label) { return tile(label, Screens.admin()); }

	/** Opens manage_main as Logon_00 does, taps the tile with this label and opens the screen it starts. */
	static Activity tile(String label, Machine_perm permission) {
		Activity main = Robolectric.buildActivity(manage_main.class,
				Screens.intent(manage_main.class, Screens.user(), Screens.local(Screens.BASE), permission)).setup().get();
		find(main.getWindow().getDecorView(), label).performClick();
		return next(main);
	}

	/** The parent of the text view showing this text (tiles and buttons built in code). */
	static View find(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (View) view.getParent();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) return found;
		}
		return null;
	}

	/** Opens the screen that this one started last, with the intent it was given. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Activity from) {
		Intent intent = shadowOf(from).peekNextStartedActivity();
		try {
			return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
		} catch (ClassNotFoundException e) { throw new AssertionError(e); }
	}

	/** Presses Back on the child and hands its result to the screen that started it. */
	static void back(Activity child, Activity parent) {
		child.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		answer(child, parent);
	}

	/** Hands the result of a finished child to the screen that started it (the oldest start not yet answered). */
	static void answer(Activity child, Activity parent) {
		assertTrue(child.isFinishing());
		shadowOf(parent).receiveResult(shadowOf(parent).getNextStartedActivity(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
		Screens.await(() -> true);
	}

	static void type(Activity screen, int id, String text) { ((EditText) screen.findViewById(id)).setText(text); }

	static void click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		Screens.await(() -> true);
	}

	static String shown(Activity screen, int id) { return ((TextView) screen.findViewById(id)).getText().toString(); }

	static View row(Activity screen, int list, int position) {
		ListView view = (ListView) screen.findViewById(list);
		return view.getAdapter().getView(position, null, view);
	}

	static String text(View row, int id) { return ((TextView) row.findViewById(id)).getText().toString(); }

	static int count(Activity screen, int list) { return ((ListView) screen.findViewById(list)).getAdapter().getCount(); }

	/** Types a keyword into a list screen and taps its search button. */
	static void search(Activity screen, int keyword, int button, String text) {
		type(screen, keyword, text);
		click(screen, button);
	}

	@Test
	public void categoryIsAddedAndPickedForADocument() {
		Activity list = tile("资料分类");
		click(list, R.id.manage_03_00_Add);
		Activity edit = next(list);
		click(edit, R.id.manage_03_01_Save);
		assertEquals("请输入分类名称", ShadowToast.getTextOfLatestToast());
		type(edit, R.id.manage_03_01_01, "服务协议");
		click(edit, R.id.manage_03_01_Save);
		assertEquals("新增成功!", ShadowToast.getTextOfLatestToast());
		assertEquals(View.VISIBLE, edit.findViewById(R.id.manage_03_01_Delete).getVisibility());
		back(edit, list);
		assertEquals(4, count(list, R.id.manage_03_00_ListView)); // three come with a new database

		Activity document = Screens.open(manage_02_01.class);
		click(document, R.id.manage_02_01_04_name);
		Activity picker = next(document);
		search(picker, R.id.manage_03_00_KeyWord, R.id.manage_03_00_Search, "服务");
		assertEquals(1, count(picker, R.id.manage_03_00_ListView));
		row(picker, R.id.manage_03_00_ListView, 0).performClick();
		answer(picker, document);
		assertEquals("服务协议", shown(document, R.id.manage_02_01_04_name));
	}

	@Test
	public void labelIsAddedAndPickedForACustomer() {
		Activity list = tile("客户标签");
		click(list, R.id.manage_04_00_Add);
		Activity edit = next(list);
		click(edit, R.id.manage_04_01_Save);
		assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
		type(edit, R.id.manage_04_01_01, "老客户");
		click(edit, R.id.manage_04_01_Save);
		assertEquals("新增成功!", ShadowToast.getTextOfLatestToast());
		back(edit, list);
		assertEquals(6, count(list, R.id.manage_04_00_ListView)); // five come with a new database

		Activity customers = tile("客户信息");
		row(customers, R.id.manage_00_00_ListView, 0).performClick();
		Activity customer = next(customers);
		click(customer, R.id.manage_00_01_label_add);
		Activity picker = next(customer);
		search(picker, R.id.manage_04_00_KeyWord, R.id.manage_04_00_Search, "老");
		row(picker, R.id.manage_04_00_ListView, 0).performClick();
		answer(picker, customer);
		assertNotNull(find(customer.findViewById(R.id.manage_00_01_label), "老客户"));
	}

	@Test
	public void customAttributesStopAtFifteen() {
		Activity customer = Screens.open(manage_00_01.class);
		customer.findViewById(R.id.manage_00_01_AddVessel).performLongClick();
		Activity list = next(customer);
		assertEquals(5, count(list, R.id.manage_05_00_ListView)); // five come with a new database
		for (int i = 6; i <= 16; i++) {
			click(list, R.id.manage_05_00_Add);
			Activity edit = next(list);
			if (i == 6) {
				click(edit, R.id.manage_05_01_Save);
				assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
				edit.findViewById(R.id.manage_05_01_02).performClick(); // 启用 is ticked at first
			}
			type(edit, R.id.manage_05_01_01, "属性" + i);
			click(edit, R.id.manage_05_01_Save);
			assertEquals(i < 16 ? "新增成功!" : "新增失败,超出最大数量!", ShadowToast.getTextOfLatestToast());
			back(edit, list);
		}
		assertEquals(15, count(list, R.id.manage_05_00_ListView));
		search(list, R.id.manage_05_00_KeyWord, R.id.manage_05_00_Search, "属性6");
		assertEquals("停用", text(row(list, R.id.manage_05_00_ListView, 0), R.id.manage_05_00_mode_02));
	}

	@Test
	public void productTakesAScannedCodeAndIsFoundByIt() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		Activity list = tile("产品信息");
		click(list, R.id.manage_06_00_Add);
		Activity edit = next(list);
		type(edit, R.id.manage_06_01_04, "12");
		click(edit, R.id.manage_06_01_Save);
		assertEquals("请输入产品名称", ShadowToast.getTextOfLatestToast());
		type(edit, R.id.manage_06_01_01, "产品A");
		type(edit, R.id.manage_06_01_08, "5");
		click(edit, R.id.manage_06_01_ScanCode);
		Activity scan = next(edit);
		type(scan, R.id.capture_00, "6901234567892");
		scan.findViewById(R.id.capture_Submit).performClick();
		answer(scan, edit);
		assertEquals("6901234567892", shown(edit, R.id.manage_06_01_09));
		click(edit, R.id.manage_06_01_Save);
		assertEquals("新增成功!", ShadowToast.getTextOfLatestToast());
		back(edit, list);
		search(list, R.id.manage_06_00_KeyWord, R.id.manage_06_00_Search, "6901234567892");
		View first = row(list, R.id.manage_06_00_ListView, 0);
		assertEquals("产品A", text(first, R.id.manage_06_00_mode_01));
		assertEquals("5.00", text(first, R.id.manage_06_00_mode_08));
	}
}
