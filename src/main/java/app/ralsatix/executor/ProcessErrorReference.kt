/*
 * Wraps a RalsaTixExecutor and forwards each processError call to it unchanged.
 */
package app.ralsatix.executor

private class ProcessErrorReference(
    private val receiver: RalsaTixExecutor,
) {
    suspend fun processError(e: Throwable) {
        receiver.processError(e)
    }
}
