/*
 * Converts cart-related response DTOs into domain and basket models. Absent numbers become zero,
 * absent flags become false and absent strings become empty. Every product, whether from a full
 * cart, a combo response or a single add, goes through toCartProduct. Before that call, the
 * product's hint key is resolved through HintMapper against the hints list in that same response's
 * refs. Reference lists are converted by ReferenceMapper. The mapper only keeps its two
 * collaborators, so its public methods can be called independently and in any order.
 */
package app.mapper

import ru.caldefen.data.remote.response.cart.AddProductListToCartResponseDto
import ru.caldefen.data.remote.response.cart.AddToBasketInfoDto
import ru.caldefen.data.remote.response.cart.AvailableIntervalDto
import ru.caldefen.data.remote.response.cart.BasketOrderDto
import ru.caldefen.data.remote.response.cart.CartDto
import ru.caldefen.data.remote.response.cart.CartMeasureParamsDto
import ru.caldefen.data.remote.response.cart.CartParamsDto
import ru.caldefen.data.remote.response.cart.CartProductDto
import ru.caldefen.data.remote.response.cart.CartPropertiesDto
import ru.caldefen.data.remote.response.cart.CartReferencesDto
import ru.caldefen.data.remote.response.cart.CartSumDto
import ru.caldefen.data.remote.response.cart.OrderPropertiesDto
import ru.caldefen.data.remote.response.cart.PromocodeDto
import ru.caldefen.data.remote.response.cart.ReferenceDto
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
import ru.caldefen.domain.model.common.Warning
import app.product.state.AvailabilityStatus
import basket.AddComboToCartResult
import basket.AddToBasketResult
import basket.BasketOrderModel
import basket.CartParams

/**
 * Both collaborators are injected. hintMapper turns a product's hint key into a Hint, and
 * referenceMapper converts each ReferenceDto.
 */
