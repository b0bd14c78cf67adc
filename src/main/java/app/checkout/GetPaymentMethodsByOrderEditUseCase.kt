/*
 * Builds the payment methods for an order being edited. The edit is flattened into payment data
 * and combined with a boolean read from the feature flags. Both go to the payment methods builder,
 * which computes the result on the injected dispatcher.
 */
package app.checkout

import app.domain.base.CoroutineUseCase
import app.domain.model.OrderEdit
import app.payment5.PaymentMethodsModel
import app.sdk.bridge.FeatureFlags
import kotlinx.coroutines.CoroutineDispatcher

class GetPaymentMethodsByOrderEditUseCase(
    private val getCartAndPaymentMethodsUseCaseDelegate: PaymentMethodsBuilder,
    private val featureManager: FeatureFlags,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetPaymentMethodsByOrderEditUseCase.Params, PaymentMethodsModel>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): PaymentMethodsModel {
        val paymentData = parameters.edit.toPaymentData()
        val googlePay = featureManager.isPinSet()
        // The second parameter keeps its default value
        return getCartAndPaymentMethodsUseCaseDelegate.buildPaymentMethods(
            PaymentMethodsBuilder.Params(paymentData, googlePayAvailable = googlePay)
        )
    }

    data class Params(
        val edit: OrderEdit
    )

    /**
     * Maps only the total, payment references, server value of the payment and promo code name, so
     * other fields of the edit never reach the builder.
     */
    private fun OrderEdit.toPaymentData() =
        PaymentMethodsBuilder.PaymentData(
            totalPrice = sum.total,
            paymentReferences = cartReferences.payment,
            payment = payment.serverValue,
            promocode = promocode.name
        )

}
