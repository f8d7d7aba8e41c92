package views;

import android.net.Uri;
import android.os.Bundle;

/**
 * Stand-in for androidx core's ContentInfoCompat.BuilderCompat (not public): the builder of
 * received content.
 */
public interface ContentBuilder {
    ContentPayload build();

    void setExtras(Bundle extras);

    void setLinkUri(Uri linkUri);

    void setFlags(int flags);
}
