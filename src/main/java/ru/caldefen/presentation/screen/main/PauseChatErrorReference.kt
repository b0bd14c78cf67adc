/*
 * Suspend callback that forwards any throwable to the view model's processErrorLocal.
 */
package ru.caldefen.presentation.screen.main

private class PauseChatErrorReference(private val receiver: MainViewModel) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) = receiver.processErrorLocal(e)
}
