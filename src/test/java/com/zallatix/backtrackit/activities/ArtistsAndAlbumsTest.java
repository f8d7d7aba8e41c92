/*
 * Robolectric tests that fill a faked media store with songs, open the Artists and Albums pages as
 * the Library tab would, and follow row taps through the activities they start. Each next screen
 * is built from the intent its predecessor started, read with
 * shadowOf(...).getNextStartedActivity(). The test waits until that screen's presenter or song
 * list is non-null before reading it. The helpers text and albumSongs read a row's label and build
 * the album page that the last tap started.
 */
package com.zallatix.backtrackit.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.songspage.LibraryTestFiles;
import com.zallatix.backtrackit.objects.BannerItem;
import com.zallatix.backtrackit.objects.SongFile;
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

/** The Artists and Albums pages of the Library tab group the device's songs, counting them; their rows open artist, album and all-tracks pages. */
@RunWith(RobolectricTestRunner.class)
public class ArtistsAndAlbumsTest {
    /**
     * A fresh folder for each test holds the audio files that the media store rows point at.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void artistsAndAlbumsGroupTheSongs() throws Exception {
        // Five audio files, so that each media store row below has its own.
        File[] wav = new File[5];
        for (int i = 0; i < wav.length; i++) {
            wav[i] = LibraryTestFiles.wav(dir.newFile("a" + i + ".wav"), 1, 0, 440);
        }
        // Five songs by three artists: one artist has three songs over two albums, and the last
        // album is shared by the other two artists.
        LibraryTestFiles.mediaStore(
                LibraryTestFiles.row(41, "Blue Train", "Coltrane", "Blue Train", 5, wav[0]),
                LibraryTestFiles.row(42, "Moment's Notice", "Coltrane", "Blue Train", 5, wav[1]),
                LibraryTestFiles.row(43, "Naima", "Coltrane", "Giant Steps", 6, wav[2]),
                LibraryTestFiles.row(44, "Autumn Leaves", "Adderley", "Jazz Sampler", 7, wav[3]),
                LibraryTestFiles.row(45, "So What", "Davis", "Jazz Sampler", 7, wav[4]));

        // Opened with the intent that openFromLibrary builds for the Artists option.
        ArtistsActivity artists = Robolectric.buildActivity(ArtistsActivity.class,
                LibraryTestFiles.openFromLibrary(R.id.option_artists)).setup().get();
        // The presenter's visibleItems are read only after the presenter exists.
        LibraryTestFiles.await(() -> artists.presenter != null);
        List<String> names = new ArrayList<>();
        for (Object item : artists.presenter.visibleItems) {
            names.add(((BannerItem) item).name + " " + ((BannerItem) item).songCount);
        }
        // Artists come in name order, each with its song count from the five rows: 1, 3 and 1.
        assertEquals(List.of("Adderley 1", "Coltrane 3", "Davis 1"), names);

        // Tapping Coltrane's row opens his page (the Songs screen never opened): "All Tracks",
        // then his albums by name; an album's row opens its songs, "All Tracks" all of his.
        LibraryTestFiles.rowView(artists.recyclerView, 1).performClick();
        // The screen is built from the intent that the row tap started, as the system would start
        // it.
        ArtistPageActivity page = Robolectric.buildActivity(ArtistPageActivity.class,
                shadowOf(artists).getNextStartedActivity()).setup().get();
        LibraryTestFiles.await(() -> page.presenter != null);
        // The artist page holds all three of that artist's songs.
        assertEquals(3, page.songs.size());
        // Picks the Blue Train album row, whose description counts that album's two songs.
        View blueTrain = LibraryTestFiles.rowView(page.recyclerView, 2);
        assertEquals("Blue Train", text(blueTrain, R.id.title));
        assertEquals("2 tracks", text(blueTrain, R.id.description));
        blueTrain.performClick();
        // The tap started the album page, and albumSongs builds it and returns the two songs it
        // loads.
        assertEquals(2, albumSongs(page).size());
        // Row 0 is All Tracks, which starts the page listing every song by the artist.
        LibraryTestFiles.rowView(page.recyclerView, 0).performClick();
        AllArtistTracksActivity all = Robolectric.buildActivity(AllArtistTracksActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        LibraryTestFiles.await(() -> all.songFiles != null);
        assertEquals(3, all.songFiles.size());

        // The Albums page is opened anew from the Library tab, apart from the artist screens
        // above.
        AlbumsActivity albums = Robolectric.buildActivity(AlbumsActivity.class,
                LibraryTestFiles.openFromLibrary(R.id.option_albums)).setup().get();
        LibraryTestFiles.await(() -> albums.presenter != null);
        List<String> titles = new ArrayList<>();
        for (Object item : albums.presenter.visibleItems) {
            TrackItem album = (TrackItem) item;
            titles.add(album.albumName + " " + album.trackCount + " " + album.artist.name);
        }
        // There is one row per album in name order, with its track count and artist. An album
        // whose songs have different artists is credited to Various Artists.
        assertEquals(List.of("Blue Train 2 Coltrane", "Giant Steps 1 Coltrane", "Jazz Sampler 2 Various Artists"), titles);
        // Row 2 is the shared album, so tapping it opens a page with songs by two artists.
        View sampler = LibraryTestFiles.rowView(albums.recyclerView, 2);
        assertEquals("Jazz Sampler", text(sampler, R.id.title));
        assertEquals("Various Artists", text(sampler, R.id.description));
        sampler.performClick();
        // The titles are sorted, so the check does not depend on the order in which the album page
        // lists them.
        assertEquals(List.of("Autumn Leaves", "So What"), albumSongs(albums).stream().map(SongFile::getTitle).sorted().toList());
    }

    @Test
    public void allTracksFindTheSongsOfArtistsWithQuotesInTheirNames() throws Exception {
        // One artist's name has a single quote and the other's has double quotes, and each has one
        // song.
        LibraryTestFiles.mediaStore(
                LibraryTestFiles.row(51, "Paradise City", "Guns N' Roses", "Appetite", 8, LibraryTestFiles.wav(dir.newFile("g.wav"), 1, 0, 440)),
                LibraryTestFiles.row(52, "Lullaby", "The \"Night\" Band", "Late", 9, LibraryTestFiles.wav(dir.newFile("n.wav"), 1, 0, 440)));
        ArtistsActivity artists = Robolectric.buildActivity(ArtistsActivity.class,
                LibraryTestFiles.openFromLibrary(R.id.option_artists)).setup().get();
        LibraryTestFiles.await(() -> artists.presenter != null);

        // Each artist's row opens the page, whose "All Tracks" row lists the artist's song.
        List<String> found = new ArrayList<>();
        // Rows 0 and 1 are taken in turn, in the Artists page's name order. That order is why the
        // single-quoted artist's song is expected first.
        for (int row = 0; row < 2; row++) {
            LibraryTestFiles.rowView(artists.recyclerView, row).performClick();
            ArtistPageActivity page = Robolectric.buildActivity(ArtistPageActivity.class,
                    shadowOf(artists).getNextStartedActivity()).setup().get();
            LibraryTestFiles.await(() -> page.presenter != null);
            LibraryTestFiles.rowView(page.recyclerView, 0).performClick();
            AllArtistTracksActivity all = Robolectric.buildActivity(AllArtistTracksActivity.class,
                    shadowOf(page).getNextStartedActivity()).setup().get();
            LibraryTestFiles.await(() -> all.songFiles != null);
            // Each page's titles are appended in turn. A page that finds nothing leaves the list
            // short, and the assertion fails.
            for (Object song : all.songFiles) {
                found.add(((SongFile) song).getTitle());
            }
        }
        assertEquals(List.of("Paradise City", "Lullaby"), found);
    }

    /**
     * Reads the text of the TextView with the given id inside a row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Builds the album page that the screen opened and returns its songs once loaded. */
    public static List<SongFile> albumSongs(Activity from) throws InterruptedException {
        AlbumPageActivity album = Robolectric.buildActivity(AlbumPageActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        LibraryTestFiles.await(() -> album.songs != null);
        return album.songs;
    }
}
