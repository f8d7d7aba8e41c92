package net;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

/**
 * Stand-in for the transport runtime's backend factory lookup (not served): the Clearcut names
 * ("cct" and "cct" variants) find the stand-in Clearcut factory, other names none.
 */
public final class FactoryLookup {
    public final Context context;
    public final int kind;

    public FactoryLookup(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    public CctBackendFactory find(String backendName) {
        if (backendName != null && backendName.startsWith("cct")) {
            return new CctBackendFactory();
        }
        return null;
    }
}
