package com.zallatix.backtrackit.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.songspage.LibraryTestFiles;
import com.zallatix.backtrackit.objects.BannerItem;
import com.zallatix.backtrackit.objects.TrackItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The Artists and Albums pages of the Library tab group the device's songs, counting them. */
@RunWith(RobolectricTestRunner.class)
public class ArtistsAndAlbumsTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void artistsAndAlbumsGroupTheSongs() throws Exception {
        File[] wav = new File[5];
        for (int i = 0; i < wav.length; i++) {
            wav[i] = LibraryTestFiles.wav(dir.newFile("a" + i + ".wav"), 1, 0, 440);
        }
        LibraryTestFiles.mediaStore(
                LibraryTestFiles.row(41, "Blue Train", "Coltrane", "Blue Train", 5, wav[0]),
                LibraryTestFiles.row(42, "Moment's Notice", "Coltrane", "Blue Train", 5, wav[1]),
                LibraryTestFiles.row(43, "Naima", "Coltrane", "Giant Steps", 6, wav[2]),
                LibraryTestFiles.row(44, "Autumn Leaves", "Adderley", "Jazz Sampler", 7, wav[3]),
                LibraryTestFiles.row(45, "So What", "Davis", "Jazz Sampler", 7, wav[4]));

        ArtistsActivity artists = Robolectric.buildActivity(ArtistsActivity.class,
                LibraryTestFiles.openFromLibrary(R.id.option_artists)).setup().get();
        LibraryTestFiles.await(() -> artists.presenter != null);
        List<String> names = new ArrayList<>();
        for (Object item : artists.presenter.visibleItems) {
            names.add(((BannerItem) item).name + " " + ((BannerItem) item).songCount);
        }
        assertEquals(List.of("Adderley 1", "Coltrane 3", "Davis 1"), names);

        // Tapping Coltrane opens his page with his songs (the songs list gave them their rows).
        LibraryTestFiles.openSongs();
        artists.onContentChanged((BannerItem) artists.presenter.visibleItems.get(1));
        ArtistPageActivity page = Robolectric.buildActivity(ArtistPageActivity.class,
                shadowOf(artists).getNextStartedActivity()).setup().get();
        LibraryTestFiles.await(() -> page.songs != null);
        assertEquals(3, page.songs.size());

        AlbumsActivity albums = Robolectric.buildActivity(AlbumsActivity.class,
                LibraryTestFiles.openFromLibrary(R.id.option_albums)).setup().get();
        LibraryTestFiles.await(() -> albums.presenter != null);
        List<String> titles = new ArrayList<>();
        for (Object item : albums.presenter.visibleItems) {
            TrackItem album = (TrackItem) item;
            titles.add(album.albumName + " " + album.trackCount + " " + album.artist.name);
        }
        assertEquals(List.of("Blue Train 2 Coltrane", "Giant Steps 1 Coltrane", "Jazz Sampler 2 Various Artists"), titles);
    }
}
