/*
 * Searches a shop's products by passing section, delivery type, query and page straight to the
 * repository. Every parameter except shopId may be null, and execute neither fills defaults nor
 * checks them.
 */
package app.usecase

import app.api2.ProductRepository
import app.domain.base.CoroutineUseCase

import ru.caldefen.domain.model.product.Products

import kotlinx.coroutines.CoroutineDispatcher

class GetProductsUseCase(
    private val catalogRemoteSource: ProductRepository,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetProductsUseCase.Params, Products>(coroutineDispatcher) {

    data class Params(
        val sectionId: String?,
        val deliveryType: String?,
        val shopId: String,
        val query: String?,
        val page: Int?
    )

    override suspend fun execute(parameters: Params): Products {
        return catalogRemoteSource.searchProducts(parameters.shopId, parameters.deliveryType, parameters.sectionId, parameters.query, parameters.page)
    }
}
