/*
 * Wraps a RalsaTixExecutor so handleData passes the details unchanged to resumeHandleData.
 */
package app.ralsatix.executor

import ru.caldefen.domain.model.restaurants.RalsaTixDetails

private class HandleDataReference(
    private val receiver: RalsaTixExecutor,
) {
    suspend fun handleData(details: RalsaTixDetails) {
        receiver.resumeHandleData(details)
    }
}
