package player;

import androidx.media3.datasource.DataSource;

/**
 * DataSource.Factory that hands out a data source the caller already made (kind 0: a raw resource
 * source of the chords looper).
 */
public final class RawDataSourceFactory implements DataSource.Factory {
    public final int kind;
    public final DataSource source;

    public RawDataSourceFactory(int kind, DataSource source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public DataSource createDataSource() {
        return source;
    }
}
