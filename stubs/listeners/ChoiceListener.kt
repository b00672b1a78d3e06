/* Stand-in for the remote-config listener (firebase-config is not served) that hands each read
   parameter to its personalization logger. */
package listeners

import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.inject.Provider

class ChoiceListener(val logger: PersonalizationLogger)

/** The logger: where analytics comes from, and the choice id last logged for each key. */
class PersonalizationLogger(val analyticsProvider: Provider<AnalyticsConnector?>) {
    val loggedChoiceIds: MutableMap<String, String> = HashMap()
}
