/* Stand-in for remote config's fetched-config container (firebase-config is not served): the
   config values and the personalization metadata, each by parameter key. */
package snapshots

import org.json.JSONObject

/**
 * Only two parts; the public container also holds the fetch time and experiments.
 */
class ConfigSnapshot(
    val configValues: JSONObject,
    val personalizationMetadata: JSONObject,
)
