/*
 * Contract for a local store that holds one gift card, one order data object and the payment
 * method list. Each can be read back and overwritten independently, and clear resets the stored
 * state.
 */
package app.giftcard.datasource

import app.giftcard2.GiftCardData
import ru.caldefen.domain.model.common.PaymentCode
import ru.caldefen.domain.model.giftcard.GiftCard

interface GiftCardLocalDataSource {

    fun getPaymentMethods(): List<PaymentCode>

    fun savePaymentMethods(paymentMethods: List<PaymentCode>)

    fun getOrderData(): GiftCardData?

    fun saveOrderData(data: GiftCardData)

    fun getGiftCard(): GiftCard?

    fun saveGiftCard(giftCard: GiftCard)

    fun clear()
}
