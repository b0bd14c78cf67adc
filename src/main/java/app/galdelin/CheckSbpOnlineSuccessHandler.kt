/*
 * Forwards a Boolean result, as a suspending callable, to processCheckSbpOnlineAvailable.
 */
package app.galdelin

class CheckSbpOnlineSuccessHandler(val receiver: GaldeLinExecutor) {

    suspend operator fun invoke(p1: Boolean) = receiver.processCheckSbpOnlineAvailable(p1)
}
