/*
 * Loads gift card settings as CertificatesData and places a gift card purchase that answers with a
 * GiftCardOrder.
 */
package app.api2

import app.giftcard2.CertificatesData
import app.giftcard2.GiftCardOrder

/**
 * Gift card service
 */
interface GiftCardService {
    suspend fun getGiftCardSettings(): CertificatesData
    /**
     * Only sendingDatetime is nullable, so every other field must be supplied.
     */
    suspend fun purchaseGiftCard(
        articleGiftCard: String,
        recipientName: String,
        message: String,
        from: String,
        recipientPhone: String,
        recipientEmail: String,
        sendingDatetime: String?,
        paymentMethod: String,
    ): GiftCardOrder
}
