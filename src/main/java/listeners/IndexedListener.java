package listeners;

import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Small listener that serves several roles through kind: 8 pads the bottom navigation above the
 * system navigation bar, 9 logs a failed consent update, 10 takes the answer to the notification
 * permission request.
 */
@SuppressWarnings("rawtypes")
public final class IndexedListener implements OnApplyWindowInsetsListener,
        ConsentInformation.OnConsentInfoUpdateFailureListener, ActivityResultCallback {
    public final int kind;

    public IndexedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The window draws edge to edge, so the bar keeps its own height and gains the inset below.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bars.bottom);
        return insets;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        Log.w("MainActivity", "Consent info update failed: "
                + (formError == null ? "" : formError.getErrorCode() + " " + formError.getMessage()));
    }

    @Override
    public final void onActivityResult(Object result) {
        // kind 10: a refused notification permission only means the metronome runs without its
        // notification.
        Log.d("MetronomeActivity", "Notification permission granted: " + result);
    }
}
