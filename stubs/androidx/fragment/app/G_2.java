package androidx.fragment.app;

/**
 * Thin class for AndroidX's Fragment under its obfuscated name. It is a view-model store owner
 * with default factory and extras under their obfuscated interface names too.
 */
public class G_2 extends Fragment implements androidx.lifecycle.g0_2, androidx.lifecycle.j {

    /** Fragment's package-private getter, opened for callers outside the package. */
    @Override
    public androidx.core.app.SharedElementCallback getEnterTransitionCallback() {
        return super.getEnterTransitionCallback();
    }
}
