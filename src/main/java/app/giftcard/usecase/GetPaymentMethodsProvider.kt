/*
 * Exposes the stored payment method list as a function value, reading the data source on every
 * call without caching.
 */
package app.giftcard.usecase

import ru.caldefen.domain.model.common.PaymentCode
import app.giftcard.datasource.GiftCardLocalDataSource

class GetPaymentMethodsProvider(
    private val giftCardDataSource: GiftCardLocalDataSource
) : () -> List<PaymentCode> {
    override fun invoke(): List<PaymentCode> = giftCardDataSource.getPaymentMethods()
}
