package transitions;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Glide's cross-fade transition under a renamed name: withDuration is
 * DrawableTransitionOptions.withCrossFade.
 */
public final class FadeTransitions {

    private FadeTransitions() {
    }

    public static DrawableTransitionOptions withDuration(int durationMillis) {
        return DrawableTransitionOptions.withCrossFade(durationMillis);
    }
}
