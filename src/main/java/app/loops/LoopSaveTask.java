package app.loops;

import app.tasks2.AppRepository;

import com.zallatix.backtrackit.objects.SongFile;
import com.zallatix.backtrackit.objects.TrackItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * A database load run off the main thread. Kind 3: the stored songs of one album (its album id),
 * for AlbumPageActivity.
 */
public final class LoopSaveTask implements Callable<ArrayList<SongFile>> {
    public final AppRepository repository;
    public final int kind;
    public final TrackItem album;

    public LoopSaveTask(AppRepository repository, int kind, TrackItem album) {
        this.repository = repository;
        this.kind = kind;
        this.album = album;
    }

    @Override
    public ArrayList<SongFile> call() throws Exception {
        List<SongFile> songs = repository.getSongDao().queryForEq("albumId", album.albumId);
        return new ArrayList<>(songs);
    }
}
