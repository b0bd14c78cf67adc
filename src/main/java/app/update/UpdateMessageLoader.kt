/*
 * Suspending source that yields an UpdateMessage; it must be called from a coroutine.
 */
package app.update

interface UpdateMessageLoader {

    suspend fun load(): UpdateMessage
}
