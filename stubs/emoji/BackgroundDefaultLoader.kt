/* Stand-in for emoji2's background default loader (in EmojiCompatInitializer), which emoji2 keeps
   package-private: the context whose emoji font TaskRunnable's emoji kind loads. */
package emoji

import android.content.Context

/**
 * Keeps only the context; it has no load method, unlike the emoji2 class.
 */
class BackgroundDefaultLoader(val context: Context)
