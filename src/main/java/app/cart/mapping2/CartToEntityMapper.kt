/*
 * Converts a domain Cart into a CartEntity for storage. invoke copies the scalar fields itself and
 * passes each nested section to a private extension converter, so a null section in the model
 * stays null in the entity. Product lines are flattened as they are copied: the units map becomes
 * a list, the availability enum is stored as its name, and the available interval is split into
 * two nullable fields. EntityToCartMapper reverses each of these steps.
 */
package app.cart.mapping2

import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.cart.CartProperties
import ru.caldefen.domain.model.cart.CartReferences
import ru.caldefen.domain.model.cart.CartSum
import ru.caldefen.domain.model.cart.OrderProperties
import ru.caldefen.domain.model.cart.Promocode
import ru.caldefen.domain.model.cart.Reference
import ru.caldefen.domain.model.cartproduct.CartProduct
import ru.caldefen.domain.model.common.Hint
import app.model4.CartEntity
import app.model4.CartPropertiesEntity
import app.model4.CartProductEntity
import app.model4.CartProductUnitEntity
import app.model4.CartReferencesEntity
import app.model4.CartSumEntity
import app.model4.OrderPropertiesEntity
import app.model4.HintEntity
import app.model4.PromocodeEntity
import app.model4.ReferenceEntity
import app.functions.Mapper

/**
 * Holds no fields and keeps no state between calls, so one instance can convert any number of
 * carts.
 */
class CartToEntityMapper : Mapper<Cart, CartEntity> {

    private fun Reference.toEntityReference() = ReferenceEntity(
        code = code,
        name = name
    )

    private fun Promocode.toEntityPromocode() = PromocodeEntity(
        name = name,
        status = status,
        discount = discount
    )

    private fun OrderProperties.toEntityOrderProperties() = OrderPropertiesEntity(
        minPrice = minPrice,
        freeDeliveryFrom = freeDeliveryFrom,
        basketSum = basketSum
    )

    /**
     * Each of the four lists is converted element by element in its original order, and an empty
     * list stays empty.
     */
    private fun CartReferences.toEntityCartReferences() = CartReferencesEntity(
        payment = payment.map { it.toEntityReference() },
        forStockPacker = forStockPacker.map { it.toEntityReference() },
        additional = additional.map { it.toEntityReference() },
        addParamsDelivery = addParamsDelivery.map { it.toEntityReference() }
    )

    /**
     * All seven values are copied unchanged, including nulls, because the entity keeps the model's
     * figures as they are; the reverse mapper is what supplies defaults.
     */
    private fun CartSum.toEntityCartSum() = CartSumEntity(
        basket = basket,
        discount = discount,
        delivery = delivery,
        overweight = overweight,
        weight = weight,
        total = total,
        count = count
    )

    private fun Hint.toEntityHint() = HintEntity(
        id = id,
        code = code,
        name = name,
        color = color,
        description = description
    )

    private fun CartProperties.toEntityCartProperties() = CartPropertiesEntity(
        dateReceipt = dateReceipt,
        intervalDelivery = intervalDelivery,
        comments = comments,
        forStockPacker = forStockPacker,
        additional = additional
    )

    /**
     * Availability is stored as the enum constant's name so that EntityToCartMapper can turn it
     * back with valueOf. A null availableInterval leaves both availableFrom and availableTo null;
     * otherwise its from and to values fill the two fields.
     */
    private fun CartProduct.toEntityCartProduct() = CartProductEntity(
        id = id,
        article = article,
        name = name,
        price = price,
        oldPrice = oldPrice,
        percent = percent,
        hint = hint?.toEntityHint(),
        measure = measure,
        weight = weight,
        dailyLimit = dailyLimit,
        avgWeight = avgWeight,
        units = units.map {
            // Each map entry becomes one unit entity, with the map key kept as the key field. A
            // map with two entries therefore gives a list of two entities, in the map's iteration
            // order.
            CartProductUnitEntity(
                key = it.key,
                minAvailable = it.value.minAvailable,
                ratio = it.value.ratio
            )
        },
        pic = pic,
        quantity = quantity,
        isFavorite = isFavorite,

        availability = availability.name,
        availableFrom = availableInterval?.from,
        availableTo = availableInterval?.to,
    )

    /**
     * A null basket is written as an empty list, so the entity always gets a list. The Cart's
     * fields value is not carried over, and EntityToCartMapper rebuilds it as null.
     */
    override fun invoke(model: Cart): CartEntity = CartEntity(
        id = model.id,
        cityId = model.cityId,
        shopId = model.shopId,
        addressId = model.addressId,
        partnerCode = model.partnerCode,
        zalmeliaEnd = model.zalmeliaEnd,
        deliveryArea = model.deliveryArea,
        payment = model.payment,
        properties = model.properties?.toEntityCartProperties(),
        sum = model.sum?.toEntityCartSum(),
        delivery = model.delivery,
        promocode = model.promocode?.toEntityPromocode(),
        orderProperties = model.orderProperties?.toEntityOrderProperties(),
        cartReferences = model.cartReferences?.toEntityCartReferences(),
        basket = (model.basket ?: emptyList()).map { it.toEntityCartProduct() },
    )
}
