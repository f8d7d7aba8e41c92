package com.zallatix.backtrackit.data;

import static org.junit.Assert.assertNull;

import com.zallatix.BacktrackitApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The catalog's offline copy: an id never stored gives an empty response through the cache the
 * application wires up.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogCacheTest {

    @Test
    public void idNeverStoredGivesAnEmptyResponse() {
        SubGenresAPIResponse subGenres = (SubGenresAPIResponse)
                new CachedApiResponseLoader(BacktrackitApp.responseRepository, "no-such-genre", 0).call();

        assertNull(subGenres.sections);
    }
}
