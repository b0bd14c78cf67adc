/*
 * Failure branch of getPurchasesCoroutine, which forwards the Throwable to the executor's
 * processError.
 */
package app.mirinex

class ProcessPurchasesErrorRef internal constructor(
    private val executor__: app.mirinex.MiriNexExecutor
) {
    internal suspend fun invokeProcessPurchasesError(p1: Throwable) {
            executor__.processError(p1)
        }
}
