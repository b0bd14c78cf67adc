/*
 * Wraps the receiver in a suspend callable that passes each error to its onFailure.
 */
package app.cart.executors

import app.sync.AuthCallback

class LogErrorReference(
    private val receiver: AuthCallback
) {

    suspend operator fun invoke(error: Throwable) {
        receiver.onFailure(error)
    }
}
