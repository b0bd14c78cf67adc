/*
 * Builds the payment-method list for a cart. The cart is flattened into PaymentData, with a
 * missing total, missing references and a missing saved payment replaced by 0.0, an empty list and
 * an empty string. It is then passed to PaymentMethodsBuilder. Only sberPayAvailable is set here,
 * so googlePayAvailable keeps its false default and the PAY wallet entry never comes from this
 * path.
 */
package app.checkout

import app.domain.base.CoroutineUseCase
import ru.caldefen.domain.model.cart.Cart
import app.payment5.PaymentMethodsModel
import app.sdk.bridge.FeatureFlags
import kotlinx.coroutines.CoroutineDispatcher

class GetPaymentMethodsByCartUseCase(
    private val getCartAndPaymentMethodsUseCaseDelegate: PaymentMethodsBuilder,
    private val featureManager: FeatureFlags,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetPaymentMethodsByCartUseCase.Params, PaymentMethodsModel>(coroutineDispatcher) {

    data class Params(
        val cart: Cart
    )

    private fun mapCartToPaymentData(cart: Cart): PaymentMethodsBuilder.PaymentData {
        return PaymentMethodsBuilder.PaymentData(
            totalPrice = cart.sum?.total ?: 0.0,
            paymentReferences = cart.cartReferences?.payment ?: emptyList(),
            payment = cart.payment ?: "",
            isWalletPayNeedVerify = cart.isWalletPayNeedVerify,
            promocode = cart.promocode?.name
        )
    }

    override suspend fun execute(parameters: Params): PaymentMethodsModel {
        val paymentData = mapCartToPaymentData(parameters.cart)
        // Whatever isPinSet() returns decides whether a SBER_PAY entry may be appended.
        val isSBPAvailable = featureManager.isPinSet()

        return getCartAndPaymentMethodsUseCaseDelegate.buildPaymentMethods(
            parameters = PaymentMethodsBuilder.Params(
                data = paymentData,
                sberPayAvailable = isSBPAvailable
            )
        )
    }
}
