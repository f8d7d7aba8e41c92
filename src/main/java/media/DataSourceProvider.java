package media;

import androidx.fragment.app.Fragment;
import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.DataSource;

/**
 * Makes data sources for clips shipped in the app's assets ("assets:///name.mp4"). Kind 2 serves
 * the onboarding intro video and takes its context from the fragment it holds.
 */
public final class DataSourceProvider implements DataSource.Factory {
    public final int kind;
    public final Object target;

    public DataSourceProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public DataSource createDataSource() {
        // Every kind reads from the assets; only the way the context is found differs.
        return new AssetDataSource(((Fragment) target).requireContext());
    }
}
