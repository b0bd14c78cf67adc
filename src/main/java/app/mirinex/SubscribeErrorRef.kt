/*
 * Sends a subscription failure to processError, the handler the other error wrappers also call.
 */
package app.mirinex

class SubscribeErrorRef internal constructor(
    private val executor__: app.mirinex.MiriNexExecutor
) {
    internal suspend fun invokeSubscribeError(p1: Throwable) {
            executor__.processError(p1)
        }
}
