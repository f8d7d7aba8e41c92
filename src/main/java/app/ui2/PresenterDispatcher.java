package app.ui2;

import android.view.LayoutInflater;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.BackingTrackPageActivity;
import com.zallatix.backtrackit.activities.PlaylistsActivity;
import com.zallatix.backtrackit.activities.subgenres.SubGenresActivity;
import com.zallatix.backtrackit.data.SubGenresAPIResponse;
import com.zallatix.backtrackit.objects.Genre;
import com.zallatix.backtrackit.objects.Playlist;
import com.zallatix.backtrackit.objects.Section;

import java.util.ArrayList;

import app.homepage.GenreAdapter;
import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import loops.LoopsRepository;

/**
 * Serves several roles through kind:
 * <ul>
 * <li>2: run on a backing track's page after a purchase, it hides the purchase progress and
 * rebuilds the page;</li>
 * <li>4: the result of deleting a playlist (the deleted playlist, or null), handed to the
 * playlists screen;</li>
 * <li>8: the sub-genres of a genre, cached then fresh (SubGenresAPIResponse), listed on the
 * sub-genres screen of the presenter (LoopsRepository) it is built with;</li>
 * <li>13: holds the products of a billing query (setProductList / setItems);</li>
 * <li>23: holds a start-up configuration.</li>
 * </ul>
 */
public final class PresenterDispatcher implements Runnable, SingleObserver<Object>, Observer<Object> {
    public final int kind;
    public final Object target;
    /** The products of a billing query (kind 13). */
    public Object productList;

    public PresenterDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void setProductList(Object products) {
        this.productList = products;
    }

    public void setItems(Object products) {
        this.productList = products;
    }

    @Override
    public void run() {
        if (kind == 2) {
            BackingTrackPageActivity activity = (BackingTrackPageActivity) target;
            activity.hidePurchaseProgress();
            activity.populateAdapter();
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (kind == 8) {
            ((LoopsRepository) target).disposable = disposable;
        }
    }

    @Override
    public void onSuccess(Object result) {
        if (kind == 4) {
            PlaylistsActivity.onPlaylistDeleted((PlaylistsActivity) target, (Playlist) result);
        } else if (kind == 8) {
            onNext(result);
        }
    }

    /** Lists the genres of every section of the response. */
    @Override
    public void onNext(Object result) {
        if (kind != 8) {
            return;
        }
        SubGenresActivity activity = (SubGenresActivity) ((LoopsRepository) target).view;
        ArrayList<Genre> genres = new ArrayList<>();
        SubGenresAPIResponse response = (SubGenresAPIResponse) result;
        if (response.sections != null) {
            for (Section section : response.sections) {
                if (section.data == null) {
                    continue;
                }
                for (Object item : section.data) {
                    if (item instanceof Genre) {
                        genres.add((Genre) item);
                    }
                }
            }
        }
        activity.showProgress(false);
        GenreAdapter adapter = new GenreAdapter(activity, R.layout.sub_genre_row, genres);
        adapter.activity = activity;
        adapter.inflater = LayoutInflater.from(activity);
        adapter.layoutResId = R.layout.sub_genre_row;
        adapter.items = genres;
        activity.subGenresList.setAdapter(adapter);
    }

    @Override
    public void onError(Throwable error) {
        if (kind == 4) {
            PlaylistsActivity.onPlaylistDeleted((PlaylistsActivity) target, null);
        } else if (kind == 8) {
            ((SubGenresActivity) ((LoopsRepository) target).view).showMessage(0);
        }
    }

    @Override
    public void onComplete() {
    }
}
