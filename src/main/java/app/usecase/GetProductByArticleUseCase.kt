/*
 * Looks up one product by shop and article, passing the parameters unchanged to the product
 * repository.
 */
package app.usecase

import app.api2.ProductRepository
import app.domain.base.CoroutineUseCase
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.product.Product

class GetProductByArticleUseCase(
    private val catalogRemoteSource: ProductRepository,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetProductByArticleUseCase.Params, Product>(coroutineDispatcher) {

    data class Params(
        val shopId: String,
        val article: String,
        val deliveryType: String?
    )

    /**
     * A null deliveryType is forwarded as is, and the inferred return type must match the Product
     * output named for the base class.
     */
    override suspend fun execute(parameters: Params) = catalogRemoteSource.getProductByArticle(
        parameters.shopId,
        parameters.article,
        parameters.deliveryType
    )
}
