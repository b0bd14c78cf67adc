package app.frame

import timber.log.Timber

/**
 * Hands each reported error to the app's log.
 */
class FrameProcessorImpl : FrameProcessor {
    override fun report(error: Throwable) = Timber.e(error)
}
