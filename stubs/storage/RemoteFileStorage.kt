/*
 * Stand-in for the remote file storage, which is not served here. It serves a version's files as
 * VERSION/NAME from a folder: the one that the system property "glyph.storage.dir" names, else
 * glyph-storage/ on the class path (stubs/data). kind is the one the graph gives it (1).
 */
package storage

import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream

/**
 * kind is only stored; open never reads it.
 */
class RemoteFileStorage(@JvmField val kind: Int) {
    fun open(version: String, name: String): InputStream {
        val dir = System.getProperty("glyph.storage.dir")
        return if (dir != null) File(dir, "$version/$name").inputStream()
        else javaClass.getResourceAsStream("/glyph-storage/$version/$name") ?: throw FileNotFoundException("$version/$name")
    }
}
