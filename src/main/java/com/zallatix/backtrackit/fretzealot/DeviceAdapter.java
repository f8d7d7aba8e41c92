/*
 * Shows a list of Bluetooth devices by name in a RecyclerView and reports a tapped device to an
 * OnFretZealotSelectedListener. Each row's click goes through a shared ItemClickListener of kind
 * 0, which calls handleItemClick, which in turn calls the private onItemClick.
 */
package com.zallatix.backtrackit.fretzealot;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallatix.backtrackit.R;

import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.MyViewHolder> {

	/**
	 * This is the caller's list object itself, so items the owner appends show up once it notifies
	 * the adapter.
	 */
	private List<BluetoothDevice> mDevices;

	private OnFretZealotSelectedListener mListener;

	public DeviceAdapter(List<BluetoothDevice> devices, OnFretZealotSelectedListener listener) {
		mDevices = devices;
		mListener = listener;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_device_item, parent, false);
		return new MyViewHolder(v);
	}

	@Override public void onBindViewHolder(MyViewHolder holder, int position) {
		BluetoothDevice selectedDevice = mDevices.get(position);
		holder.textView.setText(selectedDevice.getName());
		// Kind 0 routes the click back to this adapter, and the position is fixed when the row is
		// bound.
		holder.rootView.setOnClickListener(new ItemClickListener(position, 0, this));
	}

	/**
	 * Static bridge so that ItemClickListener, which holds the adapter only as an Object, can
	 * reach the private handler.
	 */
	public static void handleItemClick(DeviceAdapter adapter, int position, View view) {
		adapter.onItemClick(position, view);
	}

	// The device is looked up at click time, not at bind time.
	private void onItemClick(int position, View view) {
		mListener.onFretZealotSelected(mDevices.get(position));
	}

	public int getItemCount() {
		return mDevices.size();
	}

	public static class MyViewHolder extends RecyclerView.ViewHolder {
		public View rootView;
		public TextView textView;

		public MyViewHolder(View v) {
			super(v);
			rootView = v;
			textView = (TextView) v.findViewById(R.id.tv_name);
		}
	}
}
