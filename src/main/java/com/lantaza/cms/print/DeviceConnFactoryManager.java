package com.lantaza.cms.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;
import java.util.Vector;

/**
 * One printer connection per slot id, over a Bluetooth SPP socket. Each change of state is sent
 * as an "action_connect_state" broadcast with extras "id" and "state".
 */
public class DeviceConnFactoryManager {

	public enum CONN_METHOD {
		BLUETOOTH
	}

	public static final String ACTION_CONN_STATE = "action_connect_state";
	public static final int CONN_STATE_DISCONNECT = 0x90;// 144 未连接
	public static final int CONN_STATE_CONNECTING = 0x120;// 288 连接中
	public static final int CONN_STATE_FAILED = 0x240;// 576 连接失败
	public static final int CONN_STATE_CONNECTED = 0x480;// 1152 已连接

	private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
	private static final DeviceConnFactoryManager[] deviceConnFactoryManagers = new DeviceConnFactoryManager[4];

	/** Sends the broadcasts; BluetoothListActivity sets it before any manager is built. */
	static Context mContext;

	private int id;
	private CONN_METHOD connMethod;
	private String macAddress;
	/** The open link; null while not connected. */
	public BluetoothPort mPort;
	public PrinterReader reader;

	public static DeviceConnFactoryManager[] getDeviceConnFactoryManagers() {
		return deviceConnFactoryManagers;
	}

	public static void closeAllPort() {
		for (DeviceConnFactoryManager manager : deviceConnFactoryManagers) {
			if (manager != null) {
				manager.closePort(manager.id);
			}
		}
	}

	public boolean getConnState() {
		return mPort != null;
	}

	/** Connects to macAddress; blocks, so callers run it on ThreadPool. */
	public void openPort() {
		sendStateBroadcast(id, CONN_STATE_CONNECTING);
		BluetoothSocket socket = null;
		try {
			socket = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress).createRfcommSocketToServiceRecord(SPP_UUID);
			socket.connect();
			reader = new PrinterReader(socket.getInputStream());
			mPort = new BluetoothPort(socket, socket.getOutputStream());
			reader.start();
			sendStateBroadcast(id, CONN_STATE_CONNECTED);
		} catch (Exception e) {
			if (socket != null) {
				try {
					socket.close();
				} catch (IOException ignored) {
				}
			}
			sendStateBroadcast(id, CONN_STATE_FAILED);
		}
	}

	public synchronized void closePort(int id) {
		if (mPort != null) {
			reader.cancel();
			mPort.closePort();
			mPort = null;
		}
		sendStateBroadcast(id, CONN_STATE_DISCONNECT);
	}

	public void sendDataImmediately(Vector<Byte> data) {
		BluetoothPort port = mPort;
		if (port == null) {
			return;
		}
		byte[] bytes = new byte[data.size()];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = data.get(i);
		}
		try {
			port.out.write(bytes);
			port.out.flush();
		} catch (IOException e) {
			closePort(id);
		}
	}

	private void sendStateBroadcast(int id, int state) {
		Intent intent = new Intent(ACTION_CONN_STATE);
		intent.putExtra("state", state);
		intent.putExtra("id", id);
		mContext.sendBroadcast(intent);
	}

	/** The socket to the printer and the stream the commands go out on. */
	public static class BluetoothPort {
		final BluetoothSocket socket;
		final OutputStream out;

		BluetoothPort(BluetoothSocket socket, OutputStream out) {
			this.socket = socket;
			this.out = out;
		}

		public void closePort() {
			try {
				socket.close();
			} catch (IOException ignored) {
			}
		}
	}

	/** Reads what the printer sends back; the end of that stream means the printer went away. */
	public class PrinterReader extends Thread {
		private final InputStream in;
		private volatile boolean isRun = true;

		PrinterReader(InputStream in) {
			this.in = in;
			setDaemon(true);
		}

		@Override
		public void run() {
			byte[] buffer = new byte[100];
			try {
				while (isRun && in.read(buffer) != -1) {
				}
			} catch (IOException ignored) {
			}
			if (isRun) {
				closePort(id);
			}
		}

		public void cancel() {
			isRun = false;
			interrupt();
		}
	}

	public static final class Build {
		private final DeviceConnFactoryManager manager = new DeviceConnFactoryManager();

		public Build setId(int id) {
			manager.id = id;
			return this;
		}

		public Build setConnMethod(CONN_METHOD connMethod) {
			manager.connMethod = connMethod;
			return this;
		}

		public Build setMacAddress(String macAddress) {
			manager.macAddress = macAddress;
			return this;
		}

		/** Puts the manager in its slot, in place of the one there. */
		public DeviceConnFactoryManager build() {
			deviceConnFactoryManagers[manager.id] = manager;
			return manager;
		}
	}
}
