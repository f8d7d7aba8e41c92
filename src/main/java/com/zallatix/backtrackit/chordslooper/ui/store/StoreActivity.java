/*
 * Runs the sound pack store screen: a RecyclerView of packs, a progress bar, an error text and a
 * preview player panel. onCreate reads the current pack from the intent and builds the adapter. It
 * then creates a StorePresenter with a MediaPlayer, marks the screen as loading and subscribes an
 * observer to a source built from the repository's getSoundPacks call. The presenter is registered
 * on the default EventBus only between onStart and onStop. onDestroy undoes onCreate: it disposes
 * the subscription, unlinks the presenter from the activity, stops and releases the player and
 * clears the preview listener.
 */
package com.zallatix.backtrackit.chordslooper.ui.store;

import app.ui.ActionClickListener;
import app.ui.ActionFunction;
import app.ui.BackgroundTask;

import app.chords.CallbackHandlers;

import app.store.ui.SoundPackAdapter;
import app.store.ui.StorePresenter;

import shift.DelegatingCallback;

import holders.ActivityHolder;

import B7.f_2;

import handlers.IndexedCallback;

import widgets.PreviewListener;

import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.chordslooper.model.SoundPack;
import com.zallatix.backtrackit.chordslooper.ui.customviews.PreviewPlayerView;
import com.zallatix.backtrackit.data.DataCallbacks;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.j;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.ActivityResultLauncher;

import m4.b_2;

import org.greenrobot.eventbus.EventBus;

import r1.F_2;

import t7.e_2;

