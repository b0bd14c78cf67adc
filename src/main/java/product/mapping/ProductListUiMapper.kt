/*
 * Maps a possibly null product list to UI models one by one through ProductUiModelMapper, passing
 * both feature flags unchanged to every item; a null list yields an empty list, and order is kept.
 */
package product.mapping

import app.order.ui.ProductUiModel
import ru.caldefen.domain.model.product.Product

class ProductListUiMapper(
    private val productUiModelMapper: ProductUiModelMapper
) : Function3<List<Product>?, Boolean, Boolean, List<ProductUiModel>> {

    override operator fun invoke(
        products: List<Product>?,
        isRatingEnabled: Boolean,
        isBraroTixFeatureEnabled: Boolean
    ): List<ProductUiModel> {
        return products?.map {
            productUiModelMapper(
                it,
                isRatingEnabled,
                isBraroTixFeatureEnabled
            )
        } ?: emptyList()
    }
}
