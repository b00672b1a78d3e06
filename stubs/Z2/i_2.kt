/*
 * Stand-in for the remote file storage (shrunk name Z2.i_2), which is not served here. It serves a
 * version's files as VERSION/NAME from a folder: the one that the system property
 * "glyph.storage.dir" names, else glyph-storage/ on the class path (stubs/data). kind is the one the
 * graph gives it (1).
 */
package Z2

import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream

class i_2(@JvmField val kind: Int) {
    fun open(version: String, name: String): InputStream {
        val dir = System.getProperty("glyph.storage.dir")
        return if (dir != null) File(dir, "$version/$name").inputStream()
        else javaClass.getResourceAsStream("/glyph-storage/$version/$name") ?: throw FileNotFoundException("$version/$name")
    }
}
