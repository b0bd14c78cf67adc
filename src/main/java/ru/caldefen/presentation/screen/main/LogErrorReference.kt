/*
 * Wraps the view model's logError as a suspend callback taking a throwable.
 */
package ru.caldefen.presentation.screen.main

private class LogErrorReference(private val receiver: MainViewModel) : suspend (Throwable) -> Unit {
    override suspend fun invoke(e: Throwable) = receiver.logError(e)
}
