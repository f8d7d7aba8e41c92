package app.chords;

import androidx.appcompat.app.AppCompatActivity;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.chordslooper.model.ChordSounds;
import com.zallatix.backtrackit.chordslooper.model.SoundPack;
import com.zallatix.backtrackit.downloadservice.DownloadService;
import com.zallatix.backtrackit.objects.InteractiveDrumTrack;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps track of the chords looper's sound packs on the device. A pack is installed once both its
 * chord-sound downloads (minor and major) are in the app's files directory, where DownloadService
 * stores each download under its id.
 */
public final class SoundPackManager {
    public static final SoundPackManager INSTANCE = new SoundPackManager();
    /** The same manager, under the name the store presenter uses. */
    public static final SoundPackManager instance = INSTANCE;
    /** Chord sounds the looper has registered, by id. */
    public static final Map<String, ChordSounds> knownSounds = new HashMap<>();

    private SoundPackManager() {
    }

    /**
     * Whether these chord sounds are on the device: registered by the looper (the built-in pack)
     * or downloaded into the files directory. A download is unpacked into "extracted-<id>" the
     * first time it is found, and not while DownloadService is still writing it.
     */
    public static boolean isDownloaded(ChordSounds sounds) {
        if (sounds == null || sounds.getId() == null || BacktrackitApp.instance == null) {
            return false;
        }
        ChordSounds known = knownSounds.get(sounds.getId());
        if (known != null && (known.getUrl() == null || known.getUrl().isEmpty())) {
            return true;
        }
        File zip = new File(BacktrackitApp.instance.getFilesDir(), sounds.getId());
        if (!zip.exists() || sounds.getId().equals(DownloadService.currentFileId)) {
            return false;
        }
        File folder = new File(extractionDir(), "extracted-" + sounds.getId());
        if (!folder.isDirectory()) {
            try {
                InteractiveDrumTrack.unzip(zip, folder);
            } catch (IOException e) {
                InteractiveDrumTrack.deleteAll(folder);
                return false;
            }
        }
        return true;
    }

    /** Whether both chord-sound downloads of the pack are on the device. */
    public static boolean isDownloaded(SoundPack soundPack) {
        return isDownloaded(soundPack.getMinChordSounds()) && isDownloaded(soundPack.getMajChordSounds());
    }

    /** The same check as isDownloaded(SoundPack). */
    public static boolean isInstalled(SoundPack soundPack) {
        return isDownloaded(soundPack);
    }

    /** Folder holding the unpacked chord-sound downloads, each as "extracted-<download id>". */
    public static File extractionDir() {
        return BacktrackitApp.instance.getFilesDir();
    }

    /** Makes a chord sound known to the manager, keyed by its id. */
    public static void addChordSound(ChordSounds sounds) {
        if (sounds != null && sounds.getId() != null) {
            knownSounds.put(sounds.getId(), sounds);
        }
    }

    /** Queues the download of a pack's chord sounds, unless it is already on the device. */
    public static void download(AppCompatActivity activity, ChordSounds sounds) {
        if (sounds != null && !isDownloaded(sounds)) {
            DownloadService.startDownloadFile(activity, sounds);
        }
    }
}
