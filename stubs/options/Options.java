package options;

/**
 * Glide's Options under a renamed name.
 */
public class Options {
}
