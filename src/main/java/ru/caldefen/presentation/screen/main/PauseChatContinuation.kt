package ru.caldefen.presentation.screen.main

/**
 * Continuation for pausing the chat; success and failure both end here unchanged.
 */
private class PauseChatContinuation : suspend (Result<Unit>) -> Unit {
    // The result of pausing the chat is ignored.
    override suspend fun invoke(result: Result<Unit>) = Unit
}
