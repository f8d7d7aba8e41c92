package O7;

/**
 * Stand-in for glide-transformations' BlurTransformation(radius, sampling) under its obfuscated
 * name (see imageeffects.ImageTransformation).
 */
public class a_2 extends imageeffects.ImageTransformation {
    public a_2(int radius, int sampling) {
        super(radius, sampling);
    }
}
