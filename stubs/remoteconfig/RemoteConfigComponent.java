package remoteconfig;

import android.content.Context;

/**
 * Stand-in for the Firebase Remote Config component: hands out the default RemoteConfig.
 */
public final class RemoteConfigComponent {
    public final Context context;

    public RemoteConfigComponent(Context context) {
        this.context = context;
    }

    public RemoteConfig getDefault() {
        return RemoteConfig.getInstance(context);
    }
}
