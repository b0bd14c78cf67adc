/*
 * Base for suspending operations: invoke switches to the constructor's dispatcher, runs the
 * subclass's execute there and returns its result or rethrows its exception unchanged.
 */
package app.domain.base

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Executes business logic on the given dispatcher using Coroutines.
 */
abstract class CoroutineUseCase<in P, out R>(private val dispatcher: CoroutineDispatcher) {

    suspend operator fun invoke(parameters: P): R {
        return withContext(dispatcher) {
            execute(parameters)
        }
    }

    @Throws(RuntimeException::class)
    protected abstract suspend fun execute(parameters: P): R

}