class CartMapper(
    private val hintMapper: HintMapper,
    private val referenceMapper: ReferenceMapper
) {

    /**
     * Map cart params, falling back to default params when model is null.
     */
    fun mapNullableCartParams(model: CartParamsDto?): CartParams {
        // A null DTO yields CartParams() with its constructor defaults. A non-null DTO is copied
        // field by field, with no defaults substituted here.
        return model?.let { toCartParams(it) }
            ?: CartParams()
    }

    /**
     * Map cart params from response with warning metadata preserved
     */
    fun mapCartParamsWithWarning(model: CartParamsDto?, warning: Warning): CartParams {
        // copy keeps every mapped field and replaces only warning, so a null model still produces
        // default params that carry the given warning.
        return mapNullableCartParams(model).copy(warning = warning)
    }

    /**
     * Map cart data, returning empty cart when model is null.
     */
    fun mapCart(model: CartDto?): Cart {
        return model?.let { toCart(it) } ?: Cart()
    }

    /**
     * Map add combo-to-cart response carrying warnings metadata.
     */
    fun mapAddProductListToCart(
        addProductListToCartResponseDto: AddProductListToCartResponseDto,
        warning: Warning
    ): AddComboToCartResult {
        // The response's refs holds the shared hint list, and each item's own hint is only a key
        // looked up in it. An item without a hint gets null, and findHint is not called for it.
        val refsHints = addProductListToCartResponseDto.refs
        return AddComboToCartResult(
            productList = addProductListToCartResponseDto.items.map { item ->
                toCartProduct(item, item.hint?.let { hintMapper.findHint(refsHints?.hints, it) })
            },
            warning = warning
        )
    }

    /**
     * Map cart with warning attached.
     */
    fun mapCartWithWarning(model: CartDto?, warning: Warning): Cart {
        // The warning is applied after mapping, so it is set even when model is null and an empty
        // Cart is returned.
        return mapCart(model).copy(warning = warning)
    }

    /**
     * Unlike the other converters, this copies values one to one and replaces no nulls.
     */
    private fun toCartParams(dto: CartParamsDto): CartParams {
        return CartParams(
            cityId = dto.cityId,
            shopId = dto.shopId,
            addressId = dto.addressId,
            delivery = dto.delivery,
            deliveryArea = dto.deliveryArea,
            partnerCode = dto.partnerCode,
            isCartEmpty = dto.isCartEmpty,
            isContainsIqos = dto.isContainsIqos
        )
    }

    /**
     * Hints are resolved per basket item before the Cart is built. A null basket becomes an empty
     * list, so the basket passed to Cart is never null.
     */
    private fun toCart(model: CartDto): Cart {
        val refs = model.refs
        val items = model.basket.orEmpty().map { productDto ->
            toCartProduct(productDto, productDto.hint?.let { hintMapper.findHint(refs?.hints, it) })
        }
        // Nested objects such as properties, sum, promocode and refs stay null when absent rather
        // than being replaced with defaults. Only their leaf fields are defaulted, inside the
        // converters below.
        return Cart(
            cityId = model.cityId,
            shopId = model.shopId,
            partnerCode = model.partnerCode,
            zalmeliaEnd = model.zalmeliaEnd,
            addressId = model.addressId,
            deliveryArea = model.deliveryArea,
            payment = model.payment,
            properties = model.properties?.let { toCartProperties(it) },
            sum = model.sum?.let { toCartSum(it) },
            delivery = model.delivery,
            promocode = model.promocode?.let { toPromocode(it) },
            orderProperties = model.orderProperties?.let { toOrderProperties(it) },
            cartReferences = model.refs?.let { toCartReferences(it) },
            basket = items
        )
    }

    /**
     * Each missing text field becomes an empty string, so these five properties never hold null.
     */
    private fun toCartProperties(model: CartPropertiesDto): CartProperties {
        return CartProperties(
            dateReceipt = model.dateReceipt.orEmpty(),
            intervalDelivery = model.intervalDelivery.orEmpty(),
            comments = model.comments.orEmpty(),
            forStockPacker = model.forStockPacker.orEmpty(),
            additional = model.additional.orEmpty()
        )
    }

    /**
     * Absent amounts default to 0.0 and an absent count to 0. For example, a DTO carrying only
     * total = 150.0 gives basket = 0.0, discount = 0.0 and total = 150.0, so an absent value
     * cannot be told apart from a real zero.
     */
    private fun toCartSum(model: CartSumDto): CartSum {
        return CartSum(
            basket = model.basket ?: 0.0,
            discount = model.discount ?: 0.0,
            delivery = model.delivery ?: 0.0,
            overweight = model.overweight ?: 0.0,
            weight = model.weight ?: 0.0,
            total = model.total ?: 0.0,
            count = model.count ?: 0
        )
    }

    /**
     * Values are passed by position as name, status and discount. A missing status becomes false
     * and a missing discount becomes 0.0.
     */
    private fun toPromocode(model: PromocodeDto): Promocode {
        return Promocode(model.name.orEmpty(), model.status ?: false, model.discount ?: 0.0)
    }

    /**
     * Each missing threshold or sum becomes 0.0.
     */
    private fun toOrderProperties(model: OrderPropertiesDto): OrderProperties {
        return OrderProperties(
            minPrice = model.minPrice ?: 0.0,
            freeDeliveryFrom = model.freeDeliveryFrom ?: 0.0,
            basketSum = model.basketSum ?: 0.0
        )
    }

    /**
     * Each of the four lists becomes empty when absent, and every entry is converted through
     * ReferenceMapper.
     */
    private fun toCartReferences(model: CartReferencesDto): CartReferences {
        return CartReferences(
            payment = model.payment.orEmpty().map { mapReference(it) },
            forStockPacker = model.forStockPacker.orEmpty().map { mapReference(it) },
            additional = model.additional.orEmpty().map { mapReference(it) },
            addParamsDelivery = model.addParamsDelivery.orEmpty().map { mapReference(it) }
        )
    }

    /**
     * The hint arrives already resolved by the caller. Only oldPrice, percent, avgWeight and
     * isFavorite get defaults here, and the other fields pass through as received. units keeps its
     * keys while each value is converted to MeasureParams.
     */
    private fun toCartProduct(model: CartProductDto, hint: Hint?): CartProduct {
        return CartProduct(
            id = model.id,
            article = model.article,
            availability = toAvailability(model.availability),
            name = model.name,
            price = model.price,
            oldPrice = model.oldPrice ?: 0.0,
            percent = model.percent ?: 0,
            hint = hint,
            measure = model.measure,
            weight = model.weight,
            dailyLimit = model.dailyLimit,
            units = model.units.mapValues { toMeasureParams(it.value) },
            avgWeight = model.avgWeight ?: 0.0,
            pic = model.pic,
            quantity = model.quantity,
            isFavorite = model.isFavorite ?: false,
            isDispPer100 = model.isDispPer100,
            isDailyLimit = model.isDailyLimit,
            availableInterval = model.availableInterval?.let { toAvailableInterval(it) }
        )
    }

    /**
     * Matching is exact and case-sensitive. Null or any other string, for example "Available",
     * falls to UNKNOWN rather than failing.
     */
    private fun toAvailability(value: String?): AvailabilityStatus {
        return when (value) {
            "available" -> AvailabilityStatus.AVAILABLE
            "unavailable" -> AvailabilityStatus.UNAVAILABLE
            "interval_unavailable" -> AvailabilityStatus.INTERVAL_UNAVAILABLE
            else -> AvailabilityStatus.UNKNOWN
        }
    }

    private fun toMeasureParams(model: CartMeasureParamsDto): MeasureParams {
        return MeasureParams(
            minAvailable = model.minAvailable,
            ratio = model.ratio
        )
    }

    private fun toAvailableInterval(model: AvailableIntervalDto): AvailableInterval {
        return AvailableInterval(
            from = model.from,
            to = model.to
        )
    }

    /**
     * Delegates to ReferenceMapper, so the defaults for a reference's code and name are defined
     * only there.
     */
    private fun mapReference(model: ReferenceDto): Reference {
        return referenceMapper.mapReference(model)
    }

    /**
     * A missing id becomes empty and a missing passport flag becomes false, while
     * isWalletPayNeedVerify passes through unchanged.
     */
    fun mapBasketOrder(dto: BasketOrderDto): BasketOrderModel {
        return BasketOrderModel(
            id = dto.id.orEmpty(),
            isNeedPassport = dto.isNeedPassport ?: false,
            isWalletPayNeedVerify = dto.isWalletPayNeedVerify
        )
    }

    /**
     * Resolves the single item's hint against the response refs, as the list mappers do. basketSum
     * reads the nested sum.sum value. Only a Warning.DailyLimit is kept, because the safe cast
     * turns any other warning into null.
     */
    fun mapAddToBasketInfo(addToBasketInfoDto: AddToBasketInfoDto, warning: Warning): AddToBasketResult {
        val refsHints = addToBasketInfoDto.refs
        return AddToBasketResult(
            cartProduct = toCartProduct(
                addToBasketInfoDto.item,
                addToBasketInfoDto.item.hint?.let { hintMapper.findHint(refsHints?.hints, it) }
            ),
            basketSum = addToBasketInfoDto.sum.sum,
            dailyLimitWarning = warning as? Warning.DailyLimit
        )
    }
}
