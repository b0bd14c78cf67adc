package app.domain.base

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.result.Result

/**
 * Executes business logic on the given dispatcher using Coroutines and wraps the outcome,
 * including any exception, in a [Result].
 */
abstract class ResultUseCase<in P, R>(private val dispatcher: CoroutineDispatcher) {

    suspend operator fun invoke(parameters: P): Result<R> {
        // The try wraps withContext so failures thrown on the dispatcher are still caught here
        // after switching back.
        return try {
            withContext(dispatcher) {
                Result.success(execute(parameters))
            }

        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    @Throws(RuntimeException::class)
    protected abstract suspend fun execute(parameters: P): R
}
