/*
 * Drives the ShowImg picture viewer and the TencentMap route screen under Robolectric, seeding the
 * local database through Data_30_00 and Data_19_00 before each screen is built. ShowImg is given
 * pictures stored under a parent id, then checked for paging and for closing when there are none.
 * TencentMap is given a saved route and one stop, then checked for its labels, its markers and the
 * task screen a marker opens.
 */
package com.lantaza.cms.reception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ViewFlipper;

import com.lantaza.cms.R;
import com.lantaza.cms.Screens;
import com.lantaza.cms.backstage.function.ShowImg;
import com.lantaza.cms.backstage.myclass.Machine_03_22;
import com.lantaza.cms.backstage.myclass.Machine_03_30;
import com.lantaza.cms.datasever.Data_19_00;
import com.lantaza.cms.datasever.Data_30_00;
import com.tencent.mapsdk.raster.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The other version's screens that nothing opens (TencentMap, ShowImg), over the old dsmc.db. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionScreensTest {
	/**
	 * Signed-in account fields from Screens.user(); index 0 is the owner of every stored picture.
	 */
	private final String[] user = Screens.user();

	private ShowImg showImg(String parentId) {
		// Builds ShowImg as the local edition with administrator permission; the ParentId and
		// ParentType extras pick which stored pictures it loads.
		Intent intent = Screens.intent(ShowImg.class, user, Screens.local(Screens.BASE), Screens.admin());
		intent.putExtra("ParentId", parentId).putExtra("ParentType", "产品");
		return Robolectric.buildActivity(ShowImg.class, intent).setup().get();
	}

	@Test
	public void showImgPagesThePicturesStoredForItsParentAndClosesWithoutAny() {
		Data_30_00 pictures = new Data_30_00(RuntimeEnvironment.getApplication());
		for (int i = 1; i <= 2; i++) {
			// Two 40×30 bitmaps, named 图1 and 图2, are stored under parent 270001 of type 产品 for
			// user[0].
			Machine_03_30 picture = new Machine_03_30("null", "270001", "产品", "图" + i, false, "null", user[0]);
			picture.setT30_img(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
			pictures.t30_01_00(picture);
			// the file and row are written on a worker thread; the next id is read from the rows
			final int stored = i;
			Screens.await(() -> pictures.t30_04_00("270001", "产品", user[0]).size() == stored);
		}

		ShowImg screen = showImg("270001");
		ViewFlipper flipper = (ViewFlipper) screen.findViewById(R.id.ViewFlipper1);
		// Pictures load asynchronously, so the test waits until both are pages of the flipper; the
		// serial label then reads 1/2, meaning the first of two.
		Screens.await(() -> flipper.getChildCount() == 2);
		assertEquals("1/2", Screens.text(screen, R.id.ImgInfo_Serial));

		// Parent 279999 has no stored pictures, so the screen is expected to show a toast and
		// finish itself.
		ShowImg empty = showImg("279999");
		Screens.await(empty::isFinishing);
		assertEquals("无可预览图片", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tencentMapRestoresTheSavedRouteAndOpensTheTaskOfAMarker() {
		Data_19_00 routes = new Data_19_00(RuntimeEnvironment.getApplication());
		// Settings row whose second field, 7.5, and fifth field, 20.0, are the values later read
		// back from the state and single-trip labels.
		routes.t16_01_00(new String[] { "16000", "7.5", "8.0", "0.0006", "20.0" });
		// Saved route for order 800001: the summary is later checked for 12.5 as mileage, 4.0 as
		// waypoint count and 52.3 as fuel cost, which are the fourth, fifth and third fields.
		routes.t18_01_00(new String[] { "800001", "135.4", "52.3", "12.5", "4.0", "120.0", "null", "null", "null", "null" });
		ArrayList<Machine_03_22> stops = new ArrayList<>();
		// One stop with coordinates 28.28,117.02, population 3.5 and task id T1, passed in as the
		// person00 extra.
		stops.add(new Machine_03_22("220001", "东门超市", "东门路1号", "", "", "", "28.28,117.02", "未到达", "", "", "T1", "3.5", "", "", "", ""));

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TencentMap.class);
		intent.putExtra("CallMode", "trip_details").putExtra("OrderId", "800001").putExtra("UserInfo", user)
				.putExtra("trip", "trip_00").putExtra("person00", stops);
		TencentMap screen = Robolectric.buildActivity(TencentMap.class, intent).setup().get();

		assertEquals("7.5", screen.tencentmap_state_txt00.getText().toString());
		assertEquals("20.0", screen.tencentmap_waysingletime_txt.getText().toString());
		String summary = screen.tencentmap_state_txt.getText().toString();
		assertTrue(summary, summary.startsWith("里程:12.5公里,途径点数:4.0个\n路上耗时:2.0小时15.0分钟"));
		assertTrue(summary, summary.endsWith("预计油费:52.3元"));

		// The stop's marker is taken as the last marker on the map, and its title must begin with
		// the stop name and population.
		Marker stop = screen.mTencentMap.markers.get(screen.mTencentMap.markers.size() - 1);
		assertTrue(stop.getTitle(), stop.getTitle().startsWith("东门超市 人口:3.5万"));
		// Calls the info-window listener directly, as a tap would; manage_05_02_00 must then be
		// started with the stop id and task id as extras.
		screen.mTencentMap.onInfoWindowClickListener.onInfoWindowClick(stop);
		Intent task = shadowOf(screen).getNextStartedActivity();
		assertEquals(manage_05_02_00.class.getName(), task.getComponent().getClassName());
		assertEquals("220001", task.getStringExtra("t22000"));
		assertEquals("T1", task.getStringExtra("t22010"));
	}
}
