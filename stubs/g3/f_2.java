package g3;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

/**
 * Glide's MultiTransformation under its obfuscated name (see transform.CombinedTransformation).
 */
public class f_2 extends transform.CombinedTransformation {

    @SafeVarargs
    public f_2(Transformation<Bitmap>... transformations) {
        super(transformations);
    }
}
