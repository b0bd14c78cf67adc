/*
 * Wraps an executor so a clear-cart failure goes to its processError.
 */
package app.mirinex

class ClearCartErrorRef internal constructor(
    private val executor__: app.mirinex.MiriNexExecutor
) {
    internal suspend fun invokeClearCartError(p1: Throwable) {
            executor__.processError(p1)
        }
}
