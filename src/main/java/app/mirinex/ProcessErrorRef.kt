/*
 * Holds an executor and passes any given Throwable to its processError.
 */
package app.mirinex

class ProcessErrorRef internal constructor(
    private val executor__: app.mirinex.MiriNexExecutor
) {
    internal suspend fun invokeProcessError(p1: Throwable) {
            executor__.processError(p1)
        }
}
