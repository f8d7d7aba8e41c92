/*
 * Holds two untyped slots, primary and secondary, whose meaning depends on kind, and each
 * constructor fills them for one role. Each method casts the slots to the types its role needs, so
 * calling it on a holder built for another role fails with ClassCastException. The roles include
 * insets and bounds for views, a pointer hit tree, Glide request managers kept per lifecycle,
 * decoder entry buckets, depth-sorted node sets, a work state with its future, and trigger URI
 * registration callbacks. getOrAddEntryList and getResourceClasses share this object's monitor, so
 * buckets can be filled and read from different threads.
 */
package app.multi

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Rect
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.WindowInsetsAnimation

import androidx.cardview.widget.CardView
import androidx.compose.ui.node.LayoutNode
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference

import appset.IdInfoClient
import appsetid.LocalIdStore
import appsetid.RemoteIdClient
import arrays.CompactArrayMap
import arrays.LongKeyedArray
import availability.ApiAvailability
import callbacks.KindCallback
import collection.MutableVector
import component.ScionComponent
import concurrent.FutureCallback
import decoder.DecoderListener
import executor.ArchTaskExecutor
import executor.DefaultTaskExecutor
import flow.CatchSupport
import flow.DistinctCollector
import flow.Flow
import flow.FlowCollector
import flow.KeyComparer
import flowimpl.UpstreamFlow
import futures.SettableFuture
import graphics.CompatInsets
import handlers.ErrorHandler
import hits.HitNode
import http.UrlCodec
import insets.OnApplyWindowInsetsListener
import insets.ViewCompat
import insets.WindowInsetsCompat
import jvm.ObjectRef
import layout.Coordinates
import layout.MeasurePolicy
import measurement.Flags
import measurement.Logger
import measurement.RetryTask
import measurement.Scion
import measurement.TriggerUri
import measurement.TriggerUriManager
import modifier.ModifierNode
import node.DelegatingNode
import node.DepthMapInitializer
import node.KindNode
import node.NodeComparator
import node.NodeTreeSet
import node.NodeUtils
import options.DecodeOptions
import pointer.NodeParent
import pool.BitmapPool
import registry.DecoderEntry
import requests.ManagerFactory
import state.EqualityPolicies
import state.MutableValue
import state.StateFactory
import status.OperationState
import support.LifecycleBridge
import support.ManagerRemovalListener
import support.PointerEventData
import tasks.ExecutorHolder
import tasks.PendingTask
import tree.ChildTreeNode
import util.ExceptionCatchingStream
import util.Threads

class MultiHolder : DecodeCallbacks, OnApplyWindowInsetsListener, IdInfoClient, Flow, androidx.work.s_2, FutureCallback {
    /**
     * Fixed at construction. collect and toString branch on it directly, while the other methods
     * assume the right kind without checking.
     */
    val kind: Int
    /**
     * Its type depends on kind, and methods cast it without checks.
     */
    var primary: Any? = null
    var secondary: Any? = null

    /**
     * Kind 1. The Rect is reused by every onApplyWindowInsets call and is overwritten at the start
     * of each one.
     */
    constructor(pager: ViewPager) {
        kind = 1
        secondary = pager
        primary = Rect()
    }


