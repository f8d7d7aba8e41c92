/*
 * Routes many unrelated framework callbacks (menu clicks and submenus, window insets, Glide
 * loading and cache keys, Retrofit calls, Rx single results, WebView start-up timing, measurement
 * events and a tempo picker) through one class whose constructors fix a kind number and a payload
 * object. Each callback casts payload to the type it expects, so a handler works only for the
 * callbacks that match the object it was built with. The kind is read only by the int constructor,
 * onSubscribe, onError, onSuccess and buildLoader, where one method serves several uses. Playlist
 * results reach the view model's state flow through compare-and-set retry loops. The measurement
 * methods write a URI and its time to the service's prefs, and later read that time back.
 */
package app.handlers;

import app.misc.MultiHandler;

import app.playlist.PlaylistUiState;
import app.playlist.SongComparator;
import app.playlist.SongFilter;
import app.playlist.PlaylistViewModel;

import app.music.DispatchHolder;

import analytics.MessageHelper;

import kotlin.jvm.internal.Intrinsics;
import network.ApiClientBuilder;

import remoteconfig.RemoteConfig;

import converters.JsonConverterFactory;

import app.playlist.BpmGroups;

import kotlin.coroutines.Continuation;

import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

import events.EventListener;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function1;

import androidx.core.graphics.Insets;
import androidx.media3.common.PlaybackParameters;

import graphics.GraphicsHolder;

import okhttp3.OkHttpClient;

import insets.ApplyInsetsListener;
import insets.InsetsController;
import androidx.core.view.WindowInsetsCompat;
import views.LibraryFields;


import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import lifecycle.Initializer;
import lifecycle.InitializerExtras;

import loaders.ContextUriLoader;
import loaders.UriFetcherFactory;
import loaders.Loader;
import loaders.LoaderFactory;
import loaders.MultiLoaderFactory;
import loaders.ResourceOpener;
import loaders.UriLoader;

import measurement.ConfigFlag;
import measurement.ConfigFlags;
import measurement.MeasurementPrefs;
import measurement.MeasurementService;
import measurement.WorkerScheduler;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;

import com.google.android.material.internal.NavigationMenuPresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import nodes.Node;

import com.bumptech.glide.load.Option.CacheKeyUpdater;

import kotlin.ResultKt;

import io.reactivex.SingleObserver;

import startup.BlockingLocation;

import storage.ContextStore;

import vectors.ObjectVector;

import webkit.StartUpResult;

import androidx.appcompat.view.menu.BaseMenuPresenter;
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener;
import widget.QueryTextListener;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.J_2;

import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.q0_2;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.shawnlin.numberpicker.NumberPicker;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.activities.ArtistsActivity;
import com.zallatix.backtrackit.activities.PlaylistsActivity;
import com.zallatix.backtrackit.activities.drummer.DrummerActivity;
import com.zallatix.backtrackit.objects.SongFile;

import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Shared implementation of several callback interfaces; {@code kind} selects the behaviour
 * and {@code payload} holds the object it works on.
 */
