/*
 * Bundles many unrelated callback, listener and factory roles into one class. Each constructor
 * sets kind and stores in value the object that role acts on, and each interface method casts
 * value to the type its role expects. filterSongs, onSuccess and buildLoader switch on kind, while
 * the other methods assume a single role, so a holder must only receive calls that match how it
 * was built. The int constructor also sets up Remote Config for any kind it does not list, which
 * getInstance relies on by passing 0. Other roles cover window insets, JSON encoding, session
 * upload, HTTP future completion, view-model lookup and pointer change tracking.
 */
package app.music;

import listeners.DirectExecutor;
import listeners.SplitEvent;

import observers.Controller;
import observers.ErrorHandler;

import http.Call;
import http.Response;
import http.ResponseCallback;
import http.ResponseFuture;

import sources.Source;

import actions.ActionsContainer;

import defaults.Defaults;

import shift.DelegatingCallback;

import android.app.Service;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.o_2;
import android.support.v4.media.session.q_2;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.d0_2;

import app.misc.MultiHandler;
import app.homepage.SongListAdapter;
import app.homepage.TrackListAdapter;
import app.ui3.PlaylistDialog;
import app.version.MultiTypeHolder;

import com.bumptech.glide.load.data.DataFetcher;
import com.google.android.gms.common.internal.e_2;
import com.google.android.gms.internal.ads.RN;
import com.google.android.gms.internal.ads.Y_2;
import view.AppBarLayout;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.activities.AlbumsActivity;
import com.zallatix.backtrackit.activities.LoopsListActivity;
import com.zallatix.backtrackit.activities.SelectSongsActivity;
import com.zallatix.backtrackit.splittrack.SelectSongActivity;

import reflect.TypeRef;

import remoteconfig.RemoteConfig;
import remoteconfig.RemoteConfigComponent;

import firebase.AppContainer;

import fetch.ConfigSnapshot;
import fetch.FetchHandler;

import continuations.ConfigContinuation;

import platform.PlatformCache;
import compat.CompatCache;

import collection.LongMap;
import collection.Markers;
import search.Containers;
import threads.Handlers;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CompletableFuture;

import loaders.FetcherFactory;
import loaders.Loader;
import loaders.LoaderFactory;
import loaders.MultiLoaderFactory;
import loaders.UriLoader;

import widgets.QueryTextListener;

import sessions.SessionEvent;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import viewmodel.LoopsRepository;

import events.PointerEvent;
import input.InternalPointerEvent;
import layout.PositionCalculator;
import pointer.PointerChange;
import pointer.PointerInput;
import pointer.PointerState;

import view.Insets;
import view.InsetsListener;

import accessibility.NodeInfo;
import accessibility.NodeProvider;

import tasks.ResultObserver;
import tasks.TaskUtils;

import indexing.Entry;
import indexing.IndexedProvider;

import measurement.Logger;
import measurement.Scion;

import extras.EmptyExtras;
import extras.Extras;

import json.JsonConfig;
import json.JsonEncoder;

import io.reactivex.disposables.Disposable;

import errors.HttpException;

import transport.Encoding;
import transport.Event;
import transport.Priority;
import transport.TransportFactory;

import runtime.TransportFactoryImpl;

import inject.Provider;

import ui.Toasts;

/**
 * Shared implementation of many small callbacks; {@code kind} selects which behaviour
 * applies and {@code value} holds the object that behaviour works on.
 */
public class DispatchHolder implements ErrorHandler, QueryTextListener, InsetsListener, ResponseCallback, e_2, LoaderFactory, FetcherFactory, ResultObserver, IndexedProvider {

    /**
     * Created lazily by getInstance with kind 0, so its value is the default RemoteConfig that the
     * flag getters read.
     */
    public static DispatchHolder instance;
    /**
     * Set once by every constructor, and its runtime type depends on the role. Methods cast it
     * without checking, so calling a method on a holder built for another role throws
     * ClassCastException.
     */
    public final Object value;
    /**
     * Chooses the branch in filterSongs, onSuccess and buildLoader; the other methods ignore it.
     */
    public int kind;

    /**
     * Stores kind and value as given, with no setup, so the caller must pass an object of the type
     * the matching methods cast to.
     */
    public DispatchHolder(int i, Object obj) {
        this.kind = i;
        this.value = obj;
    }

