/*
 * Forwards a Throwable, as a suspending callable, to the executor's processError.
 */
package app.galdelin

class CheckSbpOnlineErrorHandler(val receiver: GaldeLinExecutor) {

    suspend operator fun invoke(p1: Throwable) = receiver.processError(p1)
}
