package container;

/**
 * The app's Compose theme around a content lambda, under the name the playlist screen uses: the
 * same as theme.Theme.AppTheme.
 */
public final class ContentContainer {
    private ContentContainer() {
    }

    public static void content(X.b_2 content, P.p_2 composer, int changed) {
        theme.Theme.AppTheme(content, composer, changed);
    }
}