public final class MultiTypeHandler implements Initializer, OnMenuItemClickListener, SingleObserver,
        Callback, ApplyInsetsListener, QueryTextListener, LoaderFactory, ResourceOpener,
        UriFetcherFactory, MenuPresenter.Callback, CacheKeyUpdater, StartUpResult,
        NumberPicker.OnValueChangeListener {
    /**
     * Shared instance, created on the first getInstance call and returned by every later one.
     */
    public static MultiTypeHandler debounce;
    /**
     * Picks the behaviour where one interface method serves several uses; see the switches in the
     * int constructor, onSubscribe, onError, onSuccess and buildLoader.
     */
    public final int kind;
    /**
     * Every callback works on this object and casts it to the type it needs, so calling a callback
     * on a handler built for another kind fails with ClassCastException.
     */
    public final Object payload;

    /**
     * Generic constructor: the caller must pair the kind with a payload of the type that the
     * intended callbacks cast to.
     */
    public MultiTypeHandler(int mode, Object state) {
        this.kind = mode;
        this.payload = state;
    }

    public MultiTypeHandler(int i) {
        this.kind = i;
        // Kinds 5, 9, 13 and 19 get a fresh empty holder. Every other kind, including kind 0 from
        // getInstance, builds the network client instead.
        switch (i) {
            case 5:
                this.payload = new ObjectVector(new Node[16]);
                return;
            case 9: {
                SparseArray array = new SparseArray<>(10);
                this.payload = array;
                return;
            }
            case 13:
                this.payload = new GraphicsHolder();
                return;
            case 19:
                // Exactly four bytes, one int, which update reuses for every value it hashes.
                this.payload = ByteBuffer.allocate(4);
                return;
            default: {
                // The base URL is read from the remote config key track_splitter_url once, at
                // construction, so a later config change does not reach this client.
                String trackSplitterUrl = ((RemoteConfig) DispatchHolder.getInstance().value).getString("track_splitter_url");
                OkHttpClient client = BacktrackitApp.httpClient;
                ApiClientBuilder builder = new ApiClientBuilder(2);
                builder.baseUrl(trackSplitterUrl);
                Gson gson = new Gson();
                JsonConverterFactory converter = new JsonConverterFactory(gson);
                ((ArrayList) builder.converterFactories).add(converter);
                // If the app-wide HTTP client has not been set yet, this throws
                // NullPointerException with the message client == null, so the client must be
                // initialised before this branch runs.
                Objects.requireNonNull(client, "client == null");
                builder.client = client;
                this.payload = builder.build();
                return;
            }
        }
    }

    /**
     * A billing request of the given kind (5: querying the purchases): payload holds the client
     * and the listener its answer goes to.
     */
    public MultiTypeHandler(com.android.billingclient.api.BillingClientImpl client, int kind, Object listener) {
        // Index 0 of the array holds the client and index 1 holds the listener.
        this.kind = kind;
        this.payload = new Object[]{client, listener};
    }

    public MultiTypeHandler(Context context) {
        // Kind 14 keeps a ContextStore built around the given context.
        this.kind = 14;
        ContextStore store = new ContextStore(context);
        this.payload = store;
    }

    public MultiTypeHandler(Function1 f) {
        // Kind 1: create passes its extras to this function and returns whatever the function
        // returns.
        this.kind = 1;
        this.payload = f;
    }

    public MultiTypeHandler(View navView) {
        this.kind = 20;
        // On API level 30 and above the view is wrapped in an InsetsController. Older levels use a
        // MultiHandler. Both are built with mode 19 around the same view.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsController controller = new InsetsController(19, navView);
            controller.view = navView;
            this.payload = controller;
        } else {
            this.payload = new MultiHandler(19, navView);
        }
    }

    public MultiTypeHandler(WebViewStartUpResultBoundaryInterface wvsurbi) {
        // Kind 21: payload is the WebView start-up result that getTotalTimeInUiThreadMillis reads.
        this.kind = 21;
        this.payload = wvsurbi;
        List<Throwable> es = wvsurbi.getBlockingStartUpLocations();
        List<BlockingLocation> list = new ArrayList<>();
        for (Throwable e : es) {
            list.add(new BlockingLocation());
        }
    }

    /**
     * Synchronized, so concurrent first calls create only one kind-0 instance.
     */
    public static synchronized MultiTypeHandler getInstance() {
        if (debounce == null) {
            debounce = new MultiTypeHandler(0);
        }
        return debounce;
    }

    private void ignoreEvent(Disposable disposable) {}

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean closeAll) {
        // Closing a submenu first closes its whole root menu. Then the presenter's own callback,
        // if it has one, is told about the close.
        if (menu instanceof SubMenuBuilder) {
            ((SubMenuBuilder) menu).getRootMenu().close(false);
        }
        MenuPresenter.Callback callback = ((BaseMenuPresenter) payload).getCallback();
        if (callback != null) {
            callback.onCloseMenu(menu, closeAll);
        }
    }

    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest digest) {
        // A null value leaves the digest untouched. Otherwise the key bytes come first, then the
        // value as four big-endian bytes; for example, 7 adds 00 00 00 07.
        Integer integer = (Integer) value;
        if (integer != null) {
            digest.update(keyBytes);
            // All calls share the buffer, so the lock stops one thread from rewinding or
            // overwriting it while another reads its array.
            synchronized ((ByteBuffer) payload) {
                ((Buffer) (ByteBuffer) payload).position(0);
                digest.update(((ByteBuffer) payload).putInt(integer.intValue()).array());
            }
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Kind 4 ignores the subscription. Every other kind adds the disposable to the view
        // model's loader, which then holds it.
        switch (this.kind) {
            case 4:
                break;
            default: {
                PlaylistViewModel viewModel = (PlaylistViewModel) payload;
                viewModel.loader.add(disposable);
                break;
            }
        }
    }

    @Override
    public Object open(int resourceId, Resources.Theme theme, Resources resources) {
        // The theme is not used. The resource opens as a raw stream, which the caller must close.
        return resources.openRawResource(resourceId);
    }

    @Override
    public Object create(InitializerExtras extras) {
        return ((Function1) payload).invoke(extras);
    }

    @Override
    public WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets) {
        // Payload must be the NavigationView itself. Its insets Rect, read and written through
        // LibraryFields, is created on first use and then overwritten with the current system
        // window insets.
        NavigationView navigationView = (NavigationView) payload;
        if (LibraryFields.get(navigationView, "insets") == null) {
            LibraryFields.set(navigationView, "insets", new Rect());
        }
        ((Rect) LibraryFields.get(navigationView, "insets")).set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        // NavigationView.onInsetsChanged: the menu presenter takes the top and bottom insets.
        ((NavigationMenuPresenter) LibraryFields.get(navigationView, "presenter")).dispatchApplyWindowInsets(insets);
        WindowInsetsCompat impl = insets;
        // Drawing stays off when the insets are all zero or there is no inset foreground, since
        // then there is nothing to paint over the insets.
        navigationView.setWillNotDraw(impl.getSystemWindowInsets().equals(Insets.NONE) || LibraryFields.get(navigationView, "insetForeground") == null);
        navigationView.postInvalidateOnAnimation();
        // Returning consumed insets stops them from reaching child views.
        return impl.consumeSystemWindowInsets();
    }

    @Override
    public void close(Object data) throws IOException {
        ((InputStream) data).close();
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public Long getTotalTimeInUiThreadMillis() {
        // Delegates to the boundary object kept by the kind-21 constructor.
        return ((WebViewStartUpResultBoundaryInterface) payload).getTotalTimeInUiThreadMillis();
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        BaseMenuPresenter presenter = (BaseMenuPresenter) payload;
        // Returns false for the presenter's own top-level menu. For a real submenu it first
        // records the submenu item's id in mOpenSubMenuId, then lets the callback decide, and
        // returns false when there is no callback.
        if (subMenu == LibraryFields.get(presenter, "mMenu")) {
            return false;
        }
        LibraryFields.set(presenter, "mOpenSubMenuId", ((SubMenuBuilder) subMenu).getItem().getItemId());
        MenuPresenter.Callback callback = presenter.getCallback();
        return callback != null ? callback.onOpenSubMenu(subMenu) : false;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        // isSuccessful means a 2xx status. The body, which may be null, resumes the continuation
        // as a success. Any other status resumes it with an HttpException that carries the
        // response.
        boolean isSuccessful = response.isSuccessful();
        Continuation subject2 = (Continuation) this.payload;
        if (isSuccessful) {
            subject2.resumeWith(response.body());
        } else {
            HttpException failure = new HttpException(response);
            subject2.resumeWith(ResultKt.createFailure(failure));
        }
    }

    public GraphicsHolder getGraphicsHolder() {
        return (GraphicsHolder) this.payload;
    }

    public void registerListener(EventListener listener) {
        // Payload must be an m0_2. Registration is keyed by equals against the first element of
        // each stored pair.
        m0_2 service = (m0_2) payload;
        ArrayList listeners = service.e;
        l0_2 wrapper;
        synchronized (listeners) {
            // The duplicate check and the insert happen under one lock, so two threads cannot both
            // register the same listener.
            for (int i = 0; i < service.e.size(); i++) {
                if (listener.equals(((Pair) service.e.get(i)).first)) {
                    Log.w(service.a, "OnEventListener already registered.");
                    return;
                }
            }
            wrapper = new l0_2(listener);
            service.e.add(new Pair(listener, wrapper));
        }
        // Direct registration is tried only when service.h is set. If h is null, or the call
        // throws one of the caught exceptions, the wrapper is passed inside a q0_2 to service.e
        // instead.
        if (service.h != null) {
            try {
                service.h.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException
                     | IllegalStateException | NetworkOnMainThreadException
                     | NullPointerException | SecurityException
                     | UnsupportedOperationException e) {
                Log.w(service.a, "Failed to register event listener on " +
                        "calling thread. Trying again on the dynamite thread.");
            }
        }
        service.e(new q0_2(service, wrapper, 3));
    }

    @Override
    public DataFetcher buildFetcher(Uri uri) {
        // Payload must be the ContentResolver used to open each Uri as a stream.
        return new StreamLocalUriFetcher((ContentResolver) payload, uri);
    }

    // Stores the name and parameters as a URI together with the current time.
    public void storeUri(String eventName, Bundle params) {
        MeasurementService service = (MeasurementService) payload;
        WorkerScheduler scheduler = service.scheduler;
        MeasurementService.ensureActive(scheduler);
        scheduler.checkOnWorkerThread();
        // Both scheduler checks run before any prefs access, and a suspended service stores
        // nothing.
        if (!service.isSuspended()) {
            String uri;
            // An empty bundle yields no URI, so nothing is written and any earlier URI and time
            // stay. For example, event open with src=home gives open?src=home, and an empty event
            // name uses the path auto.
            if (params.isEmpty()) {
                uri = null;
            } else {
                String path = eventName.isEmpty() ? "auto" : eventName;
                Uri.Builder builder = new Uri.Builder();
                builder.path(path);
                for (String key : params.keySet()) {
                    builder.appendQueryParameter(key, params.getString(key));
                }
                uri = builder.build().toString();
            }
            if (!TextUtils.isEmpty(uri)) {
                MeasurementPrefs prefs = service.prefs;
                MeasurementService.ensureInitialized(prefs);
                // The URI is written before its time, but hasStoredUri and isStoredUriExpired read
                // only the time.
                prefs.lastUri.set(uri);
                MeasurementService.ensureInitialized(prefs);
                long currentTimeMillis = System.currentTimeMillis();
                prefs.lastUriTime.set(currentTimeMillis);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        Object target = this.payload;
        switch (this.kind) {
            // Kind 4: the playlists screen only stops its loading indicator. Every other kind
            // updates the view model's state.
            case 4: {
                int i = 0;
                ((PlaylistsActivity) target).setLoading(false);
                return;
            }
            default: {
                Intrinsics.checkParameterIsNotNull(e, "e");
                MutableStateFlow state = ((PlaylistViewModel) target).state;
                // Compare-and-set loop: if another thread changed the state between getValue and
                // compareAndSet, the copy is rebuilt from the newer value and tried again.
                while (true) {
                    Object value = state.getValue();
                    PlaylistUiState it = (PlaylistUiState) value;
                    PlaylistUiState pl = PlaylistUiState.copy(it, null,
                            null, null, false, null,
                            false, false, false, 495);
                    if (state.compareAndSet(value, pl))
                        return;
                }
            }
        }
    }

    /** Kind 2: the drummer's tempo picker plays the picked tempo of bpmLabels. */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        DrummerActivity activity = (DrummerActivity) payload;
        activity.bpmRange = newVal;
        // newVal is an index into bpmLabels and is stored in bpmRange. Speed is the picked tempo
        // divided by the track's own tempo; for example, label 120 on a 100 bpm track plays at
        // 1.2x. A label that is not an integer throws NumberFormatException.
        activity.player.player.setPlaybackParameters(new PlaybackParameters(Integer.parseInt(activity.bpmLabels[newVal]) / (float) activity.track.bpm));
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return ((J_2) payload).b.z.onMenuItemSelected(0, item);
    }

    @Override
    public void onSuccess(Object result) {
        Object target = this.payload;
        switch (this.kind) {
            case 4: {
                // Kind 4: result is a song id. A non-null id reloads the playlists, and null shows
                // a message from a string resource.
                String songId = (String) result;
                int i = 0;
                PlaylistsActivity activity = (PlaylistsActivity) target;
                activity.setLoading(false);
                if (songId != null) {
                    activity.loadPlaylists();
                } else {
                    MessageHelper.show(activity, 0, activity.getString(2131951848));
                }
                return;
            }
            default: {
                ArrayList songs = (ArrayList) result;
                Intrinsics.checkParameterIsNotNull(songs, "songs");
                MutableStateFlow state = ((PlaylistViewModel) target).state;
                // The same retry loop as in onError, so sorting and grouping are redone on each
                // retry.
                while (true) {
                    Object value = state.getValue();
                    PlaylistUiState it = (PlaylistUiState) value;
                    PlaylistUiState pl = PlaylistUiState.copy(it, songs,
                            null, null, false, null, false, false,
                            false, 237);
                    // With BPM grouping on, the songs are sorted and only the first sorted song is
                    // checked. If the list is empty or that song's bpm is not above zero, groups
                    // and order become empty; otherwise both come from groupByBpm.
                    if (pl.bpmGrouping) {
                        SongComparator title = new SongComparator(2);
                        SongFilter filter = new SongFilter(1, title);
                        List hs = CollectionsKt.sortedWith(songs, filter);
                        if (hs.isEmpty() || !(((SongFile) hs.get(0)).bpm > 0)) {
                            pl = PlaylistUiState.copy(pl, null,
                                    MapsKt.emptyMap(), CollectionsKt.emptyList(), false,
                                    null, false, false, false, 435);
                        } else {
                            BpmGroups volume = PlaylistViewModel.groupByBpm(hs);
                            pl = PlaylistUiState.copy(pl, null, (Map) volume.groups,
                                    (List) volume.order, false, null, false,
                                    false, false, 499);
                        }
                    }
                    if (state.compareAndSet(value, pl))
                        return;
                }
            }
        }
    }

    public boolean hasStoredUri() {
        MeasurementPrefs prefs = ((MeasurementService) payload).prefs;
        MeasurementService.ensureInitialized(prefs);
        // A stored time above zero counts as a stored URI; zero means none.
        return prefs.lastUriTime.get() > 0L;
    }

    public boolean isStoredUriExpired() {
        if (!hasStoredUri()) {
            // Nothing stored counts as not expired.
            return false;
        }
        MeasurementService service = (MeasurementService) payload;
        long currentTimeMillis = System.currentTimeMillis();
        MeasurementPrefs prefs = service.prefs;
        MeasurementService.ensureInitialized(prefs);
        // Example: stored at 1,000 ms, now 5,000 ms and URI_EXPIRY 3,000 give an age of 4,000, so
        // the URI is expired. An age equal to the limit is not expired.
        long age = currentTimeMillis - prefs.lastUriTime.get();
        ConfigFlag expiry = ConfigFlags.URI_EXPIRY;
        return age > service.config.getLong(null, expiry);
    }

    @Override
    public void onFailure(Call call, Throwable e) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        // The throwable is wrapped as a failure result, so the suspended caller resumes by
        // throwing it.
        Object failure = ResultKt.createFailure(e);
        ((Continuation) payload).resumeWith(failure);
    }

    @Override
    public Loader buildLoader(MultiLoaderFactory factory) {
        // Kind 15 builds a ContextUriLoader from the Context payload, and every other kind builds
        // a UriLoader. Both receive this handler, and the factory argument is not used.
        switch (this.kind) {
            case 15:
                return new ContextUriLoader((Context) payload, this);
            default:
                return new UriLoader(this);
        }
    }

    @Override
    public boolean onQueryTextChange(String query) {
        ((ArtistsActivity) payload).onQueryTextChange(query);
        return false;
    }
}
