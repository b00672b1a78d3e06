/*
 * Kotpref flag recording whether BillingRepository has already synced purchases; it defaults to
 * false.
 */
package com.chibatching.lorrivia.data.source.framework

import android.app.Application
import com.chibatching.kotpref.KotprefModel

class PurchaseState(application: Application) : KotprefModel(application) {
    var isSyncedPurchases by booleanPref()
}
