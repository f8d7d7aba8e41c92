/*
 * Connects to Play Billing and handles purchases of Track Splitter credits, and also wraps a disk
 * cache, batches events and resets preference timestamps, all in one class whose untyped fields
 * each group of methods casts to different types. The Context constructor builds the billing
 * client and a Handler. a() reacts to a connection result: on success it resets the backoff and
 * queries purchases, and on failure it, like b(), schedules a reconnect with a doubling delay.
 * grantCredits stores 50 credits and passes the purchase token to the client, and
 * launchBillingFlow validates one product, builds the request Bundle, waits for the reply and
 * starts ProxyBillingActivity. get and put read and write the disk cache under a per-key lock,
 * while addEvent and resetTimestamp use the same fields as event lists and as preference key
 * names, so one instance can serve only one of these roles without a ClassCastException.
 */
package analytics;

import actions.CallbackAction;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.session.q_2;
import android.text.TextUtils;
import android.util.Log;

import app.handlers.MultiTypeHandler;
import app.media.BillingManager;
import app.music.DispatchHolder;
import app.tasks.DispatchRunnable;
import app.tasks2.PlaylistOperation;
import app.ui.TaskCallable;

import billing.BillingResult;

import cacheentry.CacheSnapshot;

import cacheio.CacheKey;
import cacheio.CacheOptions;
import cacheio.DataEncoder;

import callbacks.ResponseRunnable;

import collect.FixedList;
import collect.Lists;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.f_2;
import com.android.billingclient.api.k;
import com.android.billingclient.api.l_2;
import com.android.billingclient.api.n_2;
import com.google.android.gms.common.internal.v_2;
import com.google.android.gms.internal.measurement.Q1_2;
import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.q1_2;
import com.google.android.gms.internal.play_billing.K0_2;
import com.google.android.gms.internal.play_billing.M0_2;
import com.google.android.gms.internal.play_billing.m_2;

import diskcache.DiskStore;
import diskcache.KeyLock;
import diskcache.KeyLockPool;

import errors.CastErrors;

import events.SplitEvent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import logging.EventLogger;

import lrucache.LruDiskCache;

import measure.BatchComponent;
import measure.MeasureFlags;
import measure.MeasureHost;
import measure.PrefsComponent;

import org.json.JSONObject;

import state.SubscribeState;

/**
 * The a() and b() overrides are connection callbacks, and get and put implement DiskStore; each
 * group relies on the shared fields being set up by the matching constructor or by the caller.
 */
public final class TrackSplitterBilling implements b_2, DiskStore {

    /**
     * Singleton slot filled lazily by getInstance; later calls reuse it and ignore any new
     * Context.
     */
    public static TrackSplitterBilling instance;
    /**
     * Holds the application Context for billing, a key-to-string mapper for the disk cache, a q1_2
     * after setContext, or a preference key name for resetTimestamp.
     */
    public Object context;
    /**
     * A main-path Handler for reconnect posts, an LruDiskCache once opened, a BatchComponent for
     * addEvent, or a PrefsComponent for resetTimestamp.
     */
    public Object handler;
    /**
     * The billing client for the billing methods, the cache directory File for getDiskCache, the
     * timestamp list for addEvent, or a preference key name for resetTimestamp.
     */
    public Object lastPurchaseKey;
    /**
     * The per-key lock registry for put, the event list for addEvent, or a preference key name for
     * resetTimestamp.
     */
    public Object purchaseKey;
    /**
     * The reconnect delay in milliseconds for billing, the maximum size passed to
     * LruDiskCache.open, or the running size total of the current batch in addEvent.
     */
    public long retryDelayMs;

    public static boolean legacyMode;
    public static boolean primaryMode;
    /**
     * Starts at 1 and changes only when updateMode runs, so it can lag behind the two flags above
     * until then.
     */
    public static int mode = 1;

