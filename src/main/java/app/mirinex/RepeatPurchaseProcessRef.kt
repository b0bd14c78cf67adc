/*
 * Holds an executor and triggers its repeatPurchaseProcess, which takes no arguments.
 */
package app.mirinex

class RepeatPurchaseProcessRef internal constructor(
    private val executor__: app.mirinex.MiriNexExecutor
) {
    internal suspend fun invokeRepeatPurchaseProcess() {
            executor__.repeatPurchaseProcess()
        }
}
