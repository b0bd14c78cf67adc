/*
 * Fetches one product by id for a shop and passes the optional delivery type unchanged to the
 * repository. The dispatcher only goes to the base use case, and execute adds no handling of its
 * own.
 */
package app.usecase

import app.api2.ProductRepository
import app.domain.base.CoroutineUseCase

import ru.caldefen.domain.model.product.Product

import kotlinx.coroutines.CoroutineDispatcher

class GetProductUseCase(
    private val catalogRemoteSource: ProductRepository,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetProductUseCase.Params, Product>(coroutineDispatcher) {

    data class Params(
        val shopId: String,
        val productId: String,
        val deliveryType: String?
    )

    override suspend fun execute(parameters: Params): Product =
        catalogRemoteSource.getProductById(
            shopId = parameters.shopId,
            productId = parameters.productId,
            deliveryType = parameters.deliveryType
        )
}
