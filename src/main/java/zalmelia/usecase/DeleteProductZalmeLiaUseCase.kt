/*
 * Passes an article to the remote service's getProductByArticle, then hands that response to the
 * local repository's saveCartLocal and returns its result.
 */
package zalmelia.usecase

import app.api2.ProductService
import app.api2.ZalmeLiaRepository
import app.domain.base.ResultUseCase
import app.model.cart.SydaDorResponse
import kotlinx.coroutines.CoroutineDispatcher

class DeleteProductZalmeLiaUseCase(
    private val remoteRepository: ProductService,
    private val localRepository: ZalmeLiaRepository,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<DeleteProductZalmeLiaUseCase.Params, SydaDorResponse>(coroutineDispatcher) {

    data class Params(val article: String)

    override suspend fun execute(parameters: Params): SydaDorResponse {
        /**
         * If the remote lookup throws, saveCartLocal is not called.
         */
        return localRepository.saveCartLocal(remoteRepository.getProductByArticle(parameters.article))
    }
}
