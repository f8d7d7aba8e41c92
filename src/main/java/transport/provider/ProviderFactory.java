/*
 * A provider whose kind picks what get returns from the context held by source. Kind 0 builds new
 * CreationSettings on each call, and any other kind returns the app's package name.
 */
package transport.provider;

import holders.ContextHolder;

import inject.Provider;

import support.FontRequest;

import timing.TimeSource;

import android.content.Context;

public final class ProviderFactory implements Provider {
    public final int kind;
    public final ContextHolder source;

    public ProviderFactory(ContextHolder source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch(kind) {
            case 0:
                // Kind 0 makes new source objects on every call, so no two callers share
                // CreationSettings.
                Context context = (Context)source.value;
                FontRequest fontRequest = new FontRequest(9);
                TimeSource timeSource = new TimeSource(8);
                return new CreationSettings(context, fontRequest, timeSource);
            default:
                String packageName = ((Context)source.value).getPackageName();
                // A null package name is not returned; it throws NullPointerException with the
                // standard message for a non-nullable provides method.
                if (packageName == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return packageName;
        }
    }
}
