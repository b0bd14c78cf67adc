/*
 * Turns the order payment method store state into the screen's PaymentModel. Each store method
 * becomes a titled, subtitled row chosen by its type, UNDEFINED methods are dropped, and a header
 * always comes first. The button state, button type and selected method come from the state, and
 * the online payment warning follows the selected method.
 */
package feature.orderpayment.mapper

import app.di2.ResourceIds
import app.payment.method.PaymentModel
import app.receipt.items.ItemModel
import app.functions.Mapper
import payment3.PaymentMethod
import ru.caldefen.domain.feature.orderpayment.store.OrderPaymentMethodStore
import ru.caldefen.domain.model.orderpayments.OrderPaymentMethodModel

/**
 * Mapper: [OrderPaymentMethodStore.State] → [PaymentModel]
 * Чистая функция — маппит только State
 */
class PaymentMethodStateMapper : Mapper<OrderPaymentMethodStore.State, PaymentModel> {

    /**
     * Example: methods [CASH, UNDEFINED] give [HeaderItem, TypedItem(CASH)], so the button is
     * enabled; methods [UNDEFINED] give [HeaderItem] alone.
     */
    override fun invoke(state: OrderPaymentMethodStore.State): PaymentModel {
        val items = state.methods
            .mapNotNull { buildItem(it, state.isPickupDelivery) }
            .let { typedItems -> listOf(ItemModel.HeaderItem) + typedItems }

        return PaymentModel(
            items = items,
            buttonIsEnabled = items.any { it is ItemModel.TypedItem },
            buttonType = state.buttonType,
            selectedMethod = state.selectedMethod,
            isOnlinePaymentWarningVisible = state.selectedMethod.isOnlineType(),
        )
    }

    /**
     * Returns null only for UNDEFINED, which lets mapNotNull drop that method. Both ONLINE and
     * CARD use title_card_info as their subtitle.
     */
    private fun buildItem(
        method: OrderPaymentMethodModel,
        isPickupDelivery: Boolean,
    ): ItemModel.TypedItem? =
        when (method.type) {
            PaymentMethod.ONLINE -> createItem(
                method = method,
                textRes = ResourceIds.title_card_online,
                infoRes = ResourceIds.title_card_info,
            )

            PaymentMethod.SBER_PAY -> createItem(
                method = method,
                textRes = ResourceIds.title_sber_pay,
                infoRes = ResourceIds.title_sber_pay_info,
            )

            PaymentMethod.SBP -> createItem(
                method = method,
                textRes = ResourceIds.title_pay_qr,
                infoRes = ResourceIds.title_pay_qr_info,
            )

            PaymentMethod.CASH -> createItem(
                method = method,
                textRes = ResourceIds.title_cash,
                infoRes = ResourceIds.title_cash_info,
                hasEvent = isPickupDelivery,
            )

            PaymentMethod.CARD -> createItem(
                method = method,
                textRes = ResourceIds.title_card_upon_receipt,
                infoRes = ResourceIds.title_card_info,
            )

            PaymentMethod.UNDEFINED -> null
        }

    /**
     * Copies the type and the selection flag from the method, so the rows' isSelected comes from
     * each method, not from state.selectedMethod.
     */
    private fun createItem(
        method: OrderPaymentMethodModel,
        textRes: Int,
        infoRes: Int,
        hasEvent: Boolean = false,
    ): ItemModel.TypedItem =
        ItemModel.TypedItem(
            type = method.type,
            titleRes = textRes,
            subtitleRes = infoRes,
            isPickupDelivery = hasEvent,
            isSelected = method.isSelected,
        )

    /**
     * ONLINE, SBER_PAY and SBP count as online; CASH, CARD and UNDEFINED do not, so the warning is
     * hidden for them.
     */
    private fun PaymentMethod.isOnlineType(): Boolean =
        this == PaymentMethod.ONLINE || this == PaymentMethod.SBER_PAY || this == PaymentMethod.SBP
}
