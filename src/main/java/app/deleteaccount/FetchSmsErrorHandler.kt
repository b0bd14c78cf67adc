package app.deleteaccount

internal class FetchSmsErrorHandler(
    private val executor: DeleteAccountExecutor,
) {
    suspend fun processError(e: Throwable) {
        // Passes any SMS request error straight to the executor's processError.
        executor.processError(e)
    }
}
