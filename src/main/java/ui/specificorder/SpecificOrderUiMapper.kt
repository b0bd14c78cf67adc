/*
 * Builds the display model for one order's details from the specific-order store state. invoke
 * copies most state fields across unchanged, formats the order number, discount, weight and prices
 * through the injected StringFormatter, and passes the product list to ProductReplaceMapper. When
 * the state has a CertificateRecipient, its name, phone, email and sending time take precedence
 * over the order's receiver fields, and it also produces the gift-card model. When it is null, the
 * order's own values are shown and giftCard is null.
 */
package ui.specificorder

import app.deeplink.StringFormatter
import app.di2.ResourceIds
import app.effect.OrderDetailsModel
import app.mapper3.ProductReplaceMapper
import fe.Mapper
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderStore
import ru.caldefen.domain.model.order.CertificateRecipient
import ui.giftcard.GiftCardSpecificOrderUiModel

/**
 * Used as a function from store state to model through the Mapper interface. Both collaborators
 * come from the constructor.
 */
internal class SpecificOrderUiMapper(
    private val stringHelper: StringFormatter,
    private val orderProductsUiMapper: ProductReplaceMapper,
) : Mapper<SpecificOrderStore.State, OrderDetailsModel> {
    override fun invoke(state: SpecificOrderStore.State) = with(state) {
        // The derived values are as follows. isBlockNotAvailableVisible is true when isOneGarreTro
        // or isOneProductUnavailable holds, and isReplacementProductAvailable equals
        // isOneGarreTro. isOrderListVisible and isPriceBlockVisible both equal
        // isOneProductAvailableWithoutReplacement. isMessageBlockVisible is false for an empty
        // message such as "" and true otherwise.
        OrderDetailsModel(
            id = id,
            orderIdFormatted = stringHelper.formatString(ResourceIds.format_order_number_2, id),
            receiver = recipientName(orderReceiver = receiver, certificateRecipient = certificateRecipient),
            recipientPhone = recipientPhone(
                orderReceiverPhone = recipientPhone,
                certificateRecipient = certificateRecipient
            ),
            deliveryPhone = deliveryPhone,
            email = recipientEmail(
                orderReceiverEmail = email,
                certificateRecipient = certificateRecipient
            ),
            partnerCode = partnerCode,
            partnerType = partnerType,
            partnerName = partnerName,
            deliveryMethod = deliveryMethod,
            address = address,
            dateTime = deliveryDateTime(
                orderDeliveryDate = deliveryTime.deliveryDate,
                orderDeliveryTime = deliveryTime.deliveryHours,
                certificateRecipient = certificateRecipient
            ),
            orderStatusRes = orderStatus.titleStringRes,
            paymentMethod = paymentMethod,
            discount = stringHelper.formatDiscount(discount),
            weight = stringHelper.formatString(
                ResourceIds.weight_format,
                stringHelper.quantityFormatter.format(weight)
            ),
            isWeightVisible = isWeightVisible,
            isDeliveryPurePriceIsVisible = isDeliveryPurePriceIsVisible,
            isDeliveryOverweightPriceIsVisible = isDeliveryOverweightPriceIsVisible,
            goodsPriceWithoutDiscounts = formatPrice(goodsPriceWithoutDiscounts),
            totalDiscount = totalDiscount,
            totalWeight = totalWeight,
            deliveryPurePrice = formatPrice(deliveryPurePrice),
            deliveryOverweightPrice = formatPrice(deliveryOverweightPrice),
            totalPrice = formatPrice(state.totalPrice),
            goodsAmount = goodsAmount,
            canRate = canRate,
            rating = rating,
            isRatedOrder = isRatedOrder,
            cancelOrderButtonIsVisible = cancelOrderButtonIsVisible,
            callButtonIsVisible = callButtonIsVisible,
            payButtonIsVisible = payButtonIsVisible,
            googlePayButtonIsVisible = googlePayButtonIsVisible,
            payButtonsIsEnabled = payButtonsIsEnabled,
            editOrderIsVisible = editOrderIsVisible,
            isOrderBlockedForEdit = isOrderBlockedForEdit,
            trackingButtonIsVisible = trackingButtonIsVisible,
            repeatOrderIsVisible = repeatOrderIsVisible,
            products = orderProductsUiMapper.invoke(products),
            pickupStatus = pickupStatus,
            isDiscountVisible = isDiscountVisible,
            isProductsClickable = isProductsClickable,
            isPartnerInfoVisible = isPartnerInfoVisible,
            isPickupStatusButtonFeatureEnabled = isPickupStatusButtonFeatureEnabled,
            isLoading = isLoading,
            timerValue = timerValue,
            remainTime = remainTime,
            isBlockNotAvailableVisible = isOneGarreTro || isOneProductUnavailable,
            isReplacementProductAvailable = isOneGarreTro,
            isOrderListVisible = isOneProductAvailableWithoutReplacement,
            isPriceBlockVisible = isOneProductAvailableWithoutReplacement,
            isMessageBlockVisible = message.isNotEmpty(),
            confirmBtnEnabled = confirmBtnEnabled,
            message = message,
            giftCard = certificateRecipient?.toRecipientModel(),
            postamatCode = postamatCode
        )
    }

    /**
     * The gift certificate's phone wins. The order receiver's phone is used only when
     * certificateRecipient is null or its phone is null.
     */
    private fun recipientPhone(orderReceiverPhone: String, certificateRecipient: CertificateRecipient?): String =
        certificateRecipient?.phone ?: orderReceiverPhone

    /**
     * A certificate's sendingDatetime is returned without formatting. Otherwise the delivery date
     * and hours are combined, in that order, through the space_format resource.
     */
    private fun deliveryDateTime(
        orderDeliveryDate: String,
        orderDeliveryTime: String,
        certificateRecipient: CertificateRecipient?,
    ): String = certificateRecipient?.sendingDatetime
        ?: stringHelper.formatWithArgs(ResourceIds.space_format, orderDeliveryDate, orderDeliveryTime)

    /**
     * Same precedence as the phone: the certificate email comes first and the order email is the
     * fallback.
     */
    private fun recipientEmail(orderReceiverEmail: String, certificateRecipient: CertificateRecipient?): String =
        certificateRecipient?.email ?: orderReceiverEmail

    /**
     * The certificate recipient's name replaces the order receiver's name whenever it is non-null.
     */
    private fun recipientName(orderReceiver: String, certificateRecipient: CertificateRecipient?): String =
        certificateRecipient?.name ?: orderReceiver

    /**
     * Only the certificate's message and from values reach the gift-card model.
     */
    private fun CertificateRecipient.toRecipientModel(): GiftCardSpecificOrderUiModel =
        GiftCardSpecificOrderUiModel(message = message, from = from)

    /**
     * Shared by the goods, delivery pure, delivery overweight and total prices. The number goes
     * through priceFormatter, then into the approximate_price_format template.
     */
    private fun formatPrice(price: Double): String =
        stringHelper.formatString(ResourceIds.approximate_price_format, stringHelper.priceFormatter.format(price))
}
