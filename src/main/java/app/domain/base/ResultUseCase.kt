package app.domain.base

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import app.result.Result

/**
 * Executes business logic on the given dispatcher using Coroutines and wraps the outcome,
 * including any exception but the caller's own cancellation, in a [Result].
 */
abstract class ResultUseCase<in P, R>(private val dispatcher: CoroutineDispatcher) {

    suspend operator fun invoke(parameters: P): Result<R> {
        // The try wraps withContext so failures thrown on the dispatcher are still caught here
        // after switching back.
        return try {
            withContext(dispatcher) {
                Result.success(execute(parameters))
            }

        } catch (e: CancellationException) {
            // Only the caller's own cancellation is rethrown; a timeout inside execute stays a failure.
            currentCoroutineContext().ensureActive()
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    @Throws(RuntimeException::class)
    protected abstract suspend fun execute(parameters: P): R
}
