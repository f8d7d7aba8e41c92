/*
 * Implements many unrelated callback interfaces in one class. The integer kind picks the branch in
 * methods shared by several uses, and target holds the object acted on. Each method casts target
 * to the type its branch expects, so a kind paired with the wrong target fails with
 * ClassCastException. Observer results flow through onSubscribe, onSuccess and onError into an
 * artists screen, a playlists screen, a drummer screen or a view model, while HTTP callbacks
 * resume a continuation and menu callbacks drive bottom navigation or an action menu. The other
 * methods adapt Glide, Gson, window insets, settings JSON and logging, and add, remove and
 * removeValue use target as a multimap.
 */
package app.support

import app.homepage.TrackListAdapter

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.J_2
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.ActionMenuViewAccess
import androidx.recyclerview.widget.LinearLayoutManager

import boundary.BoundaryReflection

import cachedloaders.CachedLoader

import channels.BufferOverflow

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.ads.Lh
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.internal.ObjectConstructor
import com.zallatix.BacktrackitApp
import com.zallatix.backtrackit.R
import com.zallatix.backtrackit.activities.ArtistsActivity
import com.zallatix.backtrackit.activities.PlaylistsActivity
import com.zallatix.backtrackit.activities.drummer.DrummerActivity
import com.zallatix.backtrackit.data.SongAnalysis
import com.zallatix.backtrackit.objects.SongFile

import connection.Route

import continuations.CancellableContinuation

import coroutines.Continuation
import coroutines.CoroutineContext

import io.reactivex.disposables.Disposable

import drawables.LazyDrawableResource

import enums.Ordinals

import flow.SharedStream
import flow.SharedStreamImpl
import flow.SharedStreams
import flow.Stream
import flow.StreamCollector

import flowinternal.FusibleStream

import functionadapters.ArrayArgsFunction

import functions.Mapper

import holders.ValueHolder

import http.HttpCall
import http.HttpCallback
import http.HttpResponse

import intrinsics.CoroutineSingletons

import java.lang.reflect.InvocationHandler
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.EnumSet

import layouts.InsetsLayout

import loaders.ContextLoader
import loaders.FactoryBackedLoader
import loaders.LoaderFactory
import loaders.Loader
import loaders.MultiLoaderFactory
import loaders.UriFetcherFactory

import measurement.LogHost
import measurement.LogLevelMapping

import androidx.appcompat.view.menu.MenuBuilder as MenuModel
import androidx.appcompat.view.menu.MenuBuilder.Callback as MenuCallback

import com.zallatix.backtrackit.objects.BannerItem

import options.Options

import org.chromium.support_lib_boundary.WebViewStartUpCallbackBoundaryInterface
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

import resource.DecodedResource

import results.Results

import rx.ResultObserver

import androidx.collection.MutableScatterMap as ScatterMap
import androidx.collection.MutableScatterSet as ScatterSet

import app.ui.BacktrackitBaseActivity as BaseActivity
import ui.ActivityListener as MainNavigationListener

import settings.Settings
import settings.SettingsJsonTransform

import settingsdefaults.DefaultSettingsTransform

import settingsv3.SettingsV3Transform

import shared.LoaderCache

import app.playlist.PlaylistUiState as StorageUiState
import app.playlist.PlaylistViewModel as StorageViewModel

import textutil.StringBuilders

import transcode.Transcoder

import viewinsets.InsetsListener
import viewinsets.InsetsSnapshot

import webkit.StartUpResult

/**
 * Callback that serves several unrelated interfaces; [kind] selects the behaviour
 * and [target] holds the object each one acts on.
 */
