/*
 * Settings screen that links each row to a SettingsClickHandler action code and shows stored
 * preferences in switches and a note-naming spinner. It also shows premium state from
 * TrackSplitterBilling.mode and manages connecting one of two Bluetooth devices. A connect request
 * goes through checkPermissionsAndConnect, then ensureConnectionReady. That method sends the user
 * to location settings (890) or the Bluetooth enable prompt (889). onActivityResult re-enters it
 * until both are on, and then opens the selection dialog that useVisualNote picks. The selection
 * callbacks start the connection, and the event subscribers update the status text.
 */
package com.zallatix.backtrackit.activities;

import analytics.DispatchTask;
import analytics.Language;
import analytics.MessageHelper;
import analytics.TrackSplitterBilling;

import app.ui.DialogClickListener;
import app.ui.NoOpDismissListener;
import app.ui.SettingsClickHandler;
import app.ui.SettingsDismissListener2;
import app.ui.SettingsSwitchListener;
import app.ui.SpinnerSelectionListener3;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.j;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.fretzealot.FretZealotEvent;
import com.zallatix.backtrackit.fretzealot.FretZealotManager;
import com.zallatix.backtrackit.fretzealot.OnFretZealotSelectedListener;
import com.zallatix.backtrackit.fretzealot.SelectFretZealotDialog;
import com.zallatix.backtrackit.visualnote.OnVisualNoteSelectedListener;
import com.zallatix.backtrackit.visualnote.SelectVisualNoteDialog;
import com.zallatix.backtrackit.visualnote.VisualNoteEvent;
import com.zallatix.backtrackit.visualnote.VisualNoteManager;

import f1.a_2;

import intents.IntentUtils;

import m4.b_2;

import app.ui3.Browser;
import app.ui3.HistoryDialog;

import org.greenrobot.eventbus.ThreadMode;

import billing.PurchaseEvent;

public class SettingsActivity extends j implements OnFretZealotSelectedListener, OnVisualNoteSelectedListener {
    /**
     * Set as the activity result with RESULT_OK in onCreate, so the caller receives RESULT_OK with
     * this intent.
     */
    public final Intent resultIntent = new Intent();
    public static final String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    public static final String[] bluetoothPermissions = {
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT};
    public TextView fretZealotStatus;
    public TextView visualNoteStatus;
    public SelectFretZealotDialog fretZealotDialog;
    public SelectVisualNoteDialog visualNoteDialog;
    public HistoryDialog consentHelper;

    public String accountId = "";
    /**
     * True once this screen has resumed the FretZealot manager, either in onCreate or after a
     * device is picked; onDestroy pauses the manager only when it is set.
     */
    public boolean fretZealotConnected = false;
    /**
     * Remembers which device dialog to open, so the choice survives the round trips through the
     * location settings screen and the Bluetooth enable prompt.
     */
    public boolean useVisualNote = false;

