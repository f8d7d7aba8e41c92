/*
 * Dialog that scans for Bluetooth LE devices whose name contains "fret zealot", lists them and
 * hands the tapped one to its listener. onCreate builds the views and starts a scan through
 * FretZealotManager. Scan results are posted to mHandler, filtered and appended to mDevices, a
 * list DeviceAdapter shares. A 10 second timer on mLoadingHandler ends the busy state, and dismiss
 * stops the scan and cancels the timer.
 */
package com.zallatix.backtrackit.fretzealot;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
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

import java.util.ArrayList;
import java.util.List;

public class SelectFretZealotDialog extends AppCompatDialog implements OnFretZealotSelectedListener,
        View.OnClickListener {

    private Button mCancelButton;
    private DeviceAdapter mAdapter;
    private List<BluetoothDevice> mDevices;
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        	// Posting to mHandler means the list and views are changed only on the thread that
        	// built the dialog.
        	mHandler.post(() -> {
        		// Names are lowercased before matching, so any capitalisation passes; unnamed
        		// devices and repeats are dropped.
        		if (!mDevices.contains(device) && device.getName() != null && device.getName()
						.toLowerCase().contains("fret zealot")) {
					mDevices.add(device);
					showDevices(mDevices);
				}
			});
        }
    };
    private OnFretZealotSelectedListener mListener;
    private TextView mMessageTextView;
    private Button mRefreshButton;
    private RecyclerView mRecyclerView;

    private Handler mHandler;
    private Handler mLoadingHandler;

    private ProgressBar mProgressBar;

    public SelectFretZealotDialog(Context context, OnFretZealotSelectedListener listener) {
        super(context, 0);
        mListener = listener;
        mDevices = new ArrayList<>();
        // Both handlers attach to the looper of the thread running the constructor.
        mHandler = new Handler();
        mLoadingHandler = new Handler();
    }

    /**
     * Runs 10 seconds after a scan starts. It hides the spinner and shows the empty message only
     * when no device has been found.
     */
    private void finishLoading() {
        setBusy(false);

        if (mDevices == null || mDevices.isEmpty()) {
            mMessageTextView.setVisibility(View.VISIBLE);
        }
    }

    private void loadAllDevices() {
        setBusy(true);

        mMessageTextView.setVisibility(View.GONE);

        mLoadingHandler.removeCallbacksAndMessages(null);
        // Any earlier timeout is removed first, so each new scan gets the full 10000 ms before
        // finishLoading runs.
        mLoadingHandler.postDelayed(this::finishLoading, 10000);

        FretZealotManager.getInstance(getContext()).startScan(mLeScanCallback);
    }

    private void refresh() {
        // A refresh while a scan is running does nothing.
        if (!FretZealotManager.getInstance(getContext()).isScanning()) {
            loadAllDevices();
        }
    }

    private void setBusy(boolean isBusy) {
        mProgressBar.setVisibility(isBusy ? View.VISIBLE : View.GONE);
    }

    private void showDevices(List<BluetoothDevice> devices) {
        if (devices != null && !devices.isEmpty()) {
            // The first device creates the adapter over mDevices itself. Later devices only signal
            // an insert at the last index, for example index 2 for the third device.
            if (mAdapter == null) {
                mAdapter = new DeviceAdapter(devices, this);
                mRecyclerView.setAdapter(mAdapter);
            } else {
                mAdapter.notifyItemInserted(mDevices.size() - 1);
            }
            mMessageTextView.setVisibility(View.GONE);
        } else {
            mMessageTextView.setVisibility(View.VISIBLE);
        }
    }

    /* Public */

    public void dismiss() {
        super.dismiss();
        // Besides stopping the scan, dismiss clears the listener, so any later selection is not
        // forwarded.
        if (mLoadingHandler != null) {
            mLoadingHandler.removeCallbacksAndMessages(null);
        }
        FretZealotManager.getInstance(getContext()).stopScan();
        mLeScanCallback = null;
        mListener = null;
    }

    @Override
	public void onClick(View v) {
		int id = v.getId();
		
		if (id == R.id.button_cancel) {
            dismiss();
        } else if (id == R.id.button_refresh) {
            refresh();
        }
	}
    
    /* Overrides */

    public void onCreate(Bundle savedInstanceState) {
    	// Must come before setContentView, because Android rejects window features once content
    	// has been added.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_select_fretzealot);

        mRecyclerView = (RecyclerView) findViewById(R.id.rv_devices);

		// Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), 1, false);
		mRecyclerView.setLayoutManager(layoutManager);
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mRecyclerView.getContext(), layoutManager.getOrientation());
		mRecyclerView.addItemDecoration(dividerItemDecoration);

        mCancelButton = (Button) findViewById(R.id.button_cancel);
        mRefreshButton = (Button) findViewById(R.id.button_refresh);
        mProgressBar = (ProgressBar) findViewById(R.id.progress);
        mMessageTextView = (TextView) findViewById(R.id.tv_message);

        mCancelButton.setOnClickListener(this);
        mRefreshButton.setOnClickListener(this);

        loadAllDevices();

    }

    /**
     * Forwards the choice, then closes the dialog, which also stops scanning.
     */
    public void onFretZealotSelected(BluetoothDevice device) {
        if (mListener != null) {
            mListener.onFretZealotSelected(device);
        }
        dismiss();
    }

}
