package transforms;

/**
 * Stand-in for glide-transformations' BlurTransformation (not served) under a second name the
 * build uses; the blur is imageeffects.ImageTransformation's.
 */
public class ArtTransformation extends imageeffects.ImageTransformation {

    public ArtTransformation(int radius, int sampling) {
        super(radius, sampling);
    }
}
