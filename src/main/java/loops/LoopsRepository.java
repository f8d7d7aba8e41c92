package loops;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.data.LoopsCallback;

import java.util.ArrayList;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A screen's presenter; kind tells which screen. Kind 19 is the saved loops list: load() reads
 * the loops (with their songs) off the main thread and hands them to LoopsCallback, which shows
 * them on the screen (view). Kind 8 (the sub-genres page) only keeps the screen and its running
 * subscription.
 */
public class LoopsRepository {
    public final int kind;
    /** The screen shown to; the loops screen sets it as its listener. */
    public Object view;
    public Object listener;
    /** The running load, disposed when a new one starts. */
    public Object disposable;
    /** The loops last loaded. */
    public Object loops = new ArrayList<>();

    public LoopsRepository(int kind, boolean unused) {
        this.kind = kind;
    }

    public void load() {
        if (view == null) {
            view = listener;
        }
        if (disposable instanceof io.reactivex.disposables.Disposable) {
            ((io.reactivex.disposables.Disposable) disposable).dispose();
        }
        Single.fromCallable(() -> (Object) new ArrayList<>(BacktrackitApp.databaseHelper.getLoops()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoopsCallback(this, 0));
    }

    public void reload() {
        load();
    }
}
