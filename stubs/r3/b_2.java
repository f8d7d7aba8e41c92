package r3;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Glide's DrawableTransitionOptions under its obfuscated name: b(duration) is withCrossFade.
 */
public final class b_2 {

    private b_2() {
    }

    public static DrawableTransitionOptions b(int durationMillis) {
        return DrawableTransitionOptions.withCrossFade(durationMillis);
    }
}
