/* Stand-in for the billing service client's device identifier fetcher: hands its callback the
   identifiers this device gives without Google Play services, its Android ID. */
package com.revenuecat.purchases.google.attribution

import android.app.Application
import android.provider.Settings

/**
 * The fetcher is ignored; the map holds only the Android ID, which may be null.
 */
class GoogleDeviceIdentifiersFetcher {
    companion object {
        @JvmStatic
        fun a(fetcher: GoogleDeviceIdentifiersFetcher, application: Application, callback: (Any?) -> Unit) {
            val androidId = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)
            callback(mapOf("androidID" to androidId))
        }
    }
}
