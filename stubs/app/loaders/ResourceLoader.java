package app.loaders;

import android.content.res.Resources;

/**
 * Loads an Android resource id through the loader for its android.resource Uri (Glide's
 * ResourceLoader, renamed).
 */
public final class ResourceLoader implements ModelLoader {
    public final Resources resources;
    public final ModelLoader uriLoader;

    public ResourceLoader(Resources resources, ModelLoader uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }
}
