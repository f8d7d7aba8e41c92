/*
 * Shows a dialog that scans nearby Bluetooth LE devices and lets the user pick a Visual Note.
 * onCreate builds the list and starts a scan. Results are posted through mHandler, filtered and
 * appended to mDevices, which the adapter shares. A second handler ends each scan after ten
 * seconds. A tapped row comes back through onFretZealotSelected, which passes the device address
 * on and dismisses; dismiss stops the scan and the timer.
 */
package com.zallatix.backtrackit.visualnote;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.fretzealot.OnFretZealotSelectedListener;

import java.util.ArrayList;
import java.util.List;

import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * Scans (Bluetooth LE) for Visual Note devices for ten seconds, lists them, and hands the chosen
 * one's address to the listener before closing. The Visual Note twin of SelectFretZealotDialog.
 */
public class SelectVisualNoteDialog extends AppCompatDialog implements OnFretZealotSelectedListener,
        View.OnClickListener {

    /**
     * The adapter holds this same list, so a device added here appears once the adapter is
     * notified.
     */
    private final List<BluetoothDevice> mDevices = new ArrayList<>();
    private final Handler mHandler = new Handler();
    /**
     * Kept apart from mHandler so the timeout can be cleared without dropping scan results already
     * posted.
     */
    private final Handler mLoadingHandler = new Handler();
    private OnVisualNoteSelectedListener mListener;
    private VisualNoteDeviceAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private TextView mMessageTextView;
    private ProgressBar mProgressBar;
    /**
     * True only after startScan succeeded; it guards stopScan and the refresh button.
     */
    private boolean mScanning;

    private final ScanCallback mScanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            final BluetoothDevice device = result.getDevice();
            // Posting keeps every change to mDevices and the views on the handler's thread,
            // whichever thread the scanner calls back on.
            mHandler.post(() -> {
                // Keeps only named devices whose name contains "visual note" in any case, each once.
                if (!mDevices.contains(device) && device.getName() != null
                        && device.getName().toLowerCase().contains("visual note")) {
                    mDevices.add(device);
                    showDevices();
                }
            });
        }

        @Override
        public void onScanFailed(int errorCode) {
            // A failed scan is only logged; the timeout still ends it and shows the empty message
            // if nothing was found.
            Log.w("SelectVisualNoteDialog", "Scan failed: " + errorCode);
        }
    };

    public SelectVisualNoteDialog(Context context, OnVisualNoteSelectedListener listener) {
        super(context, 0);
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title feature must be requested before super.onCreate builds the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Reuses the Fret Zealot picker layout, so the view ids below come from that layout.
        setContentView(R.layout.view_select_fretzealot);

        mRecyclerView = findViewById(R.id.rv_devices);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mRecyclerView.getContext(), layoutManager.getOrientation()));

        Button cancelButton = findViewById(R.id.button_cancel);
        Button refreshButton = findViewById(R.id.button_refresh);
        mProgressBar = findViewById(R.id.progress);
        mMessageTextView = findViewById(R.id.tv_message);
        cancelButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);

        startScan();
    }

    private void startScan() {
        mProgressBar.setVisibility(View.VISIBLE);
        mMessageTextView.setVisibility(View.GONE);
        // Drops a pending timeout from an earlier scan, so a refresh gets a full ten seconds.
        mLoadingHandler.removeCallbacksAndMessages(null);
        mLoadingHandler.postDelayed(this::finishScan, 10000);
        try {
            BluetoothLeScannerCompat.getScanner().startScan(mScanCallback);
            mScanning = true;
        } catch (Exception e) {
            // No Bluetooth on this device: the window simply ends with nothing found.
            Log.w("SelectVisualNoteDialog", "Cannot scan", e);
        }
    }

    private void stopScan() {
        if (mScanning) {
            try {
                // A failure while stopping is ignored, and the flag is cleared either way.
                BluetoothLeScannerCompat.getScanner().stopScan(mScanCallback);
            } catch (Exception ignored) {
            }
            mScanning = false;
        }
    }

    private void finishScan() {
        stopScan();
        mProgressBar.setVisibility(View.GONE);
        // The empty message appears only if the whole scan found nothing.
        if (mDevices.isEmpty()) {
            mMessageTextView.setVisibility(View.VISIBLE);
        }
    }

    private void showDevices() {
        // The adapter is created when the first device arrives. Later devices are reported one at
        // a time as the last item, matching the single add in the scan callback.
        if (mAdapter == null) {
            mAdapter = new VisualNoteDeviceAdapter(mDevices, this);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyItemInserted(mDevices.size() - 1);
        }
        mMessageTextView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.button_cancel) {
            dismiss();
        } else if (id == R.id.button_refresh && !mScanning) {
            startScan();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mLoadingHandler.removeCallbacksAndMessages(null);
        stopScan();
        // Drops any selection that arrives after dismissal.
        mListener = null;
    }

    @Override
    public void onFretZealotSelected(BluetoothDevice device) {
        if (mListener != null) {
            mListener.onVisualNoteSelected(device.getAddress());
        }
        dismiss();
    }
}
