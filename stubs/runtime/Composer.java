package runtime;

/**
 * Compose's Composer under the readable name the playlist screen uses: the same composer as P.p_2
 * (every composer the app's lambdas get is one of these), with the group calls under their names.
 */
public class Composer extends P.p_2 {
    public Composer(androidx.compose.runtime.Composer composer) {
        super(composer);
    }

    /** startReplaceableGroup. */
    public final void startGroup(int key) {
        startReplaceableGroup(key);
    }

    /** Ends the current group (endReplaceableGroup, or endNode for a node). */
    public final void endGroup(boolean isNode) {
        q(isNode);
    }

    /** consume; material.TypographyLocal.KEY answers with the theme's typography as a material.Typography. */
    @Override
    public <T> T consume(androidx.compose.runtime.CompositionLocal<T> key) {
        if (key == material.TypographyLocal.KEY) {
            return (T) new material.Typography((androidx.compose.material3.Typography)
                    super.consume(androidx.compose.material3.TypographyKt.getLocalTypography()));
        }
        return super.consume(key);
    }

    /** getSkipping. */
    public final boolean isSkipping() {
        return getSkipping();
    }
}
