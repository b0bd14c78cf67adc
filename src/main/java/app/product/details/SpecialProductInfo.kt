/*
 * Bundles an optional title, product list, reference text, product references and button label
 * with an action.
 */
package app.product.details

import ru.caldefen.domain.model.product.Product
import ru.caldefen.domain.model.product.ProductsReferences
import ru.caldefen.domain.model.specialproduct.Action

/**
 * Any field may be omitted: all of them default to null except action, which defaults to
 * UNDEFINED.
 */
class SpecialProductInfo(
    val title: String? = null,
    val productList: List<Product>? = null,
    val reference: String? = null,
    val references: ProductsReferences? = null,
    val action: Action = Action.UNDEFINED,
    val button: String? = null,
)
