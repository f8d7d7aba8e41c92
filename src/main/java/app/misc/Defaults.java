/*
 * Static constants for the animation code and MultiHandler, set up once when the class
 * initializes.
 */
package app.misc;

import app.animation.AnimationSpec;
import app.animation.AnimationSpecs;

public final class Defaults {
    public static final Defaults INSTANCE = new Defaults();
    public static final AnimationSpec DEFAULT_CONFIG = AnimationSpecs.spring(7, null);

    /**
     * Declared after DEFAULT_CONFIG because MultiHandler(0) reads DEFAULT_CONFIG while this class
     * is still initializing.
     */
    public static final MultiHandler PLACEHOLDER = new MultiHandler(0);
}
