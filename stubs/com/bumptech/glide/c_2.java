package com.bumptech.glide;

/**
 * Helpers the minified build gathered into one class under a Glide package name: the billing
 * library's log entries and the app's DraggableItem composable.
 */
public final class c_2 {
    private c_2() {
    }

    /**
     * The billing library's log entry for a failed billing call: why it failed, which operation
     * and the result. (The minified build put this helper here too.)
     */
    public static String d0(int reason, int operation, billing.BillingResult result) {
        return "reason " + reason + ", operation " + operation + ", response " + result.b;
    }

    /** The billing library's log entry for a successful billing call of an operation. */
    public static String f0(int operation) {
        return "operation " + operation + " succeeded";
    }

    /**
     * The app's DraggableItem composable, which the minified build put here too: hands on to
     * app.playlist.DraggableItems.
     */
    public static void a(androidx.compose.foundation.lazy.LazyItemScope itemScope, app.playlist.DragState dragState,
            int index, b0.n_2 modifier, X.b_2 content, P.p_2 composer, int changed) {
        app.playlist.DraggableItems.DraggableItem(itemScope, dragState, index, modifier, content, composer, changed);
    }
}
