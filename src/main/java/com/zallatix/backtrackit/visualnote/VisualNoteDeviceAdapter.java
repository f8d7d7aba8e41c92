/*
 * Shows each Bluetooth device of a list as a row with its name and reports a tapped row's device
 * to the listener. The list is held by reference, so its owner adds to it and then notifies the
 * adapter. Each bound row gets an ItemClickListener carrying its position, which calls back into
 * handleItemClick.
 */
package com.zallatix.backtrackit.visualnote;

import android.bluetooth.BluetoothDevice;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.fretzealot.ItemClickListener;
import com.zallatix.backtrackit.fretzealot.OnFretZealotSelectedListener;

import java.util.List;

/**
 * Lists scanned Visual Note devices by name and reports a tapped device to the listener, like the
 * Fret Zealot DeviceAdapter (the same row layout; clicks come back through ItemClickListener
 * kind 1).
 */
public class VisualNoteDeviceAdapter extends RecyclerView.Adapter<VisualNoteDeviceAdapter.DeviceViewHolder> {

    private final List<BluetoothDevice> devices;

    private final OnFretZealotSelectedListener listener;

    public VisualNoteDeviceAdapter(List<BluetoothDevice> devices, OnFretZealotSelectedListener listener) {
        this.devices = devices;
        this.listener = listener;
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_device_item, parent, false);
        return new DeviceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        // A device without a name gives the row an empty text.
        holder.textView.setText(devices.get(position).getName());
        // The position is fixed when the row is bound; the dialog only appends devices, so
        // existing positions stay valid.
        holder.rootView.setOnClickListener(new ItemClickListener(position, 1, this));
    }

    /** Entry point for ItemClickListener. */
    public static void handleItemClick(VisualNoteDeviceAdapter adapter, int position, View view) {
        // With no listener, a tap does nothing.
        if (adapter.listener != null) {
            adapter.listener.onFretZealotSelected(adapter.devices.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public static class DeviceViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView textView;

        public DeviceViewHolder(View v) {
            super(v);
            rootView = v;
            // Looks up the name text in the shared device row layout.
            textView = (TextView) v.findViewById(R.id.tv_name);
        }
    }
}
