package drawables;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import resource.DecodedResource;

/**
 * Stand-in for Glide's LazyBitmapDrawableResource: wraps a bitmap resource as a drawable on get().
 */
public class LazyDrawableResource implements DecodedResource {
    private final Resources resources;
    private final DecodedResource bitmap;

    public LazyDrawableResource(Resources resources, DecodedResource bitmap) {
        this.resources = resources;
        this.bitmap = bitmap;
    }

    @Override
    public Object get() {
        return new BitmapDrawable(resources, (Bitmap) bitmap.get());
    }
}
