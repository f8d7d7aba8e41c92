/*
 * Holds an integer kind and an untyped payload and implements several unrelated callback and
 * factory interfaces on them. Most methods cast payload to the one type they need (GroupList,
 * Toolbar, Bundle, Spring, AudioTrack, Constructor, Resources and others), so an instance should
 * only receive the calls that match how it was built; otherwise a ClassCastException follows. The
 * result callbacks instead switch on kind to choose which screen they update. After construction,
 * payload is reassigned only by putIntoMultimap, which creates its map lazily.
 */
package app.version;

import app.pool.ObjectPool;

import app.runtime.DirectExecutor;
import app.runtime.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import app.runtime.SettableFuture;
import app.runtime.Strings;

import app.vectors.GroupList;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.q_2;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarMenuAccess;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.session.SessionListener;
import app.support.AdLoader;
import app.homepage.TrackListAdapter;
import app.handlers2.PlaylistState;
import app.ui3.PlaylistDialog;
import app.holders.ActivityHolder;

import analytics.MessageHelper;

import com.google.gson.internal.l_2;
import com.zallatix.BacktrackitApp;
import com.zallatix.backtrackit.activities.AlbumPageActivity;
import com.zallatix.backtrackit.activities.BackingTrackPageActivity;
import com.zallatix.backtrackit.activities.PlaylistsActivity;
import com.zallatix.backtrackit.objects.Playlist;
import com.zallatix.backtrackit.objects.TitleItem;

import app.dispatch.Dispatcher;
import app.dispatch.Transformer;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.executors.Executor;

import app.loaders.LoaderFactory;
import app.loaders.LoaderRegistry;
import app.loaders.ModelLoader;
import app.loaders.ResourceLoader;

import app.buckets.BucketFactory;
import app.buckets.BucketMap;
import app.buckets.ValueBucket;

import app.menu.ItemProvider;
import app.menu.MenuBuilder;

import app.popup.MenuPopup;

import app.groups.Group;

import app.results.ResultListener;

import app.environment.Environment;

import app.reflect.ReflectionHelper;

import app.collection.KeyMap;
import app.collection.Target;

import app.options.Options;

import app.springs.Item;
import app.springs.OnChangeListener;
import app.springs.Spring;

import app.measurement.EventLogger;
import app.measurement.Reporter;

import app.consent.ConsentManager;

import app.callbacks.ConsentCallback;

import app.providers.ProviderArgs;

import org.greenrobot.eventbus.EventBus;

import app.values.ImmediateFuture;

import app.window.WindowUtil;

import app.events.Event;

public class MultiTypeHolder implements ResultListener, l_2, SessionListener, LoaderFactory, ItemProvider, OnChangeListener, Reporter {
    public static volatile MultiTypeHolder instance;
    /**
     * Fixed at construction. It picks the branch in onError and onSuccess and, in the one-argument
     * constructor, the default payload.
     */
    public final int kind;
    /**
     * Its runtime class must match what the called method casts it to. It stays null for the (int,
     * boolean) constructor.
     */
    public Object payload;

