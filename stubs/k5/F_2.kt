/*
 * Stand-in for two library classes that app.billing.BillingDispatcher kind 3 names: F_2 keeps
 * the latest n_2 a flow gave it in c. Not identified among the served libraries; only what the
 * dispatcher reads. Nothing calls that kind.
 */
package k5

import java.util.concurrent.atomic.AtomicReference

class n_2

class F_2 {
    val c = AtomicReference<n_2>()
}
