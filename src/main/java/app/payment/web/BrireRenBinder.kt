/*
 * Drives the web payment view from the payment store. Store state is reduced to a Model that
 * carries only the URL and the finished flag. Each WebEvent is translated into a store event.
 * Store labels become one of two things: a one-shot ViewEffect pushed through viewEvents, or a
 * router navigation. Errors pass through the ErrorHandler before reaching the view, and a
 * successful payment starts a new root navigation chain.
 */
package app.payment.web

import errors.ErrorHandler
import rateorder.rateOrderScreen
import dispatchers.DispatchersProvider
import store.StateSubject
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.brireren.store.BrireRenStore
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.screen.main.openMainScreen
import paymentsuccess.paymentSuccessScreen

/**
 * Connects BrireRenStore to the web view: maps store state to WebModel, WebEvent to store
 * events, and labels to navigation or view effects.
 */
internal class BrireRenBinder(
    store: BrireRenStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
) : DefaultBinder<BrireRenStore.Event, BrireRenStore.State, BrireRenStore.Label, WebEvent, Model, WebPaymentPresenter>(
    store,
    dispatchersProvider,
) {

    /**
     * Stream of one-shot effects for the view, and handleLabel is the only writer to it in this
     * class.
     */
    val viewEvents = StateSubject<ViewEffect>()

    override fun modelTransformer(): suspend (BrireRenStore.State) -> Model = { state: BrireRenStore.State ->
        Model(
            url = state.url,
            isPaymentFinished = state.isPaymentFinished,
        )
    }

    /**
     * The when has no else branch, so every WebEvent subtype must be mapped here to a store event.
     */
    override fun eventMapper(): suspend (WebEvent) -> BrireRenStore.Event = { receivedEvent ->
        when (receivedEvent) {
            is WebEvent.OnReceivedError -> BrireRenStore.Event.OnReceivedError(receivedEvent.description)
            WebEvent.PageStarted -> BrireRenStore.Event.PageStarted
            WebEvent.Close -> BrireRenStore.Event.PageLoaded
            WebEvent.Confirm -> BrireRenStore.Event.Reload
            WebEvent.Dismiss -> BrireRenStore.Event.Back
        }
    }

    private fun openNextScreen(label: BrireRenStore.Label.OnPaymentSuccess) {
        // Starts a new root chain with the payment success screen first and the rate-order screen
        // after it, each built from its own payload in the label.
        router.newRootChain(
            paymentSuccessScreen(label.paymentSuccessArgs),
            rateOrderScreen(label.rateOrderPayload),
        )
    }

    override fun handleLabel(label: BrireRenStore.Label) {
        when (label) {
            is BrireRenStore.Label.ProcessError -> {
                // The raw error is converted into displayable ErrorInfo before the view sees it.
                val errorInfo = errorHandler.toErrorInfo(label.error)
                viewEvents.onNext(ViewEffect.ShowError(error = errorInfo))
            }
            is BrireRenStore.Label.ShowSnackbarMessage -> viewEvents.onNext(ViewEffect.ShowMessage(label.description))

            is BrireRenStore.Label.OnPaymentSuccess -> openNextScreen(label)

            // A Dismiss label emits the Idle effect and does not navigate.
            BrireRenStore.Label.Dismiss -> viewEvents.onNext(ViewEffect.Idle)

            // A Close label navigates to the main screen through the router.
            BrireRenStore.Label.Close -> router.navigateTo(openMainScreen())
        }
    }
}
