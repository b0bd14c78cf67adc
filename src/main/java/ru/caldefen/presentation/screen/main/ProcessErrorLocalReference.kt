/*
 * Wraps processErrorLocal as a suspend callback, the same forwarding as PauseChatErrorReference.
 */
package ru.caldefen.presentation.screen.main

private class ProcessErrorLocalReference(private val receiver: MainViewModel) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) = receiver.processErrorLocal(e)
}
