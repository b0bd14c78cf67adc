/*
 * Result that pairs a list of cart products with one warning.
 */
package basket

import ru.caldefen.domain.model.cartproduct.CartProduct
import ru.caldefen.domain.model.common.Warning

data class AddComboToCartResult(
    val productList: List<CartProduct>,
    val warning: Warning
)
