/*
 * Turns each product-replacement model into an edit-order result that pairs the mapped product
 * being replaced with its mapped candidate replacements, using the two injected mappers.
 */
package app.mapper3

import app.functions.Mapper
import app.order.ui.EditOrderResult
import app.garretro.ui.GarreTroUiMapper
import ru.caldefen.domain.model.order.garretro.ProductReplaceModel

class ProductReplaceMapper(
    private val productToReplaceMapper: ProductToReplaceMapper,
    private val productForReplaceMapper: GarreTroUiMapper
) : Mapper<List<ProductReplaceModel>, List<EditOrderResult>> {

    /**
     * The output keeps the input order, and an empty candidate list maps to an empty list.
     */
    private fun mapReplace(model: ProductReplaceModel): EditOrderResult {
        return EditOrderResult(
            productToReplaceMapper(model.productToReplace),
            model.productsForReplace.map { productForReplaceMapper(it) }
        )
    }

    override fun invoke(items: List<ProductReplaceModel>): List<EditOrderResult> = items.map { mapReplace(it) }
}
