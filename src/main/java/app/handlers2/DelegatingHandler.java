/*
 * Packs many unrelated callback roles into one class: each instance holds one target object and an
 * int kind, and most interface methods cast target to the one type they need. The constructor used
 * fixes both target and kind. Methods that switch on kind (onSubscribe, onSuccess, onError,
 * buildLoader, applyWindowInsets) pick a branch per kind, while the rest assume a single target
 * type, so a caller must only invoke methods matching the instance's target or the cast throws
 * ClassCastException. The roles include reading big-endian bytes, building ContentInfo payloads,
 * delegating spring animation math, applying window insets, filling song, album and playlist
 * screens from RxJava single results, reporting profile install results and starting analytics
 * sessions. The static singleton and lastQuery are the only state shared between instances.
 */
package app.handlers2;

import analytics.AnalyticsHost;
import analytics.AnalyticsLog;
import analytics.AnalyticsPrefs;
import analytics.SessionTracker;

import animation.VectorAnimation;

import callbacks.KindCallback;

import config.SubscribeState;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import flow.Source;
import flow.SourceAdapter;
import flow.SourceHolder;

import imaging.ByteReader;
import imaging.EndOfDataException;

import com.zallatix.backtrackit.objects.TrackItem;

import listeners.LoadListener;

import loaders.DefaultFactory;
import loaders.FetcherFactory;
import loaders.Loader;
import loaders.LoaderFactory;
import loaders.MultiLoaderFactory;
import loaders.UriLoader;

import parcels.ParcelUtil;

import profiles.ProfileCallback;

import reflect.TypeHolder;

import remote.ServiceCall;

import rx.IntentUtils;

import services.ServiceClient;
import services.ServiceProxy;

import sqlite.HelperFactory;
import sqlite.OpenHelper;

import sqliteimpl.PlatformOpenHelper;

import tasks.TaskCompletion;
import tasks.TaskContinuation;
import tasks.TaskResult;

import units.PackedUnit;
import units.UnitKind;

import views.ContentBuilder;
import views.ContentPayload;
import views.InsetsListener;
import views.RootInsets;
import views.ViewCompat;
import views.LibraryFields;

import widgets.FitSystemWindowsHelper;
import widgets.QueryTextListener;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.B_2;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedSpringSpec;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.gms.common.internal.v_2;
import com.google.android.gms.internal.measurement.E_2;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.zallatix.backtrackit.activities.AlbumsActivity;
import com.zallatix.backtrackit.activities.SelectSongsActivity;
import com.zallatix.backtrackit.activities.songspage.SongsListActivity;
import com.zallatix.backtrackit.objects.Playlist;
import com.zallatix.backtrackit.objects.SongFile;
import com.zallatix.backtrackit.splittrack.SelectSongActivity;

import app.homepage.SongListAdapter;
import app.homepage.TrackListAdapter;
import app.media.BillingManager;
import app.ui3.PlaylistDialog;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Implementing every interface on one type lets a single object be passed wherever any of these
 * callbacks is expected; which methods work depends on what target holds.
 */
