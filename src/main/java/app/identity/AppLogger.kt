/*
 * Sends auth callback events to Timber. Failures are logged as errors and also sent to the crash
 * logger, unless they are cancellations or status-update errors.
 */
package app.identity

import app.sync.AuthCallback
import app.frame.FrameProcessor
import timber.log.Timber
import ru.caldefen.domain.exception.StatusUpdateException
import java.util.concurrent.CancellationException

class AppLogger(
    private val crashLogger: FrameProcessor
) : AuthCallback {
    private fun shouldReport(error: Throwable) = !(
            error is CancellationException ||
                    error is StatusUpdateException
            )

    override fun onUpdate(tag: String, message: String) {
        Timber.tag(tag).d(message)
    }

    override fun onSuccess(message: String) {
        onUpdate("SHOPAPP", message)
    }

    override fun onFailure(e: Throwable) {

        // Every failure is logged first. Only errors that pass shouldReport reach the crash
        // logger.
        onCancel(e)

        if (shouldReport(e)) {
            crashLogger.report(e)
        }
    }

    override fun onCancel(e: Throwable) {
        Timber.e(e)
    }

    companion object {
    }
}
