/*
 * Lists the subgenres of the Genre passed as the "genre" extra. onCreate builds an Rx pipeline
 * that first emits any cached response stored under "subgenres" plus the genre id, then a network
 * response parsed by NetworkResponseParser. Both results pass through TrackListProcessor and go to
 * a LoopsRepository through PresenterDispatcher. The repository's disposable is disposed before
 * the request starts and again in onDestroy. showProgress and showMessage switch between the
 * spinner and the message view.
 */
package com.zallatix.backtrackit.activities.subgenres;

import analytics.Analytics;

import app.ui.BacktrackitBaseActivity;

import rx.observable.RxMapFunction;
import io.reactivex.ObservableSource;
import rx.observable.ObservableMapper;

import rxops.RxFlatMap;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.data.NetworkResponseParser;
import com.zallatix.backtrackit.data.ApiResponseCache;
import com.zallatix.backtrackit.data.LoadingView;
import com.zallatix.backtrackit.data.CachedApiResponseLoader;
import com.zallatix.backtrackit.data.TrackListProcessor;
import com.zallatix.backtrackit.objects.Genre;

import java.util.HashMap;

import app.window.WindowUtil;

import app.ui3.Browser;

import loops.LoopsRepository;

import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.ui2.PresenterDispatcher;
import io.reactivex.disposables.Disposable;

public class SubGenresActivity extends BacktrackitBaseActivity implements LoadingView {

    public ListView subGenresList;
    public ProgressBar progressBar;
    public TextView messageView;

    public Genre genre;

    private LoopsRepository loopsRepository;

    @Override
    public final void onCreate(Bundle inputBundle) {
        Log.d("SubGenresActivity", "onCreate");
        setContentView(R.layout.activity_subgenres);
        super.onCreate(inputBundle);

        // The intent must carry this extra, because its id and name are read below without a null
        // check.
        genre = getIntent().getParcelableExtra("genre");

        Toolbar toolbar  = this.findViewById(R.id.toolbar_singlepane);
        setSupportActionBar(toolbar);
        
        // Draws edge to edge, so insets are applied manually to the root view and the toolbar.
        WindowUtil.setDecorFitsSystemWindows(this.getWindow(), false);
        Browser.applyInsets(this.findViewById(2131361952));
        Browser.applyTopInset(toolbar);
        
        this.subGenresList = (ListView) findViewById(R.id.subgenres_list);
        this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        this.messageView = (TextView) findViewById(R.id.message_view);

        try {
            C0().m(true);
            C0().q(genre.name);
        } catch (Exception e) {
        }

        ApiResponseCache responseRepository = BacktrackitApp.responseRepository;
        LoopsRepository repository = new LoopsRepository(8, false);
        this.loopsRepository = repository;
        // The repository reports back to this activity as its LoadingView.
        repository.view = this;
        Genre selectedGenre = this.genre;
        showProgress(true);
        // Cancels any subscription the repository already holds before a new one replaces it.
        Disposable previous = (Disposable) repository.disposable;
        if (previous != null) {
            previous.dispose();
        }
        // The cache key joins the prefix and the id. For example, genre id "12" gives
        // "subgenres12".
        String cacheKey = "subgenres" + selectedGenre.id;
        String id = selectedGenre.id;
        // retry(3) resubscribes up to three more times after an error, allowing at most four
        // network attempts.
        Single request = responseRepository.api.getSubGenres(id).retry(3L);
        NetworkResponseParser responseParser = new NetworkResponseParser(responseRepository, cacheKey, 3);
        Observable networkSource = new RxFlatMap(request, responseParser, 1).toObservable();
        CachedApiResponseLoader cacheLoader = new CachedApiResponseLoader(responseRepository, cacheKey, 0);
        // concat subscribes to the network source only after the cache source completes, so cached
        // subgenres can arrive before the fresh ones.
        ObservableSource source = Observable.concat(new RxMapFunction(cacheLoader), networkSource);
        TrackListProcessor processor = new TrackListProcessor(6);
        // Upstream work runs on the io scheduler and results arrive on the main thread. The
        // delayError flag of true lets buffered items reach the subscriber before an error does.
        new ObservableMapper(source, processor, 0).observeOn(AndroidSchedulers.mainThread(), true, Flowable.bufferSize()).subscribeOn(Schedulers.io()).subscribe(new PresenterDispatcher(8, repository));

        HashMap<String, String> map = new HashMap();
        map.put("genreName", genre.name);
        Analytics.logEventWithParams(this, "Open Subgenres Page", map);
    }
    
    @Override
    public final void showMessage(int messageId) {
        // showProgress hides the message view, so it must run before the message is made visible
        // again.
        showProgress(false);
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(this.getString(2131951848));
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy stops results from arriving after the activity is gone.
        // The null checks cover the case where no repository or subscription exists.
        if (loopsRepository != null) {
            Disposable current = (Disposable) loopsRepository.disposable;
            if (current != null) {
                current.dispose();
            }
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void showProgress(boolean z) {
        // Every call hides the message, so showing or hiding progress always clears an earlier
        // message.
        messageView.setVisibility(View.GONE);
        progressBar.setVisibility(z ? View.VISIBLE : View.GONE);
    }

}
