package app.tasks;

import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.util.Log;

import com.zallatix.backtrackit.objects.SongFile;
import com.zallatix.backtrackit.service.MusicService;

import java.io.InputStream;

/**
 * Loads the album art of the song MusicService is playing, off the main thread, then hands it to
 * the service and re-posts the playback notification with it. The art comes from the media store's
 * album art for the song's album, or else from the picture embedded in the file.
 */
public final class AlbumArtTask extends AsyncTask<Void, Void, Bitmap> {
    public final MusicService service;
    public final SongFile songFile;

    public AlbumArtTask(MusicService service, SongFile songFile) {
        this.service = service;
        this.songFile = songFile;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
        try (InputStream in = service.getContentResolver().openInputStream(songFile.getAlbumArtId())) {
            Bitmap bitmap = in != null ? BitmapFactory.decodeStream(in) : null;
            if (bitmap != null) {
                return bitmap;
            }
        } catch (Exception e) {
            // No media store art: fall back to the file's own picture.
        }
        String path = songFile.getPath();
        if (path == null || isCancelled()) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            byte[] picture = retriever.getEmbeddedPicture();
            return picture != null ? BitmapFactory.decodeByteArray(picture, 0, picture.length) : null;
        } catch (Exception e) {
            Log.w("AlbumArtTask", "No album art for " + path, e);
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (isCancelled()) {
            return;
        }
        service.albumArt = bitmap;
        // Rebuilt without starting another load, under the id the service posts it with.
        ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(1080, service.buildNotification(songFile, service, false));
    }
}
