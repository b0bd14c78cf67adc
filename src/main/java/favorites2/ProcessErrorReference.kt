/*
 * Forwards any Throwable passed to processError11 to the executor's processError.
 */
package favorites2

internal class ProcessErrorReference(private val receiver: FavoritesExecutor) {
    suspend fun processError11(e: Throwable) {
        receiver.processError(e)
    }
}
