package app.insets;

import androidx.core.view.WindowInsetsCompat;

/**
 * Thin stand-in for androidx's WindowInsetsCompat as the code sees it (its {@code impl} field);
 * wraps the real WindowInsetsCompat.
 */
public final class InsetsSnapshot {

    public final WindowInsetsCompat compat;

    public final InsetsImpl impl;

    public InsetsSnapshot(WindowInsetsCompat compat) {
        this.compat = compat;
        this.impl = new InsetsImpl(compat);
    }

    public WindowInsetsCompat toWindowInsetsCompat() {
        return compat;
    }
}
