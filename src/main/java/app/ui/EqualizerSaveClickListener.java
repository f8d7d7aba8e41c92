/*
 * Saves the equalizer preset selected in a spinner. caseId chooses a plain save (0) or saving it
 * as the default (any other value). Both paths call savePreset with the spinner position and a
 * default flag, show a short message with the preset name, and log an analytics event.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.zallatix.backtrackit.activities.EqualizerActivity;

import java.util.HashMap;

import analytics.Analytics;
import analytics.MessageHelper;

public final class EqualizerSaveClickListener implements View.OnClickListener {
    public final int caseId;
    public final EqualizerActivity activity;
    public final AppCompatSpinner spinner;

    public EqualizerSaveClickListener(EqualizerActivity activity, AppCompatSpinner spinner, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
        this.spinner = spinner;
    }

    public final void onClick(View view) {
        AdapterView spinnerView = spinner;
        EqualizerActivity activity = this.activity;

        int defaultIndex = EqualizerActivity.DEFAULT_INDEX;
        switch (caseId) {
            case 0:
                // false marks an ordinary save. The selected item is then cast to the preset name,
                // so the spinner's adapter must hold Strings.
                activity.savePreset(activity, spinnerView.getSelectedItemPosition(), false);
                String presetName = (String) spinnerView.getSelectedItem();
                MessageHelper.show(activity, 0, presetName + " saved");
                HashMap hashMap = new HashMap();
                hashMap.put("EQ Name", presetName);
                // The preset name goes out as the "EQ Name" event parameter.
                Analytics.logEventWithParams(activity, "Saved Equalizer", hashMap);
                break;
            default:
                // true asks savePreset to also make this preset the default; this path logs an
                // event with no parameters.
                activity.savePreset(activity, spinnerView.getSelectedItemPosition(), true);
                MessageHelper.show(activity, 0, ((String) spinnerView.getSelectedItem()) + " is set as default");
                Analytics.logEvent(activity, "Set as default Equalizer");

        }
    }
}
