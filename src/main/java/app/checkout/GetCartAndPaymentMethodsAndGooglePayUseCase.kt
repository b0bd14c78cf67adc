/*
 * Builds the payment-method model for a cart by converting the Cart into PaymentData and handing
 * it, with availability flags, to the injected PaymentMethodsBuilder. Beyond that mapping and the
 * choice of flags, the use case adds no logic of its own.
 */
package app.checkout

import app.checkout.PaymentMethodsBuilder.PaymentData
import app.checkout.PaymentMethodsBuilder.Params as PaymentParams
import app.domain.base.CoroutineUseCase
import app.payment5.PaymentMethodsModel
import app.sdk.bridge.FeatureFlags
import kotlinx.coroutines.CoroutineDispatcher
import ru.caldefen.domain.model.cart.Cart

class GetCartAndPaymentMethodsAndGooglePayUseCase(
    private val getCartAndPaymentMethodsUseCaseDelegate: PaymentMethodsBuilder,
    private val featureManager : FeatureFlags,
    coroutineDispatcher: CoroutineDispatcher
) : CoroutineUseCase<GetCartAndPaymentMethodsAndGooglePayUseCase.Params, PaymentMethodsModel>(coroutineDispatcher) {

    override suspend fun execute(parameters: Params): PaymentMethodsModel {
        val cartState = parameters.cart.toCartState()
        // googlePayAvailable is hardcoded true, so only sberPayAvailable varies, following
        // featureManager.isPinSet().
        return getCartAndPaymentMethodsUseCaseDelegate.buildPaymentMethods(
            PaymentParams(
                data = cartState,
                googlePayAvailable = true,
                sberPayAvailable = featureManager.isPinSet()
            )
        )
    }

    /**
     * A cart with no sum gets a total of 0.0, and null payment references or payment values become
     * empty instead of null.
     */
    private fun Cart.toCartState(): PaymentData =
        PaymentData(
            totalPrice = sum?.total ?: 0.0,
            paymentReferences = cartReferences?.payment.orEmpty(),
            payment = payment.orEmpty(),
            isWalletPayNeedVerify = isWalletPayNeedVerify,
            promocode = promocode?.name
        )

    data class Params(
        val cart: Cart
    )
}
