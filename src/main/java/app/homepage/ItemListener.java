/*
 * Declares one callback for each user event the list screens report, such as choosing a chord,
 * genre, loop, musician, performance or playlist, deleting items, changing a query or sort, and
 * split-track results. Every method has an empty default body, so an implementer overrides only
 * the events it cares about and the rest do nothing. SectionAdapter takes an ItemListener and
 * passes it on to the view holders it creates, which call back through it.
 */
package app.homepage;

import com.zallatix.backtrackit.data.BackingTrackPerformance;
import com.zallatix.backtrackit.data.PreviewItem;
import com.zallatix.backtrackit.objects.BackingTrack;
import com.zallatix.backtrackit.objects.BackingTracksPlaylist;
import com.zallatix.backtrackit.objects.BannerItem;
import com.zallatix.backtrackit.objects.Chord;
import com.zallatix.backtrackit.objects.Genre;
import com.zallatix.backtrackit.objects.InteractiveDrumGenre;
import com.zallatix.backtrackit.objects.InteractiveDrumTrack;
import com.zallatix.backtrackit.objects.Loop;
import com.zallatix.backtrackit.objects.Musician;
import com.zallatix.backtrackit.objects.Playlist;
import com.zallatix.backtrackit.objects.SongFile;
import com.zallatix.backtrackit.objects.TrackItem;
import com.zallatix.backtrackit.splittrack.SplitTrackResult;

public interface ItemListener {
    default void onAlbumSelected(TrackItem trackItem) {
    }

    default void onBack() {
    }

    default void onBackingTrackLoaded() {
    }

    default void onChordSelected(Chord chord) {
    }

    default void onContentChanged(BannerItem bannerItem) {

    }

    default void onDismiss() {
    }

    default void onDrumGenreSelected(InteractiveDrumGenre interactiveDrumGenre) {
    }

    default void onDrumTrackPlayed(InteractiveDrumTrack interactiveDrumTrack) {
    }

    default void onDrumTrackSelected(InteractiveDrumTrack interactiveDrumTrack) {
    }

    default void onEmptyClicked() {
    }

    default void onFooterClicked() {
    }

    default void onGenreSelected(Genre genre) {
    }

    default void onLoopDeleted(Loop loop) {
    }

    default void onLoopSelected(Loop loop) {
    }

    default void onMusicianSelected(Musician musician) {
    }

    /**
     * Takes two plain strings with no wrapping type; the order in which they are passed is the
     * only thing that tells them apart.
     */
    default void onPairSelected(String str, String str2) {
    }

    default void onPerformanceSelected(BackingTrackPerformance backingTrackPerformance) {
    }

    default void onPlaylistDeleted(Playlist playlist) {
    }

    /**
     * Opening a playlist and selecting one are separate events, so an implementer can handle them
     * differently.
     */
    default void onPlaylistOpened(Playlist playlist) {
    }

    default void onPlaylistSelected(Playlist playlist) {
    }

    default void onQueryChanged(String str) {
    }

    default void onReload() {
    }

    default void onSelectAll() {
    }

    default void onSelectionCleared() {
    }

    default void onSongFileDeleted(SongFile songFile) {
    }

    default void onSongFileSelected(SongFile songFile) {
    }

    default void onSortChanged(PreviewItem previewItem) {
    }

    /**
     * Split-track results produce two events, one when a result is ready and one after it is
     * saved, and both carry a SplitTrackResult.
     */
    default void onSplitResultReady(SplitTrackResult splitTrackResult) {
    }

    default void onSplitTrackSaved(SplitTrackResult splitTrackResult) {
    }

    default void onTextSubmitted(String str) {
    }

    default void onTrackDownload(BackingTrack backingTrack) {
    }

    default void onTrackFavorite(BackingTrack backingTrack) {
    }

    default void onTrackPlayed(BackingTrack backingTrack) {
    }

    default void onTrackRemoved(BackingTrack backingTrack) {
    }

    default void onTracksPlaylistSelected(BackingTracksPlaylist backingTracksPlaylist) {
    }
}
