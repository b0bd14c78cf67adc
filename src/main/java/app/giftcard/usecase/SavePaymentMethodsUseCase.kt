/*
 * Stores the list of available payment methods in the data source, replacing the previous list.
 * This is the list that clear in GiftCardLocalDataSourceImpl leaves in place.
 */
package app.giftcard.usecase

import ru.caldefen.domain.model.common.PaymentCode
import app.giftcard.datasource.GiftCardLocalDataSource

class SavePaymentMethodsUseCase(
    private val giftCardDataSource: GiftCardLocalDataSource
) : (List<PaymentCode>) -> Unit {

    override fun invoke(availablePaymentMethods: List<PaymentCode>) {
        savePaymentMethods(availablePaymentMethods)
    }

    fun savePaymentMethods(availablePaymentMethods: List<PaymentCode>) {
        giftCardDataSource.savePaymentMethods(availablePaymentMethods)
    }

}
