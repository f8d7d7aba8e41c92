package com.zallatix.backtrackit.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.objects.CachedAPIResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The catalog's offline copy: a response the app stored is read back as typed sections through
 * the cache the application wires up, and an id never stored gives an empty response.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogCacheTest {

    @Test
    public void storedHomePageIsReadBackAsSections() {
        ApiResponseCache.save(new CachedAPIResponse("home",
                "{\"sections\":[{\"id\":\"1\",\"type\":\"genres\",\"title\":\"Genres\"},"
                        + "{\"id\":\"2\",\"type\":\"tracks\",\"title\":\"New\"}]}"));

        HomeAPIResponse home = (HomeAPIResponse)
                new CachedApiResponseLoader(BacktrackitApp.responseRepository, "home", 2).call();

        assertEquals(2, home.sections.size());
        assertEquals("Genres", home.sections.get(0).title);
        assertEquals("tracks", home.sections.get(1).type);
    }

    @Test
    public void newerResponseReplacesTheStoredOne() {
        ApiResponseCache.save(new CachedAPIResponse("home", "{\"sections\":[{\"id\":\"1\",\"type\":\"genres\",\"title\":\"Old\"}]}"));
        ApiResponseCache.save(new CachedAPIResponse("home", "{\"sections\":[{\"id\":\"1\",\"type\":\"genres\",\"title\":\"New\"}]}"));

        HomeAPIResponse home = (HomeAPIResponse)
                new CachedApiResponseLoader(BacktrackitApp.responseRepository, "home", 2).call();

        assertEquals("New", home.sections.get(0).title);
    }

    @Test
    public void idNeverStoredGivesAnEmptyResponse() {
        SubGenresAPIResponse subGenres = (SubGenresAPIResponse)
                new CachedApiResponseLoader(BacktrackitApp.responseRepository, "no-such-genre", 0).call();

        assertNull(subGenres.sections);
    }
}
