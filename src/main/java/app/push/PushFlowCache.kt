/*
 * Base coroutine use case turning PushParams into a String on the supplied dispatcher.
 */
package app.push

import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher

abstract class PushFlowCache(
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<PushParams, String>(coroutineDispatcher)
