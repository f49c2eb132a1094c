/*
 * Checks the local edition's data rules by sending requests to MySwitch.SetSwitch with numeric
 * tags, as the screens do, and reading the replies through a MyHandler. Each test chains its
 * calls: an insert replies with the new id, which later reads, updates, lists and deletes take as
 * input, and stock or totals are read back to see what a write did. Some refusals show up only as
 * a toast with no reply, which call() reports as null.
 */
package com.lantaza.cms.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.lantaza.cms.Screens;
import com.lantaza.cms.backstage.web.MyHandler;
import com.lantaza.cms.myclass.Machine_00;
import com.lantaza.cms.myclass.Machine_01;
import com.lantaza.cms.myclass.Machine_02;
import com.lantaza.cms.myclass.Machine_06;
import com.lantaza.cms.myclass.Machine_07;
import com.lantaza.cms.myclass.Machine_08;
import com.lantaza.cms.myclass.Machine_09;
import com.lantaza.cms.myclass.Machine_12;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The local edition's data rules, through MySwitch.SetSwitch with the tags and records the screens send. */
@RunWith(RobolectricTestRunner.class)
public class SwitchLocalTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private final String[] user = Screens.user();

	/** Sends one request as the screens do; the reply object, or null when the handler hears nothing. */
	private Object call(Object request, int tag) {
		// A one-element array, because the anonymous handler can only write through an effectively
		// final local.
		final Object[] reply = { null };
		new MySwitch().SetSwitch(app, request, tag, Screens.local(Screens.BASE), user, Screens.admin(), new MyHandler() {
			public void onSuccess(Object content) {
				reply[0] = content;
			}

			public void onFailure(Object content) {
				// Failures are turned into a string so an assert that expected something else
				// shows what came back.
				reply[0] = "onFailure " + content;
			}
		});
		// Runs pending work so that the handler has been called, or will not be, before the reply
		// is read.
		Screens.idle();
		return reply[0];
	}

	@Test
	public void customerIsSavedReadUpdatedAndDeletedWithItsContactRecords() {
		Machine_00 customer = new Machine_00();
		customer.sett00001("李四商行");
		customer.sett00002("王五");
		customer.sett00003("13800000000");
		// Tag 18 with a new customer inserts it and replies with the new id; with an existing
		// customer it updates and replies 成功.
		String id = (String) call(customer, 18);
		assertNotEquals("成功", id);
		assertEquals("新增成功!", ShadowToast.getTextOfLatestToast());

		// Tag 17 reads one customer by id.
		Machine_00 read = (Machine_00) call(id, 17);
		assertEquals("李四商行", read.gett00001());
		assertEquals("13800000000", read.gett00003());
		// the owner and company come from the signed-in account on insert
		assertEquals(user[0], read.gett00009());
		assertEquals(user[2], read.gett00010());
		assertEquals(user[0], read.gett00014());

		read.sett00001("李四商行(新)");
		assertEquals("成功", call(read, 18));
		assertEquals("修改成功!", ShadowToast.getTextOfLatestToast());
		assertEquals("李四商行(新)", ((Machine_00) call(id, 17)).gett00001());

		String record = (String) call(new Machine_12("null", id, "电话", "约好周五送货", "null", "null", user[0], user[2], "null", user[0]), 21);
		assertNotEquals("成功", record);
		// Tag 20 lists the contact records of the customer whose id is at index 1.
		assertEquals(1, ((List<?>) call(new String[] { "", id, user[0] }, 20)).size());

		// A literal "null" id deletes nothing and gets no reply; a real id replies 成功, after which
		// the customer and its contact records are gone.
		assertNull("no id: nothing is deleted and no reply", call("null", 19));
		assertEquals("成功", call(id, 19));
		assertNull("a deleted customer gets no reply", call(id, 17));
		assertEquals(0, ((List<?>) call(new String[] { "", id, user[0] }, 20)).size());
	}

	@Test
	public void workOrderStartsWithAFollowUpAndStepsThroughItsStates() {
		Machine_01 order = new Machine_01("null", "100000", "门锁维修", "前门锁坏了", "null", "null", "", "null", "", "null", "0", "", "null");
		// Tag 4115 inserts a work order and replies with its id; the stored order starts as 未处理
		// with user[0] recorded.
		String id = (String) call(order, 4115);
		Machine_01 read = (Machine_01) call(id, 4113);
		assertEquals("门锁维修", read.gett01002());
		assertEquals("未处理", read.gett01011());
		assertEquals(user[0], read.gett01004());

		List<?> followUps = (List<?>) call(id, 4114);
		// A new order already has one follow-up, 发起工单.
		assertEquals(1, followUps.size());
		assertEquals("发起工单", ((Machine_02) followUps.get(0)).gett02003());

		String followUp = (String) call(new Machine_02("null", id, "100000", "加急,明天上门", user[0], user[2], "null", user[0]), 4116);
		assertNotEquals("成功", followUp);
		followUps = (List<?>) call(id, 4114);
		assertEquals(2, followUps.size());
		assertEquals("加急,明天上门", ((Machine_02) followUps.get(1)).gett02003());
		// The added follow-up keeps its text and has user[2] in field 5.
		assertEquals(user[2], ((Machine_02) followUps.get(1)).gett02005());

		// Each call with tag 4118 moves the state one step: 未处理 to 正在处理 to 处理完毕, then back to 未处理.
		for (String state : new String[] { "正在处理", "处理完毕", "未处理" }) {
			assertEquals("成功", call(id, 4118));
			assertEquals(state, ((Machine_01) call(id, 4113)).gett01011());
		}
		// the list screen filters by state
		assertEquals(1, ((List<?>) call(new String[] { "", "未处理", "", user[0], user[0] }, 4097)).size());
		// Back at 未处理, the order appears in that list, and no order is 处理完毕.
		assertEquals(0, ((List<?>) call(new String[] { "", "处理完毕", "", user[0], user[0] }, 4097)).size());

		// Tag 4117 deletes the order, and its follow-ups go with it.
		assertEquals("成功", call(id, 4117));
		assertNull(call(id, 4113));
		assertEquals(0, ((List<?>) call(id, 4114)).size());
	}

	@Test
	public void orderLineAboveStockIsRefusedAndOneWithinStockTakesItsQuantityFromStock() {
		// Product priced 10 with 5 in stock; tag 24594 replies with its id.
		String product = (String) call(new Machine_07("null", "螺丝刀", "SD-1", "把", "10", "null", "", "null", "5", ""), 24594);
		String order = (String) call(new Machine_08("null", "", "100000", "", "0", "0", "发货状态", "null", "null", "null", "null",
				"null", "null", "0", "开票状态", "付款状态", ""), 28690);

		// A line of 6 exceeds the stock of 5: there is only a toast, and the stock stays at 5.
		assertNull("refused: the screen hears nothing", call(new Machine_09("null", order, product, "10", "6", "", "", "0", "0", "null"), 28706));
		assertEquals("新增失败,库存不足", ShadowToast.getTextOfLatestToast());
		assertEquals(5.0, Double.parseDouble(((Machine_07) call(product, 24593)).gett07008()), 0);

		// A line of 2 at price 10 takes stock from 5 to 3 and sets the order's quantity total to 2
		// and its amount to 20.
		String line = (String) call(new Machine_09("null", order, product, "10", "2", "", "", "0", "0", "null"), 28706);
		assertNotEquals("成功", line);
		assertEquals(3.0, Double.parseDouble(((Machine_07) call(product, 24593)).gett07008()), 0);
		Machine_08 totals = (Machine_08) call(order, 28689);
		assertEquals(2.0, Double.parseDouble(totals.gett08005()), 0);
		assertEquals(20.0, Double.parseDouble(totals.gett08004()), 0);
	}

	@Test
	public void orderLineMovedToAnotherProductGivesItsQuantityBackToTheFirst() {
		String first = (String) call(new Machine_07("null", "螺丝刀", "SD-1", "把", "10", "null", "", "null", "5", ""), 24594);
		String second = (String) call(new Machine_07("null", "扳手", "BS-1", "把", "20", "null", "", "null", "5", ""), 24594);
		String order = (String) call(new Machine_08("null", "", "100000", "", "0", "0", "发货状态", "null", "null", "null", "null",
				"null", "null", "0", "开票状态", "付款状态", ""), 28690);
		// A line of 2 on the first product drops its stock from 5 to 3.
		String line = (String) call(new Machine_09("null", order, first, "10", "2", "", "", "0", "0", "null"), 28706);

		// Moving the line gives 2 back to the first product (3 to 5) and takes 2 from the second
		// (5 to 3).
		assertEquals("成功", call(new Machine_09(line, order, second, "20", "2", "", "", "0", "0", user[0]), 28706));
		assertEquals(5.0, Double.parseDouble(((Machine_07) call(first, 24593)).gett07008()), 0);
		assertEquals(3.0, Double.parseDouble(((Machine_07) call(second, 24593)).gett07008()), 0);
		// a plain edit of the quantity takes only the difference
		assertEquals("成功", call(new Machine_09(line, order, second, "20", "4", "", "", "0", "0", user[0]), 28706));
		// Going from 2 to 4 takes 2 more, so the second product's stock drops from 3 to 1.
		assertEquals(1.0, Double.parseDouble(((Machine_07) call(second, 24593)).gett07008()), 0);
	}

	@Test
	public void sixteenthCustomAttributeIsRefused() {
		// a new database holds the five seeded labels; fifteen is the cap
		for (int i = 6; i <= 15; i++) {
			// Labels 6 to 15 add ten, bringing the count to the cap.
			assertNotEquals("成功", call(new Machine_06("null", "标签" + i, "true", "null"), 20498));
		}
		// The sixteenth still replies 成功, so the refusal shows only in the toast and in the list
		// count.
		assertEquals("成功", call(new Machine_06("null", "标签16", "true", "null"), 20498));
		assertEquals("新增失败,超出最大数量!", ShadowToast.getTextOfLatestToast());
		// Tag 20481 lists the attributes, and the count stays at 15.
		assertEquals(15, ((List<?>) call(new String[] { "", "", user[0] }, 20481)).size());
	}
}
