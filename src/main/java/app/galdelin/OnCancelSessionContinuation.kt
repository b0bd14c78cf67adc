/*
 * Handles a session-cancel failure by passing the error to the executors factory's logger.
 */
package app.galdelin

internal class OnCancelSessionContinuation(
    private val executorsFactory: GaldeLinExecutorsFactory,
) {
    suspend operator fun invoke(error: Throwable) {
        executorsFactory.logger.onFailure(error)
    }
}
