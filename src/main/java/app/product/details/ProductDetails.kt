/*
 * Pairs an optional product with a flag for whether its sections are valid; by default there is no
 * product and the flag is false.
 */
package app.product.details

import ru.caldefen.domain.model.product.Product

data class ProductDetails(
    val product: Product? = null,
    val isSectionsValid: Boolean = false
)
