/*
 * Holds one immutable snapshot of an order's details for display, mostly as preformatted strings
 * and Boolean flags that decide which buttons and blocks are visible or enabled. It also carries
 * the product list as EditOrderResult items, the pickup status and an optional gift card model.
 */
package app.effect

import app.order.ui.EditOrderResult
import ru.caldefen.domain.model.order.OrderPickupStatus
import ui.giftcard.GiftCardSpecificOrderUiModel

/**
 * Every property is a val with no default, so each construction must supply all values, and a
 * change means building a new instance, usually with the generated copy(). The generated equals
 * compares every field, including the products list. Only giftCard may be null.
 */
data class OrderDetailsModel(
    val id: String,
    val orderIdFormatted: String,
    val receiver: String,
    val recipientPhone: String,
    val deliveryPhone: String,
    val email: String,
    val partnerCode: String,
    val partnerType: String,
    val partnerName: String,
    val deliveryMethod: String,
    val address: String,
    val dateTime: String,
    val orderStatusRes: Int,
    val paymentMethod: String,
    val discount: String,
    val weight: String,
    val isWeightVisible: Boolean,
    val isDeliveryPurePriceIsVisible: Boolean,
    val isDeliveryOverweightPriceIsVisible: Boolean,
    val goodsPriceWithoutDiscounts: String,
    val totalDiscount: String,
    val totalWeight: String,
    val deliveryPurePrice: String,
    val deliveryOverweightPrice: String,
    val totalPrice: String,
    val goodsAmount: String,
    val canRate: Boolean,
    val rating: Int,
    val isRatedOrder: Boolean,
    val cancelOrderButtonIsVisible: Boolean,
    val callButtonIsVisible: Boolean,
    val payButtonIsVisible: Boolean,
    val googlePayButtonIsVisible: Boolean,
    val payButtonsIsEnabled: Boolean,
    val editOrderIsVisible: Boolean,
    val isOrderBlockedForEdit: Boolean,
    val trackingButtonIsVisible: Boolean,
    val repeatOrderIsVisible: Boolean,
    val products: List<EditOrderResult>,
    val pickupStatus: OrderPickupStatus,
    val isDiscountVisible: Boolean,
    val isProductsClickable: Boolean,
    val isPartnerInfoVisible: Boolean,
    val isPickupStatusButtonFeatureEnabled: Boolean,
    val isLoading: Boolean,
    val timerValue: String,
    val remainTime: Int,
    val isBlockNotAvailableVisible: Boolean,
    val isReplacementProductAvailable: Boolean,
    val isOrderListVisible: Boolean,
    val isPriceBlockVisible: Boolean,
    val isMessageBlockVisible: Boolean,
    val confirmBtnEnabled: Boolean,
    val message: String,
    val giftCard: GiftCardSpecificOrderUiModel?,
    val postamatCode: String
)
