/*
 * Callback receiving a billing result together with its purchases list.
 */
package analytics;

import billing.BillingResult;

import java.util.List;

public interface ResultListener {
    void onResult(BillingResult result, List purchases);
}