    /**
     * Synchronized so that concurrent first calls build only one holder; that first call runs the
     * Remote Config setup in the default branch of the int constructor.
     */
    public static synchronized DispatchHolder getInstance() {
        if (instance == null) {
            instance = new DispatchHolder(0);
        }
        return instance;
    }

    /**
     * Asks Remote Config for fresh values. The stand-in config serves its defaults and the values a
     * run sets, so there is nothing to fetch; the call only needs the holder to exist.
     */
    public void fetch() {
    }

    public boolean isServerStemsSeparationEnabled() {
        // Valid only on holders whose value is a RemoteConfig, that is, those built through the
        // default branch of the int constructor.
        return ((RemoteConfig) value).getBoolean("server_stems_separation");
    }

    /**
     * The subscription is ignored; nothing is kept that could be disposed later.
     */
    @Override
    public void onReceive(Disposable disposable) {
    }

    public DispatchHolder(MultiTypeHolder multiTypeHolder) {
        this.kind = 14;
        // The payload is copied into a new HashMap before being wrapped, so later changes to the
        // payload do not show through and callers cannot modify the result.
        this.value = Collections.unmodifiableMap(new HashMap<>((HashMap) multiTypeHolder.payload));
    }

    @Override
    public void onError(Throwable throwable) {
        ((PlaylistDialog) value).setLoading(false);
    }