    /**
     * The int in billingResult.b is compared with 0 to choose the success path; any other value
     * goes to the reconnect branch below.
     */
    @Override
    public void a(BillingResult billingResult) {

        if (billingResult.b == 0) {
            // Resets the backoff so that a later disconnect waits 1 second again instead of the
            // last doubled delay.
            retryDelayMs = 1000L;

            SplitEvent splitEvent = new SplitEvent(26);
            com.android.billingclient.api.a_2 splitTask = (com.android.billingclient.api.a_2) lastPurchaseKey;

            // Every client call in this class follows the same pattern: if splitTask.a() is false,
            // a result is logged through splitTask.f and no work is queued; otherwise the work
            // goes to splitTask.g, and a null return from g is treated as failure by logging
            // splitTask.f().
            if (!splitTask.a()) {
                splitTask.f.log(com.bumptech.glide.c_2.d0(2, 11, k.j));
            } else if (splitTask.g(new TaskCallable(splitTask, splitEvent), 30000L, new DispatchRunnable(splitTask, splitEvent), splitTask.d()) == null) {
                BillingResult result = splitTask.f();
                splitTask.f.log(com.bumptech.glide.c_2.d0(25, 11, result));
            }

            // Query the "inapp" purchases once the client is connected
            PurchaseManager pruchaseManager = new PurchaseManager(this);

            // Runs only after the first request was handled, so the purchase query is attempted
            // even when the SplitEvent request could not be queued.
            if (!splitTask.a()) {
                EventLogger logger = splitTask.f;
                BillingResult result = k.j;
                logger.log(com.bumptech.glide.c_2.d0(2, 9, result));
                K0_2 sharedList = M0_2.A;
                // Both failure paths still call PurchaseManager.c with the error result and the
                // shared empty list, so the listener always receives an answer for the query.
                pruchaseManager.c(result, com.google.android.gms.internal.play_billing.b_2.D);
            } else if (TextUtils.isEmpty("inapp")) {
                m_2.e("BillingClient", "Please provide a valid product type.");
                EventLogger logger = splitTask.f;
                BillingResult result = k.e;
                logger.log(com.bumptech.glide.c_2.d0(50, 9, result));
                K0_2 sharedList = M0_2.A;
                pruchaseManager.c(result, com.google.android.gms.internal.play_billing.b_2.D);
            } else if (splitTask.g(new MultiTypeHandler(splitTask, 5, pruchaseManager), 30000L, new ResponseRunnable(splitTask, 22, pruchaseManager), splitTask.d()) == null) {
                BillingResult result = splitTask.f();
                splitTask.f.log(com.bumptech.glide.c_2.d0(25, 9, result));
                K0_2 sharedList = M0_2.A;
                pruchaseManager.c(result, com.google.android.gms.internal.play_billing.b_2.D);
            }
        } else {
            // If connection failed, retry with exponential backoff (1s, 2s, 4s, ... max 15 min)
            ((Handler) handler).postDelayed(new DispatchTask(0, this), retryDelayMs);
            // The delay just posted is the value before doubling; from 1000 ms the posts go 1000,
            // 2000, 4000 up to 512000, and the next doubling of 1024000 is clipped to 900000.
            retryDelayMs = Math.min(retryDelayMs * 2, 900000L);
        }
    }

    /**
     * Called when the service disconnects; it logs an analytics event and reuses the same backoff
     * as a failed connection, so repeated drops keep lengthening the wait until a() sees success
     * and resets it.
     */
    @Override
    public void b() {
        Analytics.logEvent((Context) context, "onBillingServiceDisconnected");
        ((Handler) handler).postDelayed(new DispatchTask(0, this), retryDelayMs);
        retryDelayMs = Math.min(retryDelayMs * 2, 900000L);
    }

    /**
     * Sets the stored credit count to 50, overwriting any earlier value, unlike addSplitterCredits
     * which adds 50 to the current count. The count is written before the token is checked, so it
     * stays at 50 even when the exception below is thrown.
     */
    public void grantCredits(Purchase purchase) {
        Context context = (Context) this.context;
        ((SharedPreferences) ((Q1_2) BillingManager.getInstance(context).store).A).edit().putInt("tracksplittercount", 50).apply();
        JSONObject jsonObject = purchase.c;
        // Reads the "token" field and falls back to "purchaseToken" when "token" is absent, using
        // the org.json optString default.
        String token = jsonObject.optString("token", jsonObject.optString("purchaseToken"));
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }
        d_2 params = new d_2();
        params.z = token;
        PurchaseManager pruchaseManager = new PurchaseManager(this);
        // The success message is shown before the client request is sent, so it appears even if
        // the request that follows fails.
        MessageHelper.show(context, 1, "Congratulation, your Track Splitter credits purchase was successful");

