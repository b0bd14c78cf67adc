/*
 * Streams the cart observed in the local repository as SydaDorModel values, dropping null
 * emissions so collectors only get a present cart.
 */
package zalmelia.usecase

import app.domain.base.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.filterNotNull
import app.api2.ZalmeLiaRepository
import ru.caldefen.domain.model.zalmelia.cart.SydaDorModel

class GetSydaDorUseCase(
    private val localRepository: ZalmeLiaRepository,
    coroutineDispatcher: CoroutineDispatcher
) : FlowUseCase<Unit, SydaDorModel>(coroutineDispatcher) {

    /**
     * While the repository emits null, collectors receive nothing.
     */
    override fun createFlow(parameters: Unit) = localRepository.observeCart().filterNotNull()
}
