/*
 * A single test walks the teaching mode's customer course through real screen changes. It goes
 * from the teaching frame to the home screen, then to the customer list, and finally to the
 * new-customer screen the guiding hand points at.
 */
package com.lantaza.cms.backstage.teach;

import static com.lantaza.cms.Screens.click;
import static com.lantaza.cms.Screens.next;
import static com.lantaza.cms.Screens.text;
import static com.lantaza.cms.Screens.tile;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.lantaza.cms.R;
import com.lantaza.cms.manage_00_00;
import com.lantaza.cms.manage_00_01;
import com.lantaza.cms.manage_main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TeachingTest {
	/** The customer course: home in the teaching frame, its 客户信息 tile, then the hand leads to 新建 and taps it. */
	@Test
	public void customerCourseLeadsFromHomeToANewCustomer() {
		Teaching_Main course = tile("教学模式");
		click(course, R.id.teachingmode_main_01);
		manage_main home = next(course);
		assertNotNull(home.findViewById(R.id.teachingmode_Next));

		click(home, "客户信息");
		manage_00_00 customers = next(home);
		click(customers, R.id.teachingmode_Next);
		assertEquals("点击新建按钮", text(customers, R.id.teachingmode_msg));
		// The hand appears only after a delay, so the main looper is run one second ahead before
		// checking it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(View.VISIBLE, customers.findViewById(R.id.teachingmode_hand).getVisibility());
		// The hand's tap has started manage_00_01, the new-customer screen.
		Activity customer = next(customers);
		assertEquals(manage_00_01.class, customer.getClass());
	}
}
