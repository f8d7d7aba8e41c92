package chords;

import com.zallatix.backtrackit.chordslooper.model.ChordSounds;
import com.zallatix.backtrackit.chordslooper.model.SoundPack;

import java.util.Arrays;
import java.util.List;

/**
 * The chords looper's built-in sound pack: minor and major chords that ship with the app, so the
 * looper plays without any download.
 */
public final class DefaultSoundPacks {
    public static final ChordSounds minor = new ChordSounds("default_minor", "Minor", "", 0);
    public static final ChordSounds major = new ChordSounds("default_major", "Major", "", 0);
    /** The pack's chord sounds; index 0 is minor and 1 is major, as in the pack's chord names. */
    public static final List<ChordSounds> chordSounds = Arrays.asList(minor, major);
    public static final SoundPack pack = createPack();

    private DefaultSoundPacks() {
    }

    private static SoundPack createPack() {
        SoundPack pack = new SoundPack();
        pack.id = "default";
        pack.title = "Acoustic Guitar";
        pack.description = "";
        pack.imageUrl = "";
        pack.previewUrl = "";
        pack.minChordSounds = minor;
        pack.majChordSounds = major;
        pack.isPreLoadedPack = true;
        return pack;
    }
}
