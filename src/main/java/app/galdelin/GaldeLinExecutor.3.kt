/*
 * Runs a payment checkout: order() fetches a payment, finishes the session with it and folds the
 * outcome into handlers built from this executor, with the loading state raised for the whole
 * call. processOrder turns a finished session into one effect picked by payment kind, and
 * applyAvailability dispatches the success effect for a true flag.
 */
package app.galdelin

import app.mvi.exec.SuspendDelegationExecutor
import app.payment5.PaymentKind
import result.Result
import result.fold
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore
import ru.caldefen.domain.model.zalmelia.finish.ZalmeLiaFinishSessionModel
import app.payment.SbpUrl
import zalmelia.usecase.FetchPaymentUseCase
import usecase.FinishSessionUseCase

class GaldeLinExecutor(
    private val factory: GaldeLinExecutorsFactory
) : SuspendDelegationExecutor<GaldeLinStore.Intent, Nothing, GaldeLinStore.State, GaldeLinStore.Result, GaldeLinStore.Effect>() {

    private suspend fun processOrder(
        model: ZalmeLiaFinishSessionModel,
        paymentType: PaymentKind,
        sbpTinkoffUrl: SbpUrl?,
        deepLink: String?
    ) {
        // An unsuccessful session shows its error message as a popup, or ends silently when there
        // is none; either way no payment step runs.
        if (!model.isSuccessful) {
            val popupMessage = model.errorMessage ?: return
            dispatch(GaldeLinStore.Effect.ShowPopupMessage(popupMessage))
            return
        }
        // Every kind except UNDEFINED needs the payload, SBP also needs the URL and SBER_PAY the
        // deep link; a missing value skips the step with no effect, e.g. SBP with a payload but a
        // null sbpTinkoffUrl dispatches nothing.
        when (paymentType) {
            PaymentKind.ONLINE -> {
                val cardPaymentArgs = model.payload ?: return
                dispatch(GaldeLinStore.Effect.ToPay(cardPaymentArgs))
            }
            PaymentKind.PAY -> {
                val cardPaymentArgs = model.payload ?: return
                submitCardPayment(cardPaymentArgs)
            }
            PaymentKind.SBP -> {
                val cardPaymentArgs = model.payload
                if (cardPaymentArgs != null && sbpTinkoffUrl != null) {
                    emitSbpRedirect(cardPaymentArgs, sbpTinkoffUrl)
                }
            }
            PaymentKind.SBER_PAY -> {
                val cardPaymentArgs = model.payload
                if (cardPaymentArgs != null && deepLink != null) {
                    handleRedirectPay(cardPaymentArgs, deepLink)
                }
            }
            // Navigates back without reading the payload.
            PaymentKind.UNDEFINED -> dispatch(GaldeLinStore.Effect.ToBack)
            else -> return
        }
    }

    /**
     * A false flag dispatches nothing.
     */
    private suspend fun applyAvailability(isAvailable: Boolean) {
        if (isAvailable) {
            dispatch(GaldeLinStore.Effect.ToPaymentSuccess)
        }
    }

    // Shows the loader while the payment is fetched and the session is finished,
    // then passes the outcome to the success and failure handlers.
    private suspend fun order() {
        applyResult(GaldeLinStore.Result.Loading(true))
        // The finish call gets the fetched response, so it runs only after the fetch returns; a
        // throw from either call becomes a failure result.
        val result: Result<ZalmeLiaFinishSessionModel> = try {
            val paymentResponse =
                factory.fetchPaymentUseCase.execute(FetchPaymentUseCase.Params())
            val finishSessionModel = 
                factory.finishSessionUseCase.execute(FinishSessionUseCase.Params(paymentResponse))
            Result.success(finishSessionModel)
        } catch (error: Throwable) {
            Result.failure(error)
        }
        result.fold(OrderBlock(this), ErrorHandler(this))
        // Loading is cleared only after fold has returned from the chosen handler.
        applyResult(GaldeLinStore.Result.Loading(false))
    }
}
