/*
 * Shows each bonded device as its name and its address on two lines. The address list is filled in
 * the same loop and order as the adapter, so a tapped row's position picks its address.
 */
package com.lantaza.cms.print;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lantaza.cms.R;

import java.util.ArrayList;

/**
 * Lists the bonded Bluetooth devices; picking one answers the caller with RESULT_OK and its MAC
 * in the extra "address".
 */
public class BluetoothListActivity extends Activity {

	ListView lv_paired_devices;
	/**
	 * Parallel to the adapter rows: index i holds the MAC of row i. The click handler reads it by
	 * position, so both lists must be added to together.
	 */
	ArrayList<String> addresses = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bluetooth_list);
		// DeviceConnFactoryManager sends its connection state broadcasts with this context.
		DeviceConnFactoryManager.mContext = getApplicationContext();
		lv_paired_devices = (ListView) findViewById(R.id.lv_paired_devices);
		// With no bonded devices the list stays empty and tv_paired_none is shown in its place.
		lv_paired_devices.setEmptyView(findViewById(R.id.tv_paired_none));
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		for (BluetoothDevice device : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
			// The name and the address sit on separate lines of one row. The address is stored
			// separately, so the row text never has to be parsed.
			adapter.add(device.getName() + "\n" + device.getAddress());
			addresses.add(device.getAddress());
		}
		lv_paired_devices.setAdapter(adapter);
		lv_paired_devices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent();
				intent.putExtra("address", addresses.get(position));
				// The result is set just before finish(), so the caller gets the address when this
				// screen closes.
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		});
	}
}
