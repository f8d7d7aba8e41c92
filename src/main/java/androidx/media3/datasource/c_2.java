package androidx.media3.datasource;

import com.google.android.gms.internal.ads.Y_2;

import java.util.concurrent.Callable;

import remoteconfig.RemoteConfig;

/**
 * Background task with a kind switch. Kind 6 applies Remote Config settings (the minimum fetch
 * interval) to a RemoteConfig; the stand-in config never fetches, so only the interval is kept.
 */
public final class c_2 implements Callable<Object> {
    public final Object target;
    public final int kind;
    public final Object argument;

    public c_2(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 6:
                RemoteConfig config = (RemoteConfig) target;
                config.values.put("minimum_fetch_interval_seconds", String.valueOf(((Y_2) argument).a));
                return null;
            default:
                throw new UnsupportedOperationException("c_2 kind " + kind);
        }
    }
}
