package views;

/**
 * Stand-in for androidx core's ContentInfoCompat as built from its compat holder (the holder's
 * constructor is not public).
 */
public class ContentPayload {
    public final Object compat;

    public ContentPayload(Object compat) {
        this.compat = compat;
    }
}
