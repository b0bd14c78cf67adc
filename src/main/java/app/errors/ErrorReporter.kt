package app.errors

import timber.log.Timber

/**
 * Reports errors that were caught and handled, so they still show in the log.
 */
object ErrorReporter {

    fun report(throwable: Throwable) {
        Timber.e(throwable)
    }
}
