package transitions;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Glide's DrawableTransitionOptions under a renamed name: withDuration is withCrossFade.
 */
public final class FadeTransition {
    private FadeTransition() {
    }

    public static DrawableTransitionOptions withDuration(int durationMs) {
        return DrawableTransitionOptions.withCrossFade(durationMs);
    }
}
