/*
 * Leans on the screen helpers: startApp launches the app and waits for the main menu, cards and
 * texts read the menu's laid-out rows, and the window's decor view is then drawn into a bitmap of
 * its own size.
 */
package start

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not part of the test run): Robolectric does the host's part, creating
 * the manifest's Application and bringing the launcher activity to resumed; then the main menu's
 * item titles are printed and the screen is saved as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h800dp")
class AppStart {
    @Test
    fun start() {
        val activity = startApp().get()
        // Only rows the RecyclerView has laid out are printed, each on one line with its texts
        // joined by spaces; an ad banner shows as (ad).
        activity.cards().forEach { println(it.texts().joinToString(" ")) }

        val root = activity.window.decorView
        // Bitmap.createBitmap throws if the decor view was never laid out and its width or height
        // is 0.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/main-screen.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
