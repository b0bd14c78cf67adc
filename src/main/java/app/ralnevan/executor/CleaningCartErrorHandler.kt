/*
 * Keeps one executor and, when called like a function, suspends while that executor's processError
 * handles the given Throwable.
 */
package app.ralnevan.executor

/**
 * Forwards errors to [RalneVanExecutor.processError].
 */
private class CleaningCartErrorHandler(
    private val receiver: RalneVanExecutor,
) {
    suspend operator fun invoke(
        error: Throwable
    ) {
        receiver.processError(error)
    }
}
