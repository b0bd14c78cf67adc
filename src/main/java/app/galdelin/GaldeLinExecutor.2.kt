/*
 * Runs payment steps for the GaldeLin store: a payment token is turned into a pay order by
 * fetching a payment, finishing a session with it and building the order, and a cart is turned
 * into a formatted price. Each chain's outcome is given to handler objects built with this
 * executor, so the reaction to a result lives outside these methods. Store state changes go out
 * through dispatch as messages, and one-off events go out through publish as labels.
 */
package app.galdelin

import app.mvi.exec.SuspendDelegationExecutor
import app.wallet.PriceTextUseCase.PriceParams
import result.Outcome
import result.fold
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore
import ru.caldefen.domain.model.zalmelia.cart.SydaDorModel
import zalmelia.usecase.FetchPaymentUseCase.FetchPaymentParams
import usecase.FinishSessionUseCase.FinishSessionParams

internal class GaldeLinExecutor(
    private val factory: GaldeLinExecutorsFactory,
) : SuspendDelegationExecutor<GaldeLinStore.Intent, GaldeLinStore.Action, GaldeLinStore.State, GaldeLinStore.Message, GaldeLinStore.Label>() {

    private suspend fun startProcessGooglePayToken(paymentToken: String) {
        // The loader is shown before any use case runs.
        dispatch(GaldeLinStore.Message.LoaderState(true))

        // Any failure along the chain, cancellation included, ends up as a failed result
        val result = try {
            val fetchedPayment = factory.fetchPaymentUseCase.execute(FetchPaymentParams())
            // Needs the payment fetched on the line above, so these two calls must stay in this
            // order.
            val zalmeLiaFinishSessionModel = factory.finishSessionUseCase.execute(FinishSessionParams(fetchedPayment))
            Outcome.success(getPayOrder(zalmeLiaFinishSessionModel, paymentToken))
        } catch (e: Throwable) {
            Outcome.failure(e)
        }

        result.fold(
            onSuccess = GaldeLinActionsHandlers.SuccessHandler(this),
            onFailure = GaldeLinActionsHandlers.FailureHandler(this)
        )

        // Runs after the handlers, so the loader is hidden only once the result has reached them.
        dispatch(GaldeLinStore.Message.LoaderState(false))
    }

    private suspend fun updateSberPayAvailability(isAvailable: Boolean) {
        dispatch(GaldeLinStore.Message.SberPayAvailability(isAvailable))
    }

    private suspend fun startGooglePayRequest(cart: SydaDorModel?) {
        // A null cart passes a null total cost to the price use case rather than skipping the
        // call.
        factory.priceTextUseCase.run(PriceParams(cart?.totalCost))
            .fold(
                onSuccess = GaldeLinActionsHandlers.PriceSuccessHandler(this),
                onFailure = GaldeLinActionsHandlers.PriceFailureHandler(this),
            )
    }

    private suspend fun processGooglePayRequestData(formattedPrice: String) {
        // An empty price counts as unusable: for example, "" publishes ToRate and sends no payment
        // request.
        if (formattedPrice.isNotEmpty()) {
            dispatch(GaldeLinStore.Message.SberPayButtonState(false))
            publish(GaldeLinStore.Label.RequestToPayWithGPay(formattedPrice))
        } else {
            publish(GaldeLinStore.Label.ToRate)
        }
    }

}
