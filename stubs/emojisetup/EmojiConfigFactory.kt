/* Stand-in for emoji2's DefaultEmojiCompatConfig, whose config keeps its metadata loader to emoji2:
   finds the emoji font provider through emoji2 (null when there is none) and gives its loader. */
package emojisetup

import android.content.Context
import androidx.emoji2.text.DefaultEmojiCompatConfig
import emoji.FontRequestMetadataLoader

object EmojiConfigFactory {
    @JvmStatic
    fun create(context: Context): EmojiFontConfig? =
        DefaultEmojiCompatConfig.create(context)?.let { EmojiFontConfig(FontRequestMetadataLoader(it)) }
}

class EmojiFontConfig(val metadataLoader: FontRequestMetadataLoader)
