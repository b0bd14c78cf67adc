/*
 * Forwards a Boolean result, as a suspending callable, to processCheckSberPayAvailable.
 */
package app.galdelin

class SberPayAvailableRef(val receiver: GaldeLinExecutor) {

    suspend operator fun invoke(p1: Boolean) = receiver.processCheckSberPayAvailable(p1)
}
