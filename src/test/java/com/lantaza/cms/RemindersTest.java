/*
 * Tests reminders. The reminder helper builds one by picking a customer, setting a date and a time
 * in the overlay, typing the content and saving. The tests then check the status texts on the edit
 * screen, which reminders the list filters show, how the End button steps a reminder's status, and
 * whether the due flag appears. In the default list filter, only the reminder two days ahead is
 * shown; after it is finished, neither reminder is.
 */
package com.lantaza.cms;

import static com.lantaza.cms.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Reminders (manage_08_00, manage_08_01) with the customer picker and the date and time overlay. */
@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

	/** Opens a new reminder from the list, picks the first customer, a due date days ahead at 12:00, and saves. */
	static Activity reminder(Activity list, int days, String content) {
		click(list, R.id.manage_08_00_Add);
		Activity edit = next(list);
		click(edit, R.id.manage_08_01_01_name);
		Activity customers = next(edit);
		// On an unsaved reminder, tapping the name opens the customer list as a picker.
		assertTrue(customers instanceof manage_00_00);
		row(customers, R.id.manage_00_00_ListView, 0).performClick();
		answer(customers, edit);
		// The due date is counted from the current clock, so "days" is relative to when the test
		// runs.
		Calendar due = Calendar.getInstance();
		due.add(Calendar.DAY_OF_MONTH, days);
		click(edit, R.id.manage_08_01_02_txt);
		((DatePicker) edit.findViewById(R.id.datePicker_value)).updateDate(due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DAY_OF_MONTH));
		// The overlay's ok button is pressed twice: once after the date is set and again after the
		// hour and minute.
		click(edit, R.id.timePicker_ok);
		((TimePicker) edit.findViewById(R.id.timePicker_value)).setHour(12);
		((TimePicker) edit.findViewById(R.id.timePicker_value)).setMinute(0);
		click(edit, R.id.timePicker_ok);
		type(edit, R.id.manage_08_01_03, content);
		click(edit, R.id.manage_08_01_Save);
		return edit;
	}

	@Test
	public void reminderDueSoonIsListedAndItsStatusSteps() {
		Activity list = tile("到期提醒");
		assertTrue(list instanceof manage_08_00);
		click(list, R.id.manage_08_00_Add);
		Activity empty = next(list);
		// A reminder with no content is refused.
		click(empty, R.id.manage_08_01_Save);
		assertEquals("事件内容不能为空", ShadowToast.getTextOfLatestToast());
		back(empty, list);

		// Due two days ahead, the reminder is flagged as due soon and starts unhandled.
		Activity edit = reminder(list, 2, "回访报价");
		assertEquals("新增成功!", ShadowToast.getTextOfLatestToast());
		assertEquals("未处理", text(edit, R.id.manage_08_01_05));
		assertEquals("即将到期", text(edit, R.id.manage_08_01_Upgrade_txt));
		back(edit, list);
		// Due thirty days ahead, it is saved but left out of the default filter.
		Activity later = reminder(list, 30, "续签合同");
		back(later, list);

		// Only the two-day reminder passes the default filter.
		assertEquals(1, count(list, R.id.manage_08_00_ListView));
		View first = row(list, R.id.manage_08_00_ListView, 0);
		assertEquals("上海某某汽配有限公司(示例) 回访报价", text(first, R.id.manage_08_00_mode_02));
		assertEquals("即将到期", text(first, R.id.manage_08_00_mode_Upgrade_txt));
		// The All filter shows both; the next tap returns to the default filter before the row is
		// opened.
		click(list, R.id.manage_08_00_05_All);
		assertEquals(2, count(list, R.id.manage_08_00_ListView));
		click(list, R.id.manage_08_00_05_Ing);

		first.performClick();
		edit = next(list);
		// End steps the status from unhandled to in progress to done; its label moves on to the
		// next step each time, ending on withdraw.
		assertEquals("处理", text(edit, R.id.manage_08_01_End_txt));
		click(edit, R.id.manage_08_01_End);
		assertEquals("正在处理", text(edit, R.id.manage_08_01_05));
		assertEquals("完结", text(edit, R.id.manage_08_01_End_txt));
		click(edit, R.id.manage_08_01_End);
		assertEquals("处理完毕", text(edit, R.id.manage_08_01_05));
		assertEquals("撤回", text(edit, R.id.manage_08_01_End_txt));
		back(edit, list);
		// Once done, the reminder leaves the default filter, and the thirty-day one was never in
		// it, so the list is empty.
		assertEquals(0, count(list, R.id.manage_08_00_ListView));
	}

	@Test
	public void aReminderSavedWithoutADateIsNotShownOverdue() {
		Activity list = tile("到期提醒");
		click(list, R.id.manage_08_00_Add);
		Activity edit = next(list);
		type(edit, R.id.manage_08_01_03, "整理名片");
		click(edit, R.id.manage_08_01_Save);
		assertEquals("新增成功!", ShadowToast.getTextOfLatestToast());
		// With no due date saved, the due flag stays hidden on the edit screen.
		assertEquals(View.INVISIBLE, edit.findViewById(R.id.manage_08_01_Upgrade).getVisibility());
		back(edit, list);
		click(list, R.id.manage_08_00_05_All);
		// The flag is hidden on the row as well, which is only listed under All.
		assertEquals(View.INVISIBLE, row(list, R.id.manage_08_00_ListView, 0).findViewById(R.id.manage_08_00_mode_Upgrade).getVisibility());
	}

	@Test
	public void customerOfASavedReminderOpensAndTheReminderStays() {
		Activity list = tile("到期提醒");
		Activity edit = reminder(list, 2, "回访报价");
		// Once the reminder is saved, the same tap opens that customer's page (manage_00_01)
		// instead of the picker.
		click(edit, R.id.manage_08_01_01_name);
		Activity customer = next(edit);
		assertTrue(customer instanceof manage_00_01);
		assertFalse(edit.isFinishing());
		// Closed by hand, because answer expects a finished child.
		customer.finish();
		answer(customer, edit);
		back(edit, list);
		// Coming back from the customer page leaves the reminder in place.
		assertEquals(1, count(list, R.id.manage_08_00_ListView));
	}
}
