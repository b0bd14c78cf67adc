/*
 * Fetches the SpecialProductInfo for one shop and product section by passing the three Params
 * fields straight to the repository's getProductsByType, on the dispatcher handed to the
 * CoroutineUseCase base.
 */
package app.usecase

import app.api2.ProductRepository
import app.domain.base.CoroutineUseCase
import app.error2.FeedSection
import app.product.details.SpecialProductInfo
import kotlinx.coroutines.CoroutineDispatcher

class GetCatalogProductsUseCase(
    private val catalogRemoteSource: ProductRepository,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetCatalogProductsUseCase.Params, SpecialProductInfo>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): SpecialProductInfo {
        return catalogRemoteSource.getProductsByType(parameters.shopId, parameters.deliveryType, parameters.typeOfProducts)
    }

    /**
     * deliveryType may be null and is forwarded as null, not replaced with an empty string.
     */
    data class Params(val shopId: String, val deliveryType: String?, val typeOfProducts: FeedSection)
}
