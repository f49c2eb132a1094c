/*
 * Tests orders end to end. Two products are entered through manage_06_01 before each test. Orders
 * are then built from the order list, with the customer picker, the product picker and the scan
 * screen. The helpers order and line return the screen that is still open, so a test can inspect
 * it first. It then hands the result back with back or answer, and the parent reloads its lines
 * and total. Toasts, list counts and the formatted total show what was saved.
 */
package com.lantaza.cms;

import static com.lantaza.cms.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.lantaza.cms.myclass.Machine_perm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Orders (manage_07_00..02) with the customer and product pickers and a scanned code. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
	/** Full rights on orders (entry 6); products (entry 5) may only be seen. */
	static final Machine_perm CLERK = new Machine_perm("null", "店员", "null",
			"1[1[1[1[-1]1[1[1[1[-1]1[1[1[1[-1]1[1[1[1[-1]1[1[1[1[-1]1[0[0[0[-1]1[1[1[1[-1]1[1[1[1[-1]1[1[1[1[-1", "true", "");

	@Before
	public void products() {
		// The scan screen needs the camera permission before it will open.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		// Each entry is name, price, stock and code: product A costs 12 with 10 in stock, and
		// product B costs 3.5 and has code B002 for the scan.
		for (String[] p : new String[][] { { "产品A", "12", "10", "A001" }, { "产品B", "3.5", "100", "B002" } }) {
			// Products are entered as the administrator, whatever rights the test itself uses.
			Activity edit = open(manage_06_01.class);
			type(edit, R.id.manage_06_01_01, p[0]);
			type(edit, R.id.manage_06_01_04, p[1]);
			type(edit, R.id.manage_06_01_08, p[2]);
			type(edit, R.id.manage_06_01_09, p[3]);
			click(edit, R.id.manage_06_01_Save);
		}
	}

	/** From the order list: a new order, its customer picked from the customer list, saved. */
	static Activity order(Activity list) {
		click(list, R.id.manage_07_00_Add);
		Activity order = next(list);
		click(order, R.id.manage_07_01_03);
		Activity customers = next(order);
		row(customers, R.id.manage_00_00_ListView, 0).performClick();
		// Hands the picked customer back, so the order's customer field is filled before saving.
		answer(customers, order);
		click(order, "保存");
		return order;
	}

	/** A line of the order: the product picked from the product list, the quantity typed, saved. */
	static Activity line(Activity order, int product, String quantity) {
		click(order, R.id.manage_07_01_Add);
		Activity line = next(order);
		click(line, R.id.manage_07_02_02_name);
		Activity picker = next(line);
		row(picker, R.id.manage_06_00_ListView, product).performClick();
		// The chosen product comes back into the line, which fills its name and price before the
		// quantity is typed.
		answer(picker, line);
		type(line, R.id.manage_07_02_04, quantity);
		click(line, R.id.manage_07_02_Save);
		return line;
	}

	@Test
	public void orderForACustomerWithTwoLines() {
		Activity list = tile("订单管理", CLERK);
		click(list, R.id.manage_07_00_Add);
		Activity unsaved = next(list);
		// Lines cannot be added until the order itself has been saved.
		click(unsaved, R.id.manage_07_01_Add);
		assertEquals("请先保存单据", ShadowToast.getTextOfLatestToast());
		// Saving with no customer picked is refused.
		click(unsaved, "保存");
		assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());
		back(unsaved, list);

		Activity order = order(list);
		assertEquals("新增成功!", ShadowToast.getTextOfLatestToast());
		// Row 0 of the customer list is the sample customer, so its name becomes the order's
		// customer.
		assertEquals("上海某某汽配有限公司(示例)", text(order, R.id.manage_07_01_03));
		Activity first = line(order, 0, "2");
		assertEquals("新增成功!", ShadowToast.getTextOfLatestToast());
		// With CLERK rights, both Save and Delete stay visible on a saved line.
		assertEquals(View.VISIBLE, first.findViewById(R.id.manage_07_02_Save).getVisibility());
		assertEquals(View.VISIBLE, first.findViewById(R.id.manage_07_02_Delete).getVisibility());
		back(first, order);

		click(order, R.id.manage_07_01_ScanCode);
		Activity scan = next(order);
		type(scan, R.id.capture_00, "B002");
		// Submitting the typed code B002 closes the scan screen; its result makes the order open a
		// line screen, which in turn opens the product picker on its own.
		scan.findViewById(R.id.capture_Submit).performClick();
		answer(scan, order);
		Activity second = next(order);
		Activity picker = next(second);
		// Answering the picker at once fills product B and its price of 3.5.
		answer(picker, second);
		assertEquals("产品B", text(second, R.id.manage_07_02_02_name));
		assertEquals("3.5", text(second, R.id.manage_07_02_03));
		click(second, R.id.manage_07_02_Save);
		// A line with no quantity is refused.
		assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
		type(second, R.id.manage_07_02_04, "4");
		click(second, R.id.manage_07_02_Save);
		back(second, order);

		// Product A has 10 in stock and 2 are already ordered, so 9 exceeds the 8 left.
		Activity tooMany = line(order, 0, "9"); // 2 of 10 are taken
		assertEquals("新增失败,库存不足", ShadowToast.getTextOfLatestToast());
		back(tooMany, order);
		assertEquals(2, count(order, R.id.manage_07_01_ListView));
		// The total is 2 × 12 + 4 × 3.5 = 38.00 on the order; the order list shows the same amount
		// unformatted as 38.0.
		assertEquals("38.00", text(order, R.id.manage_07_01_04));
		back(order, list);
		View shownRow = row(list, R.id.manage_07_00_ListView, 0);
		assertEquals("上海某某汽配有限公司(示例)", text(shownRow, R.id.manage_07_00_mode_03));
		assertEquals("38.0", text(shownRow, R.id.manage_07_00_mode_04));
	}

	@Test
	public void orderWhoseOnlyLineIsDeletedStillOpens() {
		// Runs with the default administrator rights rather than CLERK.
		Activity list = tile("订单管理");
		Activity order = order(list);
		// Position 1 is product B, ordered 4 times.
		Activity line = line(order, 1, "4");
		click(line, R.id.manage_07_02_Delete);
		confirm();
		// The line screen closes itself after the confirmed delete, so answer is used instead of
		// back.
		answer(line, order);
		assertEquals(0, count(order, R.id.manage_07_01_ListView));
		assertEquals("0.00", text(order, R.id.manage_07_01_04));
		back(order, list);
		// With no lines left, both totals drop to zero; the list shows the bare "0".
		assertEquals("0", text(row(list, R.id.manage_07_00_ListView, 0), R.id.manage_07_00_mode_04));
	}
}
