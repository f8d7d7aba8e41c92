/*
 * Handles equalizer screen buttons, chosen by caseId. Case 0 resets the preset being edited in the
 * player's EqualizerSession to its source preset, and any other value closes the activity. The
 * reset rebuilds the target's bands from the source, pushes each level to the live Equalizer when
 * there is one, and then passes the preset container and the session to a helper.
 */
package app.ui;

import android.media.audiofx.Equalizer;
import android.view.View;

import com.zallatix.backtrackit.activities.EqualizerActivity;
import com.zallatix.backtrackit.player.BandPreset;
import com.zallatix.backtrackit.player.EqPreset;

import app.audio.BacktrackPlayer;
import equalizer.EqualizerSession;

public final class EqualizerClickListener implements View.OnClickListener {
    public final int caseId;
    public final EqualizerActivity activity;

    public EqualizerClickListener(EqualizerActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    public final void onClick(View view) {
        EqualizerActivity activity = this.activity;

        switch (caseId) {
            case 0:
                EqualizerSession equalizerHolder = BacktrackPlayer.getInstance(activity).equalizerHolder;
                // Without an equalizer session or a preset being edited, reset does nothing.
                if (equalizerHolder != null && equalizerHolder.target != null) {
                    ((EqPreset) equalizerHolder.target).bandPresets.clear();
                    // Target bands were cleared above and are rebuilt here as new BandPreset
                    // objects, one per source band, so no entry object is shared between source
                    // and target.
                    for (int i = 0; i < ((EqPreset) equalizerHolder.source).bandPresets.size(); i++) {
                        BandPreset bandPreset = ((EqPreset) equalizerHolder.source).bandPresets.get(i);
                        ((EqPreset) equalizerHolder.target).bandPresets.add(new BandPreset(bandPreset));

                        Equalizer equalizer = ((Equalizer) equalizerHolder.equalizer);
                        short band = (short) bandPreset.id;
                        // Without a live Equalizer the preset data is still reset; only the audio
                        // band levels are left untouched.
                        if (equalizer != null) {
                            equalizer.setBandLevel(band, bandPreset.level);
                        }
                    }
                    // Called once after the loop, when every band is back in place.
                    com.bumptech.glide.d_2.M(activity.presetContainer, equalizerHolder);
                    break;
                }
                break;
            default:
                // Any caseId other than 0 simply finishes the activity.
                activity.finish();
        }
    }
}
