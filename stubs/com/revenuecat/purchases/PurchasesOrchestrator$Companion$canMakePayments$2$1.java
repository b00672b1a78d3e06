/* Stand-in for the billing service client's check whether payments can be made: like the rest of
   that stand-in, it answers as a store with no paying user, and answers once. */
package com.revenuecat.purchases;

import billing.BillingConnection;
import com.revenuecat.purchases.interfaces.Callback;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The connection is ignored, so the answer never depends on the device's billing support.
 */
public final class PurchasesOrchestrator$Companion$canMakePayments$2$1 {
    private PurchasesOrchestrator$Companion$canMakePayments$2$1() {
    }

    public static void b(BillingConnection connection, AtomicBoolean hasResponded, Callback<Boolean> callback) {
        if (!hasResponded.getAndSet(true)) {
            callback.onReceived(false);
        }
    }
}
