package view;

import androidx.core.view.WindowInsetsCompat;

import java.util.Objects;

/**
 * Stand-in for window insets as handed to an insets listener; equal when they wrap equal insets.
 */
public final class Insets {
    public final WindowInsetsCompat insets;

    public Insets(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Insets && Objects.equals(insets, ((Insets) other).insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(insets);
    }
}
