package app.exec

import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the task completes: its result, or its failure thrown (a cancelled task throws
 * CancellationException). The result is handed on in the thread that completes the task, so a
 * caller blocking the main thread is not left waiting for it.
 */
suspend fun <T> Task<T>.awaitTask(): T = suspendCancellableCoroutine { continuation ->
    addOnCompleteListener(Runnable::run) { task ->
        when {
            task.isSuccessful -> continuation.resume(task.result)
            task.isCanceled -> continuation.cancel(CancellationException("Task was cancelled"))
            else -> continuation.resumeWithException(task.exception ?: IllegalStateException("Task failed"))
        }
    }
}
