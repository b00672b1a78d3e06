/*
 * Stand-in for the remote config service, which is not served here. Its values come from a small
 * properties file: the one that the system property "remote.config.file" names, else
 * remote_config.properties on the class path (stubs/data). A key that the file lacks reads as null,
 * so the default that the app's code gives applies.
 */
package com.google.firebase.remoteconfig

import java.io.File
import java.io.FileNotFoundException
import java.util.Properties

object FirebaseRemoteConfig {
    private val settings = FirebaseRemoteConfigSettings()
    private var fetched = Properties()
    private var active = Properties()

    /** Applies [configure] to the config settings. */
    fun setConfigSettings(configure: (FirebaseRemoteConfigSettings) -> Any?) {
        configure(settings)
    }

    /** Fetches the values from the settings file. */
    fun fetch() {
        val path = System.getProperty("remote.config.file")
        val stream = if (path != null) File(path).inputStream()
        else javaClass.getResourceAsStream("/remote_config.properties") ?: throw FileNotFoundException("remote_config.properties")
        fetched = stream.use { Properties().apply { load(it) } }
    }

    /** Makes the fetched values the active ones. */
    fun activate() {
        active = fetched
    }

    /**
     * A key missing from the file gives null here; Firebase's getString never gives null and falls
     * back to its static default.
     */
    fun getString(key: String): String? = active.getProperty(key)
}
