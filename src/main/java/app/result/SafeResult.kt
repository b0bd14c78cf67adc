package app.result

import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs the block and wraps its value in [Result.Success], or the exception it throws in
 * [Result.Failure].
 */
suspend fun <T> Result.Companion.safeResult(block: suspend () -> T): Result<T> =
    try {
        Result.success(block())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }
