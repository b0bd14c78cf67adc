package utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Counts down the given number of seconds in this scope: onTick runs after each second, onFinish
 * once the last one has passed. Cancelling the returned job stops the count without onFinish.
 */
fun CoroutineScope.startTimer(
    seconds: Int,
    onFinish: () -> Unit,
    onTick: () -> Unit,
): Job = launch {
    repeat(seconds) {
        delay(1000L)
        onTick()
    }
    onFinish()
}
