package app.deleteaccount

internal class DeleteAccountErrorHandler(
    private val executor: DeleteAccountExecutor,
) {
    /**
     * Hands any thrown error on to the executor's processError unchanged.
     */
    suspend fun processError(e: Throwable) {
        executor.processError(e)
    }
}