class TaggedCallback(@JvmField val kind: Int, @JvmField var target: Any?) : ResultObserver,
    Mapper,
    HttpCallback,
    MenuCallback,
    ObjectConstructor<Any>,
    InsetsListener,
    LoaderFactory,
    UriFetcherFactory,
    com.bumptech.glide.load.data.g_2,
    SharedStream,
    Stream,
    FusibleStream,
    WebViewStartUpCallbackBoundaryInterface,
    Transcoder {

    /**
     * The Boolean argument is ignored, and target stays null whatever the kind, unlike the
     * single-argument constructor.
     */
    constructor(kind: Int, marker: Boolean) : this(kind, null)

    /**
     * The target comes from initialTarget: kind 11 gets an empty scatter map, kind 19 gets
     * LoaderCache(18), and any other kind gets an empty LinkedHashSet of routes.
     */
    constructor(kind: Int) : this(kind, initialTarget(kind))

    override fun onSuccess(handler: InvocationHandler) {
        // The boundary handler is cast through reflection to the startup-result interface before
        // any timing can be read from it.
        val result = BoundaryReflection.castToSuppLibClass(
            WebViewStartUpResultBoundaryInterface::class.java,
            handler
        ) as WebViewStartUpResultBoundaryInterface
        // The lambda reads totalTimeInUiThreadMillis only when it is invoked, not at this point.
        val startUpResult = StartUpResult { result.totalTimeInUiThreadMillis }
        val holder = target as ValueHolder
        // Posting to a Handler on the main looper runs the runnable on the UI thread later,
        // whatever thread delivered this callback; target must be a ValueHolder whose value casts
        // to Lh.
        Handler(Looper.getMainLooper()).post(
            no.nordicsemi.android.support.v18.scanner.d_2(holder.value as Lh, 2, startUpResult)
        )
    }

    /**
     * Kind 3 fills the artists screen, kind 4 the playlists screen, kind 7 reports drummer
     * readiness, and any other kind needs a Number value and tells the view model to reload.
     */
    override fun onSuccess(value: Any) {
        when (kind) {
            3 -> {
                val list = value as ArrayList<*>
                val activity = target as ArtistsActivity
                activity.setProgressVisible(false)
                val artists = ArrayList<BannerItem>()
                // Every element must be a BannerItem, or the cast throws.
                for (i in 0 until list.size) {
                    artists.add(list[i] as BannerItem)
                }
                // Every element was copied into artists above, so this raw count equals
                // artists.size.
                val size = list.size
                activity.setProgressVisible(false)
                if (artists.isNotEmpty()) {
                    activity.presenter = TrackListAdapter(artists, activity, 0)
                    activity.recyclerView.visibility = View.VISIBLE
                    // Orientation 1 is LinearLayoutManager.VERTICAL, and the divider takes the
                    // manager's orientation so it matches the vertical list.
                    val manager = LinearLayoutManager(activity, 1, false)
                    activity.recyclerView.layoutManager = manager
                    val divider = androidx.recyclerview.widget.w_2(activity.recyclerView.context, manager.orientation)
                    activity.recyclerView.addItemDecoration(divider)
                    activity.recyclerView.adapter = activity.presenter
                    // The subtitle uses the singular for one item; for example, 5 gives "5
                    // artists".
                    if (size > 0) {
                        if (size == 0) {
                            activity.supportActionBar?.setSubtitle("")
                        } else if (size == 1) {
                            activity.supportActionBar?.setSubtitle("1 artist")
                        } else {
                            activity.supportActionBar?.setSubtitle("$size artists")
                        }
                    }
                } else {
                    // With an empty list, the recycler is hidden and the empty view shows a string
                    // resource in its place.
                    activity.recyclerView.visibility = View.GONE
                    activity.emptyView.text = activity.getString(2131952175)
                    activity.emptyView.visibility = View.VISIBLE
                    activity.setProgressVisible(false)
                }
            }
            4 -> {
                val list = value as ArrayList<*>
                val activity = target as PlaylistsActivity
                activity.setLoading(false)
                val size = list.size
                // Unlike the artists case, the elements are copied without a cast, so no element
                // type is checked here.
                val playlists = ArrayList<Any?>()
                playlists.addAll(list)
                activity.setLoading(false)
                if (playlists.isNotEmpty()) {
                    activity.playlistAdapter = TrackListAdapter(playlists, activity, 0)
                    activity.recyclerView.visibility = View.VISIBLE
                    activity.recyclerView.adapter = activity.playlistAdapter
                    if (size > 0) {
                        activity.emptyView.visibility = View.GONE
                    }
                    // The title gets the item count, and the empty branch below passes 0.
                    activity.updateTitle(size)
                } else {
                    activity.updateTitle(0)
                    activity.recyclerView.visibility = View.GONE
                    activity.emptyTextView.text = activity.getString(2131951834)
                    activity.emptyView.visibility = View.VISIBLE
                    activity.setLoading(false)
                }
            }
            7 -> {
                // The value must be a Boolean. On true, the progress bar is hidden and the four
                // controls are shown before setupPlayer runs; on false, only the error dialog
                // appears.
                val loaded = value as Boolean
                val activity = target as DrummerActivity
                if (loaded) {
                    activity.progressBar.visibility = View.GONE
                    activity.playPauseButton.visibility = View.VISIBLE
                    activity.bpmDownView.visibility = View.VISIBLE
                    activity.skipButton.visibility = View.VISIBLE
                    activity.bpmUpView.visibility = View.VISIBLE
                    activity.setupPlayer()
                } else {
                    activity.showErrorDialog()
                }
            }
            else -> {
                (value as Number).toInt()
                (target as StorageViewModel).loadPlaylist()
            }
        }
    }

    private fun ignoreMenu(menu: MenuModel) {}

    private fun ignoreDisposable(disposable: Disposable) {}

    /**
     * Synchronized on this instance, so concurrent removals from the route set are serialized.
     * Target must be the route set that initialTarget gives kinds other than 11 and 19, and
     * removing an absent route changes nothing.
     */
    @Synchronized
    fun markConnected(route: Route) {
        (target as LinkedHashSet<Route>).remove(route)
    }

    override fun a() {}

    override fun apply(value: Any): Any {
        when (kind) {
            // Kind 6 wraps the value in a one-element array and calls the delegate's apply. To
            // reach the two-argument path, the delegate must be a TaggedCallback of another kind.
            6 -> return ((target as ArrayArgsFunction).delegate as TaggedCallback).apply(arrayOf(value))
            else -> {
                val args = value as Array<*>
                // For example, a three-element array throws "Array of size 2 expected but got 3".
                if (args.size != 2) {
                    throw IllegalArgumentException("Array of size 2 expected but got " + args.size)
                }
                val first = args[0]
                val second = args[1]
                val holder = target as ValueHolder
                val analysis = first as SongAnalysis
                val rawKey = second as String
                // An empty key is normalised to null, and the null key appears both in the log
                // line and in the returned analysis.
                val key: String? = if (rawKey.isEmpty()) null else rawKey
                val builder = StringBuilder("Detected BPM: ")
                StringBuilders.appendAll(builder, analysis.bpm, ", key: ", key, ", beatgridStartMs: ")
                val beatgridStartMs = analysis.beatgridStartMs
                val builder1 = builder.append(beatgridStartMs).append(", beats: ")
                val beats = analysis.beats
                // The holder's value must be a SongFile, whose title ends the debug message logged
                // under the SongInfoAnalyzer tag.
                Log.d(
                    "SongInfoAnalyzer",
                    builder1.append(beats.size).append(" for ").append((holder.value as SongFile).title).toString()
                )
                // A new SongAnalysis is returned with the same bpm, beatgrid start and beats but
                // the normalised key; the input object is not modified.
                return SongAnalysis(analysis.bpm, beatgridStartMs, beats, key)
            }
        }
    }

    override fun b(): Any {
        // Position is reset to 0 so the next reader starts at the beginning, and the limit is left
        // alone. Calling position through Buffer binds to the base-class method that every Java
        // runtime has, rather than the ByteBuffer override added in newer JDKs.
        val buffer = target as ByteBuffer
        (buffer as Buffer).position(0)
        return buffer
    }

    /**
     * The disposable goes into a per-kind container on the owner. Kind 4 drops it, so that
     * subscription is not tracked here.
     */
    override fun onSubscribe(disposable: Disposable) {
        when (kind) {
            3 -> (target as ArtistsActivity).adapterHelper.add(disposable)
            4 -> {}
            7 -> (target as DrummerActivity).disposables.add(disposable)
            else -> (target as StorageViewModel).loader.add(disposable)
        }
    }

    override fun fuse(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): Stream {
        // Fusing is delegated to SharedStreams.fuseShared, with this instance as the upstream.
        return SharedStreams.fuseShared(this, context, capacity, onBufferOverflow)
    }

    override fun transcode(resource: DecodedResource?, options: Options): DecodedResource? {
        // A null resource gives null; any other resource is wrapped in a LazyDrawableResource with
        // target as the Resources.
        return if (resource == null) {
            null
        } else {
            LazyDrawableResource(target as Resources, resource)
        }
    }

    override fun onApplyInsets(
        view: View,
        insets: InsetsSnapshot
    ): InsetsSnapshot {
        // Only the left, top and right insets are copied into the InsetsLayout before it reapplies
        // them. The bottom inset is not copied, and the snapshot received is returned as is.
        val n = insets.left()
        (target as InsetsLayout).also {
            it.insetLeft = n
            it.insetTop = insets.top()
            it.insetRight = insets.right()
            it.applyInsets()
        }

        return insets
    }

    /**
     * Associates the given value with the given key, collecting several values
     * for one key in a set.
     */
    fun add(key: Any?, value: Any?) {
        // Each key maps either to one value or to a ScatterSet of values. For example, add(k, a)
        // on an empty map stores a, add(k, b) then stores the set {a, b}, and another add(k, a)
        // while the single value is a leaves it unchanged, because that check is by identity. A
        // null key throws from !!.
        val map = target as ScatterMap<Any, Any?>
        val previous: Any? = map[key!!]
        val newValue: Any? = if (previous != null) {
            when {
                previous is ScatterSet<*> -> {
                    (previous as ScatterSet<Any?>).add(value)
                    previous
                }
                previous !== value -> {
                    ScatterSet<Any?>().apply {
                        add(previous)
                        add(value)
                    }
                }
                else -> previous
            }
        } else {
            value
        }
        map[key] = newValue
    }


    /**
     * Returns whether the value was removed; a missing key gives false. With the set {a, b},
     * removing a leaves {b}, and removing b as well empties the set and drops the key. A single
     * stored value is compared with ==, not identity.
     */
    fun remove(key: Any?, value: Any?): Boolean {
        val map = target as ScatterMap<Any, Any>
        val current: Any = map.get(key!!) ?: return false
        return when {
            current is ScatterSet<*> -> {
                val removed = (current as ScatterSet<Any?>).remove(value)
                if (removed && current.isEmpty()) {
                    map.remove(key)
                }
                removed
            }
            current == value -> {
                map.remove(key)
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Removes the given value from all keys to which it is associated.
     *
     * @param used the object to remove from every key
     */
    fun removeValue(used: Any?) {
        val map = target as ScatterMap<Any, Any>
        // Scans every entry; an entry goes when its set empties or its single value is this
        // instance.
        map.removeIf { _, element ->
            if (element is ScatterSet<*>) {
                (element as ScatterSet<Any?>).remove(used)
                element.isEmpty()
            } else {
                element === used
            }
        }
    }

    /**
     * The HTTP response resumes the waiting continuation held in target, and a failure resumes it
     * with a failure result built from the throwable.
     */
    override fun onResponse(
        call: HttpCall,
        response: HttpResponse
    ) {
        (target as CancellableContinuation).resumeWith(response)
    }

    override fun onMenuItemSelected(
        k: MenuModel,
        item: MenuItem
    ): Boolean {
        // Kind 12 handles bottom navigation, kind 13 never handles a selection, and any other kind
        // forwards to the action menu view's item listener.
        when (kind) {
            12 -> {
                // getDeclaredField finds only fields declared on NavigationBarView itself, so
                // target must be an instance of that class. If no listener is set, the method
                // returns false.
                val listener = com.google.android.material.navigation.NavigationBarView::class.java
                    .getDeclaredField("selectedListener").apply { isAccessible = true }.get(target) ?: return false
                val activity = (listener as MainNavigationListener).activity
                when (item.itemId) {
                    // The three tabs map to pager pages 0, 1 and 2, and each click is also logged
                    // to Crashlytics.
                    R.id.navigation_home -> {
                        FirebaseCrashlytics.getInstance().log("3MainActivity Clicked on Home Tab")
                        activity.viewPager.currentItem = 0
                    }
                    R.id.navigation_tools -> {
                        FirebaseCrashlytics.getInstance().log("3MainActivity Clicked on Tools Tab")
                        activity.viewPager.currentItem = 1
                    }
                    R.id.navigation_library -> {
                        FirebaseCrashlytics.getInstance().log("3MainActivity Clicked on Library Tab")
                        activity.viewPager.currentItem = 2
                    }
                }
                // Returns true for any item id, including one that matches no tab.
                return true
            }
            13 -> return false
            else -> {
                // The listener is the toolbar's, which asks its menu providers in order and then
                // its own click listener.
                val callback = ActionMenuViewAccess.itemClickListener(target as ActionMenuView)
                // A missing listener, or one that does not consume the click, gives false.
                if (callback != null && callback.onMenuItemClick(item)) {
                    return true
                }
                return false
            }
        }
    }

    fun loadInterstitial(activity: Activity, callbacks: BackingTrackPageListener, which: String, string: String, strings: Boolean) {
        // Ad-free users never load. When the last flag is false, AdSupport.shouldShowAd must also
        // agree before anything loads.
        if (BacktrackitApp.adState.isAdFree()) return
        if (!strings && !AdSupport.shouldShowAd()) return
        try {
            val request = AdSupport.buildRequest(activity)
            // showLoading is only signalled after the request has been built.
            callbacks.showLoading()
            // The which argument is the ad unit passed to load, and string travels only into
            // InterstitialLoadCallback together with the flag.
            InterstitialAd.load(
                activity,
                which,
                request,
                InterstitialLoadCallback(
                    this,
                    callbacks,
                    activity,
                    string,
                    strings
                )
            )
        } catch (e: Exception) {
            // An exception from building the request or starting the load is recorded and not
            // rethrown. If load throws, showLoading has already been signalled.
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    /**
     * The fixed ad unit fills the which parameter of loadInterstitial, and this method's which
     * becomes its string parameter. Because the flag is false, the shouldShowAd check applies.
     */
    fun loadDefaultInterstitial(activity: BaseActivity, callbacks: BackingTrackPageListener, which: String) {
        loadInterstitial(
            activity,
            callbacks,
            "ca-app-pub-0000000000000000/0000000000",
            which,
            false
        )
    }

    /**
     * Target must be a ContentResolver; Glide's local-URI fetcher opens the Uri as a file
     * descriptor through it.
     */
    override fun buildFetcher(uri: Uri): com.bumptech.glide.load.data.DataFetcher<*> =
        com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher(target as ContentResolver, uri)

    override fun onError(e: Throwable) {
        when (kind) {
            // Kinds 3 and 4 only stop their progress indicators, while kind 7 prints the stack
            // trace and shows the error dialog.
            3 -> (target as ArtistsActivity).setProgressVisible(false)
            4 -> (target as PlaylistsActivity).setLoading(false)
            7 -> (target as DrummerActivity).apply {
                e.printStackTrace()
                showErrorDialog()
            }
            else -> {
                val state = (target as StorageViewModel).state
                // The compare-and-set loop rereads the current state and retries until no other
                // writer has changed it in between, so a concurrent update is never overwritten.
                // The copy sets the listed fields to null or false.
                while (true) {
                    val value = state.value
                    if (state.compareAndSet(
                            value,
                            StorageUiState.copyWith(
                                value as StorageUiState, null, null, null, false, null, false, false, false, 495
                            )
                        )
                    ) {
                        break
                    }
                }
            }
        }
    }

    override fun collect(collector: StreamCollector, continuation: Continuation<*>): Any {
        (target as SharedStreamImpl).collect(collector, continuation)
        // The delegate's result is dropped, and the suspended marker is returned whatever the
        // delegate did.
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }

    override fun onMenuModeChange(menu: MenuModel) {
        // Kind 12 ignores mode changes, and any other kind besides 13 forwards the change to the
        // action menu view's builder callback when one is set.
        when (kind) {
            12 -> {}
            13 -> with(target as J_2) {
                val menu1 = a.isOverflowMenuShowing
                val b = b.z
                // When the overflow menu reported by the target is showing, the panel is closed
                // with this menu. Otherwise it is opened only if onPreparePanel returns true.
                if (menu1) {
                    b.onPanelClosed(108, menu)
                } else {
                    if (b.onPreparePanel(
                            0,
                            null,
                            menu
                        )
                    ) {
                        b.onMenuOpened(108, menu)
                    }
                }
            }
            else -> ActionMenuViewAccess.menuBuilderCallback(target as ActionMenuView)?.onMenuModeChange(menu)
        }
    }

    override fun onFailure(call: HttpCall, t: Throwable) {
        (target as CancellableContinuation).resumeWith(Results.createFailure(t))
    }


    /**
     * Gson calls this to create an empty EnumSet for the declared type held in target. For
     * example, EnumSet<Color> is a ParameterizedType whose argument is Color.class and gives
     * EnumSet.noneOf(Color). A raw EnumSet, or an argument that is a wildcard or type variable,
     * throws JsonIOException.
     */
    override fun construct(): Any {
        val type = target as Type
        if (type !is ParameterizedType) {
            throw com.google.gson.JsonIOException("Invalid EnumSet type: " + type.toString())
        }
        val elementType = type.actualTypeArguments[0]
        if (elementType !is Class<*>) {
            throw com.google.gson.JsonIOException("Invalid EnumSet type: " + type.toString())
        }
        @Suppress("UNCHECKED_CAST")
        return EnumSet.noneOf(elementType as Class<Nothing>)
    }

    /**
     * Kind 17 wraps target as a Context, and kind 18 wraps this instance. Every other kind needs a
     * LoaderCache target, which only kind 19's default target provides.
     */
    override fun buildLoader(registry: MultiLoaderFactory): Loader = when (kind) {
        17 -> ContextLoader(target as Context, 0)
        18 -> FactoryBackedLoader(this)
        else -> CachedLoader(target as LoaderCache)
    }

    /**
     * A missing or non-integer settings_version throws JSONException. Only version 3 gets its own
     * transform, so any other version, such as 2 or 4, is logged as an error and built with
     * defaults; target must be a TimeProvider.
     */
    @Throws(JSONException::class)
    fun parseSettings(o: JSONObject): Settings {
        val version = o.getInt("settings_version")
        val transform: SettingsJsonTransform = when (version) {
            3 -> SettingsV3Transform(6)
            else -> {
                Log.e(
                    "FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version $version. Using default settings values.",
                    null
                )
                DefaultSettingsTransform(6)
            }
        }
        return transform.buildFromJson(target as TimeProvider, o)
    }

    fun logMessage(
        priority: Int,
        messageId: String,
        kvps: List<*>,
        service: Boolean,
        expected: Boolean
    ) {
        // The priority is mapped to an ordinal and then looked up. A level missing from the map
        // matches no branch and falls through to info.
        val level = LogLevelMapping.ordinalMap[Ordinals.ordinalOf(priority)]
        val host = target as LogHost
        val logger = when (level) {
            1 -> host.logs().verbose
            // For errors and warnings, service takes precedence over expected. For example, level
            // 2 with service false and expected false picks internalError.
            2 -> when {
                service -> host.logs().serviceError
                !expected -> host.logs().internalError
                else -> host.logs().error
            }
            3 -> when {
                service -> host.logs().serviceWarning
                !expected -> host.logs().internalWarning
                else -> host.logs().warning
            }
            4 -> host.logs().debug
            else -> host.logs().info
        }
        // One to three arguments are passed along with the message. With exactly one argument it
        // goes before the message id, and an empty list or one with more than three arguments logs
        // only the id.
        when (kvps.size) {
            1 -> logger.logWithArg(kvps[0], messageId)
            2 -> logger.logWithTwoArgs(messageId, kvps[0], kvps[1])
            3 -> logger.logWithThreeArgs(
                messageId, kvps[0],
                kvps[1], kvps[2]
            )
            else -> logger.log(messageId)
        }
    }

    companion object {
        @JvmField
        var instance: TaggedCallback? = null

        /**
         * Synchronized on the companion, so only one instance is created. The first call builds it
         * with kind 0 and a null target, later calls return it whatever context they pass, and the
         * public field can still be replaced directly.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): TaggedCallback {
            if (instance == null) {
                context.applicationContext
                instance = TaggedCallback(0, false)
            }
            return instance!!
        }

        // Default target for the kinds created without one.
        private fun initialTarget(kind: Int): Any = when (kind) {
            11 -> ScatterMap<Any, Any>()
            19 -> LoaderCache(18)
            else -> LinkedHashSet<Route>()
        }
    }
}
