/*
 * Suspending helpers that branch on a Result, running a success callback or passing the Failure's
 * throwable to onFailure.
 */
package app.result

suspend fun <T : Any> Result<T>.onResultSuspend(block: suspend (T) -> Unit, onFailure: suspend (Throwable) -> Unit) = when (this) {
    is Result.Success -> block(result)
    is Result.Failure -> onFailure(error)
}

/**
 * Success does nothing; only Failure invokes onFailure.
 */
suspend fun <T : Any> Result<T>.onFailureSuspend(onFailure: suspend (Throwable) -> Unit) = when (this) {
    is Result.Success -> Unit
    is Result.Failure -> onFailure(error)
}

/**
 * The success block runs without the wrapped value.
 */
suspend fun <T : Any> Result<T>.runSuspend(block: suspend () -> Unit, onFailure: suspend (Throwable) -> Unit) = when (this) {
    is Result.Success -> block()
    is Result.Failure -> onFailure(error)
}
