package dispatchers

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Dispatchers for background work ([io]) and for the main thread ([ui]).
 */
interface DispatchersProvider {
    val io: CoroutineDispatcher
    val ui: CoroutineDispatcher
}
