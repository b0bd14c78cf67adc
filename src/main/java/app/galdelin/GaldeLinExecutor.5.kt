/*
 * Executes the store's actions as suspend calls, reaching use cases and the store through the
 * factory and reporting outcomes as effects through executeAction. Session, cart and payment
 * results flow from use cases into effects or failures. Branches depend on the current state read
 * by getState: its googlePayAvailable and isLoading fields.
 */
package app.galdelin

import app.mvi.exec.SuspendDelegationExecutor
import kotlinx.coroutines.flow.catch
import order.ScanGoPayOrderModel
import payment.PayOrder
import result.OperationResult
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderStore
import ru.caldefen.domain.model.zalmelia.cart.SydaDorModel
import ru.caldefen.domain.model.zalmelia.finish.ZalmeLiaFinishSessionModel

// Handles finishing the scan-and-go session, Google Pay availability checks,
// cart subscription and paying the order.
internal class GaldeLinExecutor(
     private val factory: GaldeLinExecutorsFactory
) : SuspendDelegationExecutor<GaldeLinStore.Action,
        GaldeLinStore.Message,
        GaldeLinStore.Effect,
        GaldeLinStore.State>(factory) {

    /**
     * A null model and a model with a null payload both lead to ToHome; only a non-null payload is
     * wrapped into ToPay.
     */
    private suspend fun dispatchFinishSession(finishSessionModel: ZalmeLiaFinishSessionModel?) {
        executeAction(
            finishSessionModel?.payload
                ?.let { result -> GaldeLinStore.Effect.ToPay(payload = result) }
                ?: GaldeLinStore.Effect.ToHome
        )
    }

    /**
     * collect suspends as long as the cart flow emits, and catch only sees upstream errors, not
     * ones thrown inside processCartData.
     */
    private suspend fun subscribeToCart() {
        factory.cartUseCase.execute(params = Unit)
            .catch { error -> dispatchFailure(error = error) }
            .collect { model -> processCartData(model) }
    }

    // Resolves the order id of the session and pays it with the given token; a failed payment is thrown.
    private suspend fun getPayOrder(
        sessionModel: ZalmeLiaFinishSessionModel,
        paymentToken: String,
    ): ZalmeLiaFinishSessionModel {
        // The order id is turned into a Long here and back into text for the pay params.
        val orderId = factory.orderIdUseCase
            .execute(params = ScanGoPayOrderModel.OrderIdParams(sessionModel))
            .toLong()
        val result = factory.payOrderUseCase.execute(
            params = PayOrder.PayOrderParams(
                orderId = orderId.toString(),
                paymentToken = paymentToken,
            ),
        )
        // Success data is discarded, so the caller gets back the same session model it passed in.
        when (result) {
            is OperationResult.Failure -> throw result.error
            is OperationResult.Success -> result.data
        }
        return sessionModel
    }

    private suspend fun onGooglePayLoadFailed(
        statusCode: Int,
    ) {
        factory.store.log("Google Pay load PaymentData failed. Error code: $statusCode")
        // After the failure is logged, the rate effect is emitted.
        executeAction(action = GaldeLinStore.Effect.ToRate)
    }

    /**
     * Yields true only when availability is NONE and isWalletPayNeedVerify is exactly false; a
     * null flag counts as not unavailable.
     */
    private fun isGooglePayUnavailable(
        model: SydaDorModel,
    ) = getState().googlePayAvailable ==
            SpecificOrderStore.State.GooglePayAvailable.NONE &&
            model.isWalletPayNeedVerify == false

    private suspend fun proceedToCheckout() {
        // A true isLoading flag routes to handleSberPay; otherwise the home screen effect is
        // emitted.
        when {
            getState().isLoading -> handleSberPay()

            else -> executeAction(GaldeLinStore.Effect.ToHomeScreen)
        }
    }

    private suspend fun dispatchReset() {
        executeAction(GaldeLinStore.Effect.Update)
    }
}
