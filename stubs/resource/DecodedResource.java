package resource;

/**
 * Stand-in for Glide's Resource (a decoded resource).
 */
public interface DecodedResource {
    Object get();
}
