package com.lantaza.cms;

import static com.lantaza.cms.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.mapsdk.raster.model.Marker;
import com.tencent.tencentmap.mapsdk.map.MapView;
import com.tencent.tencentmap.mapsdk.map.TencentMap;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Trips (manage_09_xx), routes (manage_10_xx), customer places and navigation, from manage_main's tiles. */
@RunWith(RobolectricTestRunner.class)
public class TripsTest {
	/**
	 * Each stop is name, address, latitude and longitude; A and B lie a few hundredths of a degree
	 * from the default fix.
	 */
	static final String[] A = { "甲店", "东大街1号", "39.91", "116.41" }, B = { "乙店", "西大街2号", "39.95", "116.30" };
	/** Requests to the Baidu web services (https), caught at the JVM's URL handler: no run reaches them. */
	static final List<String> baidu = new ArrayList<>();
	/** The test's answer to a caught request; null: it fails as with no network. */
	static Function<String, String> answer;

	/**
	 * The factory can be installed only once per JVM, so the guard is a JVM-wide system property;
	 * it still holds when the class runs again in the same JVM.
	 */
	@BeforeClass
	public static void catchHttps() {
		if (System.getProperty("TripsTest.https") != null) return;
		System.setProperty("TripsTest.https", "caught");
		// Returning null for every protocol other than https leaves the default handlers for http
		// and the rest.
		URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
			@Override protected URLConnection openConnection(URL url) {
				return new HttpURLConnection(url) {
					// No socket is opened; the whole exchange is served from memory.
					@Override public void connect() {}
					@Override public void disconnect() {}
					@Override public boolean usingProxy() { return false; }
					@Override public int getResponseCode() throws IOException {
						// Recorded under a lock because the app sends these requests from
						// background threads.
						synchronized (baidu) { baidu.add(url.toString()); }
						// With no answer set, the request fails the way it would with no network.
						if (answer == null) throw new IOException("no network");
						return 200;
					}
					@Override public InputStream getInputStream() {
						// The reply is built from the request URL, so an answer can echo
						// parameters such as the origin and destination.
						return new ByteArrayInputStream(answer.apply(url.toString()).getBytes(StandardCharsets.UTF_8));
					}
				};
			}
		});
	}

	@Before
	public void gps() throws Exception {
		startServer();
		// The recorded requests and the answer are static, so they are reset so that nothing
		// carries over from an earlier test.
		baidu.clear();
		answer = null;
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
				Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
				.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		// This default fix is the place shown as "我的位置" on the trip map.
		fix(39.90, 116.40);
	}

	static void fix(double lat, double lng) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(lat);
		location.setLongitude(lng);
		// The app reads the last known GPS location, so setting it is enough for the next tap to
		// take this place.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
				.setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
	}

	/** Opens manage_main as Logon_00 does, with a server base that contains "usr". */
	static manage_main home() {
		return Robolectric.buildActivity(manage_main.class, intent(manage_main.class, user(),
				local("http://www.cms-service.example/usr/"), admin())).setup().get();
	}

	/**
	 * The map view is the first child of the container with the given id.
	 */
	static TencentMap map(Activity screen, int id) { return ((MapView) ((ViewGroup) screen.findViewById(id)).getChildAt(0)).getMap(); }

	static List<String> titles(TencentMap map) {
		List<String> titles = new ArrayList<>();
		for (Marker marker : map.markers) titles.add(marker.getTitle());
		return titles;
	}

	/** The "lat,lng" of a parameter of a url. */
	static String[] point(String url, String name) { return url.replaceAll(".*[?&]" + name + "=([^&]*).*", "$1").split(","); }

	/** A trip saved from the 出行地图 tile, each stop placed from a GPS fix in manage_09_02. */
	static manage_09_01 trip(manage_main home, String[]... stops) {
		click(home, "出行地图");
		manage_09_00 trips = next(home);
		click(trips, R.id.manage_09_00_Add);
		manage_09_01 trip = next(trips);
		click(trip, R.id.manage_09_01_Add);
		// Adding a stop before the trip is saved is refused, so the name is typed and the trip
		// saved first.
		assertEquals("请先保存单据", ShadowToast.getTextOfLatestToast());
		type(trip, R.id.manage_09_01_02, "城东拜访");
		click(trip, "保存");
		for (String[] stop : stops) {
			click(trip, R.id.manage_09_01_Add);
			manage_09_02 edit = next(trip);
			type(edit, R.id.manage_09_02_02, stop[0]);
			type(edit, R.id.manage_09_02_03, stop[1]);
			// The fix is moved just before the GPS button is tapped, so each stop takes its own
			// coordinates.
			fix(Double.parseDouble(stop[2]), Double.parseDouble(stop[3]));
			click(edit, R.id.manage_09_02_06_gps);
			assertEquals("获得当前位置", ShadowToast.getTextOfLatestToast());
			click(edit, "保存");
			// Going back hands the saved stop to the trip, which then lists it and marks it on the
			// map.
			back(edit, trip);
		}
		return trip;
	}

	/** 行程 on the trip: manage_10_00 makes a route for the trip in manage_10_01, then it is picked. */
	static void pickNewRoute(manage_09_01 trip) {
		click(trip, "行程");
		manage_10_00 routes = next(trip);
		click(routes, R.id.manage_10_00_Add);
		manage_10_01 route = next(routes);
		// The route is saved with no changes and then picked as the first row of the route list.
		click(route, "保存");
		back(route, routes);
		click(row(routes, R.id.manage_10_00_ListView, 0));
		// Closing the route list hands the picked route to the trip.
		back(routes, trip);
	}

	/** The first route, from the 路线单 tile. */
	static manage_10_01 route(manage_main home) {
		click(home, "路线单");
		manage_10_00 routes = next(home);
		click(row(routes, R.id.manage_10_00_ListView, 0));
		// Tapping the first row opens that route's page.
		return next(routes);
	}

	/** A new customer saved in manage_00_01 (客户信息 tile), its place taken from a GPS fix. */
	static manage_00_01 customer(manage_main home, String name, double lat, double lng) {
		click(home, "客户信息");
		manage_00_00 customers = next(home);
		click(customers, R.id.manage_00_00_Add);
		manage_00_01 customer = next(customers);
		type(customer, R.id.manage_00_01_01, name);
		fix(lat, lng);
		// The location button takes the fix set just above as the customer's place.
		click(customer, R.id.manage_00_01_Location);
		click(customer, "保存");
		return customer;
	}

	@Test
	public void tripWithTwoStopsPlacedFromGpsShowsThemAsMarkers() {
		manage_09_01 trip = trip(home(), A, B);
		assertEquals(2, count(trip, R.id.manage_09_01_ListView));
		List<String> titles = titles(map(trip, R.id.manage_09_01_MapView));
		// The stops appear under titles built from their names, next to the marker for the current
		// fix.
		assertTrue(titles.toString(), titles.containsAll(List.of("甲店,0.0", "乙店,0.0", "我的位置")));
	}

	@Test
	public void routeShowsItsStopsSegmentsAndFuelCost() {
		manage_main home = home();
		manage_09_01 trip = trip(home, A, B);
		pickNewRoute(trip);
		for (int i = 0; i < 2; i++) {
			// With a route picked, tapping a stop row adds it to that route.
			click(row(trip, R.id.manage_09_01_ListView, i));
			assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
		}
		manage_10_01 route = route(home);
		// Both stops are now on the route.
		assertEquals(2, count(route, R.id.manage_10_01_ListView_02));

		// 计算 asks Baidu for directions; the test answers for the request's own two points.
		answer = url -> "{\"status\":0,\"result\":{\"routes\":[{\"distance\":12000,\"duration\":1500,\"toll\":5,\"steps\":[{"
				+ "\"start_location\":{\"lat\":" + point(url, "origin")[0] + ",\"lng\":" + point(url, "origin")[1] + "},"
				+ "\"end_location\":{\"lat\":" + point(url, "destination")[0] + ",\"lng\":" + point(url, "destination")[1] + "}}]}]}}";
		// 计算 asks first; after the confirm, one directions request is sent for the route's stops,
		// answered with 12000 m, 1500 s and a toll of 5.
		click(route, "计算");
		confirm();
		// The directions reply is handled in the background, so the test waits until the distance
		// shows 12000 m as 12.00Km.
		await(() -> text(route, R.id.manage_10_01_04).equals("12.00Km"));
		assertTrue(baidu.get(0), baidu.get(0).startsWith("https://api.map.baidu.com/directionlite/v1/driving?"));
		// The request goes from stop A (latitude 39.91) to stop B (longitude 116.30), each within
		// 0.02.
		assertEquals(39.91, Double.parseDouble(point(baidu.get(0), "origin")[0]), 0.02);
		assertEquals(116.30, Double.parseDouble(point(baidu.get(0), "destination")[1]), 0.02);
		// 1500 s is shown as 0 hours, 25 minutes, 0 seconds.
		assertEquals("0小时25分钟0秒", text(route, R.id.manage_10_01_05));
		assertEquals("10.68(过路费5.0)", text(route, R.id.manage_10_01_07));

		// Tapping the cost opens the fuel price and consumption fields.
		click(route, R.id.manage_10_01_07);
		type(route, R.id.manage_10_01_setup_oilprice, "8");
		type(route, R.id.manage_10_01_setup_oilconsum, "10");
		click(route, R.id.manage_10_01_setup_Submit);
		// The expected figure matches 12 km × 10 per 100 km × 8 = 9.60, plus the toll of 5, giving
		// 14.60.
		assertEquals("14.60(过路费5.0)", text(route, R.id.manage_10_01_07));

		manage_10_01 again = route(home);
		TencentMap map = map(again, R.id.manage_10_01_MapView);
		// Reopened, the route draws the single answered segment as one polyline.
		assertEquals(1, map.polylines.size());
		List<String> titles = titles(map);
		assertTrue(titles.toString(), titles.containsAll(List.of("甲店", "乙店")));
		click(again, "保存");
		// Saving leaves the markers unchanged.
		assertEquals(titles, titles(map));
	}

	@Test
	public void customerIsAddedToARouteFromItsPage() {
		manage_main home = home();
		// A trip with no stops is enough to create a route and pick it.
		pickNewRoute(trip(home));
		manage_00_01 customer = customer(home, "王五", 39.92, 116.38);
		click(customer, "行程");
		manage_10_00 routes = next(customer);
		click(row(routes, R.id.manage_10_00_ListView, 0));
		// Picking a route from the customer's page adds that customer to it.
		back(routes, customer);
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
		manage_10_01 route = route(home);
		assertEquals(1, count(route, R.id.manage_10_01_ListView_02));
		assertNotNull(find(row(route, R.id.manage_10_01_ListView_02, 0), "王五"));
	}

	@Test
	public void navigationToAStopStartsTheChosenMapApp() {
		manage_09_01 trip = trip(home(), A);
		click(row(trip, R.id.manage_09_01_ListView, 0));
		manage_09_02 stop = next(trip);
		click(stop, "导航");
		// With no map app installed, navigation only shows a toast.
		assertEquals("您尚未安装地图", ShadowToast.getTextOfLatestToast());
		PackageInfo app = new PackageInfo();
		app.packageName = "com.tencent.map";
		// Installing a package with this name makes that app one of the navigation choices.
		shadowOf(stop.getPackageManager()).installPackage(app);
		click(stop, "导航");
		click(stop, "腾讯地图");
		Intent started = shadowOf(stop).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("com.tencent.map", started.getPackage());
		String uri = started.getData().toString();
		// The map app is started with a drive route plan to the stop's encoded address, and its
		// destination coordinate carries stop A's longitude.
		assertTrue(uri, uri.startsWith("qqmap://map/routeplan?type=drive") && uri.contains("&to=" + Uri.encode("东大街1号")));
		assertEquals(116.41, Double.parseDouble(point(uri, "tocoord")[1]), 0.01);
	}

	@Test
	public void customerListMapShowsItsCustomers() {
		manage_main home = home();
		customer(home, "王五", 39.92, 116.38);
		customer(home, "赵六", 39.80, 116.50);
		click(home, "客户信息");
		manage_00_00 customers = next(home);
		click(customers, R.id.manage_00_00_Map);
		// The map button shows the map view in place of the list.
		assertEquals(View.VISIBLE, customers.findViewById(R.id.manage_00_00_MapView).getVisibility());
		List<String> titles = titles(map(customers, R.id.manage_00_00_MapView));
		assertTrue(titles.toString(), titles.containsAll(List.of("王五", "赵六")));
	}
	/** Taps the location button and waits for the place lookup's reply to be handled. */
	static void lookUpPlace(manage_00_01 customer) throws InterruptedException {
		// The request count is noted before the tap, so the wait below is for this lookup only.
		int asked = baidu.size();
		click(customer, R.id.manage_00_01_Location);
		await(() -> baidu.size() > asked);
		// The request is recorded when the response code is read, before its body is parsed and
		// the result posted, so the test pauses and then runs the main looper.
		Thread.sleep(300);
		idle();
	}

	@Test
	public void placeLookupFillsTheAddressAndAFailedOneKeepsIt() throws Exception {
		manage_main home = home();
		click(home, "客户信息");
		manage_00_00 customers = next(home);
		click(customers, R.id.manage_00_00_Add);
		manage_00_01 customer = next(customers);
		type(customer, R.id.manage_00_01_04, "东大街1号");
		// A non-zero status is taken as a failed lookup, and the typed address is kept.
		answer = url -> "{\"status\":302}";
		lookUpPlace(customer);
		assertEquals("东大街1号", text(customer, R.id.manage_00_01_04));
		assertTrue(baidu.get(0), baidu.get(0).startsWith("https://api.map.baidu.com/geocoder/v2/?"));
		answer = url -> "{\"status\":0,\"result\":{\"addressComponent\":{\"province\":\"北京市\",\"city\":\"北京市\","
				+ "\"district\":\"东城区\",\"town\":\"\"},\"sematic_description\":\"东大街1号\"}}";
		lookUpPlace(customer);
		// A successful reply writes province, city, district, the empty town and the description
		// together into the address field.
		assertEquals("北京市北京市东城区东大街1号", text(customer, R.id.manage_00_01_04));
	}

	@Test
	public void aCancelledAddressLookupKeepsTheCustomersPlace() {
		manage_main home = home();
		manage_00_01 customer = customer(home, "王五", 39.92, 116.38);
		// The reply is wrapped in a callback and carries a place at 39.81,116.51, far enough from
		// 39.92 to tell the two apart.
		answer = url -> "showLocation&&showLocation({\"status\":0,\"result\":{\"location\":{\"lng\":116.51,\"lat\":39.81}}})";
		click(customer, "反查");
		confirm();
		// The reply is handled in the background and ends in a dialog asking whether to change the
		// GPS place; the test waits for it.
		await(() -> "确定更改GPS吗？".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		// Declining leaves the saved place as it was.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		click(customer, "保存");
		click(home, "客户信息");
		manage_00_00 customers = next(home);
		click(customers, R.id.manage_00_00_Map);
		Marker place = map(customers, R.id.manage_00_00_MapView).markers.stream().filter(m -> m.getTitle().equals("王五")).findFirst().get();
		// The customer's marker is still near latitude 39.92, not at the looked-up 39.81.
		assertEquals(39.92, place.getPosition().getLatitude(), 0.02);
	}
}
