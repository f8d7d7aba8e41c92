package app.registry;

import com.bumptech.glide.load.ResourceEncoder;

/**
 * One entry of Glide's resource encoder registry: the resource class and its encoder.
 */
public class EncoderEntry {
    public final Class resourceClass;
    public final ResourceEncoder encoder;

    public EncoderEntry(Class resourceClass, ResourceEncoder encoder) {
        this.resourceClass = resourceClass;
        this.encoder = encoder;
    }
}
