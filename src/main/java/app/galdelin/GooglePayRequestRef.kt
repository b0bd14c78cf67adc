/*
 * Forwards a Google Pay request string, as a suspending callable, to processGooglePayRequestData.
 */
package app.galdelin

class GooglePayRequestRef(val receiver: GaldeLinExecutor) {

    suspend operator fun invoke(p1: String) = receiver.processGooglePayRequestData(p1)
}
