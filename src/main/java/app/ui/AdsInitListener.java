/*
 * Receives the ads SDK's initialization-complete callback and does nothing with the
 * InitializationStatus it is given.
 */
package app.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.zallatix.backtrackit.activities.MainActivity;

public final class AdsInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        int i = MainActivity.defaultIndex;
    }
}