    public MultiTypeHolder(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Always kind 25, with a Spring built from mass and tension plus a third argument of 0.01. get
     * hands out this spring.
     */
    public MultiTypeHolder(float mass, float tension) {
        this.kind = 25;
        this.payload = new Spring(mass, tension, 0.01f);
    }

    /**
     * Kinds 1, 10, 12, 21 and 24 get the payloads listed. Every other kind gets an empty HashSet,
     * the type LibraryVersionSet locks on and reads.
     */
    public MultiTypeHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.payload = new ObjectPool(2);
                break;
            case 10:
                this.payload = new Bundle();
                break;
            case 12:
                this.payload = new HashMap();
                break;
            case 21:
                // A GroupList backed by a 16-slot array. applyAll, pruneInactive and refreshAll
                // read it through size and items.
                this.payload = new GroupList(new Group[16]);
                break;
            case 24:
                // The third argument true makes this an access-order map, so iteration runs from
                // the least to the most recently accessed entry.
                this.payload = new LinkedHashMap(0, 0.75f, true);
                break;
            default:
                this.payload = new HashSet();
                break;
        }
    }

    /**
     * Leaves payload null. Of the methods shown, only putIntoMultimap copes with that, by creating
     * its map.
     */
    public MultiTypeHolder(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Kind 22. The platform's obtain takes columnSpan before heading and selected, so the
     * arguments are reordered when passed on.
     */
    public static MultiTypeHolder obtainCollectionItem(int rowIndex, int rowSpan, int columnIndex, boolean heading, boolean selected, int columnSpan) {
        return new MultiTypeHolder(22, AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected));
    }

    private final void onAlbumPageSubscribe(Event event) {
    }

    private final void onTrackPageSubscribe(Event event) {
    }

    private final void onPlaylistsSubscribe(Event event) {
    }

    private final void onDialogSubscribe(Event event) {
    }

    /**
     * Every group in the list is dispatched in index order, and the result is true if any of them
     * returned true. Example: results false, true, false dispatch all three and return true. An
     * empty list returns false.
     */
    public boolean applyAll(Target target, Environment environment, Options options, boolean z) {
        GroupList groupList = (GroupList) this.payload;
        int i = groupList.size;
        boolean handled = false;
        if (i > 0) {
            Object[] items = groupList.items;
            int index = 0;
            do {
                // dispatch is evaluated before handled, so an earlier true result never skips the
                // remaining groups.
                if (((Group) items[index]).dispatch(target, environment, options, z) || handled) {
                    handled = true;
                }
                index++;
            } while (index < i);
        }
        return handled;
    }

    /**
     * Walks from the end so that removeAt shifting later entries down never skips an unvisited
     * group. Example: id counts 0, 3, 0 remove index 2 and then index 0, keeping the middle group.
     */
    public void pruneInactive(Options options) {
        GroupList groupList = (GroupList) this.payload;
        for (int i = groupList.size - 1; -1 < i; i--) {
            if (((Group) groupList.items[i]).ids.size == 0) {
                groupList.removeAt(i);
            }
        }
    }

    @Override // app.results.ResultListener
    public void onCallback(Event event) {
        switch (this.kind) {
            default:
                return;
        }
    }

    /**
     * The payload must be ProviderArgs. The Dispatcher takes the four executors first, then the
     * two transformers, then the session, which is not the order the fields are read in.
     */
    @Override
    public Object create() {
        ProviderArgs args = (ProviderArgs) this.payload;
        Executor first = (Executor) args.first;
        Transformer firstTransformer = (Transformer) args.firstTransformer;
        Transformer secondTransformer = (Transformer) args.secondTransformer;
        Executor second = (Executor) args.second;
        Executor third = (Executor) args.third;
        Executor fourth = (Executor) args.fourth;
        q_2 session = (q_2) args.session;
        return new Dispatcher(first, second, third, fourth, firstTransformer, secondTransformer, session);
    }

    /**
     * Only a null or zero-length first argument is accepted; anything else throws
     * IllegalStateException. str2 is ignored, and the bundle is always logged with origin "auto",
     * name "_err" and the current wall-clock time.
     */
    @Override
    public void logEvent(String str, Bundle bundle, String str2) {
        EventLogger eventLogger = (EventLogger) this.payload;
        if (!TextUtils.isEmpty(str)) {
            throw new IllegalStateException("Unexpected call on client side");
        }
        eventLogger.log("auto", "_err", bundle, true, true, System.currentTimeMillis());
    }

    /**
     * When the manager's state is 1, an already-resolved true future is returned. Otherwise a
     * settable future, created with Boolean.FALSE and a direct executor, is given to a registered
     * ConsentCallback, which decides when it completes.
     */
    public ListenableFuture requestConsent() {
        final ConsentManager consentManager = ConsentManager.getInstance();
        if (consentManager.getState() == 1) {
            return new ImmediateFuture(true);
        }
        SettableFuture future = Futures.create(Boolean.FALSE, DirectExecutor.INSTANCE);
        ConsentCallback callback = new ConsentCallback(future, this);
        consentManager.register(callback);
        return future;
    }

    /**
     * The index is ignored, so every position yields the same spring from the kind-25 constructor.
     */
    @Override
    public Item get(int i) {
        return (Spring) this.payload;
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        // The payload must be the Toolbar whose menu callback is consulted.
        androidx.appcompat.view.menu.MenuBuilder.Callback callback = ToolbarMenuAccess.menuBuilderCallback((Toolbar) this.payload);
        // The selection goes to the callback when one is set; otherwise it isn't reported as consumed.
        return callback != null && callback.onMenuItemSelected((androidx.appcompat.view.menu.MenuBuilder) menuBuilder, menuItem);
    }

    /**
     * Example: ("k","a") followed by ("k","b") creates one bucket for "k" on the first call and
     * adds both values to it in call order. A new key gets a bucket from newBucket(4).
     */
    public void putIntoMultimap(Object obj, Object obj2) {
        BucketMap bucketMap = (BucketMap) this.payload;
        if (bucketMap == null) {
            bucketMap = BucketMap.create();
            this.payload = bucketMap;
        }
        ValueBucket bucket = (ValueBucket) bucketMap.get(obj);
        if (bucket == null) {
            bucket = BucketFactory.newBucket(4);
            BucketMap bucketMap2 = (BucketMap) this.payload;
            if (bucketMap2 == null) {
                bucketMap2 = BucketMap.create();
                this.payload = bucketMap2;
            }
            bucketMap2.put(obj, bucket);
        }
        bucket.add(obj2);
    }

    /**
     * Needs a Bundle payload, as created for kind 10. The builder is thrown away, and its key
     * check runs before the bundle is written.
     */
    public void putString(String str, String str2) {
        // MediaMetadataCompat.Builder rejects keys of a type other than text the same way;
        // unlisted keys are accepted. The value is stored as a CharSequence.
        new MediaMetadataCompat.Builder().putString(str, str2);
        ((Bundle) this.payload).putCharSequence(str, str2);
    }

    /**
     * Size and items are read again on every pass because removals shrink the list. The index
     * advances only when a group is kept, since removeAt moves the next group into the current
     * slot. Example: [A attached, B detached, C attached] refreshes A, removes and detaches B,
     * then refreshes C from index 1.
     */
    public void refreshAll() {
        int i = 0;
        while (true) {
            GroupList groupList = (GroupList) this.payload;
            if (i >= groupList.size) {
                return;
            }
            Group group = (Group) groupList.items[i];
            if (group.owner.attached) {
                i++;
                group.refresh();
            } else {
                groupList.removeAt(i);
                group.detach();
            }
        }
    }

    /**
     * Converts samples in the range -1.0 to 1.0 into 16-bit PCM, two bytes per sample with the low
     * byte first, and writes the whole buffer to the AudioTrack payload in one call.
     */
    public void writePcm16(double[] samples) {
        byte[] buffer = new byte[(samples.length * 2)];
        int position = 0;

        int length = samples.length;
        for (int index = 0; index < length; index++) {
            // Example: 0.5 becomes 16383.5, is truncated to 16383 (0x3FFF) and is stored as 0xFF
            // then 0x3F. -1.0 becomes -32767 (0x8001), stored as 0x01 then 0x80. Values beyond ±1
            // wrap in the short cast, so 2.0 gives 65534, which becomes -2.
            short sample = (short) (int) (samples[index] * 32767.0d);
            byte low = (byte) (sample & 255);
            int next = position + 1;
            buffer[position] = low;
            // The short is sign-extended to int first, and the 0xFF00 mask drops those extra bits
            // before the shift.
            byte high = (byte) ((sample & 65280) >>> 8);
            position = next + 1;
            buffer[next] = high;
        }

        ((AudioTrack) this.payload).write(buffer, 0, position);
    }

    @Override // app.results.ResultListener
    public void onError(Throwable th) {
        // Each case hides the loading indicator of the screen that kind belongs to; kind 4 also
        // shows an error message. The default case is the playlist dialog.
        switch (this.kind) {
            default:
                ((PlaylistDialog) this.payload).showProgress(false);
                return;
            case 2:
                ((AlbumPageActivity) this.payload).setProgressVisible(false);
                return;
            case 3:
                BackingTrackPageActivity backingTrackPageActivity = (BackingTrackPageActivity) this.payload;
                // Any exception while hiding the bar, such as a null progressBar, is swallowed, so
                // this callback never throws.
                try {
                    backingTrackPageActivity.progressBar.setVisibility(View.GONE);
                    return;
                } catch (Exception ignored) {
                    return;
                }
            case 4:
                PlaylistsActivity playlistsActivity = (PlaylistsActivity) this.payload;
                playlistsActivity.setLoading(false);
                // A failed load of the playlist's songs shows the same message as a null result.
                MessageHelper.showMessage(playlistsActivity, 0, playlistsActivity.getString(2131951848));
                return;
        }
    }

    @Override // app.results.ResultListener
    public void onSuccess(Object obj) {
        // The result type depends on kind: a Playlist for the default case, an ArrayList of songs
        // for 2, a Boolean for 3 and a String for 4.
        switch (this.kind) {
            default:
                Playlist playlist = (Playlist) obj;
                PlaylistDialog dialog = (PlaylistDialog) this.payload;
                dialog.showProgress(false);
                ArrayList songs = dialog.songs;
                String message;
                // Example: one song gives "Song added to <title>", while zero or two or more give
                // "Songs added to <title>".
                if (songs.size() == 1) {
                    message = "Song added to " + playlist.title;
                } else {
                    message = "Songs added to " + playlist.title;
                }
                MessageHelper.showMessage(BacktrackitApp.instance, 0, message);
                // Subscribers receive the playlist id as a string together with the same songs
                // list, before the dialog is dismissed.
                EventBus.getDefault().post(new PlaylistState(String.valueOf(playlist.mId), songs));
                dialog.dismiss();
                return;
            case 2:
                ArrayList albumSongs = (ArrayList) obj;
                AlbumPageActivity albumPageActivity = (AlbumPageActivity) this.payload;
                albumPageActivity.setProgressVisible(false);
                ArrayList rows = new ArrayList();
                // The list shown starts with a title row whose 16dp height is converted to pixels,
                // followed by the songs. activity.songs keeps only the songs.
                rows.add(new TitleItem((int) MessageHelper.dpToPx(16.0f, albumPageActivity), albumPageActivity.getColor(2131100555)));
                rows.addAll(albumSongs);
                albumPageActivity.setProgressVisible(false);
                albumPageActivity.songs = albumSongs;
                albumPageActivity.presenter = new TrackListAdapter(rows, albumPageActivity, 0);
                albumPageActivity.recyclerView.setLayoutManager(new LinearLayoutManager(albumPageActivity));
                albumPageActivity.recyclerView.setAdapter(albumPageActivity.presenter);
                // An ad is requested only for unpurchased installs when the album has fewer than
                // 16 songs. Example: 15 songs load an ad, 16 do not, and a null list never does.
                if (!BacktrackitApp.instance.isPurchased() && albumPageActivity.songs != null && albumPageActivity.songs.size() < 16) {
                    AdLoader adLoader = AdLoader.getInstance();
                    ActivityHolder callback = new ActivityHolder(3, albumPageActivity);
                    AdLoader.load(albumPageActivity, "ca-app-pub-0000000000000000/0000000000", callback);
                    return;
                }
                return;
            case 3:
                BackingTrackPageActivity backingTrackPageActivity = (BackingTrackPageActivity) this.payload;
                // The flag is set before updateMenuItems runs, so the refreshed menu reflects the
                // new favourite state.
                backingTrackPageActivity.backingTrack.isFavorite = (Boolean) obj;
                backingTrackPageActivity.updateMenuItems();
                return;
            case 4:
                String result = (String) obj;
                PlaylistsActivity playlistsActivity = (PlaylistsActivity) this.payload;
                playlistsActivity.setLoading(false);
                // A non-null result reloads the playlists. A null result shows the same message
                // that onError uses for kind 4.
                if (result != null) {
                    playlistsActivity.loadPlaylists();
                    return;
                } else {
                    MessageHelper.showMessage(playlistsActivity, 0, playlistsActivity.getString(2131951848));
                    return;
                }
        }
    }

    @Override
    public void onPreparePanel(MenuBuilder menuBuilder) {
        Toolbar toolbar = (Toolbar) this.payload;
        // The menu providers prepare the menu only while the overflow popup isn't showing. The
        // callback, when set, is notified either way.
        if (!toolbar.isOverflowMenuShowing()) {
            ToolbarMenuAccess.menuHostHelper(toolbar).onPrepareMenu((android.view.Menu) menuBuilder);
        }
        androidx.appcompat.view.menu.MenuBuilder.Callback callback = ToolbarMenuAccess.menuBuilderCallback(toolbar);
        if (callback != null) {
            callback.onMenuModeChange((androidx.appcompat.view.menu.MenuBuilder) menuBuilder);
        }
    }

    /**
     * Needs a no-argument Constructor payload; the null argument array means the constructor is
     * called with no arguments. An InvocationTargetException is rethrown with its cause, and the
     * other failures are rethrown wrapping the original exception.
     */
    @Override
    public Object s() {
        Constructor constructor = (Constructor) this.payload;
        try {
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.describe(constructor) + "' with no args", e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.describe(constructor) + "' with no args", e.getCause());
        } catch (IllegalAccessException e) {
            WindowUtil util = ReflectionHelper.helper;
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
        }
    }

    /**
     * Builds a Uri-to-AssetFileDescriptor loader from the registry and pairs it with the Resources
     * payload in a ResourceLoader.
     */
    @Override
    public ModelLoader createLoader(LoaderRegistry loaderRegistry) {
        ModelLoader assetLoader = loaderRegistry.build(Uri.class, AssetFileDescriptor.class);
        return new ResourceLoader((Resources) this.payload, assetLoader);
    }
}
