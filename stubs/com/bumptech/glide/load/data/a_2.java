package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

/**
 * Glide's local-URI fetchers under one obfuscated name, by kind: 0 stream, 1 file descriptor,
 * 2 asset file descriptor. Each call is handed to the real Glide fetcher.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class a_2 implements e_2 {
    private final DataFetcher delegate;

    public a_2(ContentResolver resolver, Uri uri, int kind) {
        if (kind == 0) {
            delegate = new StreamLocalUriFetcher(resolver, uri);
        } else if (kind == 1) {
            delegate = new FileDescriptorLocalUriFetcher(resolver, uri);
        } else {
            delegate = new AssetFileDescriptorLocalUriFetcher(resolver, uri);
        }
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super Object> callback) {
        delegate.loadData(priority, callback);
    }

    @Override
    public void cleanup() {
        delegate.cleanup();
    }

    @Override
    public void cancel() {
        delegate.cancel();
    }

    @NonNull
    @Override
    public Class<Object> getDataClass() {
        return delegate.getDataClass();
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return delegate.getDataSource();
    }
}
