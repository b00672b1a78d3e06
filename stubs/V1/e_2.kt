/*
 * Stand-in for the remote config service (shrunk name V1.e_2), which is not served here. Its values
 * come from a small properties file: the one that the system property "remote.config.file" names,
 * else remote_config.properties on the class path (stubs/data). A key that the file lacks reads as
 * null, so the default that the app's code gives applies.
 */
package V1

import java.io.File
import java.io.FileNotFoundException
import java.util.Properties

object e_2 {
    private val settings = c_2()
    private var fetched = Properties()
    private var active = Properties()

    /** Applies [configure] to the config settings. */
    fun c(configure: (c_2) -> Any?) {
        configure(settings)
    }

    /** Fetches the values from the settings file. */
    fun b() {
        val path = System.getProperty("remote.config.file")
        val stream = if (path != null) File(path).inputStream()
        else javaClass.getResourceAsStream("/remote_config.properties") ?: throw FileNotFoundException("remote_config.properties")
        fetched = stream.use { Properties().apply { load(it) } }
    }

    /** Makes the fetched values the active ones. */
    fun a() {
        active = fetched
    }

    fun getString(key: String): String? = active.getProperty(key)
}
