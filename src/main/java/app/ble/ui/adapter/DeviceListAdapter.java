/*
 * Shows scan results in a list backed by two caller-owned lists that run in parallel: index i of
 * devices and index i of rssis describe the same device. addDevice keeps the two lists the same
 * length and tells the list to redraw. getView reads both lists at the same position into a
 * built-in two-line row, so any change the caller makes to one list must also be made to the
 * other.
 */
package app.ble.ui.adapter;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The list of scanned Bluetooth devices: name, address and signal strength. The lists are the
 * caller's; a device seen again only updates its RSSI.
 */
public class DeviceListAdapter extends BaseAdapter {

	private final Activity activity;
	private final ArrayList<BluetoothDevice> devices;
	private final ArrayList<Integer> rssis;

	public DeviceListAdapter(Activity activity, ArrayList<BluetoothDevice> devices, ArrayList<Integer> rssis) {
		this.activity = activity;
		this.devices = devices;
		this.rssis = rssis;
	}

	public void addDevice(BluetoothDevice device, int rssi) {
		// The match uses BluetoothDevice.equals. A device that is already listed keeps its place,
		// and only its RSSI is replaced.
		int i = devices.indexOf(device);
		if (i < 0) {
			devices.add(device);
			rssis.add(rssi);
		} else {
			rssis.set(i, rssi);
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return devices.size();
	}

	@Override
	public Object getItem(int position) {
		return devices.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Items are only ever appended here, so a position keeps naming the same device.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is. Both text fields are overwritten below, so no old
		// content is left on screen.
		View v = convertView != null ? convertView
				: activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
		BluetoothDevice device = devices.get(position);
		// When the name is null or empty, the top line shows the address instead, so the address
		// then appears on both lines.
		String name = device.getName();
		((TextView) v.findViewById(android.R.id.text1)).setText(name != null && name.length() > 0 ? name : device.getAddress());
		((TextView) v.findViewById(android.R.id.text2)).setText(device.getAddress() + "  RSSI: " + rssis.get(position));
		return v;
	}
}