public final class StoreActivity extends j implements PreviewListener {
    public static final int NONE;
    public SoundPack soundPack;
    public SoundPackAdapter adapter;
    public StorePresenter presenter;
    public ProgressBar progressBar;
    public TextView errorTextView;
    public PreviewPlayerView previewPlayerView;
    public View rootView;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; the request asks for one permission and hands the result to
     * IndexedCallback(4).
     */
    public final ActivityResultLauncher resultLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), new IndexedCallback(4));

    static {
        NONE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store);
        // Null when the launching intent has no current_soundpack extra; the adapter receives the
        // value unchanged.
        this.soundPack = (SoundPack) this.getIntent().getParcelableExtra("current_soundpack");
        this.progressBar = this.findViewById(R.id.progressBar);
        this.errorTextView = findViewById(R.id.errorTextView);
        this.previewPlayerView = this.findViewById(R.id.previewPlayerView);
        this.rootView = this.findViewById(R.id.drawerLayout);

        b_2.v(getWindow(), false);

        if (this.rootView != null) {
            F_2.l(this.rootView, new IndexedCallback(5));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rootView");
        }

        PreviewPlayerView previewPlayerView =
                this.previewPlayerView;
        if (previewPlayerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("previewPlayerView");
        }

        // The activity receives preview events as the PreviewListener; onDestroy removes this
        // link.
        previewPlayerView.setListener(this);

        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.recyclerView);

        SoundPackAdapter adapter = new SoundPackAdapter(this, this, soundPack);
        this.adapter = adapter;

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.findViewById(R.id.btnClose).setOnClickListener(new ActionClickListener(11, this));
        StorePresenter storePresenter = new StorePresenter();
        this.presenter = storePresenter;
        // The presenter is wired by plain field assignment; activity is set first so the
        // setLoading call below finds it.
        storePresenter.activity = this;
        storePresenter.mediaPlayer = new MediaPlayer();
        MediaPlayer player = storePresenter.mediaPlayer;
        // Content type 2 is AudioAttributes.CONTENT_TYPE_MUSIC.
        player.setAudioAttributes((new AudioAttributes.Builder()).setContentType(2).build());
        if (storePresenter.activity != null) {
            StoreActivity curActivity = storePresenter.activity;
            // Shows the progress bar and hides the error text before the request starts.
            curActivity.setLoading(true);

        }

        // The source is built in steps around repository.api.getSoundPacks(); the repository is
        // also handed to the DelegatingCallback and BackgroundTask stages.
        com.zallatix.backtrackit.data.ApiResponseCache repository = storePresenter.dataRepository;
        D7.i_2 storedPacks = new D7.i_2(repository.api.getSoundPacks());
        DelegatingCallback delegatingCallback = new DelegatingCallback(10, repository);
        e_2 localSource = new F7.c_2(storedPacks, delegatingCallback, 1).e();
        BackgroundTask backgroundTask = new BackgroundTask(7, repository);
        E7.d_2 combined = e_2.a(new E7.j(backgroundTask), localSource);
        DataCallbacks dataCallbacks = new DataCallbacks(2);
        e_2 source = new E7.h_2(combined, dataCallbacks, 0).h(L7.e_2.b).d(u7.b_2.a(), false, t7.c_2.a_3);
        // Two of the observer's three handlers wrap the presenter, and the third wraps
        // CallbackHandlers(7).
        f_2 observer = new f_2(new ActivityHolder(26, new ActionFunction(9, storePresenter)), new ActivityHolder(27, new CallbackHandlers(7)), new ActivityHolder(28, storePresenter));

        // Subscribing starts the request. The observer is also stored in the presenter's
        // subscriberCache, and onDestroy calls subscriberCache.dispose() before dropping the activity
        // reference.
        source.f(observer);
        storePresenter.subscriberCache.add(observer);

    }

    /**
     * The progress bar is VISIBLE while loading and GONE otherwise, and the error text is hidden
     * in both cases, so an earlier error disappears whenever loading starts or ends.
     */
    public final void setLoading(boolean isLoading) {
        ProgressBar pBar = this.progressBar;
        if (this.progressBar != null) {
            pBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        }
        this.errorTextView.setVisibility(View.GONE);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        StorePresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        // Disposing first means no stored observer handler runs after presenter.activity is set to
        // null below.
        presenter.subscriberCache.dispose();

        presenter.activity = (StoreActivity) null;
        try {
            MediaPlayer player = presenter.mediaPlayer;
            if (player != null) {
                // stop() throws IllegalStateException when the player is in a state where stopping
                // is not allowed; catching it here lets release() still run.
                try {
                    player.stop();
                } catch (IllegalStateException stopException) {
                    stopException.printStackTrace();
                }
            }
            MediaPlayer playerToRelease = presenter.mediaPlayer;
            if (playerToRelease != null) {
                playerToRelease.release();
            }
            // Nulling the field makes the presenter see no player once the activity is gone.
            presenter.mediaPlayer = null;
        } catch (Exception exception) {
            Exception it = exception;
            it.printStackTrace();
        }

        PreviewPlayerView previewPlayerView =
                this.previewPlayerView;

        if (previewPlayerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("previewPlayerView");
        }

        // Drops the view's reference to this activity.
        previewPlayerView.setListener((PreviewListener) null);
    }

    @Override
    public final void onStart() {
        super.onStart();
        EventBus
                eventBus = EventBus.getDefault();
        StorePresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        // EventBus rejects double registration, so the presenter is registered only if it is not
        // yet present; onStart follows onCreate, where presenter is assigned.
        if (!eventBus.isRegistered(presenter)) {
            EventBus
                    defaultBus = EventBus.getDefault();
            StorePresenter
                    presenter1 = this.presenter;
            if (presenter1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            }
            defaultBus.register(presenter1);
        }

    }

    @Override
    public final void onStop() {
        super.onStop();
        EventBus
                eventBus = EventBus.getDefault();
        StorePresenter
                presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        // Unregistering in onStop keeps events from reaching the presenter while the screen is not
        // visible; onStart registers it again.
        if (eventBus.isRegistered(presenter)) {
            eventBus = EventBus.getDefault();
            presenter = this.presenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
            }
            eventBus.unregister(presenter);
        }

    }

    /**
     * Only starts the view's 400 ms slide-out animation; the view's visibility is not changed
     * here.
     */
    public final void hidePreviewPlayer() {
        PreviewPlayerView previewPlayerView = this.previewPlayerView;
        if (this.previewPlayerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("previewPlayerView");
        }
        Animation animation = previewPlayerView.animHide;
        if (animation == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animHide");
        }

        previewPlayerView.startAnimation(animation);

    }
}
