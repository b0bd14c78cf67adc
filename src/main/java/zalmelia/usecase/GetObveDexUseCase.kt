/*
 * Turns the local repository's product observation into a flow use case keyed by Params.id,
 * emitting ObveDexModel values or null.
 */
package zalmelia.usecase

import app.domain.base.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import app.api2.ZalmeLiaRepository
import ru.caldefen.domain.model.zalmelia.product.ObveDexModel

class GetObveDexUseCase(
    private val localRepository: ZalmeLiaRepository,
    coroutineDispatcher: CoroutineDispatcher
) : FlowUseCase<GetObveDexUseCase.Params, ObveDexModel?>(coroutineDispatcher) {

    /**
     * Null emissions pass through unfiltered.
     */
    override fun createFlow(parameters: Params) = localRepository.observeProduct(parameters.id)

    data class Params(val id: Int)
}
