/*
 * Hands out coroutine dispatchers through getters, so each read returns a fresh value and nothing
 * is cached.
 */
package app.dispatchers

import app.dispatchers2.DefaultAppDispatchers
import app.dispatchers2.AppDispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class DispatcherProvider {

    /**
     * Named unconfined but returns DefaultAppDispatchers, typed AppDispatchers rather than a dispatcher
     * type.
     */
    val unconfined: AppDispatchers
        get() = DefaultAppDispatchers

    val main: CoroutineDispatcher
        get() = Dispatchers.Main

    val io: CoroutineDispatcher
        get() = Dispatchers.IO

    /**
     * Each read builds a new CoroutineScope on Dispatchers.Default, so callers never share a
     * scope, and cancelling one leaves the others running.
     */
    val default: CoroutineScope
        get() = CoroutineScope(Dispatchers.Default)
}
