/*
 * Delegates a Throwable to the executors' processError and returns its result.
 */
package app.orderapprove

class ProcessErrorRefDetails(private val outer: OrderApproveExecutors) {
    suspend fun processError(e: Throwable) = outer.processError(e)
}
