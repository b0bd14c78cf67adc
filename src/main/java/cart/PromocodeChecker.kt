/*
 * Treats a promo as applied only for a mapped-valid cart whose promocode name is non-empty.
 */
package cart

import ru.caldefen.domain.model.cart.Cart

class PromocodeChecker {
    fun isPromocodeApplied(cachedCart: Cart): Boolean {
        return cachedCart.isMappedValid && !cachedCart.promocode?.name.isNullOrEmpty()
    }
}
