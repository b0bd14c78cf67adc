/*
 * Keeps the gift card, order data and payment methods in plain fields with no persistence and no
 * synchronization, so each save replaces the previous value. Getters return exactly what was last
 * saved: null for card and order before any save or after clear.
 */
package app.giftcard.datasource

import app.giftcard2.GiftCardData
import ru.caldefen.domain.model.common.PaymentCode
import ru.caldefen.domain.model.giftcard.GiftCard

class GiftCardLocalDataSourceImpl : GiftCardLocalDataSource {

    private var giftCard: GiftCard? = null

    private var orderData: GiftCardData? = null

    /**
     * Starts as an empty list rather than null, so getPaymentMethods never returns null.
     */
    private var paymentMethods: List<PaymentCode> = emptyList()

    override fun getPaymentMethods(): List<PaymentCode> = paymentMethods

    override fun savePaymentMethods(paymentMethods: List<PaymentCode>) {
        this.paymentMethods = paymentMethods
    }

    override fun getOrderData(): GiftCardData? = orderData

    override fun saveOrderData(data: GiftCardData) {
        orderData = data
    }

    override fun getGiftCard(): GiftCard? = giftCard

    override fun saveGiftCard(giftCard: GiftCard) {
        this.giftCard = giftCard
    }

    // Payment methods are kept on clear
    override fun clear() {
        giftCard = null
        orderData = null
    }
}
