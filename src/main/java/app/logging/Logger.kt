package app.logging

import timber.log.Timber

/** Timber, tagged with the caller's class name for the next log call. */
fun Any.logger(): Timber.Forest = Timber.Forest.apply { tag(this@logger.javaClass.simpleName) }
