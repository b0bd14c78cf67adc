package app.collect

/**
 * Hands a Throwable to the executor's processError as a suspend callback, discarding its result.
 */
private class ProcessErrorRef22(
    private val receiver: SpecificOrderExecutor,
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) {
        dispatchProcessError(e)
    }
    suspend fun dispatchProcessError(e: Throwable): Any? = receiver.processError(e)
}
