/*
 * Runs an SBP online payment flow inside a store executor and checks whether SBP online can be
 * offered for a cart. The payment flow shows a loader, fetches a payment for the SBP online code,
 * finishes the session on that order and stores the response. It then publishes a redirect effect
 * built from state and the returned URL, or hands the error to a failure handler. Throwing calls
 * are wrapped in Outcome and folded into success and failure branches.
 */
package app.galdelin

import zalmelia.usecase.FetchPaymentUseCase
import zalmelia.usecase.FinishSessionOnOrderZalmeLiaUseCase
import fi.Outcome
import fi.fold
import app.payment.SbpUrl
import app.mvi.exec.SuspendDelegationExecutor
import ru.caldefen.domain.feature.brireren.store.BrireRenArgs
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore
import ru.caldefen.domain.model.common.PaymentCode
import ru.caldefen.domain.model.payload.sbp.BrabeNixPayload
import ru.caldefen.domain.model.zalmelia.cart.SydaDorModel

@Suppress("UnusedPrivateMember")
class GaldeLinExecutorsFactory(
) {

    /**
     * Reaches its use cases, the state dispatcher and the error collector through the factory it
     * holds.
     */
    class GaldeLinExecutor(
        private val factory: GaldeLinExecutorsFactory,
    ) : SuspendDelegationExecutor<GaldeLinStore.State, GaldeLinStore.Action, GaldeLinStore.Update, GaldeLinStore.Effect>() {

        /**
         * The loader is shown before the two sequential calls and hidden after the fold, whichever
         * branch ran.
         */
        private suspend fun orderToSbp() {
            dispatch(
                GaldeLinStore.Update.LoaderVisibility(
                    isLoaderVisible = true,
                )
            )
            // Any failure along the payment and session chain goes to the failure branch
            val result = try {
                val orderId = factory.costsFacadeOf.execute(
                    action = FetchPaymentUseCase.FetchPaymentParams(
                        paymentCode = PaymentCode.SBP_ONLINE,
                    ),
                )

                // Takes the fetch result as input, so this call must follow the fetch.
                val finishResult = factory.serviceOf.execute(
                    action = FinishSessionOnOrderZalmeLiaUseCase.FinishSessionParams(
                        orderResponse = orderId,
                    ),
                )

                // Puts the finish response into state before any redirect effect is published.
                dispatch(
                    GaldeLinStore.Update.AddZalmeLiaFinishResponse(
                        sessionModel = finishResult,
                    ),
                )
                Outcome.success(
                    finishSession(
                        sessionModel = finishResult
                    )
                )
            } catch (e: Throwable) {
                Outcome.failure(e)
            }
            // On success the second component of the pair from finishSession is the SBP URL. If
            // the current state has no orderResponse, no redirect is published, but the loader is
            // still hidden.
            result.fold(
                onSuccess = { (_, sbpTinkoffUrl) ->
                    val orderData = factory.dispatcherOf
                        .get()
                        .stateHolder
                        .value
                        .orderResponse
                        ?: return@fold
                    emitSbpRedirect(
                        args = orderData,
                        sbpTinkoffUrl = sbpTinkoffUrl,
                    )
                },
                onFailure = ::handleInvalidOrderOrPayError,
            )
            dispatch(
                GaldeLinStore.Update.LoaderVisibility(
                    isLoaderVisible = false,
                )
            )
        }

        private suspend fun checkSbpOnlineAvailable(
            cart: SydaDorModel,
        ) {
            // SBP online counts as available only when the service allows it and the cart offers it
            val result = try {
                val isSbpOnlineAvailable = factory.sbpOnlineServiceOf.execute(Unit)
                // Both checks must pass: a service result of true with a cart lacking SBP online
                // gives false.
                Outcome.success(isSbpOnlineAvailable && hasSbpOnlinePayment(cart))
            } catch (e: Throwable) {
                Outcome.failure(e)
            }
            result.fold(
                onSuccess = ::applySbpOnlineAvailability,
                onFailure = ::handleSbpOnlineAvailabilityError,
            )
        }

        private suspend fun emitSbpRedirect(
            args: BrireRenArgs,
            sbpTinkoffUrl: SbpUrl
        ) {
            // The order id is converted to a string for the payload, and only the url field of the
            // SbpUrl is passed on.
            publish(
                GaldeLinStore.Effect.ToSbpSuccessAndWeb(
                    sbpPayload = BrabeNixPayload(
                        orderId = args.orderId.toString()
                    ),
                    sbpWebUrl = sbpTinkoffUrl.url
                )
            )
        }

        private suspend fun handleFailure(error: Throwable?) {
            // A null error skips the collector, but ToRate is still published.
            error?.let { factory.standardErrorCollector(it) }
            publish(GaldeLinStore.Effect.ToRate)
        }
    }
}
