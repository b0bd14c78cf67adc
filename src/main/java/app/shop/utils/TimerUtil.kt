/*
 * Runs a set number of timed ticks in a coroutine, calling the caller's hooks at start, on each
 * tick, on error and at the end.
 */
package app.shop.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * Returns the launched Job, and cancelling it stops the ticks.
 */
fun getCoroutineTimer(
    coroutineScope: CoroutineScope,
    initialDelay: Long = 0, period: Long = 1000, count: Int,
    onStartAction: () -> Unit = {},
    onCatchAction: suspend (Throwable) -> Unit = {},
    onCompletionAction: suspend () -> Unit = {},
    onCollectAction: suspend () -> Unit = {},
) = coroutineScope.launch {
    val ticker = tickerFlow(initialDelay, period)
    // count must be positive because take rejects zero or less; with the default period, count 3
    // ticks at 0, 1000 and 2000 ms.
    ticker.cancellable()
        .take(count)
        .onStart { onStartAction() }
        .catch { onCatchAction(it) }
        .onCompletion { onCompletionAction() }
        .collect { onCollectAction() }
}

// Emits Unit after initialDelay, then once every period, endlessly.
private suspend fun tickerFlow(initialDelay: Long, period: Long) = flow {
    // The first tick waits only initialDelay, not initialDelay plus period.
    delay(initialDelay)
    emit(Unit)
    while (true) {
        delay(period)
        emit(Unit)
    }
}
