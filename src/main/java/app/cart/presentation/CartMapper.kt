/*
 * Turns a domain Cart into the CartUiModel the cart screen renders. A missing basket, fields list,
 * sum, order properties, references, delivery area, payment or order flag is replaced with an
 * empty or default value, while missing properties and promo code stay null. Product lines go
 * through CartProductMapper with the voice-assistant flag passed along unchanged. Each reference
 * list goes through the injected reference mapper, and sums, order properties, promo code and
 * properties are copied field by field by private helpers. The class is itself a (Cart, Boolean)
 * -> CartUiModel function, so callers can either invoke it directly or call mapCart, and both give
 * the same result.
 */
package app.cart.presentation

import app.cart.model.CartPropertiesUiModel
import app.cart.model.CartReferencesUiModel
import app.cart.model.CartSumUiModel
import app.cart.model.CartUiModel
import app.cart.model.OrderPropertiesUiModel
import app.cart.model.PromoCodeUiModel
import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.cart.CartProperties
import ru.caldefen.domain.model.cart.CartReferences
import ru.caldefen.domain.model.cart.CartSum
import ru.caldefen.domain.model.cart.OrderProperties
import ru.caldefen.domain.model.cart.Promocode

class CartMapper (
    private val productUiMapper : CartProductMapper,
    private val referenceListToUiMapper: CartReferenceMapper,
) : (
    @JvmSuppressWildcards  Cart,
    @JvmSuppressWildcards Boolean) -> CartUiModel {
    /**
     * Copies every sum field one to one; nothing is recomputed here, so total and count are
     * exactly what the domain supplied.
     */
    private fun mapSum(sum: CartSum): CartSumUiModel {
        return CartSumUiModel(
            basket = sum.basket,
            discount = sum.discount,
            delivery = sum.delivery,
            overweight = sum.overweight,
            weight = sum.weight,
            total = sum.total,
            count = sum.count
        )
    }
    private fun mapOrderProperties(orderProperties: OrderProperties): OrderPropertiesUiModel {
        return OrderPropertiesUiModel(
            minPrice = orderProperties.minPrice,
            freeDeliveryFrom = orderProperties.freeDeliveryFrom,
            basketSum = orderProperties.basketSum
        )
    }
    private fun mapPromocode(promocode: Promocode): PromoCodeUiModel {
        return PromoCodeUiModel(
            name = promocode.name,
            status = promocode.status,
            discount = promocode.discount
        )
    }

    /**
     * Each of the four lists passes separately through the reference mapper, so payment, packer,
     * additional and delivery-parameter references are converted independently of each other.
     */
    private fun mapReferences(references: CartReferences): CartReferencesUiModel {
        return CartReferencesUiModel(
            payment = referenceListToUiMapper(references.payment),
            forStockPacker = referenceListToUiMapper(references.forStockPacker),
            additional = referenceListToUiMapper(references.additional) ,
            addParamsDelivery = referenceListToUiMapper(references.addParamsDelivery)
        )
    }
    private fun mapProperties(properties: CartProperties): CartPropertiesUiModel {
        return CartPropertiesUiModel(
            dateReceipt = properties.dateReceipt,
            intervalDelivery = properties.intervalDelivery,
            comments = properties.comments,
            forStockPacker = properties.forStockPacker,
            additional = properties.additional
        )
    }

    fun mapCart(
        cart: Cart,
        isVoiceAssistantFlow: Boolean,
    ): CartUiModel {
        // A null basket becomes an empty list, so the product mapper always receives a list and an
        // absent basket simply yields no product rows.
        val products = productUiMapper.mapProducts(
            products = cart.basket ?: listOf(),
            isVoiceAssistantFlow
        )
        // isPartnerCart is true whenever a partner code is present and non-empty. A null or empty
        // partnerCode gives false.
        return CartUiModel(
            id = cart.id,
            fields = cart.fields ?: listOf(),
             cityId = cart.cityId,
            shopId = cart.shopId,
            addressId = cart.addressId,
            partnerCode = cart.partnerCode,
            deliveryArea = cart.deliveryArea.orEmpty(),
            payment = cart.payment.orEmpty(),
            props = cart.properties?.let(::mapProperties),
            sum =cart.sum?.let(::mapSum) ?: CartSumUiModel(),
            delivery = cart.delivery,
            promoCode = cart.promocode?.let(::mapPromocode),
            orderProperties =cart.orderProperties?.let(::mapOrderProperties)?: OrderPropertiesUiModel(),
            refs = cart.cartReferences?.let(::mapReferences) ?: CartReferencesUiModel(),
            isOrderNeeded = cart.isOrderNeeded ?: false,
            isPartnerCart = !cart.partnerCode.isNullOrEmpty(),
            basket = products,
        )
    }

    /**
     * Forwards to mapCart with the cart first and the voice-assistant flag second.
     */
    override fun invoke(
        p1: Cart,
        p2: Boolean
    ): CartUiModel {
        return mapCart(p1,p2)
    }

}