    /**
     * Kind 5. Stores the platform bounds as CompatInsets, which toString prints.
     */
    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 5
        primary = CompatInsets.fromPlatform(bounds.lowerBound)
        secondary = CompatInsets.fromPlatform(bounds.upperBound)
    }

    /**
     * Kind 3. The NodeParent is the root of the hit tree that addHitPath builds and
     * dispatchChanges walks, relative to these coordinates.
     */
    constructor(coordinates: Coordinates) {
        kind = 3
        primary = coordinates
        secondary = NodeParent(21)
    }

    /**
     * Kind 2. Pairs the remote client with one LocalIdStore shared across the process.
     */
    constructor(context: Context) {
        kind = 2
        val availability = ApiAvailability.INSTANCE
        primary = RemoteIdClient(context, availability)
        // The store is created under the class lock so that concurrent constructors get the same
        // instance. It keeps the application context rather than the given context, which may be
        // short-lived.
        secondary = synchronized(LocalIdStore::class.java) {
            if (LocalIdStore.instance == null) {
                LocalIdStore.instance = LocalIdStore(context.applicationContext)
            }
            LocalIdStore.instance
        }
    }

    constructor(kind: Int, secondary: Any?) {
        this.kind = kind
        this.secondary = secondary
    }

    constructor(kind: Int, secondary: Any?, primary: Any?, flag: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * Unlike the four-argument form, primary comes first here, so the argument order must match
     * the slot positions.
     */
    constructor(primary: Any?, kind: Int, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Kind 14. getOrCreate fills the map with one RequestManager per Lifecycle.
     */
    constructor(factory: ManagerFactory) {
        kind = 14
        primary = HashMap<Any, Any>()
        secondary = factory
    }

    /**
     * Kinds not listed below fall to the else branch, which sets up the state slot and future used
     * by setState.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            19 -> {
                primary = MutableVector(arrayOfNulls<LayoutNode>(16))
            }

            20 -> {
                primary = MutableVector(arrayOfNulls<Reference<*>>(16))
                secondary = ReferenceQueue<Any>()
            }

            21 -> {
                primary = AtomicReference<Any>()
                secondary = CompactArrayMap(0)
            }

            // Kind 22 backs getOrAddEntryList and getResourceClasses. The list keeps bucket names
            // in first-seen order, and the map holds each bucket's entries.
            22 -> {
                primary = ArrayList<Any>()
                secondary = HashMap<Any, Any>()
            }

            23 -> {
            }

            // Kind 15 backs add, remove and toString. The set orders its nodes with
            // NodeComparator(1).
            15 -> {
                primary = no.nordicsemi.android.support.v18.scanner.c_2.y(DepthMapInitializer.INSTANCE)
                secondary = NodeTreeSet(NodeComparator(1))
            }

            // Kind 16 pairs two kind-15 holders, which enqueue fills and isNotEmpty reads.
            16 -> {
                primary = MultiHolder(15)
                secondary = MultiHolder(15)
            }

            // Kind 28 holds two parallel lists that addField extends together.
            28 -> {
                primary = ArrayList<Any>()
                secondary = ArrayList<Any>()
            }

            else -> {
                primary = androidx.lifecycle.D_2()
                secondary = SettableFuture()
                // Passes androidx.work.s_2.d through setState during construction, so the state
                // slot starts with that value.
                setState(androidx.work.s_2.d)
            }
        }
    }

    /**
     * Kind 17. The state starts at null and stays null until a value is written, which is what
     * requirePolicy checks.
     */
    constructor(node: LayoutNode) {
        kind = 17
        primary = node
        secondary = StateFactory.mutableStateOf(null, EqualityPolicies.STRUCTURAL)
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun decode(source: ImageDecoder.Source, width: Int, height: Int, options: DecodeOptions?): ResourceHolder {
            val drawable: Drawable = ImageDecoder.decodeDrawable(source, DecoderListener(width, height, options))
            // Returning any other drawable here would give callers a holder of the wrong type, so
            // it fails with IOException.
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: " + drawable)
            }
            return ResourceHolder(2, drawable)
        }

        @JvmStatic
        fun updateNodeTree(node: LayoutNode) {
            val delegate = node.W
            val state = delegate.layoutState
            var i = 0
            if (state == 5 && !delegate.layoutPending && !delegate.measurePending && !node.e0 && node.D()) {
                var current: ModifierNode? = node.V.F as ModifierNode
                // The head's aggregateKinds is checked first, so a chain without the bit is
                // skipped entirely.
                if ((current!!.aggregateKinds and 0x100) != 0) {
                    // Visit every modifier node of kind 0x100, including those reached through delegates
                    while (current != null) {
                        if ((current.kinds and 0x100) != 0) {
                            var pending: ModifierNode? = current
                            // Created only when a delegating node has two or more matching
                            // delegates, so single-delegate chains never allocate.
                            var stack: MutableVector? = null
                            while (pending != null) {
                                if (pending is KindNode) {
                                    pending.applyCoordinator(NodeUtils.requireCoordinator(pending, 256))
                                } else if ((pending.kinds and 0x100) != 0 && pending is DelegatingNode) {
                                    var delegated: ModifierNode? = pending.delegate
                                    var count = 0
                                    while (delegated != null) {
                                        if ((delegated.kinds and 0x100) != 0) {
                                            // The first match is kept in pending. Once a second
                                            // match appears, both it and every later match are
                                            // pushed onto the stack instead.
                                            if (++count == 1) {
                                                pending = delegated
                                            } else {
                                                if (stack == null) {
                                                    stack = MutableVector(arrayOfNulls<ModifierNode>(16))
                                                }
                                                if (pending != null) {
                                                    stack.add(pending)
                                                    pending = null
                                                }
                                                stack.add(delegated)
                                            }
                                        }
                                        delegated = delegated.child
                                    }
                                    // With exactly one match, the loop goes on with that delegate
                                    // directly and skips the stack.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                // Takes the next saved node; the inner loop ends when this yields
                                // null.
                                pending = NodeUtils.pop(stack)
                            }
                        }
                        // The walk stops at the first node whose aggregateKinds lacks the bit.
                        if ((current.aggregateKinds and 0x100) == 0) {
                            break
                        }
                        current = current.child
                    }
                }
            }
            node.d0 = false
            val children = node.u()
            val size = children.size
            if (size > 0) {
                val content = children.content
                do {
                    updateNodeTree(content[i] as LayoutNode)
                } while (++i < size)
            }
        }
    }

    /**
     * Returns the cached manager for the lifecycle, or creates one on the main thread, registers
     * it in the map and adds a ManagerRemovalListener for that lifecycle.
     */
    fun getOrCreate(
        context: Context,
        glide: Glide,
        lifecycle: Lifecycle,
        fragmentManager: FragmentManager,
        isParentVisible: Boolean
    ): RequestManager {
        Threads.assertMainThread()
        Threads.assertMainThread()
        @Suppress("UNCHECKED_CAST")
        val map = primary as HashMap<Lifecycle, RequestManager>
        var manager: RequestManager? = map[lifecycle]
        // An existing manager is returned unchanged, so isParentVisible only matters when a
        // manager is created.
        if (manager == null) {
            val glideLifecycle = LifecycleBridge(lifecycle)
            val treeNode = ChildTreeNode(this, fragmentManager)
            manager = RequestManager(glide, glideLifecycle, treeNode, context)
            map[lifecycle] = manager
            glideLifecycle.addListener(ManagerRemovalListener(this, lifecycle))
            // Start right away when the parent is already visible
            if (isParentVisible) {
                manager.onStart()
            }
        }
        return manager
    }

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun getResourceClasses(data: Class<*>?, resource: Class<*>?): ArrayList<Any?> {
        val kinds = ArrayList<Any?>()
        for (bucket in (this).primary as ArrayList<String>) {
            val filtered = ((this).secondary as HashMap<String, List<DecoderEntry>>)[bucket] ?: continue
            for (entry in filtered) {
                // Class.isAssignableFrom throws NullPointerException on null, so a null data class
                // fails at the first entry. A null resource class fails once an entry passes the
                // data check.
                if (entry.dataClass.isAssignableFrom(data) &&
                    resource!!.isAssignableFrom(entry.resourceClass) &&
                    !kinds.contains(entry.resourceClass)) {
                    kinds.add(entry.resourceClass)
                }
            }
        }
        return kinds
    }

    /**
     * If the wrapped stream caught an exception while decoding, the bitmap goes back to the pool
     * before the exception is rethrown, so it is not lost.
     */
    override fun onDecodeComplete(resource: Bitmap?, pool: BitmapPool) {
        val failure = (secondary as ExceptionCatchingStream).exception
        if (failure != null) {
            resource?.let { pool.put(it) }
            throw failure
        }
    }

    /**
     * True when either inner kind-15 set holds a node. It is false only when both are empty.
     */
    fun isNotEmpty(): Boolean {
        return !((((this).secondary as MultiHolder).secondary as NodeTreeSet).isEmpty() &&
                ((this.primary as MultiHolder).secondary as NodeTreeSet).isEmpty())
    }

    /**
     * Fails with IllegalStateException while the state slot still holds null.
     */
    fun requirePolicy(): MeasurePolicy {
        return ((this).secondary as MutableValue).value as MeasurePolicy?
            ?: throw IllegalStateException("Intrinsic size is queried but there is no measure policy in place.")
    }

    /**
     * Checked with check(), so the node must satisfy node.C() or this throws IllegalStateException
     * before the set is touched.
     */
    fun remove(node: LayoutNode): Boolean {
        check(node.C()) { "DepthSortedSet.remove called on an unattached node" }
        return ((this).secondary as NodeTreeSet).remove(node)
    }

    fun add(node: LayoutNode) {
        check(node.C()) { "DepthSortedSet.add called on an unattached node" }
        ((this).secondary as NodeTreeSet).add(node)
    }

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun getOrAddEntryList(s: String?): MutableList<Any?> {
        val buckets = this.primary as ArrayList<String?>
        if (!buckets.contains(s)) {
            buckets.add(s)
        }
        val entries = this.secondary as HashMap<String?, MutableList<Any?>>
        var list: MutableList<Any?>? = entries[s]
        if (list == null) {
            list = ArrayList<Any?>()
            entries[s] = list
        }
        return list
    }

    @Suppress("UNCHECKED_CAST")
    fun addField(pathSegment: String?, host: String?) {
        if (pathSegment == null) {
            throw NullPointerException("name == null")
        }
        if (host == null) {
            throw NullPointerException("value == null")
        }
        val repeat = " \"':;<=>@[]^`{}|/\\?#&!$(),~"
        (this.primary as ArrayList<Any?>).add(UrlCodec.canonicalize(pathSegment, 0, pathSegment.length, repeat, false, false, true, true))
        (this.secondary as ArrayList<Any?>).add(UrlCodec.canonicalize(host, 0, host.length, repeat, false, false, true, true))
    }

    /**
     * Applies the insets to the pager first, then dispatches the result to each child and keeps,
     * for every side, the smallest inset any child left. For example, top 48 with children
     * returning 48 and 0 yields top 0.
     */
    override fun onApplyWindowInsets(view: View, working: WindowInsetsCompat): WindowInsetsCompat {

        val applied: WindowInsetsCompat = ViewCompat.onApplyWindowInsets(view, working)

        // Once the pager has consumed the insets, there is nothing left to pass on to the
        // children.
        if (applied.mImpl.isConsumed()) return applied

        val left = applied.systemWindowInsetLeft
        val rect = primary as Rect

        rect.left = left
        rect.top = applied.systemWindowInsetTop
        rect.right = applied.systemWindowInsetRight
        rect.bottom = applied.systemWindowInsetBottom

        (secondary as ViewPager).let { group ->

            val childCount = group.childCount
            var index = 0

            // Every child receives the same applied insets rather than what the previous child
            // returned.
            while (index < childCount) {

                val childInsets = ViewCompat.dispatchApplyWindowInsets(group.getChildAt(index), applied)
                rect.left = Math.min(childInsets.systemWindowInsetLeft, rect.left)
                rect.top = Math.min(childInsets.systemWindowInsetTop, rect.top)
                rect.right = Math.min(childInsets.systemWindowInsetRight, rect.right)
                rect.bottom = Math.min(childInsets.systemWindowInsetBottom, rect.bottom)

                index++
            }
        }

        return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom)
    }

    /**
     * Kind 7 collects the upstream and hands any caught failure to the ErrorHandler. Other kinds
     * pass values through a DistinctCollector using the optional KeyComparer.
     */
    override suspend fun collect(collector: FlowCollector) {
        when (kind) {
            7 -> {
                val failure = CatchSupport.collectCatching(primary as Flow, collector)
                if (failure != null) {
                    (secondary as ErrorHandler).handle(collector, failure)
                }
            }
            else -> {
                // A fresh ObjectRef for each collect call keeps separate collections from sharing
                // a previous value.
                val previous = ObjectRef()
                val distinct = DistinctCollector(previous, collector, secondary as KeyComparer?)
                (primary as UpstreamFlow).collect(distinct)
            }
        }
    }

    /**
     * When buildCache accepts the event, it runs a main pass and then a final pass over the root's
     * hit nodes and clears hits afterwards. It returns true if any dispatch returned true.
     */
    fun dispatchChanges(event: PointerEventData, isInBounds: Boolean): Boolean {
        val kvp = secondary as NodeParent

        val b = kvp.buildCache(event.changes as LongKeyedArray, primary as Coordinates, event, isInBounds)

        // A rejected cache skips both passes and cleanUpHits.
        if (!b) return false

        val triplet1 = kvp.children as MutableVector

        val n = triplet1.size

        var t1 = false

        if (n > 0) {
            val nodes = triplet1.content

            for (i in 0 until n) {
                // The dispatch call comes before the OR, so every node is dispatched even after an
                // earlier one returned true.
                t1 = ((nodes[i] as HitNode).dispatchMain(event, isInBounds) || t1)
            }
        }

        // The count is read again so that the final pass covers the list as it stands after the
        // main pass.
        val finalCount = triplet1.size

        var t2 = false

        if (finalCount > 0) {
            val nodes = triplet1.content

            for (i in 0 until finalCount) {
                t2 = ((nodes[i] as HitNode).dispatchFinal(event) || t2)
            }

        }
        kvp.cleanUpHits(event)
        return t1 || t2
    }

    /**
     * Under the stream's lock, raises markLimit to the current buffer size, so the bytes buffered
     * so far stay available for a reset.
     */
    override fun onObtainBounds() {
        val popup: BufferedImageStream = (primary as BufferedImageStream)
        synchronized(popup) {
            popup.markLimit = popup.buffer.size
        }
    }

    /**
     * Continues the remote client's task on ExecutorHolder.EXECUTOR with a KindCallback(21) bound
     * to this holder.
     */
    override fun getIdInfo(): PendingTask {
        return (primary as RemoteIdClient).getIdInfo().thenContinue(ExecutorHolder.EXECUTOR, KindCallback(21, this))
    }

    /**
     * Adds to the primary set unconditionally. A node goes to the secondary set only when the
     * primary set does not already hold it.
     */
    fun enqueue(node: LayoutNode, toPrimary: Boolean) {
        val z_ = (this).primary as MultiHolder

        if (toPrimary) {
            z_.add(node)
        } else if (!((z_).secondary as NodeTreeSet).contains(node)) {
            ((this).secondary as MultiHolder).add(node)
        }

    }

    /**
     * Merges a root-to-leaf path of modifier nodes into the hit tree for pointer l. For example,
     * with an existing A→B and path [A, C, D], A is reused and gains l, and new nodes C and D are
     * chained under A.
     */
    fun addHitPath(l: Long, list: List<*>) {

        var previousCmp = this.secondary as NodeParent
        var isFirstRun = true
        for (i in list.indices) {
            val modifierNode = list[i] as ModifierNode
            // Matching existing children happens only until the first miss, because nodes created
            // after that have no children to search.
            if (isFirstRun) {
                val prevCmp = previousCmp.children as MutableVector
                val size = prevCmp.size
                var cmp: Any? = null
                if (size > 0) {
                    val cmpArray = prevCmp.content
                    var index = 0
                    do {
                        val candidate = cmpArray[index]
                        if ((candidate as HitNode).modifierNode == modifierNode) {
                            cmp = candidate
                            break
                        }
                    } while (++index < size)
                }
                val matchingCmp = cmp as HitNode?
                if (matchingCmp != null) {
                    // Marks a reused node as hit again and records this pointer on it.
                    matchingCmp.isIn = true
                    matchingCmp.pointerIds.add(l)
                    previousCmp = matchingCmp
                    continue
                }
                isFirstRun = false
            }
            val createdCmp = HitNode(modifierNode)
            createdCmp.pointerIds.add(l)
            (previousCmp.children as MutableVector).add(createdCmp)
            previousCmp = createdCmp
        }
    }

    /**
     * Records the current URI's source with its timestamp in stored sources, then saves all
     * sources as parallel arrays. A source that is already stored gets its timestamp replaced.
     */
    fun persistUriSources() {
        val percent: ScionComponent = secondary as TriggerUriManager
        val sources = percent.storage().loadUriSources()
        val theme = primary as TriggerUri
        sources.put(theme.source, theme.timestamp)
        val popup = percent.storage()
        // uriSources[i] and uriTimestamps[i] describe the same entry, since both are filled from
        // the same index.
        val `object` = IntArray(sources.size())
        val dest = LongArray(sources.size())
        var i = 0
        while (i < sources.size()) {
            `object`[i] = sources.keyAt(i)
            dest[i] = sources.valueAt(i) as Long
            i = i + 1
        }
        val bundle = Bundle()
        bundle.putIntArray("uriSources", `object`)
        bundle.putLongArray("uriTimestamps", dest)
        popup.uriSourcesPref.save(bundle)
    }

    /**
     * Stores the four values in color.C, then passes each one to CardView.a plus the matching side
     * of color.B. For example, a left of 4 with B.left 2 gives 6.
     */
    fun setShadowPadding(frm: Int, fPos: Int, fCount: Int, tCount: Int) {
        val color = secondary as CardView
        color.C.set(frm, fPos, fCount, tCount)
        val state = color.B
        CardView.a(
            color,
            frm + state.left,
            fPos + state.top,
            fCount + state.right,
            tCount + state.bottom
        )
    }

    /**
     * Writes the state under liveData.a's lock and posts liveData.j to the main thread only if the
     * previous value was C_2.k. It then completes the future on androidx.work.r or fails it on
     * p_2.
     */
    fun setState(state: OperationState) {
        val liveData: androidx.lifecycle.C_2 = primary as androidx.lifecycle.D_2
        val postTask = synchronized(liveData.a) {
            val wasUnset = liveData.f === androidx.lifecycle.C_2.k
            liveData.f = state
            wasUnset
        }
        if (postTask) {
            val executor = ArchTaskExecutor.getInstance()
            val runnable = liveData.j
            val delegate = executor.delegate
            // The main handler is created lazily with a check repeated inside the lock, so
            // concurrent callers create it only once.
            if (delegate.mainHandler == null) {
                val lock = delegate.lock
                synchronized(lock) {
                    if (delegate.mainHandler == null) {
                        delegate.mainHandler = DefaultTaskExecutor.createAsync(Looper.getMainLooper())
                    }
                }
            }
            delegate.mainHandler.post(runnable)
        }
        if (state is androidx.work.r) {
            (secondary as SettableFuture).set(state)
        } else if (state is androidx.work.p_2) {
            (secondary as SettableFuture).setException(state.a)
        }
    }
    
    /**
     * Runs on the worker thread, saves the URI's source, clears the registering flag, resets the
     * backoff to 1 second and moves on to the next trigger.
     */
    override fun onSuccess(o1: Any?) {

        val f0 = this.secondary as TriggerUriManager
        f0.checkOnWorkerThread()
        persistUriSources()
        f0.registering = false
        f0.retryDelay = 1
        val logger = f0.logger()

        val theme = primary as TriggerUri
        val equals = theme.uri
        logger.verbose.logValue(equals, "Successfully registered trigger URI")

        f0.registerNextTrigger()
    }
    
    /**
     * Classifies the failure, then requeues it at once, requeues it with a backoff, or drops it.
     * Requeued URIs do not start the next trigger here.
     */
    override fun onFailure(e: Throwable) {

        val it = secondary as TriggerUriManager
        it.checkOnWorkerThread()
        it.registering = false

        val q0 = it.scion as Scion
        // 1: requeue now, 2: requeue and retry after a delay, 3: drop the URI
        var h8: Int
        // With the flag off, or with a null message, every failure gets the delayed-retry path.
        if ((q0).config.flagEnabled(null, Flags.CLASSIFY_TRIGGER_ERRORS)) {
            val message: String? = e.message
            // Only reset when classification is on, so with the flag off it keeps its earlier
            // value.
            it.backgroundFailure = false
            if (message != null) {
                if (e is IllegalStateException || message.contains("garbage collected") ||
                    e.javaClass.simpleName == "ServiceUnavailableException") {
                    if (message.contains("Background")) {
                        it.backgroundFailure = true
                    }
                    h8 = 1
                } else if (e is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                    h8 = 3
                } else {
                    h8 = 2
                }
            } else {
                h8 = 2
            }
        } else {
            h8 = 2
        }

        val triggerUri = primary as TriggerUri
        when (h8 - 1) {
            0 -> {

                val logger = it.logger()
                val appId = Logger.wrap(q0.appInfo().appId())
                val name = Logger.wrap(e.toString())
                logger.warning.logPair("registerTriggerAsync failed with retriable error. Will try later. App ID, throwable", appId, name)
                it.retryDelay = 1
                it.pendingTriggers().add(triggerUri)
            }

            1 -> {

                it.pendingTriggers().add(triggerUri)
                // When the delay has grown past the flag's maximum, the URI stays queued but no
                // retry is scheduled, and the backoff starts over at 1.
                if (it.retryDelay > (Flags.MAX_TRIGGER_RETRY_DELAY.get(null) as Int)) {
                    it.retryDelay = 1
                    val logger = it.logger()
                    val appId = Logger.wrap(q0.appInfo().appId())
                    val name = Logger.wrap(e.toString())
                    logger.warning.logPair("registerTriggerAsync failed. May try later. App ID, throwable", appId, name)
                    return
                }
                val logger = it.logger()
                val appId = Logger.wrap(q0.appInfo().appId())
                val valueOf = Logger.wrap(it.retryDelay.toString())
                val name = Logger.wrap(e.toString())
                logger.warning.logTriple("registerTriggerAsync failed. App ID, delay in seconds, throwable", appId, valueOf, name)
                val delay = it.retryDelay
                if (it.retryTask == null) {
                    it.retryTask = RetryTask(it, q0, 1)
                }
                // Delays double after each scheduled retry: 1, 2, 4 seconds and so on, passed as
                // 1000, 2000, 4000 ms.
                it.retryTask.schedule(delay * 1000L)
                it.retryDelay = it.retryDelay shl 1
            }

            2 -> {

                val logger = it.logger()
                val appId = Logger.wrap(q0.appInfo().appId())
                logger.error.logPair("registerTriggerAsync failed. Dropping URI. App ID, Throwable", appId, e)
                // A dropped URI still has its source timestamp saved before the next trigger
                // starts.
                persistUriSources()
                it.retryDelay = 1
                it.registerNextTrigger()
            }
        }

    }

    /**
     * Kind 5 prints both bounds, kind 15 prints its node set, and every other kind uses the
     * default Object text.
     */
    override fun toString(): String {
        when {
            kind == 5 -> {
                return "Bounds{lower=" + (this.primary as CompatInsets?) + " upper=" + (this.secondary as CompatInsets?) + "}"
            }
            kind == 15 -> {
                return ((this).secondary as NodeTreeSet).toString()
            }
            else -> {
                return super.toString()
            }
        }
    }

}
