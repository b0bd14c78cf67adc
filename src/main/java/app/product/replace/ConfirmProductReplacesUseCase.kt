/*
 * Confirms product replacements for an order. Each original and selected article pair becomes a
 * request entry, and the entries are sent with the order id through the replace service. The
 * dispatcher is handed to the base use case.
 */
package app.product.replace

import app.api2.ProductReplaceService
import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.data.remote.request.ConfirmProductReplacesRequest
import ru.caldefen.data.remote.request.ConfirmReplacesRequest
import ru.caldefen.domain.model.common.Warning

class ConfirmProductReplacesUseCase(
    private val productReplacesRemoteSource: ProductReplaceService,
    coroutineDispatcher: CoroutineDispatcher,
) : CoroutineUseCase<ConfirmProductReplacesUseCase.Params, Warning>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): Warning {
        // A null replaces list stays null in the request rather than becoming empty.
        val replaces = parameters.replaces?.map {
            ConfirmReplacesRequest(it.originalArticle, it.selectedArticle)
        }

        val requestParams = ConfirmProductReplacesRequest(
            parameters.orderId,
            replaces,
        )

        // A null service response becomes Warning.Empty.EMPTY, so callers get a non-null warning.
        return productReplacesRemoteSource.confirmProductReplaces(requestParams) ?: Warning.Empty.EMPTY
    }

    data class Params(
        val orderId: String,
        val replaces: List<Replaces>?,
    )

    data class Replaces(
        val originalArticle: String,
        val selectedArticle: String?,
    )
}
