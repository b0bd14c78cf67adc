/*
 * Forwards a request data string to the executor's processGooglePayRequestData through a suspend
 * callback, discarding whatever it returns.
 */
package app.collect

private class GooglePayRequestDataRef(
    private val receiver: SpecificOrderExecutor,
) : suspend (String) -> Unit {
    override suspend fun invoke(s: String) {
        dispatchGooglePayRequestData(s)
    }
    suspend fun dispatchGooglePayRequestData(s: String): Any? = receiver.processGooglePayRequestData(s)
}
