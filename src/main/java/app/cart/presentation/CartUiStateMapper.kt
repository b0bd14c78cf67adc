/*
 * Maps the cart store state into the cart screen model. The cart goes through CartMapper to get
 * sums, the basket and order properties, and the optional address goes through AddressUiMapper.
 * These values fill a base CartModel with prices, threshold flags and the list of available
 * products. Unavailable products are sorted and get title rows inserted between them.
 * withDeliveryType then chooses the delivery or pickup form from the delivery code and can only
 * narrow the base order-button flag further.
 */
package app.cart.presentation

import app.address.ui.AddressUiMapper
import app.address2.AddressItem
import app.bridge.DateFormatter
import app.cart.model.AvailableIntervalUiModel
import app.cart.model.CartItem
import app.cart.model.CartProductUiModel
import app.cart.model.CartUiModel
import app.cart.model.CartUnavailableProductsTitle
import app.deeplink.StringFormatter as PriceTextFormatter
import app.di2.ResourceIds
import app.product.state.AvailabilityStatus
import basket.CartBannerState
import basket.PromoCodeState
import app.functions.Mapper
import java.time.format.DateTimeFormatter
import ru.caldefen.domain.feature.cart.store.CartStore
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.presentation.screen.cart.CartModel

/**
 * Маппер для преобразования состояния из Store в UI состояние
 */
