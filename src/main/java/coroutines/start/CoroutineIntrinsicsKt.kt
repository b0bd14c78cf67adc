/*
 * Runs a suspend block at once on the caller's thread, without a dispatcher, and delivers its
 * outcome either to a completion or back to the caller as a return value. The two
 * startCoroutineUndispatched functions set the completion's thread context around the first step
 * and resume the completion themselves when the block finishes without suspending. The two
 * ScopeCoroutine functions instead return the value directly, or COROUTINE_SUSPENDED while work is
 * still running. They use makeCompletingOnce so that the scope's state is completed only once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines.start

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

internal fun <T> (suspend () -> T).startCoroutineUndispatched(completion: Continuation<T>) {
    val actualCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        // Restoring in finally means thread-local context elements stay installed only for the
        // synchronous first step, even when the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (t: Throwable) {
        // A throw during the first step becomes a failure of the completion, and the early return
        // skips the success path.
        actualCompletion.resumeWith(Result.failure(t))
        return
    }
    if (result !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(result as T))
    }
}

internal fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val launchStatus = makeCompletingOnce(result)
    return when {
        // The block has returned but children are still active, so the caller must suspend and
        // later receive the result through this coroutine.
        launchStatus === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        launchStatus is CompletedExceptionally -> throw launchStatus.cause
        else -> launchStatus.unboxState()
    }
}

internal fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturnIgnoreTimeout(
    receiver: R,
    block: suspend R.() -> T
): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val launchStatus = makeCompletingOnce(result)
    return when {
        launchStatus === COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        launchStatus is CompletedExceptionally -> {
            val cause = launchStatus.cause
            // Only a TimeoutCancellationException raised for this very coroutine is swallowed; any
            // other cause, including another coroutine's timeout, propagates.
            if (cause !is TimeoutCancellationException || cause.coroutine !== this) throw cause
            // A timeout of this coroutine itself is ignored, but a failure of the block still propagates
            if (result is CompletedExceptionally) throw result.cause
            result
        }
        else -> launchStatus.unboxState()
    }
}

internal fun <R, T> (suspend R.() -> T).startCoroutineUndispatchedWithReceiver(receiver: R, completion: Continuation<T>) {
    val actualCompletion = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (t: Throwable) {
        actualCompletion.resumeWith(Result.failure(t))
        return
    }
    if (result !== COROUTINE_SUSPENDED) {
        actualCompletion.resumeWith(Result.success(result as T))
    }
}
