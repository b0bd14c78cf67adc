/*
 * Helpers for cancelling an active job and launching a suspend block.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun cancelIfActive(job: Job?): Unit {
    if (job != null && job.isActive) job.cancel()
}

/**
 * Returns the launched Job, which can later be passed to cancelIfActive.
 */
fun CoroutineContext.runIn(block: suspend () -> Unit) =
    CoroutineScope(this).launch { block() }
