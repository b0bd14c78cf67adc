/*
 * Rebuilds a domain Cart from a stored CartEntity. invoke copies the scalar fields and sends each
 * nullable section to a private converter, and a section that is null in the entity stays null.
 * Several converters replace null values with defaults such as an empty string, 0.0 or 0, so a
 * value saved as null reads back as that default. For each product, the stored availability name
 * is parsed back into the enum, the unit list is keyed back into a map, and the interval is
 * rebuilt only when both of its ends were stored.
 */
package app.cart.mapping2

import ru.caldefen.domain.model.cart.Cart
import ru.caldefen.domain.model.cart.CartProperties
import ru.caldefen.domain.model.cart.CartReferences
import ru.caldefen.domain.model.cart.CartSum
import ru.caldefen.domain.model.cart.OrderProperties
import ru.caldefen.domain.model.cart.Promocode
import ru.caldefen.domain.model.cart.Reference
import ru.caldefen.domain.model.cartproduct.AvailableInterval
import ru.caldefen.domain.model.cartproduct.CartProduct
import ru.caldefen.domain.model.cartproduct.MeasureParams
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
import app.product.state.AvailabilityStatus
import app.functions.Mapper

class EntityToCartMapper : Mapper<CartEntity, Cart> {

    private fun ReferenceEntity.toReference(): Reference = Reference(
        code = code,
        name = name
    )

    /**
     * A null name reads back as an empty string and a null discount as 0.0. The status is passed
     * through unchanged.
     */
    private fun PromocodeEntity.toPromocode(): Promocode = Promocode(
        name = name ?: "",
        status = status,
        discount = discount ?: 0.toDouble()
    )

    private fun OrderPropertiesEntity.toOrderProperties(): OrderProperties = OrderProperties(
        minPrice = minPrice,
        freeDeliveryFrom = freeDeliveryFrom,
        basketSum = basketSum
    )

    /**
     * Each null string reads back as an empty string and a null additional list as an empty list,
     * so callers never see null inside CartProperties.
     */
    private fun CartPropertiesEntity.toCartProperties(): CartProperties = CartProperties(
        dateReceipt = dateReceipt ?: "",
        intervalDelivery = intervalDelivery ?: "",
        comments = comments ?: "",
        forStockPacker = forStockPacker ?: "",
        additional = additional ?: emptyList(),
    )

    /**
     * A blank name, whether empty or only whitespace, means AVAILABLE. Any other text must exactly
     * match an AvailabilityStatus constant name, because valueOf throws IllegalArgumentException
     * for anything else, including a name written in a different case.
     */
    private fun CartProductEntity.toStockStatus(): AvailabilityStatus =
        if (availability.isNotBlank()) {
            AvailabilityStatus.valueOf(availability)
        } else {
            AvailabilityStatus.AVAILABLE
        }

    /**
     * Returns a key/params pair so that toCartProduct can build the units map with associate.
     */
    private fun CartProductUnitEntity.toMeasureEntry(): Pair<String, MeasureParams> = key to MeasureParams(
        minAvailable = minAvailable,
        ratio = ratio
    )

    private fun CartReferencesEntity.toCartReferences(): CartReferences = CartReferences(
        payment = payment.map { it.toReference() },
        forStockPacker = forStockPacker.map { it.toReference() },
        additional = additional.map { it.toReference() },
        addParamsDelivery = addParamsDelivery.map { it.toReference() }
    )

    /**
     * basket and weight are copied as they are, while the other values fall back to zero. For
     * example, a stored discount of null with a total of 150.0 gives a CartSum with discount 0.0
     * and total 150.0.
     */
    private fun CartSumEntity.toCartSum(): CartSum = CartSum(
        basket = basket,
        discount = discount ?: 0.0,
        delivery = delivery ?: 0.0,
        overweight = overweight ?: 0.0,
        weight = weight,
        total = total ?: 0.0,
        count = count ?: 0
    )

    private fun HintEntity.toHint(): Hint = Hint(
        id = id,
        code = code,
        name = name,
        color = color,
        description = description
    )

    /**
     * Both ends must be present to build an interval. If only availableFrom was stored, the result
     * is null and that stored value is lost.
     */
    private fun CartProductEntity.toAvailableInterval(): AvailableInterval? {
        if (availableFrom != null && availableTo != null) {
            return AvailableInterval(
                from = availableFrom,
                to = availableTo,
            )
        }
        return null
    }

    /**
     * associate keeps the last unit for each key, so two stored units with the same key collapse
     * into one map entry that holds the later unit's minAvailable and ratio.
     */
    private fun CartProductEntity.toCartProduct(): CartProduct = CartProduct(
        id = id,
        article = article,
        availability = toStockStatus(),
        name = name,
        price = price,
        oldPrice = oldPrice,
        percent = percent,
        hint = hint?.toHint(),
        measure = measure,
        weight = weight,
        dailyLimit = dailyLimit,
        units = units.associate { it.toMeasureEntry() },
        avgWeight = avgWeight,
        pic = pic,
        quantity = quantity,
        isFavorite = isFavorite,

        availableInterval = toAvailableInterval()
    )

    /**
     * A null basket reads back as an empty list, matching how CartToEntityMapper writes it.
     */
    override fun invoke(entity: CartEntity): Cart = Cart(
        id = entity.id,
        // not kept in the entity
        fields = null,
        cityId = entity.cityId,
        shopId = entity.shopId,
        addressId = entity.addressId,
        partnerCode = entity.partnerCode,
        zalmeliaEnd = entity.zalmeliaEnd,
        deliveryArea = entity.deliveryArea,
        payment = entity.payment,
        properties = entity.properties?.toCartProperties(),
        sum = entity.sum?.toCartSum(),
        delivery = entity.delivery,
        promocode = entity.promocode?.toPromocode(),
        orderProperties = entity.orderProperties?.toOrderProperties(),
        cartReferences = entity.cartReferences?.toCartReferences(),
        basket = (entity.basket ?: emptyList()).map { it.toCartProduct() }
    )
}
