/*
 * Extension helpers that build CartParams from a Cart and compare chosen delivery parameters
 * against a cart or other params.
 */
package basket

import ru.caldefen.domain.model.cart.Cart

/**
 * A null receiver gives false, because all three fields then read as null.
 */
fun CartParams?.isDeliveryFilled(): Boolean {
    val c = this?.cityId
    val s = this?.shopId
    val d = this?.delivery
    return !c.isNullOrEmpty() && !s.isNullOrEmpty() && !d.isNullOrEmpty()
}

/**
 * True when a city is set and the shop or the delivery differs.
 */
fun CartParams?.isChangedFromCart(cart: Cart): Boolean {
    val c = this?.cityId
    // A null receiver or an empty city gives false; addressId, deliveryArea and partnerCode are
    // not compared.
    return !c.isNullOrEmpty() &&
            (this?.shopId != cart.shopId || this?.delivery != cart.delivery)
}

/**
 * Both flags are set to false here rather than taken from the cart.
 */
fun Cart.fromCart() = CartParams(
    cityId = cityId,
    shopId = shopId,
    addressId = addressId,
    delivery = delivery,
    deliveryArea = deliveryArea,
    partnerCode = partnerCode,
    isCartEmpty = false,
    isContainsIqos = false,
    warning = warning
)

/**
 * Uses the same rule against other params: city "5" with shop "1" versus shop "2" gives true.
 */
fun CartParams?.isChangedFromParams(cart: CartParams): Boolean {
    val c = this?.cityId
    return !c.isNullOrEmpty() &&
            (this?.shopId != cart.shopId || this?.delivery != cart.delivery)
}
