package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's SubscriptionUpdateParams (not served): no subscription is replaced.
 */
public final class l_2 {
}
