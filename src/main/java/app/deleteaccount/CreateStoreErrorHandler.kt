/*
 * Forwards any error it receives to the executor's processError.
 */
package app.deleteaccount

internal class CreateStoreErrorHandler(
    private val executor: DeleteAccountExecutor,
) {
    suspend fun processError(e: Throwable) {
        executor.processError(e)
    }
}