    /**
     * Runs on the main thread, so the status view can be updated directly. The status text names
     * the action now available: Disconnect while connected, Connect otherwise.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FretZealotEvent event) {
        switch (event.event) {
            case 923/*CONNECTED*/:
                MessageHelper.show(this, 0, "Device connected");
                fretZealotStatus.setText("Disconnect");
                break;
            case 924/*DISCONNECTED*/:
                fretZealotStatus.setText("Connect");
                MessageHelper.show(this, 0, "Device disconnected");
                break;
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VisualNoteEvent event) {
        switch (event.event) {
            case 953:/*CONNECTED*/
                visualNoteStatus.setText("Disconnect");
                MessageHelper.show(this, 0, "Device connected");
                break;
            // A Visual Note disconnect only resets the text; no message is shown.
            case 954:/*DISCONNECTED*/
                visualNoteStatus.setText("Connect");
                break;
        }
    }

    /**
     * Checks the conditions one at a time, in order: location first, then Bluetooth. Each missing
     * one starts a screen whose result brings control back here. With both on, the dialog chosen
     * by useVisualNote opens.
     */
    public final void ensureConnectionReady() {
        final boolean isLocationEnabled = isLocationEnabled();
        if (!isLocationEnabled) {
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 890);
        } else {
            final boolean isBluetoothEnabled = isBluetoothEnabled();
            if (!isBluetoothEnabled) {
                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableIntent, 889);
            } else {
                if (useVisualNote) {
                    showVisualNoteDialog();
                } else {
                    showFretZealotDialog();
                }
            }
        }
    }

    /**
     * Stores the device choice for ensureConnectionReady. It opens the dialog directly only when
     * both location permissions are held and location and Bluetooth are on; otherwise it shows an
     * explanation dialog.
     */
    public final void checkPermissionsAndConnect(boolean useVisualNote) {
        this.useVisualNote = useVisualNote;
        final boolean haveCoarseLocation = a_2.a(this, Manifest.permission.ACCESS_COARSE_LOCATION) == 0;
        final boolean haveFineLocation = a_2.a(this, Manifest.permission.ACCESS_FINE_LOCATION) == 0;

        String title = null;
        String message = null;
        // The permission wording is used only when neither location check returns 0. If either one
        // passes, the message asks only to turn on Location and Bluetooth.
        if (!haveCoarseLocation && !haveFineLocation) {
            title = "Permissions Needed";
            message = "In order to connect to your device, you need to grant the Location permission. You will then be asked to turn on both your phone's Location and Bluetooth.";
        } else {
            title = "Enable Location & Bluetooth";
            message = "In order to connect to your device, you need to enable both your phone's Location and Bluetooth";
        }

        if (haveCoarseLocation && haveFineLocation && isLocationEnabled() && isBluetoothEnabled()) {
            if (useVisualNote) {
                showVisualNoteDialog();
            } else {
                showFretZealotDialog();
            }
        } else {
            // Declining just closes the dialog; the OK button hands control to DialogClickListener
            // with code 0.
            new AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(android.R.string.ok, new DialogClickListener(this, 0))
                    .setNegativeButton(android.R.string.no, null)
                    .create()
                    .show();
        }
    }

    /**
     * Yields false when there is no adapter, the adapter is off, or any exception occurs, such as
     * getAdapter on a null manager.
     */
    public final boolean isBluetoothEnabled() {
        try {
            BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Only the GPS provider counts, so location enabled for network only still returns false.
     */
    public final boolean isLocationEnabled() {
        try {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * When no app can handle the view intent, the URL is shown in a message instead of being
     * opened.
     */
    public final void openUrl(String url) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        if (IntentUtils.canResolve(this, intent)) {
            startActivity(intent);
        } else MessageHelper.show(SettingsActivity.this, 0, "Open " + url);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_layout);

        Browser.initActivity(this, 0);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        D0(toolbar);
        C0().q("Settings");

        b_2.v(getWindow(), false);
        Browser.applyInsets(findViewById(R.id.container));
        Browser.applyTopInset(toolbar);

        TextView ch1 = (TextView) findViewById(R.id.ch1);
        // ORs in the underline flag so the view's other paint flags stay set.
        ch1.setPaintFlags(ch1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Each clickable row gets a SettingsClickHandler with this activity and its own integer
        // code; the handler picks the action from that code.
        ch1.setOnClickListener(new SettingsClickHandler(this, 0));

        TextView ch2 = (TextView) findViewById(R.id.ch2);
        ch2.setPaintFlags(ch1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        ch2.setOnClickListener(new SettingsClickHandler(this, 11));

        TextView privacy = (TextView) findViewById(R.id.privacy);
        privacy.setPaintFlags(ch1.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        privacy.setOnClickListener(new SettingsClickHandler(this, 12));

        fretZealotStatus = (TextView) findViewById(R.id.fret_zealot_status);
        visualNoteStatus = (TextView) findViewById(R.id.visual_note_status);

        findViewById(R.id.login_area).setOnClickListener(new SettingsClickHandler(this, 13));

        findViewById(R.id.tempo_btn).setOnClickListener(new SettingsClickHandler(this, 14));

        findViewById(R.id.time_btn).setOnClickListener(new SettingsClickHandler(this, 15));

        findViewById(R.id.rate_btn).setOnClickListener(new SettingsClickHandler(this, 16));

        findViewById(R.id.share_btn).setOnClickListener(new SettingsClickHandler(this, 17));

        findViewById(R.id.facebook_row).setOnClickListener(new SettingsClickHandler(this, 1));

        findViewById(R.id.instagram_row).setOnClickListener(new SettingsClickHandler(this, 2));

        findViewById(R.id.support_btn).setOnClickListener(new SettingsClickHandler(this, 6));

        findViewById(R.id.rest_btn).setOnClickListener(new SettingsClickHandler(this, 10));

        try {
            ((TextView) findViewById(R.id.version)).setText("14.1.2 - 1529");
        } catch (Exception ignore) {
            ((TextView) findViewById(R.id.version)).setText("1.0");
        }

        try {
            C0().m(true);
        } catch (Exception ignore) {
        }

        // Cached in the field here; updateAccountSection fetches its own fresh copy.
        accountId = Q1_2.n(this).m();

        setResult(RESULT_OK, resultIntent);

        SwitchCompat autoPauseSwitch = ((SwitchCompat) findViewById(R.id.auto_pause));
        // When the keys are absent, autopause defaults to off and auto_song_analysis defaults to
        // on.
        autoPauseSwitch.setChecked(((SharedPreferences) Q1_2.n(this).A).getBoolean("autopause", false));
        autoPauseSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 0));

        SwitchCompat autoSongAnalysis = ((SwitchCompat) findViewById(R.id.auto_song_analysis));
        autoSongAnalysis.setChecked(((SharedPreferences) Q1_2.n(this).A).getBoolean("auto_song_analysis", true));
        autoSongAnalysis.setOnCheckedChangeListener(new SettingsSwitchListener(this, 1));

        updateAccountSection();

        updatePremiumSection();

        // The privacy-options row is shown only to users without a purchase, and only when the
        // consent SDK reports privacy options as REQUIRED. Otherwise it keeps its inflated
        // visibility.
        if (!BacktrackitApp.instance.isPurchased()) {
            View managePrivacy = findViewById(R.id.manage_privacy);
            if (UserMessagingPlatform.getConsentInformation(this).getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                managePrivacy.setVisibility(View.VISIBLE);
                managePrivacy.setOnClickListener(new SettingsClickHandler(this, 7));
            }
        }

        SwitchCompat dataProtection = ((SwitchCompat) findViewById(R.id.data_usage));
        dataProtection.setChecked(Q1_2.n(this).o());
        dataProtection.setOnCheckedChangeListener(new SettingsSwitchListener(this, 2));

        // Labels are built in parallel with Language.values(), so spinner position i matches
        // languages[i]. French and Russian get solfège labels; every other language gets letter
        // names.
        Language[] languages = Language.values();
        String[] noteNamings = new String[languages.length];
        for (int i = 0; i < languages.length; i++) {
            Language lang = languages[i];
            if (lang == Language.French) {
                noteNamings[i] = "Do Ré Mi...";
            } else if (lang == Language.Russian) {
                noteNamings[i] = "До Ре Ми...";
            } else {
                noteNamings[i] = "C D E...";
            }
        }
        AppCompatSpinner spinner = (AppCompatSpinner) findViewById(R.id.note_naming);
        spinner.setAdapter(new ArrayAdapter<>(this, R.layout.language_spinner_layout, noteNamings));
        spinner.getBackground().setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_ATOP);
        // The stored noteNamingConvention int is used directly as the spinner position and
        // defaults to 0. The false argument turns off the selection animation.
        spinner.setSelection(((SharedPreferences) Q1_2.n(this).A).getInt("noteNamingConvention", 0), false);
        spinner.setOnItemSelectedListener(new SpinnerSelectionListener3(this, languages, 2));

        // The row is hidden unless the FretZealot manager is initialized. If a device is already
        // connected, the manager is resumed and flagged here so that onDestroy pauses it again.
        if (FretZealotManager.getInstance(this).isInitialized()) {
            final boolean connected = FretZealotManager.getInstance(this).isConnected();
            if (connected) {
                FretZealotManager.getInstance(this).onResume();
                fretZealotConnected = true;
            }

            fretZealotStatus.setText(connected ? "Disconnect" : "Connect");
            fretZealotStatus.setOnClickListener(new SettingsClickHandler(this, 5));
        } else {
            findViewById(R.id.fret_zealot).setVisibility(View.GONE);
        }

        // Same visibility rule for Visual Note, but there is no resume or pause pairing for this
        // device.
        if (VisualNoteManager.getInstance(this).isInitialized()) {
            final boolean connected = VisualNoteManager.getInstance(this).isConnected();
            visualNoteStatus.setText(connected ? "Disconnect" : "Connect");
            visualNoteStatus.setOnClickListener(new SettingsClickHandler(this, 8));
        } else {
            findViewById(R.id.visual_note).setVisibility(View.GONE);
        }
    }

    /**
     * Shows the account row and login button only for a non-null, non-empty id. Nothing here hides
     * them again.
     */
    public final void updateAccountSection() {
        final String accountId = Q1_2.n(this).m();
        if (accountId != null && !accountId.isEmpty()) {
            final View accountRow = findViewById(R.id.account_row);
            accountRow.setVisibility(View.VISIBLE);
            findViewById(R.id.login_btn).setVisibility(View.VISIBLE);
            accountRow.setOnClickListener(new SettingsClickHandler(this, 9));
        }
    }

    /**
     * Mode 3 disables the button and removes its listener. Mode 2 keeps it enabled with handler
     * code 3 and the upgrade text; for example, mode 2 shows "Premium Granted". Any other mode
     * uses code 4 and leaves the title and description as inflated.
     */
    public final void updatePremiumSection() {
        final View premiumBtn = findViewById(R.id.buy);
        final TextView title = (TextView) findViewById(R.id.title);
        final TextView description = (TextView) findViewById(R.id.desc);
        final int premiumMode = TrackSplitterBilling.mode;
        if (premiumMode == 3) {
            premiumBtn.setEnabled(false);
            premiumBtn.setOnClickListener(null);
            title.setText("Premium Plus Granted");
            description.setText("Ability to export backing tracks for personal use.");
        } else if (premiumMode == 2) {
            premiumBtn.setEnabled(true);
            premiumBtn.setOnClickListener(new SettingsClickHandler(this, 3));
            title.setText("Premium Granted");
            description.setText("You can upgrade to Premium Plus to export backing tracks files.");
        } else {
            premiumBtn.setEnabled(true);
            premiumBtn.setOnClickListener(new SettingsClickHandler(this, 4));
        }
    }

    public final void showFretZealotDialog() {
        // Returns early while a dialog is still showing, so repeated taps do not stack dialogs;
        // otherwise a fresh dialog replaces the old reference.
        if (fretZealotDialog != null && fretZealotDialog.isShowing()) return;

        fretZealotDialog = new SelectFretZealotDialog(this, this);
        fretZealotDialog.show();
        fretZealotDialog.setOnDismissListener(new NoOpDismissListener());
    }

    public final void showVisualNoteDialog() {
        if (visualNoteDialog != null && visualNoteDialog.isShowing()) return;

        visualNoteDialog = new SelectVisualNoteDialog(this, this);
        visualNoteDialog.show();
        visualNoteDialog.setOnDismissListener(new SettingsDismissListener2());
    }

    /**
     * The pause happens only when this screen did the resume, keeping the two calls paired.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (fretZealotConnected) {
            FretZealotManager.getInstance(this).onPause();
        }
    }

    /**
     * A purchase event posts the same DispatchTask(7) that onActivityResult runs for request 888
     * with result 678.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePurchaseEvent(PurchaseEvent event) {
        runOnUiThread(new DispatchTask(7, this));
    }

    /**
     * For 889, only RESULT_OK, meaning the user agreed to enable Bluetooth, continues the chain.
     * For 890 the settings screen's result code is ignored and location is checked again. For
     * example, with location and Bluetooth both off: 890 opens settings, the user turns on GPS,
     * then 889 prompts for Bluetooth, and on OK the dialog opens.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 888 && resultCode == 678) {
            runOnUiThread(new DispatchTask(7, this));
        } else if (requestCode == 889) {
            if (resultCode == RESULT_OK) {
                ensureConnectionReady();
            }
        } else if (requestCode == 890) {
            if (isLocationEnabled()) {
                ensureConnectionReady();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 891) {
            // Needs at least two results with the first two both granted; a partial grant ends the
            // flow silently.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                ensureConnectionReady();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Checking e(this) first keeps a repeated onStart from calling j twice; onStop mirrors
        // this with l, so the pair stays balanced.
        if (!L8.d_2.b().e(this)) {
            L8.d_2.b().j(this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (L8.d_2.b().e(this)) {
            L8.d_2.b().l(this);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The home arrow finishes the screen, and the item is still passed on to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onFretZealotSelected(BluetoothDevice device) {
        MessageHelper.show(SettingsActivity.this, 0, "Connecting...");
        FretZealotManager.getInstance(this).onResume();
        fretZealotConnected = true;
        FretZealotManager.getInstance(this).startService(device.getAddress());
    }

    @Override
    public final void onVisualNoteSelected(String mac) {
        MessageHelper.show(SettingsActivity.this, 0, "Connecting...");
        VisualNoteManager.getInstance(this).connect(mac);
    }
}
