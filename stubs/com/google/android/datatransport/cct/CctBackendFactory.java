package com.google.android.datatransport.cct;

import transport.provider.BackendContext;
import transport.provider.PlaylistHolder;

/**
 * Stand-in for Google's Clearcut transport backend factory (not served): the backends it makes
 * send nothing anywhere.
 */
public class CctBackendFactory {
    public PlaylistHolder create(BackendContext context) {
        String name = context.backendName;
        return () -> name;
    }
}
