/*
 * Caches one backend per name. The first getBackend call for a name asks the factory lookup for a
 * CCT backend factory, builds the backend from the stored settings' context and two time sources
 * plus the name, and keeps it. Later calls return the cached object. A name without a factory
 * returns null and is not cached, so it is looked up again on every call.
 */
package transport.provider;

import net.FactoryLookup;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

/**
 * A BackendRegistry lazily loads backends when required.
 */
public final class BackendRegistry {
    /**
     * Keyed by backend name. Guarded by the synchronized getBackend, so concurrent first requests
     * build a backend once.
     */
    public final HashMap backends = new HashMap<>();
    public final FactoryLookup factoryLookup;
    /**
     * Source of the context, time source and uptime source handed to every new backend.
     */
    public final CreationSettings config;

    public BackendRegistry(Context context, CreationSettings clock) {
        this.factoryLookup = new FactoryLookup(context, 3);
        this.config = clock;
    }

    public final synchronized PlaylistHolder getBackend(String backendName) {
        if (backends.containsKey(backendName)) {
            return (PlaylistHolder) backends.get(backendName);
        }
        CctBackendFactory backendFactory = this.factoryLookup.find(backendName);
        if (backendFactory == null) {
            // Returns null without caching, so the next call for this name retries the lookup.
            return null;
        }
        CreationSettings config = this.config;
        PlaylistHolder backend =
                backendFactory.create(
                        new BackendContext(
                                config.context, config.timeSource, config.uptimeSource, backendName));
        backends.put(backendName, backend);
        return backend;
    }
}
