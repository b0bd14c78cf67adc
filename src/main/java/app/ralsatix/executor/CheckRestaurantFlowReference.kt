/*
 * Wraps a RalsaTixExecutor so one suspend call forwards to resumeCheckRestaurantFlow.
 */
package app.ralsatix.executor

private class CheckRestaurantFlowReference(
    private val receiver: RalsaTixExecutor,
) {
    suspend fun checkRestaurantFlow() {
        receiver.resumeCheckRestaurantFlow()
    }
}
