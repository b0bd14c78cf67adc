package zalmelia.usecase

import app.api2.ProductService
import app.api2.ZalmeLiaRepository
import app.domain.base.ResultUseCase
import app.model.cart.SydaDorResponse
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Fetches the scan-and-go cart from the server and keeps it as the local cart.
 */
class PullSydaDorUseCase(
    private val remoteRepository: ProductService,
    private val localRepository: ZalmeLiaRepository,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<Unit, SydaDorResponse>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): SydaDorResponse =
        localRepository.saveCartLocal(remoteRepository.getProducts())
}
