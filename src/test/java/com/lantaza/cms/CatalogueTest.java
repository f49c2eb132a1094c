/*
 * Robolectric tests that drive the catalogue screens through their UI. Most tests add an entry on
 * an edit screen and check the refusal toast, then the success toast. They then go back to count
 * the list rows, and a picker opened from another screen searches for the new entry and picks it.
 * The statically imported Screens helpers open screens, follow the activities they start and read
 * texts and rows.
 */
package com.lantaza.cms;

import static com.lantaza.cms.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Categories, labels, custom attributes and products (manage_03..06), and the pickers of the first two. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

	/** Types a keyword into a list screen and taps its search button. */
	static void search(Activity screen, int keyword, int button, String text) {
		// The keyword goes in before the tap, so the search runs on the new text.
		type(screen, keyword, text);
		click(screen, button);
	}

	@Test
	public void categoryIsAddedAndPickedForADocument() {
		Activity list = tile("资料分类");
		click(list, R.id.manage_03_00_Add);
		Activity edit = next(list);
		// Saving with an empty name must be refused with a toast before the valid save is tried.
		click(edit, R.id.manage_03_01_Save);
		assertEquals("请输入分类名称", ShadowToast.getTextOfLatestToast());
		type(edit, R.id.manage_03_01_01, "服务协议");
		click(edit, R.id.manage_03_01_Save);
		assertEquals("新增成功!", ShadowToast.getTextOfLatestToast());
		// After the first save the edit screen shows its delete button, so the category now
		// exists.
		assertEquals(View.VISIBLE, edit.findViewById(R.id.manage_03_01_Delete).getVisibility());
		back(edit, list);
		assertEquals(4, count(list, R.id.manage_03_00_ListView)); // three come with a new database

		Activity document = open(manage_02_01.class);
		click(document, R.id.manage_02_01_04_name);
		Activity picker = next(document);
		// 服务 is chosen so only the new category matches; the next assert pins the result to one
		// row.
		search(picker, R.id.manage_03_00_KeyWord, R.id.manage_03_00_Search, "服务");
		assertEquals(1, count(picker, R.id.manage_03_00_ListView));
		row(picker, R.id.manage_03_00_ListView, 0).performClick();
		// The picker's answer goes back to the document screen, which must show the picked name.
		answer(picker, document);
		assertEquals("服务协议", text(document, R.id.manage_02_01_04_name));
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
		// Row 0 of the customer list is opened, and the new label is added to that customer
		// through the label picker.
		row(customers, R.id.manage_00_00_ListView, 0).performClick();
		Activity customer = next(customers);
		click(customer, R.id.manage_00_01_label_add);
		Activity picker = next(customer);
		search(picker, R.id.manage_04_00_KeyWord, R.id.manage_04_00_Search, "老");
		row(picker, R.id.manage_04_00_ListView, 0).performClick();
		answer(picker, customer);
		// The label must appear as a view with that text inside the customer's label area.
		assertNotNull(find(customer.findViewById(R.id.manage_00_01_label), "老客户"));
	}

	@Test
	public void holdingTheAttributeRowOpensOnlyTheAttributeList() {
		Activity customer = open(manage_00_01.class);
		// The long press is simulated by hand: DOWN, then the main looper idles past the
		// long-press timeout, then UP at the same point.
		View row = customer.findViewById(R.id.manage_00_01_AddVessel);
		long down = SystemClock.uptimeMillis();
		row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// The extra 100 ms takes the clock clearly past the timeout, so the long press fires
		// before UP.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
		row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
		idle();
		// Exactly one screen may start: the attribute list. The second poll finding nothing shows
		// the release did not also fire a click.
		assertEquals(manage_05_00.class.getName(), shadowOf(customer).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(customer).getNextStartedActivity());
	}

	@Test
	public void customAttributesStopAtFifteen() {
		Activity customer = open(manage_00_01.class);
		// The attribute list is reached through a long click on the attribute row, as in the test
		// above.
		customer.findViewById(R.id.manage_00_01_AddVessel).performLongClick();
		Activity list = next(customer);
		assertEquals(5, count(list, R.id.manage_05_00_ListView)); // five come with a new database
		// i runs from 6 to 16, eleven adds on top of the five presets. 属性15 fills the list to 15,
		// and 属性16 must be refused.
		for (int i = 6; i <= 16; i++) {
			click(list, R.id.manage_05_00_Add);
			Activity edit = next(list);
			if (i == 6) {
				click(edit, R.id.manage_05_01_Save);
				assertEquals("名称不能为空", ShadowToast.getTextOfLatestToast());
				// Only the first round checks the empty-name toast and unticks 启用, so 属性6 alone is
				// saved as 停用.
				edit.findViewById(R.id.manage_05_01_02).performClick(); // 启用 is ticked at first
			}
			type(edit, R.id.manage_05_01_01, "属性" + i);
			click(edit, R.id.manage_05_01_Save);
			// Adds 6 to 15 must succeed; 16 must get the over-limit message.
			assertEquals(i < 16 ? "新增成功!" : "新增失败,超出最大数量!", ShadowToast.getTextOfLatestToast());
			back(edit, list);
		}
		// The refused add left no row, so the count stays at 15.
		assertEquals(15, count(list, R.id.manage_05_00_ListView));
		search(list, R.id.manage_05_00_KeyWord, R.id.manage_05_00_Search, "属性6");
		assertEquals("停用", text(row(list, R.id.manage_05_00_ListView, 0), R.id.manage_05_00_mode_02));
	}

	@Test
	public void productTakesAScannedCodeAndIsFoundByIt() {
		// Granted up front for the scan step below.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		Activity list = tile("产品信息");
		click(list, R.id.manage_06_00_Add);
		Activity edit = next(list);
		// A value in field 04 does not let the save through without a name; the name toast still
		// comes.
		type(edit, R.id.manage_06_01_04, "12");
		click(edit, R.id.manage_06_01_Save);
		assertEquals("请输入产品名称", ShadowToast.getTextOfLatestToast());
		type(edit, R.id.manage_06_01_01, "产品A");
		type(edit, R.id.manage_06_01_08, "5");
		click(edit, R.id.manage_06_01_ScanCode);
		Activity scan = next(edit);
		// The code is typed into capture_00 instead of being scanned. Submitting returns it to the
		// edit screen.
		type(scan, R.id.capture_00, "6901234567892");
		scan.findViewById(R.id.capture_Submit).performClick();
		answer(scan, edit);
		assertEquals("6901234567892", text(edit, R.id.manage_06_01_09));
		click(edit, R.id.manage_06_01_Save);
		assertEquals("新增成功!", ShadowToast.getTextOfLatestToast());
		back(edit, list);
		// Searching by the code must find the product, so the list search covers the code field.
		search(list, R.id.manage_06_00_KeyWord, R.id.manage_06_00_Search, "6901234567892");
		View first = row(list, R.id.manage_06_00_ListView, 0);
		assertEquals("产品A", text(first, R.id.manage_06_00_mode_01));
		// The 5 typed into field 08 is shown with two decimals, as 5.00.
		assertEquals("5.00", text(first, R.id.manage_06_00_mode_08));
	}
}