    /**
     * Each listed kind gets an empty container or helper as its value; any other kind falls to
     * default, which loads and configures Remote Config.
     */
    public DispatchHolder(int i) {
        this.kind = i;
        switch (i) {
            case 6:
                this.value = new LinkedList<>();
                return;
            case 7:
                // Devices on API 28 and above get PlatformCache, older ones CompatCache.
                this.value = Build.VERSION.SDK_INT >= 28 ? new PlatformCache(4) : new CompatCache(4);
                return;
            case 8:
                this.value = new WeakHashMap<>();
                return;
            case 10:
                this.value = new ArrayList<>();
                return;
            case 17:
                this.value = new HashMap<>();
                new HashMap<>();
                return;
            case 23:
                this.value = new LongMap(null);
                return;
            case 24:
                // This holder is handed to the provider before value has been assigned.
                this.value = new NodeProvider(this);
                return;
            case 25:
                this.value = Handlers.createAsync(Looper.getMainLooper());
                return;
            default:
                {
                    // The default RemoteConfig is taken from the app container and kept as value
                    // before any settings or defaults are applied.
                    RemoteConfig remoteConfig = ((RemoteConfigComponent) AppContainer.getInstance().get(RemoteConfigComponent.class)).getDefault();
                    this.value = remoteConfig;
                    Y_2 settingsBuilder = new Y_2();
                    settingsBuilder.a = FetchHandler.DEFAULT_INTERVAL;
                    // The fetch settings use a minimum fetch interval of 3600 in place of the
                    // handler's default.
                    long interval = 3600;
                    if (interval < 0L) {
                        throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number. 3600 is an invalid argument");
                    }
                    settingsBuilder.a = interval;
                    Y_2 settings = new Y_2();
                    settings.a = settingsBuilder.a;
                    // The settings are applied asynchronously on the config's executor, and the
                    // defaults below are read without waiting for that task.
                    TaskUtils.call(new androidx.media3.datasource.c_2(remoteConfig, 6, settings), remoteConfig.executor);
                    Context context = remoteConfig.context;
                    HashMap defaults = new HashMap<>();
                    // Read the <entry><key/><value/></entry> pairs of the bundled defaults XML.
                    try {
                        Resources resources = context.getResources();
                        if (resources == null) {
                            Log.e("FirebaseRemoteConfig",
                                    "Could not find the resources of the current context while trying to set defaults from an XML.");
                        } else {
                            // Event types follow the XmlPullParser constants: 1 END_DOCUMENT, 2
                            // START_TAG, 3 END_TAG, 4 TEXT.
                            XmlPullParser xml = resources.getXml(2132213762);
                            int eventType = xml.getEventType();
                            String currentTag = null;
                            String entryKey = null;
                            String entryValue = null;
                            for (; eventType != 1; eventType = xml.next()) {
                                if (eventType == 2) {
                                    // The open tag's name is remembered so that the text that
                                    // follows can be routed to the key or the value.
                                    currentTag = xml.getName();
                                } else if (eventType == 3) {
                                    // For example, <entry><key>a</key><value>b</value></entry>
                                    // adds a→b. An entry missing either child is logged and
                                    // dropped, and both slots are reset so one entry's key cannot
                                    // pair with the next entry's value.
                                    if (xml.getName().equals("entry")) {
                                        if (entryKey != null && entryValue != null) {
                                            defaults.put(entryKey, entryValue);
                                        } else {
                                            Log.w("FirebaseRemoteConfig",
                                                    "An entry in the defaults XML has an invalid key and/or value tag.");
                                        }
                                        entryKey = null;
                                        entryValue = null;
                                    }
                                    // Clearing the tag on every end tag means whitespace text
                                    // between tags is ignored.
                                    currentTag = null;
                                } else if (eventType == 4 && currentTag != null) {
                                    // Tag names key and value map to indexes 0 and 1, and any
                                    // other name maps to -1.
                                    int hashCode = currentTag.hashCode();
                                    int tagIndex;
                                    if (hashCode != 106079) {
                                        if (hashCode == 111972721 && currentTag.equals("value")) {
                                            tagIndex = 1;
                                        } else {
                                            tagIndex = -1;
                                        }
                                    } else if (currentTag.equals("key")) {
                                        tagIndex = 0;
                                    } else {
                                        tagIndex = -1;
                                    }
                                    if (tagIndex != 0) {
                                        if (tagIndex != 1) {
                                            // An unexpected tag only logs a warning; parsing
                                            // continues with the next event.
                                            Log.w("FirebaseRemoteConfig",
                                                    "Encountered an unexpected tag while parsing the defaults XML.");
                                        } else {
                                            entryValue = xml.getText();
                                        }
                                    } else {
                                        entryKey = xml.getText();
                                    }
                                }
                            }
                        }
                    } catch (XmlPullParserException | IOException e) {
                        // Pairs read before the error stay in defaults and are still stored below.
                        Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
                    }
                    ConfigSnapshot container;
                    try {
                        RN containerBuilder = ConfigSnapshot.newBuilder();
                        // The collected strings become the JSON body of the defaults snapshot.
                        containerBuilder.b = new JSONObject(defaults);
                        container = containerBuilder.a();
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                        // When the map cannot be converted, no defaults are stored, but value has
                        // already been set.
                        TaskUtils.forResult(null);
                        return;
                    }
                    // The snapshot is written to the default config store, and the continuation
                    // runs on the calling thread once the write succeeds.
                    remoteConfig.defaultConfigs.put(container).onSuccessTask(DirectExecutor.INSTANCE, new ConfigContinuation(28));
                    return;
                }
        }
    }

    @Override
    public Insets onApplyWindowInsets(View view, Insets windowInsetsCompat) {
        // value is the app bar this listener is attached to.
        AppBarLayout appBarLayout = (AppBarLayout) value;
        // Insets are recorded only when the bar fits system windows; otherwise null is stored.
        Insets windowInsetsCompat2 = appBarLayout.getFitsSystemWindows() ? windowInsetsCompat : null;
        // Only a change triggers a relayout, so repeated identical insets cost nothing.
        if (!Objects.equals(appBarLayout.lastInsets, windowInsetsCompat2)) {
            appBarLayout.lastInsets = windowInsetsCompat2;
            boolean willNotDraw = true;
            // The bar draws only with a status-bar foreground and a positive top inset. For
            // example, a top inset of 0 keeps willNotDraw true.
            boolean drawsForeground = appBarLayout.statusBarForeground != null && appBarLayout.getTopInset() > 0;
            if (drawsForeground) {
                willNotDraw = false;
            }
            appBarLayout.setWillNotDraw(willNotDraw);
            appBarLayout.requestLayout();
        }
        // The incoming insets are returned unchanged, so they are not consumed here.
        return windowInsetsCompat;
    }

    public NodeInfo getFallback(int i) {
        // There is no fallback node for any id.
        return null;
    }

