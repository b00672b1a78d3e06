/*
 * Stand-in for the ads SDK's reward item (the SDK is not served), which
 * app.billing.ProfileInstallerHelper implements. Nothing calls it.
 */
package com.google.android.gms.ads.rewarded

interface RewardItem {
    fun getAmount(): Int

    fun getType(): String
}
