/*
 * Stand-in for the remote config service's settings (the service is not served here, see
 * FirebaseRemoteConfig.kt). PreferenceConfigurator kind 9 sets the minimum fetch interval; the
 * stand-in reads its settings file on every fetch whatever the interval.
 */
package com.google.firebase.remoteconfig

/**
 * A mutable field starting at zero; the public class is built through its Builder and defaults to
 * twelve hours.
 */
class FirebaseRemoteConfigSettings {
    @JvmField
    var minimumFetchIntervalInSeconds: Long = 0L
}
