package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import billing.BillingResult;

import com.google.android.gms.internal.play_billing.b_2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import logging.EventLogger;

/**
 * Stand-in for Play Billing's client implementation (the billing library is not served). No
 * billing service can be reached: a() (isReady) is always false, and a connection attempt answers
 * billing unavailable and a product query finds no products, so the app stays unpaid. Only a
 * test's own call (recordPurchase) reports a purchase. The feature flags say what the service
 * would support.
 */
public class BillingClientImpl extends BillingClient {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    /** The library version sent to the service. */
    public final String b = "6.2.1";
    /** The main-thread handler the answers go through. */
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Context e;
    /** The billing logger. */
    public final EventLogger f = new EventLogger(0);
    /** The listener told about purchases. */
    public final PurchasesUpdatedListener purchasesListener;
    /** What the connected service supports: subscriptions, extra params and the like. */
    public boolean i;
    public boolean k_2;
    public boolean l;
    public boolean m;
    public boolean n;
    public boolean o;
    public boolean p;
    public boolean s;
    public boolean q;
    public boolean r;
    /** Highest in-app API level the service answered for. */
    public int j;
    /** Connection state: 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int a;
    /** The billing service binder; null while disconnected, which the stand-in always is. */
    public com.google.android.gms.internal.play_billing.c0_2 g;

    public BillingClientImpl(Context context, PurchasesUpdatedListener purchasesListener) {
        this.e = context;
        this.purchasesListener = purchasesListener;
    }

    /** isReady(): never, there is no billing service. */
    public boolean a() {
        return false;
    }

    @Override
    public boolean isReady() {
        return a();
    }

    /** startConnection(listener): the setup finishes with billing unavailable. */
    public void c(com.android.billingclient.api.b_2 listener) {
        this.c.post(() -> listener.a(k.p));
    }

    /** queryProductDetailsAsync(params, listener): the service is disconnected, no products. */
    public void b(Object params, g_2 listener) {
        this.c.post(() -> listener.a(k.j, new java.util.ArrayList()));
    }

    @Override
    public void queryProductDetailsAsync(Object params, ProductDetailsResponseListener listener) {
        this.c.post(() -> listener.onProductDetailsResponse(k.j, new java.util.ArrayList()));
    }

    /** For tests only: the store reports purchase as made; the purchases listener is told. */
    public void recordPurchase(Purchase purchase) {
        this.purchasesListener.c(k.a, java.util.Collections.singletonList(purchase));
    }

    /** The handler the timeout callbacks run on. */
    public Handler d() {
        return this.c;
    }

    /** Tells the purchases listener that a purchase flow ended with result, without purchases. */
    public void e(BillingResult result) {
        if (this.purchasesListener != null) {
            this.purchasesListener.c(result, b_2.D);
        }
    }

    /** The result to report when a request could not be started: the service is disconnected. */
    public BillingResult f() {
        return k.j;
    }

    /**
     * Runs task (a Callable) on the billing thread; onTimeout runs on handler if it hasn't finished
     * within timeoutMs. Returns null when the task can't be run.
     */
    public Future g(Object task, long timeoutMs, Runnable onTimeout, Handler handler) {
        if (!(task instanceof Callable)) {
            return null;
        }
        Future future = EXECUTOR.submit((Callable) task);
        handler.postDelayed(() -> {
            if (!future.isDone() && !future.isCancelled()) {
                future.cancel(true);
                if (onTimeout != null) {
                    onTimeout.run();
                }
            }
        }, (long) (timeoutMs * 0.95d));
        return future;
    }
}
