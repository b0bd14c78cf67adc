/*
 * Builds the cart request from a cart model, converting products and properties into transfer
 * objects and nulling blank, false, zero or empty fields through the inherited helpers.
 * toCartRequest is the only public entry; the two private helpers handle the nested products and
 * properties.
 */
package app.dto

import ru.caldefen.data.remote.request.basket.ProductCardDto
import ru.caldefen.data.remote.response.cart.CartPropertiesDto
import ru.caldefen.data.remote.response.cart.CartRequest
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.cart.CartProperties
import ru.caldefen.domain.model.cartproduct.CartProduct

class CartRequestMapper : BaseMapper() {

    /**
     * Copies id, quantity and measure unchanged, with no null conversion.
     */
    private fun toProductCard(product: CartProduct): ProductCardDto {
        return ProductCardDto(
            id = product.id,
            quantity = product.quantity,
            measure = product.measure
        )
    }

    /**
     * The change value is copied as it is, unlike the text fields around it.
     */
    private fun toCartProperties(properties: CartProperties): CartPropertiesDto {
        return CartPropertiesDto(
            dateReceipt = nullIfBlank(properties.dateReceipt),
            intervalDelivery = nullIfBlank(properties.intervalDelivery),
            change = properties.change,
            comments = nullIfBlank(properties.comments),
            forStockPacker = nullIfBlank(properties.forStockPacker),
            additional = nullIfEmpty(properties.additional)
        )
    }

    fun toCartRequest(cart: Cart): CartRequest {
        return CartRequest(
            fields = nullIfEmpty(cart.fields),
            cityId = nullIfBlank(cart.cityId),
            shopId = nullIfBlank(cart.shopId),
            deliveryArea = nullIfBlank(cart.deliveryArea),
            addressId = nullIfZeroInt(cart.addressId),
            delivery = nullIfBlank(cart.delivery),
            isWalletPayNeedVerify = nullIfFalse(cart.isWalletPayNeedVerify),
            basket = cart.basket?.map { toProductCard(it) } ?: emptyList(),
            payment = nullIfBlank(cart.payment),
            properties = cart.properties?.let { toCartProperties(it) },
            promocode = cart.promocode?.name?.let { nullIfBlank(it) },
            partnerCode = nullIfBlank(cart.partnerCode)
        )
    }

}
