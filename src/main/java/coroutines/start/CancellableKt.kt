/*
 * Starts coroutines through their interceptor, so the first step is resumed with Unit via
 * resumeCancellableWith from the kotlinx.coroutines internal API. Each starter wraps both creation
 * and that first resume in one try block. Any throw is handed to the completion as a failure by
 * resumeWithException and is then rethrown to the caller.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package coroutines.start

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

// Hands a start failure to the completion and then rethrows it
private fun resumeWithException(completion: Continuation<*>, e: Throwable) {
    completion.resumeWith(Result.failure(e))
    throw e
}

internal fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        val cont = createCoroutineUnintercepted(receiver, completion)
            .intercepted()
        cont.resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        resumeWithException(completion, e)
    }
}

internal fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>) =
    try {
        val cont = createCoroutineUnintercepted(completion)
            .intercepted()
        cont.resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithException(completion, e)
    }

internal fun startCoroutineWithUnit(continuation:Continuation< Unit>,completion: Continuation<*>) =
    try {
        // Unlike the other two starters, the continuation already exists here, so only
        // interception is added before the first resume.
        val cont = continuation
            .intercepted()
        cont.resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithException(completion, e)
    }
