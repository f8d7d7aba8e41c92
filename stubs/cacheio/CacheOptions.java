package cacheio;

/**
 * The options an encoder writes with (Glide's Options, renamed).
 */
public interface CacheOptions {
}
