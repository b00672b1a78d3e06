/*
 * Every helper returns Timber's one shared Forest, so the tags and planted trees it uses are
 * shared by all callers.
 */
package app.logging

import timber.log.Timber

/** Timber, tagged with the caller's class name for the next log call. */
fun Any.logger(): Timber.Forest = Timber.Forest.apply { tag(this@logger.javaClass.simpleName) }

/** One debug line. */
fun Timber.Forest.log(message: String) = d(message)

/** The same logger for callers that fetch it as Logger.getInstance(). */
object Logger {
    fun getInstance(): Timber.Forest = Timber.Forest
}