        com.android.billingclient.api.a_2 splitTask = (com.android.billingclient.api.a_2) lastPurchaseKey;

        if (!splitTask.a()) {
            EventLogger logger = splitTask.f;
            BillingResult result = k.j;
            logger.log(com.bumptech.glide.c_2.d0(2, 4, result));
            // On failure PurchaseManager.a is called directly with the error result and the token,
            // so the listener hears about it on the same thread.
            pruchaseManager.a(result, params.z);
        } else if (splitTask.g(new PlaylistOperation(splitTask, params, pruchaseManager, 7), 30000L, new CallbackAction(6, splitTask, pruchaseManager, params, false), splitTask.d()) == null) {
            BillingResult result = splitTask.f();
            splitTask.f.log(com.bumptech.glide.c_2.d0(25, 4, result));
            pruchaseManager.a(result, params.z);
        }
    }

    public TrackSplitterBilling() {

    }

    /**
     * Used by addEvent, which reads handler as a BatchComponent; the other fields start as null
     * and addEvent creates its lists on first use.
     */
    public TrackSplitterBilling(BatchComponent batchComponent) {
        this.handler = batchComponent;
    }

    /**
     * Sets up the billing role: retryDelayMs starts at 1000 ms and the client is created bound to
     * a PurchaseManager for this instance.
     */
    public TrackSplitterBilling(final Context context) {
        this.retryDelayMs = 1000L;
        // The application Context outlives any Activity, so the singleton does not keep an
        // Activity alive after it is destroyed.
        this.context = context.getApplicationContext();

        PurchaseManager pruchaseManager = new PurchaseManager(this);
        final Context applicationContext = (Context) this.context;

        if (applicationContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        this.lastPurchaseKey = new com.android.billingclient.api.a_2(applicationContext, pruchaseManager);

        // A Handler built with no Looper argument binds to the calling thread's Looper, so this
        // constructor must run on a thread with a prepared Looper, and reconnect tasks then run on
        // that thread.
        this.handler = new Handler();
    }

    /**
     * Synchronized so two threads calling at once cannot build two clients; only the first Context
     * matters.
     */
    public static synchronized TrackSplitterBilling getInstance(Context context) {
        if (instance == null) {
            instance = new TrackSplitterBilling(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Opens the cache lazily and only once, under this instance's lock, from the directory in
     * lastPurchaseKey and the size in retryDelayMs. handler must be null or an LruDiskCache here,
     * since any other type fails the cast.
     */
    public synchronized LruDiskCache getDiskCache() throws IOException {
        if (((LruDiskCache) this.handler) == null) {
            this.handler = LruDiskCache.open((File) this.lastPurchaseKey, this.retryDelayMs);
        }
        return (LruDiskCache) this.handler;
    }

    @Override
    public File get(CacheKey key) {
        // The string made by m is the cache key for both get and put, so a CacheKey is always
        // found under the same name it was stored with.
        String safeKey = ((v_2) context).m(key);
        if (Log.isLoggable("DiskLruCacheWrapper", 2)) {
            Log.v("DiskLruCacheWrapper", "Get: Obtained: " + safeKey + " for for Key: " + key);
        }
        File file = null;
        try {
            // Returns the first file of the snapshot payload, or null when the key is missing or
            // an IOException occurs; the IOException is logged and not rethrown.
            CacheSnapshot snapshot = getDiskCache().get(safeKey);
            if (snapshot != null) {
                file = ((File[]) snapshot.payload)[0];
            }
        } catch (IOException e) {
            if (Log.isLoggable("DiskLruCacheWrapper", 5)) {
                Log.w("DiskLruCacheWrapper", "Unable to get from disk cache", e);
            }
        }
        return file;
    }

    public void addSplitterCredits() {
        if (DispatchHolder.getInstance().isTrackSplitterEnabled()) {
            Context context = (Context) this.context;
            ((SharedPreferences) Q1_2.n(context).A).edit().putInt("tracksplittercount", Math.max(0, Q1_2.n(context).s()) + 50).apply();
        }
    }

    public static void updateMode() {
        if (primaryMode) {
            mode = 3;
        } else if (legacyMode) {
            mode = 2;
        } else {
            mode = 1;
        }
    }

    @Override
    public void put(CacheKey key, q_2 writer) {
        String safeKey = ((v_2) context).m(key);
        // Each string key gets its own KeyLock in the map at keyLocker.A, so puts for different
        // keys can run at once while puts for one key run in turn.
        v_2 keyLocker = (v_2) purchaseKey;
        KeyLock lock;
        synchronized (keyLocker) {
            lock = (KeyLock) ((HashMap) keyLocker.A).get(safeKey);
            if (lock == null) {
                KeyLockPool keyPool = (KeyLockPool) keyLocker.B;
                // Taking a pooled lock needs the pool's own monitor in addition to keyLocker, so
                // locks are always taken in the order keyLocker then pool.
                synchronized (keyPool.pool) {
                    lock = (KeyLock) keyPool.pool.poll();
                }
                if (lock == null) {
                    // A new KeyLock is made only when the pool is empty; it is then stored in the
                    // map for later callers of the same key.
                    lock = new KeyLock();
                }
                ((HashMap) keyLocker.A).put(safeKey, lock);
            }
            // The holder count rises while keyLocker is still held, so the count and the map entry
            // change together and the release in the finally below sees a consistent count.
            lock.holders++;
        }
        // The mutex is locked after leaving the synchronized block, so a put waiting on one key
        // does not block callers working on other keys.
        lock.mutex.lock();
        try {
            if (Log.isLoggable("DiskLruCacheWrapper", 2)) {
                Log.v("DiskLruCacheWrapper", "Put: Obtained: " + safeKey + " for for Key: " + key);
            }
            try {
                LruDiskCache diskCache = getDiskCache();
                // An entry that already exists is left as it is, so a second put for the same key
                // writes nothing.
                if (diskCache.get(safeKey) == null) {
                    SubscribeState subscribeState = diskCache.edit(safeKey);
                    if (subscribeState != null) {
                        try {
                            // The writer's encoder fills the edit's file; only a true return
                            // commits the edit and sets flag, and false leaves flag unset so the
                            // finally aborts.
                            if (((DataEncoder) writer.A).encode(writer.B, subscribeState.getFile(), (CacheOptions) writer.C)) {
                                LruDiskCache.completeEdit((LruDiskCache) subscribeState.extra, subscribeState, true);
                                subscribeState.flag = true;
                            }
                        } finally {
                            // Abort the edit unless it was committed
                            if (!subscribeState.flag) {
                                try {
                                    subscribeState.abort();
                                } catch (IOException ignored) {
                                }
                            }
                        }
                    } else {
                        // The per-key lock means a null edit here is not expected; this exception
                        // is not an IOException, so it escapes the catch below, while the finally
                        // still releases the lock.
                        throw new IllegalStateException("Had two simultaneous puts for: ".concat(safeKey));
                    }
                }
            } catch (IOException e) {
                // Write failures are only logged, so callers of put cannot tell a failed write
                // from a skipped one.
                if (Log.isLoggable("DiskLruCacheWrapper", 5)) {
                    Log.w("DiskLruCacheWrapper", "Unable to put to disk cache", e);
                }
            }
        } finally {
            ((v_2) purchaseKey).w(safeKey);
        }
    }

    /**
     * Builds the purchase request for one product and, if the client accepts it, starts
     * ProxyBillingActivity; every rejection goes to splitTask.e with a result, except the argument
     * checks, which throw.
     */
    public void launchBillingFlow(Activity activity, f_2 productDetails) {
        EventLogger builder = new EventLogger(24);
        builder.details = productDetails;
        // The offer token is read only when productDetails.a() is non-null; otherwise token stays
        // null and the check below throws a NullPointerException.
        if (productDetails.a() != null) {
            productDetails.a().getClass();
            builder.token = productDetails.a().b;
        }
        if (((f_2) builder.details) == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        if (((String) builder.token) == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
        }
        c_2 productParams = new c_2(builder);
        // The list always has exactly one entry built from productDetails, which the checks below
        // then validate.
        FixedList singleList = Lists.of(productParams);
        ArrayList<c_2> arrayList = new ArrayList<>(singleList);

        boolean isEmpty = arrayList.isEmpty();

        if (isEmpty) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        } else {
            c_2 c_22 = arrayList.get(0);

            for (int i = 0; i < arrayList.size(); i++) {
                c_2 productDetailsParams2 = arrayList.get(i);
                if (productDetailsParams2 == null) {
                    throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                } else if (i != 0) {
                    f_2 prod1 = productDetailsParams2.a;
                    String productType = prod1.d;
                    f_2 ProdP1 = c_22.a;
                    // Every product must share the first product's type unless its own type is
                    // "play_pass_subs"; for example "inapp" then "subs" throws, while "inapp" then
                    // "play_pass_subs" passes.
                    if (!productType.equals(ProdP1.d)) {
                        if (!prod1.d.equals("play_pass_subs")) {
                            throw new IllegalArgumentException("All products should have same ProductType.");
                        }
                    }

                }
            }
            String DocId = c_22.a.b.optString("packageName");
            for (c_2 productDetailsParams2 : arrayList) {
                // The package name check is skipped whenever the first product or the current one
                // is "play_pass_subs".
                if (!c_22.a.d.equals("play_pass_subs") && !productDetailsParams2.a.d.equals("play_pass_subs")
                        && !DocId.equals(productDetailsParams2.a.b.optString("packageName"))) {
                    throw new IllegalArgumentException("All products must have the same package name.");
                }
            }
            SubscribeState subscribeState = new SubscribeState();

            // flag is true when the first product's JSON has a non-empty "packageName"; combined
            // with splitTask.k_2 below, such a product is rejected with k.f when k_2 is false.
            subscribeState.flag = !isEmpty && !((c_2) arrayList.get(0)).a.b.optString("packageName").isEmpty();
            boolean hasOldPurchase = (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) ? false : true;
            boolean noExternalId = TextUtils.isEmpty(null);
            if (hasOldPurchase && !noExternalId) {
                throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            } else {
                // subscribeState is reused as a holder: params gets an l_2, extra an empty list,
                // and items the product params copied by M0_2.o.
                subscribeState.params = new l_2();
                subscribeState.extra = new ArrayList<>();
                subscribeState.items = M0_2.o(arrayList);

                com.android.billingclient.api.a_2 splitTask = (com.android.billingclient.api.a_2) lastPurchaseKey;
                if (!splitTask.a()) {
                    EventLogger logger = splitTask.f;
                    BillingResult result = k.j;
                    logger.log(com.bumptech.glide.c_2.d0(2, 2, result));
                    splitTask.e(result);
                }
                else {
                    ArrayList<String> skuList = new ArrayList<>();
                    skuList.addAll((ArrayList) subscribeState.extra);
                    M0_2 productDetailsList = (M0_2) subscribeState.items;
                    Iterator<String> iterator = skuList.iterator();
                    if ((iterator.hasNext() ? iterator.next() : null) != null) {

                        throw new ClassCastException();
                    } else {
                        Iterator productIterator = productDetailsList.iterator();
                        c_2 productDetailsParamsFirst = (c_2) (productIterator.hasNext() ? productIterator.next() : null);
                        f_2 firstDetails = productDetailsParamsFirst.a;
                        String productId = firstDetails.c;
                        String productType = firstDetails.d;

                        // Subscription products need splitTask.i; without it the flow ends with
                        // k.l.
                        if (productType.equals("subs") && !splitTask.i) {
                            m_2.e("BillingClient", "Current client doesn't support subscriptions.");
                            EventLogger logger = splitTask.f;
                            BillingResult result = k.l;
                            logger.log(com.bumptech.glide.c_2.d0(9, 2, result));
                            splitTask.e(result);
                        } else {
                            ((l_2) subscribeState.params).getClass();

                            // Proceeds when the first product has no package name or the client
                            // has k_2; for example a product with package name "x" and k_2 false
                            // reaches the else branch that reports k.f.
                            if (!subscribeState.flag || splitTask.k_2) {
                                if (skuList.size() > 1 && !splitTask.o) {
                                    m_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                                    EventLogger logger = splitTask.f;
                                    BillingResult result = k.m;
                                    logger.log(com.bumptech.glide.c_2.d0(19, 2, result));
                                    splitTask.e(result);
                                } else if (!productDetailsList.isEmpty() && !splitTask.p) {

                                    m_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                                    EventLogger logger = splitTask.f;
                                    BillingResult result = k.o;
                                    logger.log(com.bumptech.glide.c_2.d0(20, 2, result));
                                    splitTask.e(result);
                                } else {
                                    Handler dispatchHandler = splitTask.c;
                                    Future future;
                                    // When k_2 is set the request carries a Bundle built below;
                                    // otherwise PlaylistOperation is given only the product id and
                                    // type.
                                    if (splitTask.k_2) {
                                        // Use new flow with new Bundle
                                        boolean pendingPurchases = splitTask.l;
                                        boolean alternativeBilling = splitTask.s;
                                        Bundle bundle = new Bundle();
                                        // The library version string in splitTask.b is always sent
                                        // with the request.
                                        bundle.putString("playBillingLibraryVersion", splitTask.b);

                                        ((l_2) subscribeState.params).getClass();
                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("accountId", null);
                                        }

                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("obfuscatedProfileId", null);
                                        }

                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                        }

                                        ((l_2) subscribeState.params).getClass();
                                        if (!TextUtils.isEmpty(null)) {
                                            ((l_2) subscribeState.params).getClass();
                                            bundle.putString("oldSkuPurchaseToken", null);
                                        }

                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("oldSkuPurchaseId", null);
                                        }

                                        ((l_2) subscribeState.params).getClass();
                                        if (!TextUtils.isEmpty(null)) {
                                            ((l_2) subscribeState.params).getClass();
                                            bundle.putString("originalExternalTransactionId", null);
                                        }

                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("paymentsPurchaseParams", null);
                                        }

                                        // These two booleans come from the client's l and s flags
                                        // and are put only when true, so a false flag leaves the
                                        // key absent.
                                        if (pendingPurchases) {
                                            bundle.putBoolean("enablePendingPurchases", true);
                                        }

                                        if (alternativeBilling) {
                                            bundle.putBoolean("enableAlternativeBilling", true);
                                        }

                                        // Cleared when the first product has no package name
                                        int packageNameFlag = 1;
                                        if (!skuList.isEmpty()) {
                                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            new ArrayList<>();
                                            Iterator<String> iterator2 = skuList.iterator();
                                            if (iterator2.hasNext()) {
                                                throw CastErrors.next(iterator2);
                                            }
                                            if (!skuDetailsTokens.isEmpty()) {
                                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                            }

                                            if (skuList.size() > 1) {
                                                ArrayList<String> additionalSkus = new ArrayList<>(skuList.size() - 1);
                                                ArrayList<String> additionalSkuTypes = new ArrayList<>(skuList.size() - 1);
                                                int size = skuList.size();
                                                if (1 < size) {
                                                    skuList.get(1).getClass();
                                                    throw new ClassCastException();
                                                }
                                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        } else {
                                            // For a product list of size n, additionalSkus and
                                            // additionalSkuTypes get n minus one entries, from
                                            // index 1 on; for two products only the second
                                            // product's id c and type d are added.
                                            ArrayList<String> additionalSkus = new ArrayList<>(productDetailsList.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(productDetailsList.size() - 1);

                                            ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                            ArrayList<String> offerIdTokens = new ArrayList<>();
                                            ArrayList<String> serializedDocIds = new ArrayList<>();

                                            for (int index = 0; index < productDetailsList.size(); index++) {
                                                c_2 pdParams = (c_2) productDetailsList.get(index);
                                                f_2 details = pdParams.a;
                                                // A product contributes to skuDetailsTokens only
                                                // when its f is non-empty, but every product
                                                // contributes its offer token from pdParams.b, so
                                                // offerIdTokens always has one entry per product.
                                                if (!details.f.isEmpty()) {
                                                    skuDetailsTokens.add(details.f);
                                                }

                                                offerIdTokens.add(pdParams.b);
                                                String serializedDocId = details.g;
                                                if (!TextUtils.isEmpty(serializedDocId)) {
                                                    serializedDocIds.add(serializedDocId);
                                                }
                                                if (index > 0) {
                                                    additionalSkus.add(((c_2) productDetailsList.get(index)).a.c);
                                                    additionalSkuTypes.add(((c_2) productDetailsList.get(index)).a.d);
                                                }
                                            }

                                            // This key is always put in this branch, which makes
                                            // the splitTask.m check below apply to every
                                            // product-details request.
                                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                            if (!skuDetailsTokens.isEmpty()) {
                                                bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                            }
                                            if (!serializedDocIds.isEmpty()) {
                                                bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                            }
                                            if (!additionalSkus.isEmpty()) {
                                                bundle.putStringArrayList("additionalSkus", additionalSkus);
                                                bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                            }
                                        }

                                        // A request carrying offer tokens needs splitTask.m;
                                        // without it the flow ends early with k.n.
                                        if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST")) {
                                            if (!splitTask.m) {
                                                EventLogger logger = splitTask.f;
                                                BillingResult result = k.n;
                                                logger.log(com.bumptech.glide.c_2.d0(21, 2, result));
                                                splitTask.e(result);
                                                return;
                                            }
                                        }

                                        f_2 packageDetails = productDetailsParamsFirst.a;
                                        // A non-empty package name is sent as skuPackageName; an
                                        // empty one clears packageNameFlag, which lowers the value
                                        // chosen below.
                                        if (!TextUtils.isEmpty(packageDetails.b.optString("packageName"))) {
                                            bundle.putString("skuPackageName", packageDetails.b.optString("packageName"));
                                        } else {
                                            packageNameFlag = 0;
                                        }

                                        if (!TextUtils.isEmpty(null)) {
                                            bundle.putString("accountName", null);
                                        }

                                        // The proxy details come from the Intent that started the
                                        // activity; a missing Intent is only logged and the
                                        // request goes on without them.
                                        Intent intent = activity.getIntent();
                                        if (intent == null) {
                                            m_2.e("BillingClient", "Activity's intent is null.");
                                        } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                            String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                            bundle.putString("proxyPackage", proxyPackage);
                                            try {
                                                bundle.putString("proxyPackageVersion",
                                                        splitTask.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                            } catch (PackageManager.NameNotFoundException e) {
                                                // A proxy package that is not installed is still
                                                // sent, with the literal version "package not
                                                // found".
                                                bundle.putString("proxyPackageVersion", "package not found");
                                            }
                                        }

                                        // The first match wins: with p set and products present it
                                        // is 17; otherwise n with a package name gives 15;
                                        // otherwise l gives 9; else 6. For example p false, n true
                                        // and an empty package name falls through to 9 if l is
                                        // set.
                                        int apiVersion = splitTask.p && !productDetailsList.isEmpty() ? 17
                                                : splitTask.n && packageNameFlag != 0 ? 15 : splitTask.l ? 9 : 6;
                                        n_2 request = new n_2(splitTask, apiVersion, productId, productType, subscribeState, bundle);
                                        // The request is handed to g with the client's Handler
                                        // from splitTask.c and no second runnable.
                                        future = splitTask.g(request, 5000L, null, dispatchHandler);
                                    } else {
                                        // Legacy buy intent without extra params
                                        future = splitTask.g(new PlaylistOperation(splitTask, productId, productType), 5000L, null, dispatchHandler);
                                    }

                                    try {
                                        // Blocks the calling thread for up to 5000 ms waiting for
                                        // the reply Bundle; a timeout lands in the first catch
                                        // below.
                                        Bundle bundle2 = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);

                                        int responseCode = m_2.a("BillingClient", bundle2);
                                        String debugMessage = m_2.c("BillingClient", bundle2);

                                        // Any non-zero response code builds a result from that
                                        // code and the debug message, logs it and reports it
                                        // through splitTask.e, and no activity is started.
                                        if (responseCode != 0) {
                                            m_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                            BillingResult result = BillingResult.b();
                                            result.b = responseCode;
                                            result.c = debugMessage;
                                            BillingResult result2 = result.a();
                                            splitTask.f.log(com.bumptech.glide.c_2.d0(3, 2, result2));
                                            splitTask.e(result2);
                                            return;
                                        }

                                        // The PendingIntent from the reply is passed to
                                        // ProxyBillingActivity as BUY_INTENT, and the caller's
                                        // activity starts it.
                                        Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                        intent.putExtra("BUY_INTENT", (PendingIntent) bundle2.getParcelable("BUY_INTENT"));
                                        activity.startActivity(intent);

                                    } catch (TimeoutException | CancellationException e) {
                                        m_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                                        EventLogger logger = splitTask.f;
                                        BillingResult result = k.k;
                                        logger.log(com.bumptech.glide.c_2.d0(4, 2, result));
                                        splitTask.e(result);
                                        return;
                                    } catch (Exception e) {
                                        m_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                                        EventLogger logger = splitTask.f;
                                        BillingResult result = k.j;
                                        logger.log(com.bumptech.glide.c_2.d0(5, 2, result));
                                        splitTask.e(result);
                                        return;
                                    }
                                    BillingResult okResult = k.a;
                                }
                            } else {
                                m_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                                EventLogger logger = splitTask.f;
                                BillingResult result = k.f;
                                logger.log(com.bumptech.glide.c_2.d0(18, 2, result));
                                splitTask.e(result);
                            }
                        }
                    }

                }
            }
        }
    }

    public void setContext(q1_2 context) {
        this.context = context;
    }

    /**
     * Returns false without adding when the event falls in a different hour from the first event,
     * or when it would push the size total to the limit; returns false after adding when the batch
     * reaches its count limit.
     */
    public boolean addEvent(long timestampMs, i1_2 event) {
        if (purchaseKey == null) {
            purchaseKey = new ArrayList<i1_2>();
        }
        if (lastPurchaseKey == null) {
            lastPurchaseKey = new ArrayList<Long>();
        }
        // All events of one batch must fall within the same hour
        if (!((ArrayList<i1_2>) purchaseKey).isEmpty()) {
            i1_2 firstEvent = ((ArrayList<i1_2>) purchaseKey).get(0);
            // Dividing milliseconds by 1000, 60 and 60 gives whole hours since the epoch; 3600000
            // and 7199999 both give 1 and match, while 7200000 gives 2 and is refused.
            if ((firstEvent.y() / 1000 / 60 / 60) != (event.y() / 1000 / 60 / 60)) {
                return false;
            }
        }
        // event.a(null) is added to the running total before the check, but the total is stored
        // only if the event is accepted; with a total of 900, an event of 200 and a limit of 1000,
        // 1100 is refused and the total stays 900.
        long totalSize = retryDelayMs + event.a(null);
        BatchComponent batchComponent = (BatchComponent) handler;
        batchComponent.prepare();
        // The limit is clamped at 0, so a negative flag value refuses every event.
        if (totalSize >= Math.max(0, ((Integer) MeasureFlags.maxBatchSize.get(null)).intValue())) {
            return false;
        }
        // The total, event and timestamp are updated together, so both lists keep the same length
        // and index i of each refers to one event.
        retryDelayMs = totalSize;
        ((ArrayList<i1_2>) purchaseKey).add(event);
        ((ArrayList<Long>) lastPurchaseKey).add(Long.valueOf(timestampMs));
        int size = ((ArrayList<i1_2>) purchaseKey).size();
        batchComponent.prepare();
        // The limit is clamped at 1; with a limit of 3 the third accepted event makes size 3 and
        // returns false, meaning the batch is full even though that event was kept.
        return size < Math.max(1, ((Integer) MeasureFlags.maxBatchCount.get(null)).intValue());
    }

    /**
     * Clears the two preference keys named by lastPurchaseKey and purchaseKey and stores the
     * current time under the key named by context, all in one editor.
     */
    public void resetTimestamp() {
        PrefsComponent prefsComponent = (PrefsComponent) handler;
        // Must run on the worker thread that checkOnWorker checks for before the preferences are
        // touched.
        prefsComponent.checkOnWorker();
        ((MeasureHost) prefsComponent.host).clock.getClass();
        // The time comes from the system clock; the clock field is only checked for null through
        // getClass.
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefsComponent.getPreferences().edit();
        editor.remove((String) lastPurchaseKey);
        editor.remove((String) purchaseKey);
        editor.putLong((String) context, now);
        // apply writes the three changes together and persists them in the background, so this
        // method returns before the disk write finishes.
        editor.apply();
    }
}
