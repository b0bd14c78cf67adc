/*
 * Holds one recommendation block: title, type, block id and products with their references; every
 * field has a default, and isValid starts true.
 */
package app.recommendation2

import ru.caldefen.domain.model.product.Product
import ru.caldefen.domain.model.product.ProductsReferences

data class Recommendation(
    val title: String = "",
    val type: String = "",
    val recommendationBlockId: String = "",
    val productList: List<Product> = listOf(),
    val references: ProductsReferences = ProductsReferences(),
    val isValid: Boolean = true
)