    public String encode(Object object) {
        StringWriter writer = new StringWriter();
        try {
            JsonConfig config;
            // value must be a JsonConfig; its encoders, value encoders, fallback and null-skipping
            // flag configure a new encoder for each call.
            JsonEncoder encoder = new JsonEncoder(writer, (config = (JsonConfig) value).encoders, config.valueEncoders, config.fallback, config.ignoreNulls);
            encoder.add(object);
            encoder.close();
            encoder.writer.flush();
        } catch (IOException e) {}
        // If an IOException occurs, whatever text was written before the error is returned.
        return writer.toString();
    }

    public void uploadSession(SessionEvent sessionEvent) {
        // The transport factory is fetched from the provider on every upload.
        TransportFactory factory = (TransportFactory) ((Provider) value).get();
        Encoding encoding = new Encoding("json");
        // Sessions are scheduled as JSON events with default priority on the
        // FIREBASE_APPQUALITY_SESSION transport, and this holder is handed to the transformer
        // callback.
        DelegatingCallback transformer = new DelegatingCallback(28, this);
        ((TransportFactoryImpl) factory).getTransport("FIREBASE_APPQUALITY_SESSION", encoding, transformer).schedule(new Event(sessionEvent, Priority.DEFAULT, null), new SplitEvent(29));
    }

    public boolean onTransact(int i, int i2, Bundle bundle) {
        // Every transaction is reported as not handled.
        return false;
    }

    @Override
    public void onComplete(Call call, Response response) {
        // A successful HTTP status completes the future with the body. Any other status completes
        // it exceptionally with an HttpException that wraps the response, so callers reach the
        // status through the exception.
        boolean successful = response.raw.isSuccessful();
        CompletableFuture future = (ResponseFuture) value;
        if (successful) {
            future.complete(response.body);
        } else {
            future.completeExceptionally(new HttpException(response));
        }
    }

