/*
 * Hands ViewModelProvider a PlaylistViewModel built from the stored application and playlist.
 * create ignores modelClass and casts the new model to the requested type without a check.
 */
package app.playlist;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zallatix.backtrackit.objects.Playlist;

/**
 * Builds PlaylistViewModel for one playlist, for ViewModelProvider.
 */
public final class PlaylistViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final Playlist playlist;

    public PlaylistViewModelFactory(Application application, Playlist playlist) {
        this.application = application;
        this.playlist = playlist;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Builds a new model on each call; the provider keeps the instance it gets for reuse.
        return (T) new PlaylistViewModel(application, playlist);
    }
}
