/*
 * Holds a list of gift cards alongside the payment codes marked available.
 */
package app.giftcard2

import ru.caldefen.domain.model.common.PaymentCode
import ru.caldefen.domain.model.giftcard.GiftCard

data class CertificatesData(
    val items: List<GiftCard>,
    val availablePaymentMethods: List<PaymentCode>,
)
