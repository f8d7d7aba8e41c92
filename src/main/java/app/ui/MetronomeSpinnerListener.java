/*
 * Spinner listener for the metronome screen: kind 0 handles the beat-value spinner and any other
 * kind the beat-count spinner. Each selection is parsed from the matching string table at the
 * selected position. It is then sent to MetronomeService as a short extra through
 * startForegroundService, with an action that names the setting.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import analytics.MessageHelper;
import com.zallatix.backtrackit.activities.MetronomeActivity;
import com.zallatix.backtrackit.metronome.MetronomeService;

public final class MetronomeSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final MetronomeActivity activity;

    public MetronomeSpinnerListener(MetronomeActivity metronomeActivity, int i) {
        this.kind = i;
        this.activity = metronomeActivity;
    }

    private final void onNothingSelectedBeatValue(AdapterView adapterView) {
    }

    private final void onNothingSelectedBeatCount(AdapterView adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        MetronomeActivity metronomeActivity = this.activity;
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Position i indexes beatValues, so the spinner items must line up with that
                // array; a non-numeric entry throws NumberFormatException.
                short beatValue = Short.parseShort(MessageHelper.beatValues[i]);
                short current = MetronomeService.currentBeatValue;
                Intent valueIntent = new Intent(metronomeActivity, MetronomeService.class);
                valueIntent.setAction("com.zallatix.backtrackit.metronome.SETBEATVALUE");
                valueIntent.putExtra("beatvalue", beatValue);
                metronomeActivity.startForegroundService(valueIntent);
                return;
            default:
                // Same pattern with beatCounts, the "numbeats" extra and the SETNUMBEATS action.
                short numBeats = Short.parseShort(MessageHelper.beatCounts[i]);
                short currentValue = MetronomeService.currentBeatValue;
                Intent countIntent = new Intent(metronomeActivity, MetronomeService.class);
                countIntent.setAction("com.zallatix.backtrackit.metronome.SETNUMBEATS");
                countIntent.putExtra("numbeats", numBeats);
                metronomeActivity.startForegroundService(countIntent);
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        int i = this.kind;
    }
}
