/*
 * Tests the Bluetooth receipt screen MainActivity_bluetooth, reached from an order's 打印 button,
 * against a printer the shadow adapter reports as bonded. bondedPrinter runs first and keeps the
 * printer's socket, because Robolectric returns that same socket to the app when it connects.
 * printFromOrder stores an order in the local database and returns the print intent, and open
 * builds the screen from it and keeps its controller so that closeScreen can destroy it.
 * pickPrinter selects the printer through BluetoothListActivity. printerReads drains the socket on
 * a thread while the app writes, so the test can decode the ESC/POS raster the app sends.
 */
package com.lantaza.cms.print;

import static com.lantaza.cms.Screens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.lantaza.cms.R;
import com.lantaza.cms.datasever.Data_07;
import com.lantaza.cms.datasever.Data_08;
import com.lantaza.cms.datasever.Data_09;
import com.lantaza.cms.manage_07_01;
import com.lantaza.cms.myclass.Machine_07;
import com.lantaza.cms.myclass.Machine_08;
import com.lantaza.cms.myclass.Machine_09;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintReceiptTest {
	/**
	 * A fixed address, so the device created here is the one listed and connected, shown in the
	 * list as "GP-58\n" plus this value.
	 */
	static final String MAC = "00:11:22:33:44:55";
	BluetoothSocket socket;

	@Before
	public void bondedPrinter() throws Exception {
		// From API 31 listing and connecting bonded devices needs "nearby devices", granted by the user here.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		BluetoothDevice printer = adapter.getRemoteDevice(MAC);
		shadowOf(printer).setName("GP-58");
		shadowOf(adapter).setBondedDevices(Collections.singleton(printer));
		// Robolectric hands every RFCOMM connect the same socket: the printer's end of the link.
		socket = printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
	}

	/** An order of two lines (or none) in the local database, opened in manage_07_01; returns its Print intent. */
	static Intent printFromOrder(int lineCount) {
		Context app = RuntimeEnvironment.getApplication();
		String[] user = user();
		String appleId = new Data_07(app, user).t07_01_00(new Machine_07("", "红富士苹果", "500g", "斤", "", "", "", user[0], "100", ""));
		String pearId = new Data_07(app, user).t07_01_00(new Machine_07("", "雪梨", "1kg", "箱", "", "", "", user[0], "100", ""));
		String orderId = new Data_08(app, user).t08_01_00(
				new Machine_08("", "", "C1", "王五", "", "", "", "", "", "", "", "", user[0], "", "", "", ""));
		if (lineCount == 2) {
			Data_09 lines = new Data_09(app, user);
			// The sixth argument equals the fourth times the fifth: 3.5 × 2 = 7 here and 40 × 1 =
			// 40 below.
			lines.t09_01_00(new Machine_09("null", orderId, appleId, "3.5", "2", "7", "", "0", "0", user[0]));
			lines.t09_01_00(new Machine_09("null", orderId, pearId, "40", "1", "40", "", "0", "0", user[0]));
		}
		Intent intent = intent(manage_07_01.class, user, local(BASE), admin());
		intent.putExtra("MaterialId", orderId);
		manage_07_01 order = Robolectric.buildActivity(manage_07_01.class, intent).setup().get();
		ViewGroup buttons = (ViewGroup) order.findViewById(R.id.manage_07_01_ButtonMian);
		ListView shown = (ListView) order.findViewById(R.id.manage_07_01_ListView);
		// The button row and the list fill after setup returns, so clicking 打印 earlier would find
		// no button or print fewer lines.
		await(() -> buttons.getChildCount() > 0 && shown.getCount() == lineCount);
		click(buttons, "打印");
		Intent print = shadowOf(order).getNextStartedActivity();
		assertEquals(MainActivity_bluetooth.class.getName(), print.getComponent().getClassName());
		return print;
	}

	/**
	 * Kept so closeScreen can destroy the screen opened in each test.
	 */
	ActivityController<MainActivity_bluetooth> controller;

	MainActivity_bluetooth open(Intent intent) {
		controller = Robolectric.buildActivity(MainActivity_bluetooth.class, intent).setup();
		return controller.get();
	}

	@After
	public void closeScreen() {
		// onDestroy closes every printer link (the managers live in a static table).
		if (controller != null) controller.destroy();
	}

	/** The printer reads on its own thread as the app writes: the pipe behind Robolectric's socket holds ~1 KB. */
	ByteArrayOutputStream printerReads() {
		ByteArrayOutputStream received = new ByteArrayOutputStream();
		InputStream in = shadowOf(socket).getOutputStreamSink();
		Thread printer = new Thread(() -> {
			byte[] buffer = new byte[4096];
			try {
				// Reads until end of stream or an error; the test polls the buffer at the same
				// time, so writes and reads both lock it.
				for (int n; (n = in.read(buffer)) != -1; ) synchronized (received) { received.write(buffer, 0, n); }
			} catch (Exception ignored) {
			}
		});
		// Daemon, so a reader still blocked on the socket does not keep the JVM alive.
		printer.setDaemon(true);
		printer.start();
		return received;
	}

	/** Picks the one bonded printer in BluetoothListActivity and hands its answer back. */
	static void pickPrinter(MainActivity_bluetooth screen) {
		screen.findViewById(R.id.bt_SelectPrinter).performClick();
		BluetoothListActivity list = next(screen);
		ListView devices = (ListView) list.findViewById(R.id.lv_paired_devices);
		assertEquals("GP-58\n" + MAC, devices.getAdapter().getItem(0));
		shadowOf(devices).performItemClick(0);
		// The list must finish with RESULT_OK before its answer is passed back to the print
		// screen.
		assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
		answer(list, screen);
	}

	/**
	 * Little-endian 16-bit value: the bytes 0x31, 0x00 give 49.
	 */
	static int word(byte[] b, int at) {
		return (b[at] & 0xff) | (b[at + 1] & 0xff) << 8;
	}

	@Test
	public void pickingABondedPrinterConnectsIt() {
		MainActivity_bluetooth screen = open(printFromOrder(2));
		pickPrinter(screen);
		await(() -> text(screen, R.id.tv_state).equals("已连接"));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.bt_Printer).getVisibility());
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.bt_SelectPrinter).getVisibility());
	}

	@Test
	public void printSendsTheReceiptAsEscPosRaster() throws Exception {
		MainActivity_bluetooth screen = open(printFromOrder(2));
		pickPrinter(screen);
		await(() -> text(screen, R.id.tv_state).equals("已连接"));
		ByteArrayOutputStream received = printerReads();
		screen.findViewById(R.id.bt_Printer).performClick();
		await(() -> {
			synchronized (received) {
				byte[] b = received.toByteArray();
				// The data is complete when the 13-byte header, xBytes × height raster bytes and
				// the closing line feed have arrived, which is 14 + w × h bytes.
				return b.length > 13 && b.length >= 14 + word(b, 9) * word(b, 11);
			}
		});
		byte[] b = received.toByteArray();
		// ESC @, ESC a 0 (left), GS v 0 mode 0, then width in bytes and height in dots
		assertArrayEquals(new byte[] { 0x1B, 0x40, 0x1B, 0x61, 0, 0x1D, 0x76, 0x30, 0 }, Arrays.copyOf(b, 9));
		int xBytes = word(b, 9);
		int height = word(b, 11);
		// 48.5 mm at 8 dots a mm: 388 dots, 49 bytes a row; the 673 x (620 + 2 x 120) picture scaled to 392 wide.
		assertEquals(49, xBytes);
		// 860 × 392 / 673 = 337120 / 673, which integer division truncates to 500 rows; 392 is 49
		// bytes × 8 dots.
		assertEquals(860 * 392 / 673, height);
		// 13 + 49 × 500 + 1 = 24514 bytes in all.
		assertEquals(13 + xBytes * height + 1, b.length);
		assertEquals(0x0A, b[b.length - 1]);
		int dark = 0;
		// Each set bit is a black dot; the count must exceed 2000 yet stay under half of all dots,
		// so the receipt is mostly white.
		for (int i = 13; i < b.length - 1; i++) dark += Integer.bitCount(b[i] & 0xff);
		assertTrue("the receipt's text is printed black on white: " + dark, dark > 2000 && dark < xBytes * height * 8 / 2);
	}

	@Test
	public void anOrderWithoutLinesIsNotPrinted() {
		// An order with no lines connects but is refused at print time with 无效单据.
		MainActivity_bluetooth screen = open(printFromOrder(0));
		pickPrinter(screen);
		await(() -> text(screen, R.id.tv_state).equals("已连接"));
		screen.findViewById(R.id.bt_Printer).performClick();
		await(() -> "无效单据".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void shareSavesTheReceiptAsPngAndOffersIt() throws Exception {
		MainActivity_bluetooth screen = open(printFromOrder(2));
		screen.findViewById(R.id.bt_ShareReceipts).performClick();
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		Uri png = send.getParcelableExtra(Intent.EXTRA_STREAM);
		Bitmap receipt = BitmapFactory.decodeStream(new FileInputStream(png.getPath()));
		// The shared PNG keeps the unscaled picture, 673 wide and 860 high, unlike the 392-wide
		// printed raster.
		assertEquals(673, receipt.getWidth());
		assertEquals(620 + 2 * 120, receipt.getHeight());
	}

	@Test
	public void disconnectClosesTheLinkOrAsksForAPrinter() {
		MainActivity_bluetooth screen = open(printFromOrder(2));
		// Without a link the disconnect button only asks for a printer.
		screen.findViewById(R.id.bt_OffPrinter).performClick();
		assertEquals("请先连接打印机", ShadowToast.getTextOfLatestToast());
		pickPrinter(screen);
		await(() -> text(screen, R.id.tv_state).equals("已连接"));
		screen.findViewById(R.id.bt_OffPrinter).performClick();
		await(() -> text(screen, R.id.tv_state).equals("未连接"));
		assertEquals("成功断开连接", ShadowToast.getTextOfLatestToast());
		assertFalse(socket.isConnected());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.bt_SelectPrinter).getVisibility());
	}

	@Test
	public void backWaitsWhileConnectingAndAFailedConnectIsReported() throws Exception {
		MainActivity_bluetooth screen = open(printFromOrder(2));
		// The connect stays pending, so the state holds at 连接中 and back is refused until the
		// attempt ends.
		shadowOf(socket).blockConnect();
		pickPrinter(screen);
		await(() -> text(screen, R.id.tv_state).equals("连接中"));
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("打印机连接中,请稍后退出", ShadowToast.getTextOfLatestToast());
		assertFalse(screen.isFinishing());
		// Closing the socket makes the pending connect fail, which resets the state to 未连接 and
		// shows the failure toast.
		socket.close(); // the printer turns the link down
		await(() -> text(screen, R.id.tv_state).equals("未连接"));
		assertEquals("连接失败！重试或重启打印机试试", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void printSizeIsKeptOnlyWithinRange() {
		MainActivity_bluetooth screen = open(printFromOrder(2));
		screen.findViewById(R.id.Printsetup_show_bt).performClick();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.Printsetup_show).getVisibility());
		EditText width = (EditText) screen.findViewById(R.id.Printwidth_txt);
		assertEquals("48.5", width.getText().toString());
		// 60 is within range and kept; 90 exceeds 81 and is dropped, so the stored width stays 60.
		width.setText("60");
		width.setText("90"); // over 81: not kept
		screen.findViewById(R.id.Printsetup_return_bt).performClick();
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.Printsetup_show).getVisibility());
		// A new screen from the same intent reads the stored sizes, so 60.0 proves the width was
		// saved and 37.0 shows the untouched height.
		MainActivity_bluetooth again = Robolectric.buildActivity(MainActivity_bluetooth.class, screen.getIntent()).setup().get();
		again.findViewById(R.id.Printsetup_show_bt).performClick();
		assertEquals("60.0", ((EditText) again.findViewById(R.id.Printwidth_txt)).getText().toString());
		assertEquals("37.0", ((EditText) again.findViewById(R.id.Printheight_txt)).getText().toString());
	}

	@Test
	public void aLonePointTypedAsSizeIsNotKept() {
		MainActivity_bluetooth screen = open(printFromOrder(0));
		screen.findViewById(R.id.Printsetup_show_bt).performClick();
		EditText width = (EditText) screen.findViewById(R.id.Printwidth_txt);
		width.setText(".");
		// "." parses as no number, so the width stays at the 48.5 it opened with.
		assertEquals(48.5, screen.Printwidth, 0);
	}
}
