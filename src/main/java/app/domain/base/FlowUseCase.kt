package app.domain.base

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Builds a [Flow]<[R]> in [createFlow] and runs it on the given dispatcher.
 * Exceptions are not caught here; handling them is the subscriber's responsibility.
 */
abstract class FlowUseCase<in P, out R>(private val dispatcher: CoroutineDispatcher) {

    operator fun invoke(parameters: P): Flow<R> {
        // flowOn only shifts the upstream built in createFlow; the collector's own operators and
        // collection stay on the caller's context.
        return createFlow(parameters).flowOn(dispatcher)
    }

    protected abstract fun createFlow(parameters: P): Flow<R>
}