class CartUiStateMapper(
    private val cartUiModelMapper: CartMapper,
    private val addressUiModelMapper: AddressUiMapper,
    private val stringHelper: PriceTextFormatter,
    private val dateUtils: DateFormatter
) : Mapper<CartStore.State, CartModel> {

    /**
     * Formats the start and end times that appear in the headers of the unavailable-product
     * groups.
     */
    private val intervalTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

    override fun invoke(state: CartStore.State): CartModel {
        return state.toUiState()
    }

    /**
     * Builds the base model first, then applies the delivery-specific overrides on top of it.
     */
    private fun CartStore.State.toUiState(): CartModel {
        // A missing address gives null here, and the DELIVERY and FAST_DELIVERY branches then
        // treat the address form as unfilled.
        val addressUiModel = address?.let(addressUiModelMapper)
        val cartUiModel = cartUiModelMapper.mapCart(cart, isVoiceAssistantFlow = false)

        // This is positional destructuring, so the result depends on the component order of the
        // sum type. If that type's properties are reordered, the values are swapped silently.
        val (basketSum, discountSum, deliverySum, overweightSum, weightSum, totalSum) = cartUiModel.sum
        val promoCode = cartUiModel.promoCode
        val orderProperties = cartUiModel.orderProperties
        // This basket sum comes from orderProperties, not from the destructured cart sum. Both
        // threshold checks compare against it.
        val basketSum1 = orderProperties.basketSum
        // The check is strict. With minPrice 500 and basketSum1 450 the flag is true and the order
        // button is disabled. At exactly 500 it is false.
        val isMinPriceError = orderProperties.minPrice > basketSum1
        // This flag only controls a hint on screen. Unlike the minimum-price flag, it has no
        // effect on the order button.
        val isFreeDeliveryError = orderProperties.freeDeliveryFrom > basketSum1
        val basket = cartUiModel.basket.filter { it.available }

        // The orderButtonIsEnabled set here is only a baseline. Each branch of withDeliveryType
        // either ANDs more conditions into it or forces it to false.
        val uiState = CartModel(
            isLoading = isLoading,
            showContent = isCartFetched,
            productsTotalPrice = basketSum,
            discount = discountSum,
            promocodeDiscount = promoCode?.discount ?: 0.0,
            deliveryPrice = deliverySum,
            deliveryIsVisible = cartUiModel.delivery != DeliveryCode.PICKUP.serverValue,
            totalPrice = totalSum,
            overweightPrice = overweightSum,
            weight = weightSum,
            promo = promo,
            promoState = promoState.toPromoState(),
            valueMinOrderPrice = basketSum1,
            minValueMinOrderPrice = orderProperties.minPrice,
            minOrderPriceIsVisible = isMinPriceError,
            valueFreeDeliveryPrice = basketSum1,
            minValueFreeDeliveryPrice = orderProperties.freeDeliveryFrom,
            freeDeliveryIsVisible = isFreeDeliveryError,
            orderButtonIsEnabled = !cartUiModel.delivery.isNullOrEmpty() && !isMinPriceError && basket.isNotEmpty(),
            availableProducts = basket,
            unavailableProducts = cartUiModel.basket.withUnavailableHeaders(
                isPartnerCart = cartUiModel.isPartnerCart,
            ),
            warningState = warningState.toShopsState(),
            isPartnerCart = cartUiModel.isPartnerCart,
        )

        // with makes uiState the receiver for the copy calls. this@toUiState passes the store
        // state so the branches can read the shop and restaurant.
        return with(uiState) {
            withDeliveryType(cartUiModel, addressUiModel, state = this@toUiState)
        }
    }

    /**
     * Returns the unavailable products in interval order, with title rows placed in front of each
     * group.
     */
    private fun List<CartProductUiModel>.withUnavailableHeaders(
        isPartnerCart: Boolean,
    ): List<CartItem> {
        // compareValues in the comparator puts products with a null interval first. Because
        // sortedWith is stable, products with equal start times keep their basket order.
        val unavailableList = filterNot { it.available }
            .sortedWith(IntervalStartComparator())
        // Returns the empty list as it is, without any header row.
        if (unavailableList.isEmpty()) return unavailableList

        val result = mutableListOf<CartItem>()
        var previousInterval: AvailableIntervalUiModel? = null

        unavailableList.forEachIndexed { index, cartProductUiModel ->
            val interval = cartProductUiModel.availableInterval
            // Only index 0 gets the general title. Since null intervals sort first, this one title
            // heads every product that has no interval. If no product lacks an interval, no
            // general title is added.
            if (interval == null && index == 0) {
                // Partner carts use a different title resource.
                val titleResId = if (isPartnerCart) {
                    ResourceIds.cart_unavailable_products_partner_title
                } else {
                    ResourceIds.cart_unavailable_products_title
                }
                result.add(
                    CartUnavailableProductsTitle(
                        title = stringHelper.getResourceString(titleResId)
                    )
                )
            } else if (cartProductUiModel.availability == AvailabilityStatus.INTERVAL_UNAVAILABLE &&
                interval != null && interval != previousInterval
            ) {
                // A header is added only for INTERVAL_UNAVAILABLE products whose interval is not
                // equal to the previous product's interval.
                val dateFromText = dateUtils.formatTime(interval.fromTime, intervalTimeFormatter)
                val dateToText = dateUtils.formatTime(interval.toTime, intervalTimeFormatter)
                // The wording depends on whether the next product shares this interval. With
                // intervals A, A, B the result is a plural header before the first A, nothing
                // before the second A, and a singular header before B.
                val title = if (unavailableList.getOrNull(index + 1)?.availableInterval == interval) {
                    stringHelper.formatResource(
                        ResourceIds.cart_unavailable_products_interval,
                        dateFromText,
                        dateToText
                    )
                } else {
                    stringHelper.formatResource(
                        ResourceIds.cart_unavailable_product_interval,
                        dateFromText,
                        dateToText
                    )
                }
                result.add(CartUnavailableProductsTitle(title = title))
            }
            // Every product is added after its optional header, so no product is lost.
            result.add(cartProductUiModel)
            // previousInterval is updated for every product, whatever its availability status.
            previousInterval = interval
        }
        return result
    }

    @Suppress("LongMethod")
    private fun CartModel.withDeliveryType(
        cartUiModel: CartUiModel,
        addressUiModel: AddressItem.Item?,
        state: CartStore.State
    ): CartModel {
        // Branch order matters here. The partner-pickup branch must come before the plain PICKUP
        // branch, or partner carts with pickup would fall into the shop-based form.
        return when {
            cartUiModel.isPartnerCart && cartUiModel.delivery == DeliveryCode.PICKUP.serverValue -> {
                // Partner pickup requires only a receipt date and an interval. The pickup point
                // name and address come from state.restaurant.
                val isDeliveryInfoFilled = cartUiModel.hasDeliveryInfo()

                this.copy(
                    dateReceiptPickupInterval = cartUiModel.props?.dateReceipt.orEmpty(),
                    intervalPickupInterval = cartUiModel.props?.intervalDelivery.orEmpty(),

                    datePickupError = !isDeliveryInfoFilled,

                    orderButtonIsEnabled = orderButtonIsEnabled && isDeliveryInfoFilled,

                    shopNamePickup = state.restaurant?.name.orEmpty(),
                    shopAddressPickup = state.restaurant?.address.orEmpty(),

                    deliveryFormState = CartModel.DeliveryFormState.PARTNER_PICKUP
                )
            }
            // Courier delivery requires both the date and interval and a filled address, and each
            // missing part sets its own error flag.
            cartUiModel.delivery == DeliveryCode.DELIVERY.serverValue -> {
                val isDeliveryInfoFilled = cartUiModel.hasDeliveryInfo()
                val isDeliveryFormFilled = addressUiModel != null && addressUiModel.isAddressFilled()

                this.copy(
                    dateReceiptQuaneDex = cartUiModel.props?.dateReceipt.orEmpty(),
                    intervalQuaneDex = cartUiModel.props?.intervalDelivery.orEmpty(),

                    dateDeliveryError = !isDeliveryInfoFilled,
                    addressDeliveryError = !isDeliveryFormFilled,

                    orderButtonIsEnabled = orderButtonIsEnabled && isDeliveryInfoFilled && isDeliveryFormFilled,

                    addressDelivery = addressUiModel?.address.orEmpty(),
                    flatDelivery = addressUiModel?.flat.orEmpty(),

                    deliveryFormState = CartModel.DeliveryFormState.DELIVERY,
                    isShowQuaneDex = true
                )
            }
            // Store pickup also requires cityId and shopId. When either is missing,
            // addressPickupError is set.
            cartUiModel.delivery == DeliveryCode.PICKUP.serverValue -> {
                val isDeliveryInfoFilled = cartUiModel.hasDeliveryInfo()
                val isCommentFormFilled = cartUiModel.hasComments()

                this.copy(
                    dateReceiptPickupInterval = cartUiModel.props?.dateReceipt.orEmpty(),
                    intervalPickupInterval = cartUiModel.props?.intervalDelivery.orEmpty(),

                    datePickupError = !isDeliveryInfoFilled,
                    addressPickupError = !isCommentFormFilled,

                    orderButtonIsEnabled = orderButtonIsEnabled && isDeliveryInfoFilled && isCommentFormFilled,

                    shopNamePickup = state.shop?.name.orEmpty(),
                    shopAddressPickup = state.shop?.address.orEmpty(),

                    deliveryFormState = CartModel.DeliveryFormState.PICKUP
                )
            }
            // Fast delivery does not require a date, so dateDeliveryError is always false and only
            // the address can block the order.
            cartUiModel.delivery == DeliveryCode.FAST_DELIVERY.serverValue -> {
                val isDeliveryFormFilled = addressUiModel != null && addressUiModel.isAddressFilled()

                this.copy(
                    dateReceiptQuaneDex = cartUiModel.props?.dateReceipt.orEmpty(),

                    dateDeliveryError = false,
                    addressDeliveryError = !isDeliveryFormFilled,

                    orderButtonIsEnabled = orderButtonIsEnabled && isDeliveryFormFilled,

                    addressDelivery = addressUiModel?.address.orEmpty(),
                    flatDelivery = addressUiModel?.flat.orEmpty(),

                    deliveryFormState = CartModel.DeliveryFormState.FAST_DELIVERY,
                    isShowQuaneDex = false
                )
            }
            else -> {
                // Any other delivery code, including null or empty, disables ordering and shows
                // the shipment form.
                this.copy(
                    orderButtonIsEnabled = false,
                    deliveryFormState = CartModel.DeliveryFormState.SHIPMENT
                )
            }
        }
    }

    /**
     * An address counts as filled when the street text is non-empty and either a flat is given or
     * the address is a private house. For example, an empty flat on a private house still passes.
     */
    private fun AddressItem.Item.isAddressFilled(): Boolean {
        return address.isNotEmpty() && (flat.isNotEmpty() || isPrivateHouse)
    }

    private fun CartUiModel.hasDeliveryInfo(): Boolean {
        // A null props object makes both checks fail, so the result is false.
        return !props?.dateReceipt.isNullOrEmpty() && !props?.intervalDelivery.isNullOrEmpty()
    }

    private fun CartUiModel.hasComments(): Boolean {
        // Requires both a city id and a shop id, and fails if either is null or empty.
        return !cityId.isNullOrEmpty() && !shopId.isNullOrEmpty()
    }

    private fun PromoCodeState.toPromoState(): CartModel.PromoState {
        // Mapping the whole enum through when means a new PromoCodeState constant causes a compile
        // error here until it is mapped.
        return when (this) {
            PromoCodeState.NOT_ENTERED -> CartModel.PromoState.NOT_ENTERED
            PromoCodeState.APPLIED -> CartModel.PromoState.APPLIED
            PromoCodeState.NOT_APPLIED -> CartModel.PromoState.NOT_APPLIED
        }
    }

    private fun CartBannerState.toShopsState(): CartModel.WarningState {
        // The same exhaustive mapping is used for the banner states.
        return when (this) {
            CartBannerState.EMPTY -> CartModel.WarningState.EMPTY
            CartBannerState.UNAUTHORIZED -> CartModel.WarningState.UNAUTHORIZED
            CartBannerState.NO_SHOPS -> CartModel.WarningState.NO_SHOPS
            CartBannerState.HIDE -> CartModel.WarningState.HIDE
        }
    }

    /**
     * Orders products only by interval start time. Products with the same start but different end
     * times compare as equal.
     */
    private class IntervalStartComparator : Comparator<CartProductUiModel> {
        override fun compare(
            o1: CartProductUiModel,
            o2: CartProductUiModel
        ): Int {
            val fromTime1 = o1.availableInterval?.fromTime
            val fromTime2 = o2.availableInterval?.fromTime
            // Товары без интервала идут первыми
            return compareValues(fromTime1, fromTime2)
        }
    }
}
