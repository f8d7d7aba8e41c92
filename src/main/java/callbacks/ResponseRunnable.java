package callbacks;

import analytics.PurchaseManager;
import app.handler.TrackSaver;

import android.app.Application;
import android.view.View;

import androidx.media3.transformer.ProgressHolder;
import androidx.media3.transformer.Transformer;

import com.android.billingclient.api.k;
import com.google.android.gms.internal.play_billing.b_2;
import com.zallatix.backtrackit.activities.PlayerActivity;

/**
 * Runnable picked by kind. Kind 22 is the timeout of querying purchases: the purchases answer
 * handler (second) is told the service timed out, with no purchases. first is the billing client.
 * Kind 29 polls the progress of saving a processed song (see SaveDialogClickListener).
 * Kinds 15 and 16 belong to AndroidX core's ActivityRecreator: 15 tells the lifecycle callbacks
 * (first) which activity token is being recreated (second), 16 unregisters the callbacks (second)
 * from the application (first).
 */
public final class ResponseRunnable implements Runnable {
    public final Object first;
    public final int kind;
    public final Object second;

    public ResponseRunnable(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 15:
                ((androidx.core.app.c_2) this.first).currentlyRecreatingToken = this.second;
                return;
            case 16:
                ((Application) this.first).unregisterActivityLifecycleCallbacks(
                        (androidx.core.app.c_2) this.second);
                return;
            case 22:
                ((PurchaseManager) this.second).c(k.k, b_2.D);
                return;
            case 29: {
                // The save progress poll (first the Transformer, second its ProgressHolder):
                // while the export reports a progress, the player shows "Saving... N%" in place
                // of its save button, asking again every 500 ms until the export is over.
                Transformer transformer = (Transformer) this.first;
                ProgressHolder holder = (ProgressHolder) this.second;
                int state = transformer.getProgress(holder);
                if (state == Transformer.PROGRESS_STATE_NOT_STARTED) {
                    return;
                }
                PlayerActivity activity = TrackSaver.activity;
                if (state == Transformer.PROGRESS_STATE_AVAILABLE && activity != null && activity.saveButton != null) {
                    activity.saveButton.setVisibility(View.INVISIBLE);
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.saveErrorIndicator.setVisibility(View.VISIBLE);
                    activity.saveErrorIndicator.setText("Saving... " + holder.progress + "%");
                }
                TrackSaver.handler.postDelayed(this, 500);
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
