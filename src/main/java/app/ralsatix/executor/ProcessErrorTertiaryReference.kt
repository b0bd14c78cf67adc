/*
 * Forwards processError to the held RalsaTixExecutor, passing the throwable as is.
 */
package app.ralsatix.executor

private class ProcessErrorTertiaryReference(
    private val receiver: RalsaTixExecutor,
) {
    suspend fun processError(e: Throwable) {
        receiver.processError(e)
    }
}