public final class DelegatingHandler
        implements TaskContinuation, SingleObserver, LoadListener, InsetsListener, QueryTextListener,
        SourceAdapter, ProfileCallback, ServiceCall, LoaderFactory, FetcherFactory,
        ByteReader, ContentBuilder, TypeHolder, HelperFactory, VectorAnimation {

    /**
     * Created lazily by getInstance with kind 0 and an empty ArrayList target, then handed to
     * every later caller of getInstance.
     */
    public static DelegatingHandler sharedInstance;
    /**
     * Static, so replaceSongs on any instance overwrites it for all of them; it is written under
     * the monitor of the list being replaced, not under a class-wide lock.
     */
    public static String lastQuery = "";
    /**
     * The one object every role works on; its runtime type must match the methods called, for
     * example a ByteBuffer for the read methods or a Parcel for writeByte and writeFloat2.
     */
    public Object target;
    // Selects which role this instance plays in the shared callback methods.
    public final int kind;

    // ---- constructors / instance factory ----

    public DelegatingHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 1 with the given list as target; replaceSongs casts target to ArrayList, so it needs an
     * ArrayList here.
     */
    public DelegatingHandler(List list) {
        this.kind = 1;
        this.target = list;
    }

    /**
     * Kind 24 leaves target null; every other kind starts with a fresh empty ArrayList, ready for
     * replaceSongs or onTaskDone.
     */
    public DelegatingHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 24:
                return;
            default:
                target = new ArrayList<>();
                return;
        }
    }

    public DelegatingHandler(ByteBuffer buffer) {
        this.kind = 20;
        this.target = buffer;
        // order() changes the passed buffer itself, so the caller's reference is big-endian
        // afterwards too; readUnsignedShort builds its value by hand in the same byte order.
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Kind 21: build and the three setters below all operate on this builder.
     */
    public DelegatingHandler(ClipData data, int source) {
        this.kind = 21;
        this.target = new ContentInfo.Builder(data, source);
    }

    /**
     * Kind 25: the spring spec created here backs getDurationNanos, compute, combine and mapValue.
     */
    public DelegatingHandler(float dampingRatio, float stiffness, AnimationVector threshold) {
        this.kind = 25;
        this.target = new VectorizedSpringSpec(dampingRatio, stiffness, threshold);
    }

    /**
     * Synchronized so that two threads calling it for the first time at once still create only one
     * instance.
     */
    public static synchronized DelegatingHandler getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new DelegatingHandler(0);
        }
        return sharedInstance;
    }

    private final void onSubscribeIgnored(Disposable cancelable) {
    }

    private final void onSubscribeSkipped(Disposable cancelable) {
    }

    /**
     * Precondition: target must be a Parcel, which only the (int, Object) constructor can supply.
     */
    public void writeByte(byte value) {
        ((Parcel) this.target).writeByte(value);
    }

    public void writeFloat2(float value) {
        ((Parcel) this.target).writeFloat(value);
    }

    /**
     * Returns false for every property id, including null.
     */
    @Override
    public boolean isUnsupported(String propertyId) {
        return false;
    }

    /**
     * Writes a one-byte type code, then the float value only when the packed type does not match
     * 0. The type is tested with UnitKind.matches against 0, 1L<<32 and 1L<<33, giving codes 0, 1
     * and 2. A type matching none of the three is written as code 0 but is still followed by its
     * float, because the second test only checks against 0.
     */
    public void writeTypedNumber(long value) {
        long number = PackedUnit.getType(value);
        int typeCode = 0;

        if (!UnitKind.matches(number, 0L)) {
            if (UnitKind.matches(number, 4294967296L)) {
                typeCode = 1;
            } else if (UnitKind.matches(number, 8589934592L)) {
                typeCode = 2;
            }
        }
        writeByte((byte) typeCode);

        if (!UnitKind.matches(PackedUnit.getType(value), 0L)) {
            writeFloat2(PackedUnit.getValue(value));
        }
    }

    /**
     * Replaces the contents of the target list with the songs of songsList and records query in
     * lastQuery, all while holding the list's monitor, so a reader that synchronizes on the same
     * list sees either the old or the new contents.
     */
    public void replaceSongs(String query, List songsList) {
        ArrayList<SongFile> songs = (ArrayList<SongFile>) target;

        synchronized (songs) {
            songs.clear();
            for (SongFile song : (List<SongFile>) songsList) {
                // Null entries are dropped, so a list of a, null, b becomes a, b.
                if (song != null)
                    songs.add(song);
            }
            lastQuery = query;
        }
    }

    /**
     * Builds a ContentInfo from whatever the setters have applied so far and wraps it, through
     * BillingManager, in a ContentPayload.
     */
    @Override
    public ContentPayload build() {
        ContentInfo.Builder builder = (ContentInfo.Builder) this.target;
        ContentInfo build = builder.build();
        return new ContentPayload(new BillingManager(build));
    }

    /**
     * This and the next two setters only change the builder; their values take effect at the next
     * build call.
     */
    @Override
    public void setExtras(Bundle bundle) {
        ((ContentInfo.Builder) target).setExtras(bundle);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        ((ContentInfo.Builder) target).setLinkUri(linkUri);
    }

    @Override
    public void setFlags(int flags) {
        ((ContentInfo.Builder) target).setFlags(flags);
    }

    /**
     * Kind 2 hands the Disposable to the albums activity's adapterHelper, and kind 18 stores it in
     * the activity's disposable field; kind 4 and every other kind ignore it.
     */
    @Override
    public void onSubscribe(Disposable callback) {
        switch (this.kind) {
            case 2:
                ((AlbumsActivity) target).adapterHelper.add(callback);
                return;
            case 4:
                return;
            case 18:
                ((SelectSongActivity) target).disposable = callback;
                // fall through
            default:
                return;
        }
    }

    /**
     * Passes the query to the current songs adapter if one exists yet and returns false in every
     * case; with a null adapter the query is simply dropped.
     */
    @Override
    public boolean filterSongs(String query) {
        SongsListActivity activity = (SongsListActivity) target;
        TrackListAdapter adapter = activity.songsAdapter;
        if (adapter != null)
            adapter.setFilterText(query);
        return false;
    }

    /**
     * Maps an install result code to its name, logs it and stores the code on the
     * ProfileInstallReceiver held in target. Codes 6 to 8 are logged as errors with resultObj cast
     * to Throwable, so for them resultObj must be a Throwable or null; every other code is logged
     * at debug level. An unlisted code such as 9 logs an empty message but is still stored.
     */
    @Override
    public void onResultReceived(int resultCode, Serializable resultObj) {
        String resultMessage = "";
        switch (resultCode) {
            case 1:
                resultMessage = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                resultMessage = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                resultMessage = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                resultMessage = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                resultMessage = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6: // RESULT_BASELINE_PROFILE_NOT_FOUND
            case 7: // RESULT_IO_EXCEPTION
            case 8: // RESULT_PARSE_EXCEPTION
                // The inner switch picks the name inside the shared 6 to 8 branch, so one Log.e
                // call covers all three codes.
                resultMessage = switch (resultCode) {
                    case 6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND";
                    case 7 -> "RESULT_IO_EXCEPTION";
                    case 8 -> "RESULT_PARSE_EXCEPTION";
                    default -> "";
                };
                Log.e("ProfileInstaller", resultMessage, (Throwable) resultObj);
                break;
            case 10:
                resultMessage = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                resultMessage = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // The debug line is skipped for 6 to 8 because those codes were already logged as errors
        // above.
        if (resultCode != 6 && resultCode != 7 && resultCode != 8)
            Log.d("ProfileInstaller", resultMessage);
        ((ProfileInstallReceiver) target).setResultCode(resultCode);
    }

    /**
     * Wraps the source in a new holder, registers a kind-9 KindCallback bound to that holder on
     * the source, and returns the holder; the callback is attached before the caller ever sees the
     * holder.
     */
    @Override
    public Object adapt(Source source) {
        SourceHolder holder = new SourceHolder(source);
        source.addCallback(new KindCallback(9, holder));
        return holder;
    }

    /**
     * Checks, in order, the callback, the Context held in target and the database name, throwing
     * IllegalArgumentException for the first one missing; an empty name fails the same way as
     * null. The returned helper has useNoBackupDirectory set to true.
     */
    @Override
    public OpenHelper createConfiguration(SubscribeState configuration) {
        v_2 callback = (v_2) configuration.callback;
        if (callback == null)
            throw new IllegalArgumentException("Must set a callback to create the configuration.");

        Context context = (Context) target;
        if (context == null)
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");

        String name = (String) configuration.name;
        if (TextUtils.isEmpty(name))
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        // The intermediate SubscribeState fixes the no-backup flag, and its fields are then read
        // back as the helper's constructor arguments.
        SubscribeState result = new SubscribeState(context, name, callback, true);
        return new PlatformOpenHelper(
                (Context) result.context,
                (String) result.name,
                (v_2) result.callback,
                result.useNoBackupDirectory);

    };

    /**
     * Sends target as the single argument of one transaction: the interface token, then an int 1
     * followed by the payload's parcel form, or an int 0 when target is null. transact is called
     * with code 1, no reply parcel and flags 1.
     */
    @Override
    public void invokeService(Object service, Object callback) throws RemoteException {
        com.google.android.gms.common.internal.f_2 client = (ServiceClient) service;
        TaskCompletion listener = (TaskCompletion) callback;

        E_2 proxy = (ServiceProxy) client.getService();
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(proxy.B);
        int marker = ParcelUtil.marker;
        com.google.android.gms.common.internal.q_2 payload = (com.google.android.gms.common.internal.q_2) this.target;
        if (payload == null) {
            obtain.writeInt(0);
        } else {
            obtain.writeInt(1);
            payload.writeToParcel(obtain, 0);
        }
        try {
            proxy.A.transact(1, obtain, null, 1);
        } finally {
            // Recycling in finally returns the parcel even when transact throws; the exception
            // then propagates and setResult is never reached.
            obtain.recycle();
        }
        // The listener completes with a null result only after transact has returned normally.
        listener.setResult(null);
    }

    /**
     * Hides the progress indicator of the screen matching kind: 2 for albums, 18 for the
     * single-song picker, 4 for the multi-song picker, and any other kind treats target as a
     * PlaylistDialog.
     */
    @Override
    public void onError(Throwable error) {
        switch (this.kind) {
            case 2:
                int albumFlags = 0;
                ((AlbumsActivity) this.target).setProgressVisible(false);
                break;
            case 18:
                String[] permissions = SelectSongActivity.PERMISSIONS;
                ((SelectSongActivity) this.target).setProgressVisible(false);
                break;
            case 4:
                int selectionMode = SelectSongsActivity.NO_SELECTION;
                ((SelectSongsActivity) this.target).setProgressVisible(false);
                break;
            default:
                ((PlaylistDialog) this.target).setProgressVisible(false);
        }
    }

    /**
     * Fills the screen matching kind with the loaded items, hiding its progress indicator in each
     * branch. The same kind-to-screen mapping as onError applies: 2 albums, 18 single-song picker,
     * 4 multi-song picker, anything else the playlist dialog.
     */
    @Override
    public void onSuccess(Object tracksObj) {
        int flag = 8;
        switch (this.kind) {
            case 2:
                List albums = (List) tracksObj;
                int albumFlags = 0;
                AlbumsActivity albumsActivity = (AlbumsActivity) this.target;

                albumsActivity.setProgressVisible(false);
                ArrayList items = new ArrayList<>();

                // Each album is tagged with viewType 9 and copied into items, the list the new
                // adapter receives.
                for (int index = 0; index < albums.size(); index++) {
                    ((TrackItem) albums.get(index)).viewType = 9;
                    items.add((TrackItem) albums.get(index));
                }

                int count = albums.size();
                albumsActivity.setProgressVisible(false);
                // Label example: 0 albums gives an empty string, 1 gives "1 album", 5 gives "5
                // albums".
                if (count == 0) {
                    albumsActivity.C0().p("");
                } else if (count == 1) {
                    albumsActivity.C0().p("1 album");
                } else {
                    albumsActivity.C0().p(count + " albums");
                }

                TrackListAdapter adapter = new TrackListAdapter(items, albumsActivity, 0);
                albumsActivity.presenter = adapter;
                albumsActivity.recyclerView.setAdapter(adapter);
                // The empty view is shown only when no album was loaded; otherwise it receives the
                // value held in flag.
                albumsActivity.emptyView.setVisibility(items.size() == 0 ? View.VISIBLE : flag);
                items.size();
                break;

            case 18:
                List songs = (List) tracksObj;
                String[] permissions = SelectSongActivity.PERMISSIONS;
                SelectSongActivity act = (SelectSongActivity) this.target;
                act.setProgressVisible(false);
                act.setProgressVisible(false);
                // A null or empty result shows the empty view and leaves the activity's previous
                // songs and adapter in place.
                if (songs == null || songs.isEmpty()) {
                    act.emptyView.setVisibility(View.VISIBLE);
                    break;
                }
                act.songs = songs;
                // A fresh adapter is built on each success, with the activity as its third
                // argument and options hidden.
                act.songAdapter = new SongListAdapter(act, act.songs, act);
                act.songAdapter.showOptions = false;
                act.songList.setAdapter(act.songAdapter);
                break;
            case 4:
                ArrayList trackList = (ArrayList) tracksObj;
                int selectionMode = SelectSongsActivity.NO_SELECTION;

                SelectSongsActivity selectActivity = (SelectSongsActivity) this.target;
                selectActivity.setProgressVisible(false);
                selectActivity.setProgressVisible(false);
                // For a null or empty list only listContainer is made visible and no adapter is
                // installed.
                if (trackList == null || trackList.isEmpty()) {
                    selectActivity.listContainer.setVisibility(View.VISIBLE);
                    break;
                } else {
                    // The multi-select adapter reports to the activity through its listener field,
                    // with options hidden.
                    SongListAdapter songAdapter = new SongListAdapter(selectActivity, trackList, null);
                    selectActivity.songAdapter = songAdapter;
                    songAdapter.listener = selectActivity;
                    songAdapter.multiSelect = true;
                    songAdapter.showOptions = false;
                    selectActivity.songList.setAdapter(songAdapter);
                }
                break;
            default:
                PlaylistDialog dialog = (PlaylistDialog) this.target;
                ArrayList playlists = (ArrayList) tracksObj;
                dialog.setProgressVisible(false);
                // Each playlist has its more button turned off before it is displayed.
                if (playlists != null) {
                    Iterator iterator = playlists.iterator();
                    while (iterator.hasNext()) {
                        ((Playlist) iterator.next()).showMoreButton = false;
                    }
                }
                ArrayList shown = new ArrayList<>();
                shown.addAll(playlists);
                dialog.setProgressVisible(false);
                View emptyView = dialog.emptyView;
                // A non-empty copy gets a new adapter and a hidden empty view; an empty one only
                // shows the empty view and leaves the recycler's previous adapter.
                if (!shown.isEmpty()) {
                    TrackListAdapter playlistAdapter = new TrackListAdapter(shown, dialog, 0);
                    dialog.recyclerView.setAdapter(playlistAdapter);
                    if (shown.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                    }
                } else {
                    dialog.emptyView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Kind 16 builds an asset loader over the AssetManager target with this instance as its
     * fetcher factory, so openFetcher below creates its fetchers; any other kind expects a
     * Resources target and uses DefaultFactory.INSTANCE.
     */
    @Override
    public Loader buildLoader(MultiLoaderFactory registry) {
        switch (this.kind) {
            case 16:
                AssetManager assetManager = (AssetManager) this.target;
                return new UriLoader(assetManager, 0, this);
            default:
                DefaultFactory factory = DefaultFactory.INSTANCE;
                Resources resources = (Resources) this.target;
                return new UriLoader(resources, factory);
        }
    }

    /**
     * Opens a Glide stream fetcher for the given asset path; this is what the kind-16 loader calls
     * back into.
     */
    @Override
    public DataFetcher openFetcher(AssetManager resid, String parseBuilder) {
        return new StreamAssetPathFetcher(resid, parseBuilder);
    }

    @Override
    public void logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * The target list is copied first, so later changes to it do not reach the list passed to
     * IntentUtils.of.
     */
    @Override
    public Object onTaskDone(TaskResult task) {
        ArrayList list = new ArrayList<>();
        list.addAll((List) this.target);
        return IntentUtils.of(list);
    }

    /**
     * Copies up to i bytes from the buffer's position into the start of bytes and advances the
     * position. It returns -1 when nothing can be copied, both at the end of data and when i is 0;
     * for example, with 3 bytes left a request for 10 returns 3, and the next call returns -1.
     */
    @Override
    public int readBytes(int i, byte[] bytes) {
        ByteBuffer buffer = (ByteBuffer) this.target;
        int length = Math.min(i, buffer.remaining());
        if (length == 0)
            return -1;
        buffer.get(bytes, 0, length);
        return length;
    }

    @Override
    public long skipBytes(long l) {
        ByteBuffer buffer = (ByteBuffer) this.target;
        // The count is clamped to what remains, so skipping 100 with 40 bytes left moves to the
        // end and returns 40.
        int trimmed = (int) Math.min(buffer.remaining(), l);
        buffer.position(buffer.position() + trimmed);
        return trimmed;
    }

    @Override
    public short readUnsignedByte() throws EndOfDataException {
        ByteBuffer buffer = (ByteBuffer) this.target;
        // Checked up front so the caller sees EndOfDataException at the end of data rather than
        // the buffer's own exception.
        if (buffer.remaining() < 1)
            throw new EndOfDataException();
        // Masking with 255 turns the signed byte into 0 to 255; byte -1 becomes 255.
        return (short) (buffer.get() & 255);
    }

    @Override
    public int readUnsignedShort() throws EndOfDataException {
        // Java evaluates the left operand first, so the first byte read is the high byte: 0x12
        // then 0x34 give 0x1234, which is 4660. With only one byte left, that byte is consumed
        // before the exception is thrown.
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    /**
     * target must be a Type here, which only the (int, Object) constructor can set.
     */
    @Override
    public Type getType() {
        return (Type) this.target;
    }

    /**
     * This and the three methods below delegate to the spring spec from the float constructor:
     * compute returns the value at l nanoseconds, combine the end velocity, and mapValue the
     * velocity at l.
     */
    @Override
    public long getDurationNanos(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return ((VectorizedSpringSpec) this.target).getDurationNanos(initialValue, targetValue, initialVelocity);
    }

    @Override
    public boolean isInfinite() {
        return false;
    }

    @Override
    public AnimationVector compute(long l, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return ((VectorizedSpringSpec) this.target).getValueFromNanos(l, initialValue, targetValue, initialVelocity);
    }

    @Override
    public AnimationVector combine(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return ((VectorizedSpringSpec) target).getEndVelocity(initialValue, targetValue, initialVelocity);
    }

    @Override
    public AnimationVector mapValue(long l, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return ((VectorizedSpringSpec) target).getVelocityFromNanos(l, initialValue, targetValue, initialVelocity);
    }

    /**
     * Chooses one of three inset strategies by kind: 5 for a CollapsingToolbarLayout, 10 for the
     * B_2 target, and any other kind for a CoordinatorLayout.
     */
    @Override
    public WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        WindowInsetsCompat sysInsets;
        switch (this.kind) {
            case 5:
                sysInsets = windowInsetsCompat;
                CollapsingToolbarLayout col = (CollapsingToolbarLayout) this.target;
                WeakHashMap toolbarAnimators = ViewCompat.animatorMap;
                // When the layout does not fit system windows it records null, so later insets
                // there count as a change only once.
                if (!col.getFitsSystemWindows()) {
                    sysInsets = null;
                }
                // The stored value is compared and written by field name through LibraryFields,
                // and layout is requested only when it actually changed, so repeated identical
                // insets cost no layout pass.
                if (!Objects.equals(LibraryFields.get(col, "lastInsets"), sysInsets)) {
                    LibraryFields.set(col, "lastInsets", sysInsets);
                    col.requestLayout();
                }
                // Whether or not anything changed, the insets are returned with their system
                // window part consumed.
                WindowInsetsCompat consumed = windowInsetsCompat.consumeSystemWindowInsets();
                return consumed;
            case 10:
                // originalTop keeps the incoming top inset; adjustedTop starts equal to it and
                // drops to 0 when the top inset is to be consumed, and only a difference between
                // the two makes new insets below.
                int originalTop = windowInsetsCompat.getSystemWindowInsetTop();

                B_2 beta = (B_2) this.target;

                int adjustedTop = windowInsetsCompat.getSystemWindowInsetTop();
                View actionModeView = beta.U;
                boolean showGuard;
                // Only a view with margin params can be adjusted; otherwise showGuard is false and
                // the insets pass on unchanged apart from hiding the guard.
                if (actionModeView != null && actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams modeParams = (ViewGroup.MarginLayoutParams) beta.U.getLayoutParams();
                    boolean paramsChanged;
                    if (beta.U.isShown()) {
                        // The two rects are allocated on first use and reused on later calls.
                        if (beta.B0 == null) {
                            beta.B0 = new Rect();
                            beta.C0 = new Rect();
                        }

                        Rect insetsRect = beta.B0;
                        Rect localRect = beta.C0;
                        // insetsRect starts as the raw system insets and is then adjusted in place
                        // by computeFitSystemWindows on the ViewGroup in Z, which also writes
                        // localRect.
                        insetsRect.set(windowInsetsCompat.getSystemWindowInsetLeft(), windowInsetsCompat.getSystemWindowInsetTop(), windowInsetsCompat.getSystemWindowInsetRight(),
                                windowInsetsCompat.getSystemWindowInsetBottom());
                        ViewGroup subDecor = beta.Z;
                        if (Build.VERSION.SDK_INT >= 29) {
                            boolean initialized = FitSystemWindowsHelper.initialized;
                            androidx.appcompat.widget.ViewUtils.computeFitSystemWindows(subDecor, insetsRect, localRect);
                        } else {
                            // Older platforms reach the hidden View method through reflection, looked up once.
                            if (!FitSystemWindowsHelper.initialized) {
                                // The flag is set before the lookup, so a lookup that fails is not
                                // retried on later calls.
                                FitSystemWindowsHelper.initialized = true;
                                try {
                                    Class[] parameterTypes = {Rect.class, Rect.class};
                                    if (!(FitSystemWindowsHelper.computeMethod = View.class.getDeclaredMethod("computeFitSystemWindows", parameterTypes))
                                            .isAccessible()) {
                                        FitSystemWindowsHelper.computeMethod.setAccessible(true);
                                    }
                                } catch (NoSuchMethodException e) {
                                    Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                                }
                            }
                            Method computeMethod = FitSystemWindowsHelper.computeMethod;
                            // Without a method, or when invocation fails and is only logged,
                            // insetsRect keeps the raw insets.
                            if (computeMethod != null) {
                                try {
                                    computeMethod.invoke(subDecor, insetsRect, localRect);
                                } catch (Exception e) {
                                    Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
                                }
                            }
                        }
                        int top = insetsRect.top;
                        int left = insetsRect.left;
                        int right = insetsRect.right;
                        ViewGroup root = beta.Z;
                        WeakHashMap rootAnimators = ViewCompat.animatorMap;
                        WindowInsetsCompat rootInsets = RootInsets.get(root);
                        // The guard's side margins come from the root view's own insets, or 0 when
                        // it has none.
                        int rootLeft;
                        if (rootInsets == null) {
                            rootLeft = 0;
                        } else {
                            rootLeft = rootInsets.getSystemWindowInsetLeft();
                        }

                        int rootRight;
                        if (rootInsets == null) {
                            rootRight = 0;
                        } else {
                            rootRight = rootInsets.getSystemWindowInsetRight();
                        }

                        // Margins are written only when one of them differs, and paramsChanged
                        // records whether setLayoutParams must run below.
                        if (modeParams.topMargin == top && modeParams.leftMargin == left
                                && modeParams.rightMargin == right) {
                            paramsChanged = false;
                        } else {
                            modeParams.topMargin = top;
                            modeParams.leftMargin = left;
                            modeParams.rightMargin = right;
                            paramsChanged = true;
                        }

                        Context context = beta.J;
                        // The guard is created the first time a positive top inset arrives: a
                        // full-width view as tall as the top margin, gravity 51, with side margins
                        // from the root insets, added last to Z and initially GONE.
                        if (top > 0 && beta.b0 == null) {
                            beta.b0 = new View(context);
                            beta.b0.setVisibility(View.GONE);
                            FrameLayout.LayoutParams guardParams = new FrameLayout.LayoutParams(-1,
                                    modeParams.topMargin, 51);
                            guardParams.leftMargin = rootLeft;
                            guardParams.rightMargin = rootRight;
                            beta.Z.addView(beta.b0, -1, guardParams);
                        } else {
                            // An existing guard is updated only when its height or side margins
                            // are out of date, avoiding needless layout requests.
                            View guard = beta.b0;
                            if (guard != null) {
                                ViewGroup.MarginLayoutParams guardLayout = (ViewGroup.MarginLayoutParams) guard.getLayoutParams();
                                int height = guardLayout.height;
                                int topMargin = modeParams.topMargin;
                                if (height != topMargin || guardLayout.leftMargin != rootLeft
                                        || guardLayout.rightMargin != rootRight) {
                                    guardLayout.height = topMargin;
                                    guardLayout.leftMargin = rootLeft;
                                    guardLayout.rightMargin = rootRight;
                                    beta.b0.setLayoutParams(guardLayout);
                                }
                            }
                        }

                        View statusGuard = beta.b0;
                        showGuard = statusGuard != null;

                        // A guard whose visibility is not 0 gets one of two resource colors,
                        // chosen by a bit of the window's system UI visibility; once visible, its
                        // color is left as it is.
                        if (showGuard && statusGuard.getVisibility() != 0) {
                            View guardView = beta.b0;
                            guardView.setBackgroundColor((guardView.getWindowSystemUiVisibility() & 8192) != 0
                                    ? context.getColor(2131099654) : context.getColor(2131099653));
                        }

                        // With a guard present and g0 false, adjustedTop drops to 0, so the top
                        // inset is removed from what the view receives.
                        if (!beta.g0 && showGuard) {
                            adjustedTop = 0;
                        }
                    } else if (modeParams.topMargin != 0) {
                        modeParams.topMargin = 0;
                        showGuard = false;
                        paramsChanged = true;
                    } else {
                        showGuard = false;
                        paramsChanged = false;
                    }

                    if (paramsChanged) {
                        beta.U.setLayoutParams(modeParams);
                    }
                } else {
                    showGuard = false;
                }

                View guardAfter = beta.b0;
                if (guardAfter != null) {
                    // The guard's visibility follows showGuard on every call, including when the
                    // view lacks margin params.
                    guardAfter.setVisibility(showGuard ? View.VISIBLE : View.GONE);
                }

                WindowInsetsCompat adjusted;
                // Example: a raw top of 63 that is consumed gives the view left, 0, right and
                // bottom; an unchanged top passes the original insets object on.
                if (originalTop != adjustedTop) {
                    adjusted = windowInsetsCompat.replaceSystemWindowInsets(windowInsetsCompat.getSystemWindowInsetLeft(), adjustedTop, windowInsetsCompat.getSystemWindowInsetRight(),
                            windowInsetsCompat.getSystemWindowInsetBottom());
                } else {
                    adjusted = windowInsetsCompat;
                }

                WindowInsetsCompat x = ViewCompat.dispatchApplyWindowInsets(view, adjusted);
                return x;
            default:
                // This branch acts only when the insets differ from the last ones: it stores them,
                // draws the status bar background only for a positive top inset, and lets the
                // layout skip drawing when there is neither that background nor a view background.
                sysInsets = windowInsetsCompat;
                CoordinatorLayout coor = (CoordinatorLayout) this.target;
                if (!Objects.equals(coor.getLastWindowInsets(), windowInsetsCompat)) {
                    LibraryFields.set(coor, "mLastInsets", windowInsetsCompat);
                    boolean hasTopInset;
                    if (windowInsetsCompat.getSystemWindowInsetTop() > 0) {
                        hasTopInset = true;
                    } else {
                        hasTopInset = false;
                    }

                    LibraryFields.set(coor, "mDrawStatusBarBackground", hasTopInset);
                    coor.setWillNotDraw(!hasTopInset && coor.getBackground() == null);
                    WindowInsetsCompat impl = windowInsetsCompat;
                    // Insets go to each child that fits system windows and has a behavior, in
                    // child order, each receiving what the previous one left; the loop stops once
                    // a behavior consumes them.
                    if (!impl.isConsumed()) {
                        int childCount = coor.getChildCount();

                        for (int childIndex = 0; childIndex < childCount; ++childIndex) {
                            View child = coor.getChildAt(childIndex);
                            WeakHashMap childAnimators = ViewCompat.animatorMap;
                            if (child.getFitsSystemWindows()) {
                                CoordinatorLayout.LayoutParams childParams = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
                                if (childParams.getBehavior() != null) {
                                    impl = childParams.getBehavior().onApplyWindowInsets(coor, child, impl);
                                    if (impl.isConsumed()) {
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    coor.requestLayout();
                }

                // Unlike kind 5, the original insets are returned unchanged, whatever the children
                // consumed.
                return sysInsets;
        }
    }

    /**
     * After the tracker's thread and initialization checks, an expired session at currentTime sets
     * the new-session flag and resets the host's sessions; the expiry check runs before
     * lastActivityTime is overwritten with currentTime. A set flag, whether new or left over from
     * checkForegroundSession, starts a session at currentTime.
     */
    public void onForegroundTick(long currentTime) {

        SessionTracker tracker = (SessionTracker) this.target;
        tracker.checkThread();
        tracker.checkInitialized();
        if (tracker.prefs().isSessionExpired(currentTime)) {
            tracker.prefs().startNewSession.set(true);
            ((AnalyticsHost) tracker.owner).sessions().reset();
        }
        tracker.prefs().lastActivityTime.set(currentTime);
        if (tracker.prefs().startNewSession.get()) {
            startSession(currentTime);
        }
    }

    /**
     * Tests expiry against the wall clock and sets the new-session flag; a session starts at once
     * only when the process importance equals 100, and otherwise the flag stays set for the next
     * onForegroundTick.
     */
    public void checkForegroundSession() {

        SessionTracker tracker = (SessionTracker) this.target;
        tracker.checkThread();
        AnalyticsPrefs prefs = tracker.prefs();
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            tracker.prefs().startNewSession.set(true);
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            if (info.importance == 100) {
                AnalyticsLog log = tracker.logger();
                log.info.log("Detected application was in foreground");
                startSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * Does nothing when the host is disabled, leaving startNewSession as it was. Otherwise the
     * session id is the start time in whole seconds, so j = 5250 gives 5; the id is set as the
     * _sid user property and stored in prefs, the flag is cleared, and an _s event carrying _sid
     * is logged. A non-empty stored referrer adds an _ssr event holding it under _ffr.
     */
    public void startSession(long j) {

        SessionTracker tracker = (SessionTracker) this.target;
        tracker.checkThread();
        AnalyticsHost host = (AnalyticsHost) tracker.owner;
        boolean enabled = host.isEnabled();
        if (enabled) {
            tracker.prefs().lastActivityTime.set(j);
            // elapsedRealtime is only logged; every stored time and event uses j.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            AnalyticsLog log = tracker.logger();
            log.info.logValue(Long.valueOf(elapsedRealtime), "Session started, time");
            long sessionSeconds = j / 1000;
            Long sessionValue = Long.valueOf(sessionSeconds);
            tracker.events().setUserProperty(j, sessionValue, "auto", "_sid");
            AnalyticsPrefs prefs = tracker.prefs();
            prefs.sessionId.set(sessionSeconds);
            tracker.prefs().startNewSession.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionSeconds);
            tracker.events().logEvent(j, bundle, "auto", "_s");
            String referrer = tracker.prefs().referrer.get();
            if (!TextUtils.isEmpty(referrer)) {
                Bundle referrerBundle = new Bundle();
                referrerBundle.putString("_ffr", referrer);
                tracker.events().logEvent(j, referrerBundle, "auto", "_ssr");
            }
        }
    }
}
