/*
 * Requests one page of products for a shop, filtered and sorted, from the repository's
 * getProductsByFilter, on the dispatcher handed to the CoroutineUseCase base.
 */
package app.usecase

import app.api2.ProductRepository
import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.product.Products

class GetFilteredProductsUseCase(
    private val catalogRemoteSource: ProductRepository,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetFilteredProductsUseCase.Params, Products>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): Products {
        // A null delivery type, filter id or sort is sent as an empty string, while shopId and
        // page pass through unchanged.
        return catalogRemoteSource.getProductsByFilter(parameters.shopId,
            parameters.deliveryType.orEmpty(),
            parameters.selectedFilterId.orEmpty(),
            parameters.page,
            parameters.sort.orEmpty())
    }

    data class Params(val shopId: String,
                      val deliveryType: String?,
                      val selectedFilterId: String?,
                      val page: Int,
                      val sort: String?)
}
