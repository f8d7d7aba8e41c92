package com.zallatix.backtrackit.data;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zallatix.BacktrackitApp;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.net.URI;
import java.util.function.BooleanSupplier;

import server.CatalogServer;

/**
 * Test rule: serves src/test/resources/catalog with the catalog replacement server on the app's
 * catalog address (BacktrackitApp.apiBaseUrl, port 8089 unless the run sets another) while a test
 * runs.
 */
public class CatalogServerRule extends ExternalResource {
    public CatalogServer server;

    @Override
    protected void before() throws Throwable {
        server = new CatalogServer().start(new File("src/test/resources/catalog"),
                URI.create(BacktrackitApp.apiBaseUrl).getPort());
    }

    @Override
    protected void after() {
        stop();
    }

    /** Stops the server (a later stop does nothing). */
    public void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper until done holds (the catalog loads on background threads), or fails after 10 s. */
    public static void waitUntil(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(what, done.getAsBoolean());
    }
}
