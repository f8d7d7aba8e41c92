package transform;

import android.graphics.Bitmap;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;

/**
 * Glide's MultiTransformation under a renamed name: applies the given transformations in order.
 */
public class CombinedTransformation extends MultiTransformation<Bitmap> {

    @SafeVarargs
    public CombinedTransformation(Transformation<Bitmap>... transformations) {
        super(transformations);
    }
}
