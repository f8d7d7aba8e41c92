package com.zallatix.backtrackit.activities.songspage;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaFormat;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zallatix.backtrackit.activities.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the library tests hand the app: WAV files made here (tones of known pitch, clicks of known
 * tempo) that the device's extractor and decoder read, a media store ("media" provider) that lists
 * some of them as the device's music, and the way to the Library tab's screens from MainActivity.
 */
public final class LibraryTestFiles {
    public static final int RATE = 44100;

    private LibraryTestFiles() {
    }

    /**
     * Writes a mono 16-bit WAV of seconds length: the notes (Hz) sounded together, each a sine, and
     * a short click every clickSeconds (0 for none).
     */
    public static File wav(File file, double seconds, double clickSeconds, double... notes) throws IOException {
        int n = (int) (seconds * RATE);
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("RIFF");
            out.writeInt(Integer.reverseBytes(36 + n * 2));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(RATE));
            out.writeInt(Integer.reverseBytes(RATE * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(n * 2));
            int clickLength = RATE / 50;
            for (int i = 0; i < n; i++) {
                double t = i / (double) RATE;
                double v = 0;
                for (double note : notes) {
                    v += 0.1 * Math.sin(2 * Math.PI * note * t);
                }
                if (clickSeconds > 0) {
                    int sinceClick = i % (int) Math.round(clickSeconds * RATE);
                    if (sinceClick < clickLength) {
                        v += 0.8 * Math.sin(2 * Math.PI * 880 * t) * (1 - sinceClick / (double) clickLength);
                    }
                }
                out.writeShort(Short.reverseBytes((short) (Math.max(-1, Math.min(1, v)) * 32000)));
            }
        }
        // The device's extractor finds the file's PCM track, and its decoder passes PCM through.
        byte[] bytes = Files.readAllBytes(file.toPath());
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getAbsolutePath()),
                MediaFormat.createAudioFormat("audio/raw", RATE, 1), Arrays.copyOfRange(bytes, 44, bytes.length));
        ShadowMediaCodec.addDecoder("audio/raw", new ShadowMediaCodec.CodecConfig(1 << 16, 1 << 16,
                (in, out) -> out.put(in)));
        return file;
    }

    /** Starts MainActivity, goes to the Library tab and taps the row; returns the intent it starts. */
    public static Intent openFromLibrary(int row) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        return openFromLibrary(Robolectric.buildActivity(MainActivity.class).setup().get(), row);
    }

    /** Goes to the started MainActivity's Library tab and taps the row; returns the intent it starts. */
    public static Intent openFromLibrary(MainActivity main, int row) {
        main.viewPager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        Fragment library = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof cyvotec.LibraryFragment).findFirst().get();
        library.getView().findViewById(row).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Lays the list out on a phone's screen and returns the row shown at position. */
    public static View rowView(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper until the condition holds (background loads post their results there). */
    public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 250) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Opens the songs list from the Library tab and waits for its songs (they get their rows then). */
    public static SongsListActivity openSongs() throws InterruptedException {
        SongsListActivity songs = Robolectric.buildActivity(SongsListActivity.class,
                openFromLibrary(com.zallatix.backtrackit.R.id.option_songs)).setup().get();
        await(() -> songs.songsAdapter != null);
        return songs;
    }

    /** One device song as the media store lists it. */
    public static Object[] row(long id, String title, String artist, String album, long albumId, File file) {
        return new Object[]{id, title, artist, album, albumId, file.getAbsolutePath(), 30000L, 1};
    }

    /** Registers a media store that answers every audio query with these rows. */
    public static void mediaStore(Object[]... rows) {
        MediaStoreProvider.rows = new ArrayList<>(List.of(rows));
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /** The device's media store: the rows given, in the columns asked for. */
    public static class MediaStoreProvider extends ContentProvider {
        static final String[] COLUMNS = {
                MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.IS_MUSIC
        };
        static List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            String[] columns = projection == null ? COLUMNS : projection;
            MatrixCursor cursor = new MatrixCursor(columns);
            for (Object[] row : rows) {
                Object[] values = new Object[columns.length];
                for (int c = 0; c < columns.length; c++) {
                    int index = List.of(COLUMNS).indexOf(columns[c]);
                    values[c] = index < 0 ? null : row[index];
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
