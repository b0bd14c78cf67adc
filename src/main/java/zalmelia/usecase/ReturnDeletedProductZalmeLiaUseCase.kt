/*
 * Sends an article, quantity and excise marks to the remote service, then stores the returned cart
 * response locally and returns whatever the local save yields.
 */
package zalmelia.usecase

import app.domain.base.ResultUseCase
import app.model.cart.SydaDorResponse
import kotlinx.coroutines.CoroutineDispatcher
import app.api2.ProductService
import app.api2.ZalmeLiaRepository

class ReturnDeletedProductZalmeLiaUseCase(
    private val remoteRepository: ProductService,
    private val localRepository: ZalmeLiaRepository,
    coroutineDispatcher: CoroutineDispatcher
) : ResultUseCase<ReturnDeletedProductZalmeLiaUseCase.Params, SydaDorResponse>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): SydaDorResponse {
        val cartResponse =
            remoteRepository.checkProductStock(
                parameters.article,
                parameters.quantity,
                parameters.exciseMarks
            )
        // The local save runs only after the remote call succeeds, so if checkProductStock throws,
        // nothing is written locally.
        return localRepository.saveCartLocal(cartResponse)
    }

    data class Params(
        val article: String,
        val exciseMarks: List<String>,
        val quantity: Double
    )
}
