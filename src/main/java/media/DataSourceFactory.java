package media;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.media3.datasource.AssetDataSource;
import androidx.media3.datasource.DataSource;

/**
 * Makes data sources for the clips the app ships in its assets ("assets:///name.mp4"). Kind 1 takes
 * its context from a fragment (the home header video); any other kind is handed a Context.
 */
public final class DataSourceFactory implements DataSource.Factory {
    public final int kind;
    public final Object target;

    public DataSourceFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public DataSource createDataSource() {
        Context context = kind == 1 ? ((Fragment) target).requireContext() : (Context) target;
        return new AssetDataSource(context);
    }
}
