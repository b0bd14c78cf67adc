/*
 * Maps use case results and payment errors to store updates and navigation effects. Each error
 * handler reports its recognised payment exceptions through factory.store and sends one effect,
 * and passes any other Throwable to onCartSubscriptionError. Dependencies come from the shared
 * factory.
 */
package app.galdelin

import ru.caldefen.domain.exception.pay.CreateSbpUrlException
import ru.caldefen.domain.exception.pay.InvalidOrderIdException
import ru.caldefen.domain.exception.pay.PayOrderException
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore
import ru.caldefen.domain.model.common.PaymentCode
import ru.caldefen.domain.model.zalmelia.cart.SydaDorModel
import app.mvi.exec.SuspendDelegationExecutor

class GaldeLinExecutor(private val factory: GaldeLinExecutorsFactory) : SuspendDelegationExecutor() {

    /**
     * Both CreateSbpUrlException and PayOrderException lead to ToScanner.
     */
    private suspend fun handleCreateSbpUrlError(error: Throwable) {
        if (error is CreateSbpUrlException || error is PayOrderException) {
            factory.store.reportError(error)
            sendEffect(GaldeLinStore.Effect.ToScanner)
        } else onCartSubscriptionError(error)
    }

    /**
     * Narrower than the SBP URL handler: only PayOrderException is reported here, and it leads to
     * ToPaymentError.
     */
    private suspend fun handlePayOrderError(error: Throwable) {
        if (error is PayOrderException) {
            factory.store.reportError(error)
            sendEffect(GaldeLinStore.Effect.ToPaymentError)
        } else onCartSubscriptionError(error)
    }

    private suspend fun onSessionStarted() {
        dispatch(GaldeLinStore.Update.PayButtonUpdated(true))
    }

    private suspend fun onCancelZalmeLiaSession() {
        // The loader stays visible until the cancellation result is handled
        dispatch(GaldeLinStore.Update.LoaderVisibilityUpdated(true))
        factory.cancelSessionUseCase.execute(Unit).fold(onSuccess = {
            sendEffect(GaldeLinStore.Effect.ToCatalog)
        }, onFailure = {
            factory.store.reportError(it)
        })
        // This runs after either fold branch, so the loader is hidden after success and after a
        // reported failure.
        dispatch(GaldeLinStore.Update.LoaderVisibilityUpdated(false))
    }

    /**
     * A null cartReferences or payment list gives false, because null == true is false; codes that
     * map to SBP_ONLINE give true.
     */
    private fun hasSbpOnlinePayment(cart: SydaDorModel): Boolean {
        return cart.cartReferences?.payment?.map { PaymentCode.fromServerValue(it.code) }
            ?.contains(PaymentCode.SBP_ONLINE) == true
    }

    private suspend fun handleInvalidOrderOrPayError(error: Throwable) {
        // Here PayOrderException leads to ToFinish rather than ToPaymentError.
        if (error is InvalidOrderIdException || error is PayOrderException) {
            factory.store.reportError(error)
            sendEffect(GaldeLinStore.Effect.ToFinish)
        } else onCartSubscriptionError(error)
    }

    private suspend fun notifyOrderCompleted() {
        sendEffect(GaldeLinStore.Effect.ToCatalog)
    }

    private suspend fun notifyOrderStateChanged() {
        sendEffect(GaldeLinStore.Effect.ToSpecificOrder)
    }

    private suspend fun checkSberPayAvailable() {
        // An exception thrown by execute goes to onCartSubscriptionError, and a returned value
        // goes to onSberPayAvailabilityChecked.
        runCatching { factory.checkSberPayAvailableUseCase.execute(Unit) }
            .fold(onSuccess = ::onSberPayAvailabilityChecked,
                onFailure = ::onCartSubscriptionError)
    }

}
