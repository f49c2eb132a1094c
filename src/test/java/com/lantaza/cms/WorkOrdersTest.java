package com.lantaza.cms;

import static com.lantaza.cms.CustomersTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The work-order screens (manage_01_xx) in the local edition, opened from manage_main's 工单记录 tile. */
@RunWith(RobolectricTestRunner.class)
public class WorkOrdersTest {

	static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

	@Test
	public void workOrderWithFollowUpAndStateStep() {
		Activity list = tile("工单记录");
		tap(list, R.id.manage_01_00_Add);
		Activity order = next(list);
		tap(order, R.id.manage_01_01_01_name);
		Activity customers = next(order);
		rowTap(customers, R.id.manage_00_00_ListView, "上海某某汽配有限公司(示例)");
		back(order, customers);
		type(order, R.id.manage_01_01_02, "刹车片退货");
		type(order, R.id.manage_01_01_03, "客户反映尺寸不符");
		tap(order, R.id.manage_01_01_Save);
		assertEquals("新增成功!", ShadowToast.getTextOfLatestToast());
		assertEquals("未处理", text(order, R.id.manage_01_01_11));

		tap(order, R.id.manage_01_01_Add);
		Activity followUp = next(order);
		type(followUp, R.id.manage_01_02_01, "已寄回样品");
		((android.widget.CheckBox) followUp.findViewById(R.id.manage_01_02_Upgrade)).setChecked(true);
		tap(followUp, R.id.manage_01_02_Save);
		back(order, followUp);
		assertTrue(rows(order, R.id.manage_01_01_ListView).contains("加急,已寄回样品"));

		assertEquals("处理", text(order, R.id.manage_01_01_End_txt));
		tap(order, R.id.manage_01_01_End);
		assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
		assertEquals("正在处理", text(order, R.id.manage_01_01_11));
		assertEquals("完结", text(order, R.id.manage_01_01_End_txt));

		order.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		back(list, order);
		assertEquals("", rows(list, R.id.manage_01_00_ListView));
		tap(list, R.id.manage_01_00_StateCand_01);
		assertEquals("1 上海某某汽配有限公司(示例) 刹车片退货 1 \n", rows(list, R.id.manage_01_00_ListView));
	}

	@Test
	public void workOrderScreensRefuseMistakes() {
		Activity list = tile("工单记录");
		tap(list, R.id.manage_01_00_Add);
		Activity order = next(list);
		tap(order, R.id.manage_01_01_Save);
		assertEquals("工单主题不能为空", ShadowToast.getTextOfLatestToast());
		type(order, R.id.manage_01_01_02, "主题");
		tap(order, R.id.manage_01_01_Save);
		assertEquals("工单内容不能为空", ShadowToast.getTextOfLatestToast());

		tap(order, R.id.manage_01_01_Add);
		assertEquals("请先保存工单信息", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(order).getNextStartedActivityForResult());

		type(order, R.id.manage_01_01_03, "内容");
		tap(order, R.id.manage_01_01_Save);
		tap(order, R.id.manage_01_01_Add);
		Activity followUp = next(order);
		tap(followUp, R.id.manage_01_02_Save);
		assertEquals("请输入跟进内容", ShadowToast.getTextOfLatestToast());
		assertFalse(followUp.isFinishing());
	}
}
