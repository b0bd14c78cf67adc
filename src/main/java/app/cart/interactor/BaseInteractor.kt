/*
 * Runs a suspending block on the dispatcher given at construction and returns its result;
 * subclasses may override execute.
 */
package app.cart.interactor

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

open class BaseInteractor(private val coroutineDispatcher: CoroutineDispatcher) {
    open suspend fun <R> execute(block: suspend () -> R): R =
        withContext(coroutineDispatcher) {
            block()
        }
}
