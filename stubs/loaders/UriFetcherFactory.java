package loaders;

import android.net.Uri;

import com.bumptech.glide.load.data.DataFetcher;

/**
 * Stand-in for Glide's UriLoader.LocalUriFetcherFactory: makes the fetcher of one content URI.
 */
public interface UriFetcherFactory {
    DataFetcher buildFetcher(Uri uri);
}
