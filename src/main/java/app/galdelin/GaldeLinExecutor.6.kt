/*
 * Drives a payment screen's store. Init notifies that the order is completed, then subscribes to
 * the cart. Each cart reaching processCartData is stored as an update first, then SBP and SberPay
 * availability are checked, and Google Pay is checked only when isGooglePayUnavailable returns
 * true for that cart, which may be null.
 */
package app.galdelin

import app.mvi.exec.SuspendDelegationExecutor
import app.payment.SbpUrl
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore
import ru.caldefen.domain.model.zalmelia.cart.SydaDorModel
import ru.caldefen.domain.model.zalmelia.finish.ZalmeLiaFinishSessionModel
import app.domain.interactor.GetSbpOrderUseCase
import zalmelia.usecase.GetCardPaymentOrderIdUseCase

class GaldeLinExecutor(
    private val getGooglePayStatusUseCase: CheckGooglePayAvailabilityUseCase,
    private val getCardPaymentOrderIdUseCase: GetCardPaymentOrderIdUseCase,
    private val getSbpOrderUseCase: GetSbpOrderUseCase,
) : SuspendDelegationExecutor<Intent, Action, State, GaldeLinStore.Message, GaldeLinStore.Effect>() {

    /**
     * The order id is taken from the session first and then exchanged for the SBP URL; the session
     * is returned with it so the caller keeps both.
     */
    private suspend fun getSbpPayOrder(
        sessionModel: ZalmeLiaFinishSessionModel,
    ): Pair<ZalmeLiaFinishSessionModel, SbpUrl> {
        val orderId = getCardPaymentOrderIdUseCase.execute(GetCardPaymentOrderIdUseCase.Params(sessionModel))
        val sbpUrl = getSbpOrderUseCase.execute(GetSbpOrderUseCase.Params(orderId))
        return sessionModel to sbpUrl
    }

    private suspend fun checkGooglePayAvailable() {
        // The call is wrapped as a result; one fold branch hands its value to
        // checkGooglePayAvailableEntry, the other dispatches the ToHome effect.
        Ok { getGooglePayStatusUseCase.execute(Unit) }
            .fold(::checkGooglePayAvailableEntry) { dispatchStoreEvent() }
    }

    private suspend fun dispatchStoreEvent() {
        dispatch(GaldeLinStore.Effect.ToHome)
    }

    private suspend fun processCartData(cart: SydaDorModel?) {
        dispatchUpdate(GaldeLinStore.Update.CartUpdated(cart))
        checkSbpOnlineAvailable(cart)
        checkSberPayAvailable()
        // reads the current state; the value is not used
        getState()
        if (isGooglePayUnavailable(cart)) checkGooglePayAvailable()
    }

    private suspend fun init() {
        notifyOrderCompleted()
        subscribeToCart()
    }
}
