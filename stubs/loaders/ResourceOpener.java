package loaders;

import android.content.res.Resources;

import java.io.IOException;

/**
 * Stand-in for Glide's DirectResourceLoader.ResourceOpener (not public): opens a raw resource.
 */
public interface ResourceOpener {
    Object open(int resourceId, Resources.Theme theme, Resources resources);

    void close(Object data) throws IOException;

    Class getDataClass();
}
