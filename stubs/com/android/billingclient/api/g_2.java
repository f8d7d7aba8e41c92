package com.android.billingclient.api;

import billing.BillingResult;

import java.util.ArrayList;

/**
 * Stand-in for the Play Billing listener (obfuscated name) that receives a billing result with a
 * list of products or purchases. The billing stand-in calls it with an unpaid answer.
 */
public interface g_2 {
    void a(BillingResult billingResult, ArrayList list);
}
