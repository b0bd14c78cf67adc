/*
 * Holds a RalsaTixExecutor and hands every processError throwable straight to it.
 */
package app.ralsatix.executor

private class ProcessErrorSecondaryReference(
    private val receiver: RalsaTixExecutor,
) {
    suspend fun processError(e: Throwable) {
        receiver.processError(e)
    }
}
