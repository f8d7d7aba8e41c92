/*
 * A metronome screen that drives MetronomeService through a 30 to 200 BPM picker, beat and
 * subdivision spinners, a start/stop button and a menu of three metronome modes. On creation it
 * reads the service's static IS_RUNNING, BPM, BEAT and SUBDIVISION to restore the running state;
 * otherwise it shows 120 BPM, beat index 2 and subdivision index 3. The chosen mode is stored
 * under metronomeindex. The menu items must exist before setMetronomeMode runs, which
 * onCreateOptionsMenu ensures. Between onStart and onStop the activity is registered on EventBus,
 * and a state event resets the button to START.
 */
package com.zallatix.backtrackit.activities;

import listeners.IndexedListener;

import app.tasks.DispatchRunnable;

import holders.ActivityHolder;

import analytics.Analytics;
import analytics.MessageHelper;

import app.ui.ClickDispatcher;
import app.ui.MetronomeSpinnerListener;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.Z_2;

import com.google.android.gms.internal.measurement.Q1_2;
import com.shawnlin.numberpicker.NumberPicker;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.metronome.MetronomeService;

import app.ui3.Browser;

import events.MetronomeStateEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MetronomeActivity extends AppCompatActivity {
    public short tempoValue;
    public AppCompatSpinner beatSpinner;
    public AppCompatSpinner subdivisionSpinner;
    public NumberPicker bpmPicker;
    public Button startStopButton;
    public MenuItem firstMetronomeItem;
    public MenuItem secondMetronomeItem;
    public MenuItem thirdMetronomeItem;

    /**
     * Registered in a field initializer, so the launcher exists before the activity starts, as
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher<String> notificationPermissionLauncher = registerForActivityResult(new Z_2(2), new IndexedListener(10));

    public final Handler handler = new Handler();

    /**
     * Removed from handler in onDestroy.
     */
    public final DispatchRunnable updateRunnable = new DispatchRunnable(3, this);

    /**
     * Persists the index, then checks the matching menu item: 0 checks the first item, 1 the
     * second, and any other value, including out-of-range ones, the third. The menu items must
     * already be set by onCreateOptionsMenu. When shouldCommitChange is true, it sends the RESTART
     * action to the service as a foreground start.
     */
    public final void setMetronomeMode(int index, boolean shouldCommitChange) {
        ((SharedPreferences) Q1_2.n(MetronomeActivity.this).A).edit().putInt("metronomeindex", index).apply();
        if (index == 0) {
            firstMetronomeItem.setChecked(true);
        } else if (index != 1) {
            thirdMetronomeItem.setChecked(true);
        } else {
            secondMetronomeItem.setChecked(true);
        }
        if (shouldCommitChange) {
            short currentBpm = MetronomeService.BPM;
            Intent intent = new Intent(MetronomeActivity.this, MetronomeService.class);
            intent.setAction("com.zallatix.backtrackit.metronome.RESTART");
            startForegroundService(intent);
        }
    }


    public final void updateStartStopButton(boolean z) {
        if (z) {
            startStopButton.setText("STOP");
        } else {
            startStopButton.setText("START");
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metronome);
        Window window = getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        View view = findViewById(R.id.appbarlayout);
        Browser.applyTopInset(view);
        bpmPicker = findViewById(R.id.numberPicker);
        // The picker's range is 30 to 200, which is 171 values, so entry k is labelled k + 30. For
        // example, value 120 shows the label at index 90, "120".
        String[] displayedValues = new String[171];
        for (int index = 0; index <= 170; index++) {
            displayedValues[index] = String.valueOf(index + 30);
        }
        bpmPicker.setDisplayedValues(displayedValues);
        bpmPicker.setMinValue(30);
        bpmPicker.setMaxValue(200);
        int initialBpm = MetronomeService.IS_RUNNING ? (int) MetronomeService.BPM : 120;
        bpmPicker.setValue(initialBpm);
        bpmPicker.setOnValueChangedListener(new ActivityHolder(5, this));
        startStopButton = this.findViewById(R.id.btnstartstop);
        updateStartStopButton(MetronomeService.IS_RUNNING);
        startStopButton.setOnClickListener(new ClickDispatcher(3, this));

        // Toolbar or action bar failures are ignored, leaving the screen without a title or up
        // button.
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            Browser.applyTopInset(toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle("Metronome");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception ignored) {
        }

        subdivisionSpinner = findViewById(R.id.spinner_sub);
        beatSpinner = findViewById(R.id.spinner_beat);
        ArrayAdapter<String> beatAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, MessageHelper.BEAT_VALUES);
        beatSpinner.setAdapter(beatAdapter);
        beatSpinner.getBackground().setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);

        // Looks for the BEAT_VALUES entry equal to the service's beat and falls back to index 2
        // when none matches. Each entry is parsed as a short, so a non-numeric entry throws.
        if (MetronomeService.IS_RUNNING) {
            short currentBeat = MetronomeService.BEAT;
            int beatIndex = 0;
            for (; beatIndex < MessageHelper.BEAT_VALUES.length; ++beatIndex) {
                if (currentBeat == Short.parseShort(MessageHelper.BEAT_VALUES[beatIndex])) {
                    break;
                }
            }
            if (beatIndex >= MessageHelper.BEAT_VALUES.length) {
                beatIndex = 2;
                beatSpinner.setSelection(beatIndex);
            } else {
                beatSpinner.setSelection(beatIndex);
            }
        } else {
            beatSpinner.setSelection(2, false);
        }

        ArrayAdapter<String> subdivisionAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, MessageHelper.SUBDIVISION_VALUES);
        subdivisionSpinner.setAdapter(subdivisionAdapter);
        subdivisionSpinner.getBackground().setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);

        // Same lookup for the subdivision, falling back to index 3.
        if (MetronomeService.IS_RUNNING) {
            short currentSubdivision = MetronomeService.SUBDIVISION;
            int subdivisionIndex = 0;
            for (; subdivisionIndex < MessageHelper.SUBDIVISION_VALUES.length; ++subdivisionIndex) {
                if (currentSubdivision == Short.parseShort(MessageHelper.SUBDIVISION_VALUES[subdivisionIndex])) {
                    break;
                }
            }
            if (subdivisionIndex >= MessageHelper.SUBDIVISION_VALUES.length) {
                subdivisionIndex = 3;
                subdivisionSpinner.setSelection(subdivisionIndex);
            } else {
                subdivisionSpinner.setSelection(subdivisionIndex);
            }
        } else {
            subdivisionSpinner.setSelection(3, false);
        }

        // Listeners are attached only after the initial selections are set, so those selections
        // are made before any listener exists.
        beatSpinner.setOnItemSelectedListener(new MetronomeSpinnerListener(this, 0));
        subdivisionSpinner.setOnItemSelectedListener(new MetronomeSpinnerListener(this, 1));

        // On API 33 and above, the notification prompt is launched only when the permission is
        // missing and no rationale is due; after an earlier denial that makes a rationale due, no
        // prompt is shown here.
        if (android.os.Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(MetronomeActivity.this, Manifest.permission.POST_NOTIFICATIONS) != 0 && !ActivityCompat.shouldShowRequestPermissionRationale(MetronomeActivity.this, Manifest.permission.POST_NOTIFICATIONS)) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }

        Analytics.logEvent(MetronomeActivity.this, "Open Metronome");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.metronome_menu, menu);
        firstMetronomeItem = menu.findItem(R.id.first_metronome);
        secondMetronomeItem = menu.findItem(R.id.second_metronome);
        thirdMetronomeItem = menu.findItem(R.id.third_metronome);
        // Defaults to mode 1 when nothing is stored. It passes false, so opening the menu does not
        // restart the service.
        setMetronomeMode(((SharedPreferences) Q1_2.n(MetronomeActivity.this).A).getInt("metronomeindex", 1), false);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            handler.removeCallbacks(updateRunnable);
        } catch (Exception ignored) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MetronomeStateEvent event) {
        updateStartStopButton(false);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Home finishes the screen; each mode item stores that mode and restarts the service.
        // Every case then falls through to the base handler.
        if (menuItem.getItemId() == android.R.id.home) {
            this.finish();
        } else if (menuItem.getItemId() == R.id.first_metronome) {
            setMetronomeMode(0, true);
        } else if (menuItem.getItemId() == R.id.second_metronome) {
            setMetronomeMode(1, true);
        } else if (menuItem.getItemId() == R.id.third_metronome) {
            setMetronomeMode(2, true);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
