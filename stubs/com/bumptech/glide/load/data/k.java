package com.bumptech.glide.load.data;

import android.content.res.AssetManager;

/**
 * Thin stand-in for Glide's asset path fetcher under its shortened name: hands on to
 * StreamAssetPathFetcher.
 */
public final class k extends StreamAssetPathFetcher {
    public k(AssetManager assetManager, String path, int kind) {
        super(assetManager, path);
    }
}
