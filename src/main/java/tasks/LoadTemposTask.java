package tasks;

import app.tasks2.AppRepository;

import com.zallatix.backtrackit.objects.SongFile;
import com.zallatix.backtrackit.objects.Tempo;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

/**
 * Loads the tempos grid: the stored songs with a known BPM, grouped into 10-BPM bands (120 holds
 * 120 to 129, as SelectedTempoActivity lists them), slowest first, each with its song count.
 * Returns null when the database cannot be read.
 */
public final class LoadTemposTask implements Callable<ArrayList<Tempo>> {
    public final AppRepository repository;
    public final int kind;

    public LoadTemposTask(AppRepository repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public ArrayList<Tempo> call() {
        List<SongFile> songs;
        try {
            songs = repository.getDao().queryBuilder().where().not().eq("bpm", 0).query();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        TreeMap<Integer, Tempo> bands = new TreeMap<>();
        for (SongFile song : songs) {
            if (song.bpm <= 0) {
                continue;
            }
            int band = (song.bpm / 10) * 10;
            Tempo tempo = bands.get(band);
            if (tempo == null) {
                tempo = new Tempo(band);
                bands.put(band, tempo);
            }
            tempo.songCount++;
        }
        return new ArrayList<>(bands.values());
    }
}
