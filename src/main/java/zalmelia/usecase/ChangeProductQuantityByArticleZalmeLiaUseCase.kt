/*
 * Sends an article, quantity and excise marks to the remote service, then passes that service's
 * SydaDorResponse to the local repository's saveCartLocal and returns what it gives back.
 */
package zalmelia.usecase

import app.api2.ProductService
import app.api2.ZalmeLiaRepository
import app.domain.base.ResultUseCase
import app.model.cart.SydaDorResponse
import kotlinx.coroutines.CoroutineDispatcher

class ChangeProductQuantityByArticleZalmeLiaUseCase(
    private val remoteRepository: ProductService,
    private val localRepository: ZalmeLiaRepository,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<ChangeProductQuantityByArticleZalmeLiaUseCase.Params, SydaDorResponse>(
    coroutineDispatcher
) {

    data class Params(
        val article: String,
        val exciseMarks: List<String>,
        val quantity: Double
    )

    override suspend fun execute(
        parameters: Params
    ): SydaDorResponse {
        /**
         * The remote call is evaluated first as the argument; if it throws, saveCartLocal is never
         * called here.
         */
        return localRepository.saveCartLocal(
            remoteRepository.checkProductStock(
                parameters.article,
                parameters.quantity,
                parameters.exciseMarks
            )
        )
    }

    companion object {}

}