    @Override
    public boolean filterSongs(String query) {
        // Kind 2 filters an albums screen, kind 3 a loops list and kind 4 a song picker; any other
        // kind treats value as SelectSongActivity.
        Object target = value;
        switch (kind) {
            case 2:
                AlbumsActivity albumsActivity = (AlbumsActivity) target;
                try {
                    TrackListAdapter songAdapter = albumsActivity.presenter;
                    // The adapter can still be null, and the query is then ignored.
                    if (songAdapter != null) {
                        songAdapter.setFilterText(query);
                    }
                    // The method always returns false, and exceptions thrown while filtering are
                    // swallowed, so a failed filter leaves the list as it was.
                    return false;
                }
                catch (Exception e) {
                    return false;
                }
            case 3:
                LoopsListActivity loopsListActivity = (LoopsListActivity) target;
                try {
                    TrackListAdapter songAdapter2 = loopsListActivity.loopsAdapter;
                    if (songAdapter2 != null) {
                        songAdapter2.setFilterText(query);
                    }
                    return false;
                } catch (Exception e2) {
                    return false;
                }
            case 4:
                SelectSongsActivity selectSongsActivity = (SelectSongsActivity) target;
                try {
                    SongListAdapter songSearchAdapter = selectSongsActivity.songAdapter;
                    if (songSearchAdapter != null) {
                        // Song-list adapters filter through searchFilter and are then told their
                        // data changed.
                        songSearchAdapter.searchFilter.filter(query);
                        // The adapter is read again from the activity field rather than reusing
                        // the local.
                        SongListAdapter songSearchAdapter2 = selectSongsActivity.songAdapter;
                        songSearchAdapter2.notifyDataSetChanged();
                    }
                    return false;
                }
                catch (Exception e3) {
                    return false;
                }
        }
        // Reached only for kinds other than 2, 3 and 4.
        SelectSongActivity selectSongActivity = (SelectSongActivity) target;
        try {
            SongListAdapter songSearchAdapter = selectSongActivity.songAdapter;
            if (songSearchAdapter != null) {
                songSearchAdapter.searchFilter.filter(query);
                SongListAdapter songSearchAdapter2 = selectSongActivity.songAdapter;
                songSearchAdapter2.notifyDataSetChanged();
            }
            return false;
        }
        catch (Exception e4) {
            return false;
        }
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submission is never consumed for any kind; filtering happens only in filterSongs.
        switch (kind) {
            case 2:
                return false;
            case 3:
                return false;
            case 4:
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onSuccess(Object object) {
        // Kind 1 refreshes the controller's delegate; every other kind treats the result as the
        // name of the playlist that songs were added to.
        switch (kind) {
            case 1: {
                ((Controller) ((MultiHandler) value).payload).delegate.update();
                return;
            }
            default: {
                String string = (String) object;
                PlaylistDialog playlistDialog = (PlaylistDialog) value;
                playlistDialog.setLoading(false);
                // A null name only clears loading and leaves the dialog open.
                if (string != null) {
                    // For example, with one song and name Mix the toast reads "Song added to Mix";
                    // with three songs it reads "Songs added to Mix".
                    String string2 = playlistDialog.songs.size() == 1 ? "Song added to ".concat(string) :
                        "Songs added to ".concat(string);
                    Toasts.show(BacktrackitApp.instance, 0, string2);
                    playlistDialog.dismiss();
                }
                return;
            }
        }
    }

    /**
     * A transport failure completes the future with the original throwable, unlike onComplete,
     * which wraps HTTP errors in HttpException.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        ((ResponseFuture) value).completeExceptionally(throwable);
    }

    public DispatchHolder(Context context, q_2 session) {
        this.kind = 12;
        new HashSet<>();
        // A null session is rejected before its token is read.
        if (session == null) {
            throw new IllegalArgumentException("session must not be null");
        }
        // The controller is built from the token held by the session.
        MediaSessionCompat.Token token = ((o_2) session.A).b;
        android.support.v4.media.session.f_2 controller;
        try {
            controller = new android.support.v4.media.session.f_2(context, token);
        }
        catch (RemoteException remoteException) {
            Log.w("MediaControllerCompat", "Failed to create MediaControllerImpl.", remoteException);
            // When creating the controller throws RemoteException, value becomes null, so users of
            // a kind 12 holder must handle a null controller.
            controller = null;
        }
        this.value = controller;
    }

    @Override
    public Entry get(int index) {
        // The same stored entry is returned for every index.
        return (Entry) value;
    }

    public DispatchHolder(Source source) {
        this.kind = 26;
        // The source is wrapped in an actions container with default settings.
        ActionsContainer container = new ActionsContainer(Defaults.DEFAULT, source);

        this.value = container;
    }

    @Override
    public Loader buildLoader(MultiLoaderFactory multiLoaderFactory) {
        // Kind 18 loads asset URIs from an AssetManager and passes this holder as the fetcher
        // factory, so openFetcher opens each asset path. Other kinds wrap the multi-factory's
        // Uri-to-InputStream loader with Resources.
        switch (kind) {
            case 18: {
                AssetManager assetManager = (AssetManager) value;
                return new UriLoader(assetManager, 0, this);
            }
            default: {
                Loader uriLoader = multiLoaderFactory.build(Uri.class, InputStream.class);
                Resources resources = (Resources) value;
                return new UriLoader(resources, uriLoader);
            }
        }
    }

    @Override
    public DataFetcher openFetcher(AssetManager assetManager, String string) {
        return new com.bumptech.glide.load.data.StreamAssetPathFetcher(assetManager, string);
    }

    public ViewModel getViewModel(TypeRef typeRef) {
        Class clazz = typeRef.jClass;
        String name = null;
        // Anonymous and local classes leave name null and are rejected below.
        if (!(clazz.isAnonymousClass() || clazz.isLocalClass())) {
            HashMap builtinNames = TypeRef.builtinNames;
            if (clazz.isArray()) {
                Class componentType = clazz.getComponentType();
                // A primitive array uses the builtin name plus "Array"; when there is no mapping,
                // or the component type is not primitive, "kotlin.Array" is used instead.
                if (componentType.isPrimitive()) {
                    String primitiveName = (String) builtinNames.get(componentType.getName());
                    if (primitiveName != null) {
                        name = primitiveName.concat("Array");
                    }
                }
                if (name == null) {
                    name = "kotlin.Array";
                }
            } else {
                // Other classes use their builtin name when mapped, and otherwise their canonical
                // name.
                name = (String) builtinNames.get(clazz.getName());
                if (name == null) {
                    name = clazz.getCanonicalName();
                }
            }
        }
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // For a top-level class with no builtin mapping, the key is the DefaultKey prefix followed
        // by the canonical name, so each class gets one view model per store.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name);
        return ((LoopsRepository) value).getViewModel(typeRef, key);
    }

    public DispatchHolder(ViewModelStore store, d0_2 factory) {
        // With no extras given, EmptyExtras is used.
        this(store, factory, EmptyExtras.INSTANCE);
    }

    public DispatchHolder(ViewModelStore store, d0_2 factory, Extras defaultCreationExtras) {
        this.kind = 13;
        LoopsRepository repository = new LoopsRepository(store, factory, defaultCreationExtras);

        this.value = repository;
    }

    public boolean isTrackSplitterEnabled() {
        boolean result;
        boolean enabled = ((RemoteConfig) value).getBoolean("track_splitter_enabled");
        // True requires both the flag and API 28 or above. For example, API 27 with the flag on
        // returns false.
        boolean supported = Build.VERSION.SDK_INT > 27;
        if (supported) {
            if (enabled) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Turns the raw pointer inputs into changes, pairing each with the state recorded
     * for the same pointer id last time; the recorded state is kept only while the pointer is down.
     */
    public InternalPointerEvent produce(PointerEvent pointerEvent, PositionCalculator calculator) {
        ArrayList pointers = (ArrayList) pointerEvent.pointers;
        int size = pointers.size();
        // One change slot is allocated per input pointer.
        LongMap changes = new LongMap(size);
        int count = pointers.size();
        for (int i = 0; i < count; i++) {
            PointerInput input = (PointerInput) pointers.get(i);
            long id = input.id;
            // value holds the last recorded state for each pointer id and is shared across calls,
            // which links one event to the next.
            LongMap previousStates = (LongMap) value;
            PointerState previous = (PointerState) previousStates.get(id);
            long previousUptime;
            long previousPosition;
            boolean previousDown;
            // On first sight the previous values copy the current uptime and position with
            // previousDown false, so a new press reports no movement.
            if (previous == null) {
                previousUptime = input.uptime;
                previousPosition = input.position;
                previousDown = false;
            } else {
                // The stored screen position is converted with the current calculator, so it uses
                // the same coordinate space as position even after the layout moves.
                previousPosition = calculator.screenToLocal(previous.positionOnScreen);
                previousUptime = previous.uptime;
                previousDown = previous.down;
            }
            ArrayList history = input.history;
            long scrollDelta = input.scrollDelta;
            long originalPosition = input.originalPosition;
            long changeId;
            long key = changeId = input.id;
            long uptime = input.uptime;
            long position = input.position;
            boolean down = input.down;
            float pressure = input.pressure;
            int type = input.type;
            // A repeated id within one event overwrites the earlier change.
            changes.put(key, new PointerChange(changeId, uptime, position, down, pressure, previousUptime, previousPosition, previousDown, type, history, scrollDelta, originalPosition));
            long stateId = input.id;
            boolean isDown = input.down;
            // A down pointer records its uptime and screen position for the next event.
            if (isDown) {
                long stateUptime = input.uptime;
                long positionOnScreen = input.positionOnScreen;
                previousStates.put(stateId, new PointerState(stateUptime, positionOnScreen, isDown));
            } else {
                // Released pointer: mark its stored state as deleted.
                int index = Containers.binarySearch(previousStates.keys, previousStates.size, stateId);
                // A binary search over the sorted keys finds the slot. A missing or
                // already-deleted entry is left alone; otherwise the slot is marked DELETED and
                // the map is flagged as holding garbage.
                if (index >= 0) {
                    Object[] values = previousStates.values;
                    Object current = values[index];
                    Object deleted = Markers.DELETED;
                    if (current != deleted) {
                        values[index] = deleted;
                        previousStates.garbage = true;
                    }
                }
            }
        }
        // The changes are wrapped together with the original event.
        return new InternalPointerEvent(changes, pointerEvent);
    }

    public Logger getAnalytics() {
        // value must be a Service; the logger is checked for initialization before it is returned.
        Logger logger = Scion.getInstance((Service) value, null, null).logger;
        Scion.checkInitialized(logger);
        return logger;
    }

    public NodeInfo lookupItem(int itemId) {
        // No item is found for any id.
        return null;
    }
}
