/*
 * Wraps processGooglePayToken as a no-argument suspend callback; invoke discards its result.
 */
package app.collect

private class GooglePayTokenRef(
    private val receiver: SpecificOrderExecutor,
) : suspend () -> Unit {
    override suspend fun invoke() {
        dispatchGooglePayToken()
    }
    suspend fun dispatchGooglePayToken(): Any? = receiver.processGooglePayToken()
}
