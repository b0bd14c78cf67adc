package app.dispatchers2

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The store executors' dispatchers: work runs on [background], state and labels change on [main].
 */
interface AppDispatchers {
    fun background(): CoroutineDispatcher
    fun main(): CoroutineDispatcher
}
