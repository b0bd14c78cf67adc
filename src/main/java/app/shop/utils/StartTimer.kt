package app.shop.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs [onFinish] once, [delayMillis] ms from now, in this scope; cancelling the returned Job stops it.
 */
fun CoroutineScope.startTimer(delayMillis: Long, onFinish: suspend () -> Unit): Job = launch {
    delay(delayMillis)
    onFinish()
}
