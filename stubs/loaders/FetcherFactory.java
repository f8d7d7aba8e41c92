package loaders;

import android.content.res.AssetManager;

import com.bumptech.glide.load.data.DataFetcher;

/**
 * Stand-in for Glide's asset fetcher factory: makes the fetcher of one asset path.
 */
public interface FetcherFactory {
    DataFetcher openFetcher(AssetManager assetManager, String path);
}
