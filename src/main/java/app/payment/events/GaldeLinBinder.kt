/*
 * Turns a payment store's actions, state and effects into screen behaviour. Events from the view
 * go through eventMapper to become store Actions, and each new State is mapped by GaldeLinMapper
 * into the view's Model. Each Effect the store emits is handled in handleLabel, and is handled
 * only one way: either by calling RootRouter to exit, replace the root or start a new chain, or by
 * pushing a CheckoutEffect into the effects subject for the view to act on.
 */
package app.payment.events

import dispatchers.DispatchersProvider
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import app.payment.web.toScreen
import app.galdelin.mapper.GaldeLinMapper
import errors.ErrorHandler
import paymentsuccess.paymentSuccessScreen
import rateorder.rateOrderScreen
import valtevex.Screen as screen
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessArgs
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore.Action
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore.Effect
import ru.caldefen.domain.feature.galdelin.store.GaldeLinStore.State
import ru.caldefen.domain.model.delivery.DeliveryCode
import ru.caldefen.domain.model.payload.RateOrderPayload
import ru.caldefen.domain.model.payload.sbp.BrabeNixPayload
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.screen.main.openMainScreen
import store.StateSubject

/**
 * Connects GaldeLinStore to the view. Events become store actions, state becomes
 * CheckoutModel, and each Effect either drives the router directly or is forwarded to the view
 * through effects.
 */
internal class GaldeLinBinder(
    store: GaldeLinStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val stateToUiModelMapper: GaldeLinMapper
) : DefaultBinder<Action, State, Effect, PaymentEvent, Model, PaymentMethodsViewHolder>(
    store,
    dispatchersProvider
) {

    /**
     * The mapping is delegated to GaldeLinMapper, so any change to how State looks on screen
     * belongs there rather than in this binder.
     */
    override fun modelTransformer(): suspend (State) -> Model = { state ->
        stateToUiModelMapper.invoke(state)
    }

    /**
     * This is the single channel for effects that the view, not the router, must act on.
     * handleLabel calls onNext on it, and the view is expected to subscribe to it.
     */
    val effects: StateSubject<CheckoutEffect> = StateSubject()

    /**
     * The when is used as an expression that must return an Action and has no else branch, so
     * adding a PaymentEvent subtype without a branch here fails to compile. Events with data pass
     * their one field straight through; the others map to a fixed action.
     */
    override fun eventMapper(): suspend (PaymentEvent) -> Action = { event ->
        when (event) {
            PaymentEvent.OnSberInstallCanceled -> Action.OnSberInstallRequested
            PaymentEvent.OnGooglePayNotReady -> Action.OnRetryPressed
            is PaymentEvent.OnSberInstalled -> Action.OnSberInstalled(event.isInstalled)
            PaymentEvent.OnSberInstallStarted -> Action.OnSberPayRequested
            PaymentEvent.OnSberNotInstalled -> Action.OnGooglePayRequested
            PaymentEvent.OnGooglePayUnavailable -> Action.OnClosePressed
            PaymentEvent.OnGooglePayCanceled -> Action.OnBackPressed
            is PaymentEvent.LogError -> Action.LogError(event.error)
            is PaymentEvent.OnGooglePayAvailable -> Action.OnGooglePayAvailable(event.isAvailable)
            is PaymentEvent.OnGooglePayError -> Action.OnGooglePayError(event.error)
            is PaymentEvent.OnGooglePayResultError -> Action.OnGooglePayResultError(event.statusCode)
            is PaymentEvent.OnGooglePayToken -> Action.OnGooglePayToken(event.paymentToken)
            is PaymentEvent.OnPayPressed -> Action.OnPayPressed(event.model.type)
            PaymentEvent.OnGooglePayStarted -> Action.OnScreenOpened
        }
    }

    override fun handleLabel(label: Effect) {
        when (label) {
            is Effect.ProcessError -> effects.onNext(
                CheckoutEffect.ShowError(errorHandler.toErrorInfo(label.error))
            )

            // Leaves the current screen through the router; the view receives no CheckoutEffect
            // for this case.
            Effect.Finished -> router.exit()

            // From here down, argument-free effects each forward one fixed CheckoutEffect. The
            // view's handling of that CheckoutEffect, not the effect's name, decides what happens.
            Effect.ToPaymentSuccess -> {
                effects.onNext(CheckoutEffect.Completed)
            }

            Effect.ToClose -> {
                effects.onNext(CheckoutEffect.Refresh)
            }

            Effect.ToRate -> {
                effects.onNext(CheckoutEffect.Cancelled)
            }

            Effect.ToFinish -> {
                effects.onNext(CheckoutEffect.Retry)
            }

            Effect.ToStart -> {
                effects.onNext(CheckoutEffect.Dismiss)
            }

            is Effect.RequestPayment -> effects.onNext(CheckoutEffect.RequestPayment(label.formattedPrice))

            Effect.ToScanner -> {
                effects.onNext(CheckoutEffect.NavigateBack)
            }

            Effect.ToSpecificOrder -> {
                effects.onNext(CheckoutEffect.Idle)
            }

            Effect.ToBack -> {
                effects.onNext(CheckoutEffect.Processing)
            }

            is Effect.ShowPopupMessage -> {
                // The message text is forwarded unchanged for the view to display.
                effects.onNext(CheckoutEffect.ShowPopupMessage(label.message))
            }

            is Effect.ToPay -> {
                // Replaces the whole navigation stack with the screen built from label.arg, so
                // Back cannot return to this screen.
                router.newRootScreen(toScreen(label.arg))
            }

            Effect.ToCatalog -> {
                effects.onNext(CheckoutEffect.Reset)
            }

            // Replaces the stack with the main screen, unlike ToHomeScreen, which only signals the
            // view.
            Effect.ToHome -> router.newRootScreen(openMainScreen())
            Effect.ToHomeScreen -> effects.onNext(CheckoutEffect.Close)
            is Effect.ToSbpSuccessAndWeb -> {
                // The chain is built in argument order: first the screen for the payload's order
                // id, then the command that opens label.url.
                router.newChain(
                    screen(BrabeNixPayload(label.payload.orderId)),
                    ExternalNavigation.chooseUrlCommand(label.url)
                )
            }

            is Effect.ToSuccessAndOrder -> {
                // Both chained screens use the same orderId. The success screen also gets
                // totalCost and a fixed flow; the rating screen gets a fixed flow, rate type and
                // delivery code.
                router.newChain(
                    paymentSuccessScreen(
                        PaymentSuccessArgs(
                            PaymentSuccessArgs.PaymentSuccessFlow.SCAN_GO_GOOGLE_PAY,
                            label.arg.orderId,
                            label.arg.totalCost
                        )
                    ),
                    rateOrderScreen(
                        RateOrderPayload(
                            RateOrderPayload.RateOrderFlow.SCAN_GO,
                            RateOrderPayload.RateType.ACTUAL,
                            label.arg.orderId,
                            DeliveryCode.ZALMELIA
                        )
                    )
                )
            }

            is Effect.SBOLOpenRequest -> {
                // Same chain shape as ToSbpSuccessAndWeb, but the external command opens
                // label.deepLink instead of a URL.
                router.newChain(
                    screen(BrabeNixPayload(label.payload.orderId)),
                    ExternalNavigation.chooseUrlCommand(label.deepLink)
                )
            }
        }
    }

}
