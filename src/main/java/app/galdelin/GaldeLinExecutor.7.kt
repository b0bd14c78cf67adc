/*
 * Turns the store's intents and actions for this screen into state updates through dispatch and
 * one-off effects through publish. It gets its use cases and error logger from the injected
 * factory. executeIntent picks a branch for each Intent type, and executeAction acts only on
 * Action.Start. The SberPay flow shows the loader, fetches the payment and finishes the session
 * with that response, then branches on success or on the error type before hiding the loader. A
 * Google Pay availability flag is turned into the order store's enum before it is dispatched.
 */
package app.galdelin

import app.mvi.exec.SuspendDelegationExecutor
import result.handleCatching
import result.runCatching
import ru.caldefen.domain.feature.brireren.store.BrireRenArgs
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore.Action
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore.Effect
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore.Intent
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore.State
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore.Update
import ru.caldefen.domain.feature.specificorder.store.SpecificOrderStore
import ru.caldefen.domain.model.payload.sbp.BrabeNixPayload
import zalmelia.usecase.FetchPaymentUseCase
import usecase.FinishSessionUseCase

/**
 * The factory is the only dependency and supplies the use cases and the error logger used by the
 * handlers below.
 */
internal class GaldeLinExecutor(
    private val factory: GaldeLinExecutorsFactory,
) : SuspendDelegationExecutor<Intent, Action, State, Update, Effect>() {

    /**
     * getState is read when each intent is handled, so the close and pay branches use the state as
     * it is at that moment. Intent types not listed here are ignored.
     */
    override suspend fun executeIntent(intent: Intent, getState: () -> State) {
        when (intent) {
            // Back only publishes Finished and leaves the state unchanged.
            Intent.OnBackPressed -> publish(Effect.Finished)

            is Intent.OnClosePressed -> {
                val sessionModel = getState().finishSessionModel
                dispatchFinishSession(sessionModel)
            }

            is Intent.OnSberPayRequested -> {
                onSessionStarted()
            }

            is Intent.OnGooglePayRequested -> {
                onGooglePayRequested()
            }

            is Intent.OnSberInstallRequested -> {
                onSberInstallRequested()
            }

            is Intent.OnGooglePayAvailable -> setGooglePayAvailable(intent.isAvailable)

            is Intent.OnGooglePayError -> onGooglePayError()

            is Intent.OnGooglePayResultError -> {
                onGooglePayLoadFailed(intent.statusCode)
            }

            is Intent.OnRetryPressed -> {
                dispatchReset()
            }

            is Intent.OnGooglePayToken -> submitPaymentToken(intent.paymentToken)

            is Intent.OnScreenOpened -> {
                onScreenRecreated()
            }

            is Intent.OnPayPressed -> {
                dispatchPayment(
                    type = intent.type,
                    model = getState().cartModel,
                )
            }

            is Intent.LogError -> {
                // A LogError with a null error is dropped without logging anything.
                intent.error?.let { factory.errorLogger.log(it) }
            }

            is Intent.OnSberInstalled -> dispatch(Update.SberInstalledUpdated(intent.isInstalled))

            else -> Unit
        }
    }

    /**
     * Start is the only action handled here, and every other action is ignored.
     */
    override suspend fun executeAction(action: Action, getState: () -> State) {
        when (action) {
            Action.Start -> onStart()
            else -> Unit
        }
    }

    private suspend fun handleSberPay() {
        // The loader is shown before the calls and hidden at the end, after both the success and
        // the error handling have run.
        dispatch(GaldeLinStore.Update.LoaderVisibilityUpdated(true))
        val result = runCatching {
            // The two use cases run in order, because the fetched response is the input that
            // FinishSessionUseCase needs. A failure in either step goes to executionHandler.
            val response = factory.fetchPaymentUseCase.execute(FetchPaymentUseCase.Params())
            val finishSessionModel = factory.finishSessionUseCase.execute(FinishSessionUseCase.Params(response))
            finishSessionModel to getSberPayOrder(finishSessionModel)
        }
        result.handleCatching(
            executionHandler = { error ->
                finishSession(null)
                when (error) {
                    is SberPayServiceUnavailableError -> {
                        // This error has fixed texts with no string resources, and retry is turned
                        // off, so the error screen offers no retry.
                        val model = ErrorModel(
                            topText = "Во время оплаты произошла ошибка",
                            topTextResource = null,
                            bottomText = "Не удалось оплатить SberPay",
                            bottomTextResource = null,
                            retryAvailable = false
                        )
                        openOrderErrorScreen(error, model)
                    }

                    is SberPayCardNotBoundError -> {
                        // A card that is not bound opens card linking instead of the error screen.
                        openSberPayCardLinking()
                    }

                    else -> {
                        finishSession(null)
                        setupOrderingError(error)
                    }
                }
            },
            successHandler = { model ->
                if (model != null) {
                    publish(Effect.SberPayRequested(model))
                } else {
                    notifyOrderStateChanged()
                }
            }
        )
        dispatch(GaldeLinStore.Update.LoaderVisibilityUpdated(false))
    }

    private suspend fun setGooglePayAvailable(isAvailable: Boolean) {
        // For example, false becomes UNAVAILABLE. The raw flag and the enum are dispatched
        // together in one update.
        val googlePayAvailable = if (isAvailable) {
            SpecificOrderStore.State.GooglePayAvailable.AVAILABLE
        } else {
            SpecificOrderStore.State.GooglePayAvailable.UNAVAILABLE
        }
        dispatch(Update.GPayAvailableUpdated(isAvailable, googlePayAvailable))
    }

    private suspend fun handleRedirectPay(args: BrireRenArgs, deepLink: String) {
        // The order id is turned into text for the payload. Only one effect is published, and the
        // state is not changed.
        val orderId = args.orderId.toString()
        publish(
            effect = Effect.SBOLOpenRequest(
                requestPayload = BrabeNixPayload(orderId),
                deepLink = deepLink,
            )
        )
    }
}
