package app.packagewrappers;

import android.content.Context;

import app.packages.PackageWrapper;

/**
 * Stand-in for Play services' wrapper factory: a package manager wrapper for a context.
 */
public final class PackageWrappers {
    private PackageWrappers() {
    }

    public static PackageWrapper get(Context context) {
        return context == null ? null : new PackageWrapper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
