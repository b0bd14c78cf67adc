/*
 * Connects the payment-success view to PaymentSuccessStore through DefaultBinder. UI events become
 * store events, store states become view models through the injected mapper, and store labels
 * become router calls or one-off effects. Navigation labels act on RootRouter at once. Finished
 * and ProcessError are pushed into the events subject instead, and the error is first converted
 * with ErrorHandler.
 */
package paymentsuccess

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.form.createScreen
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import app.paymentsuccess.mapper.PaymentSuccessMapper
import ru.caldefen.domain.feature.paymentsuccess.store.PaymentSuccessStore
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.presentation.screen.container.MainTab
import ru.caldefen.presentation.screen.main.openMainScreen
import ru.caldefen.presentation.screen.main.MainScreenKind
import ru.caldefen.presentation.screen.main.MainScreenPayload
import store.StateSubject

class PaymentSuccessBinder(
    store: PaymentSuccessStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val stateToUiModelMapper: PaymentSuccessMapper,
) : DefaultBinder<PaymentSuccessStore.Event, PaymentSuccessStore.State, PaymentSuccessStore.Label, PaymentSuccessEvent, PaymentSuccessModel, PaymentSuccessView>(store, dispatchersProvider) {

    /**
     * Subject for one-off effects emitted from handleLabel, namely back navigation and error
     * display, kept apart from the state-driven model.
     */
    val events = StateSubject<PaymentSuccessEffect>()

    private val stateToModel: suspend (PaymentSuccessStore.State) -> PaymentSuccessModel = { state ->
        stateToUiModelMapper(state)
    }

    /**
     * Initialization maps to Started, continue click to Stopped and back click to Refreshed, while
     * the notification and rating events carry their boolean through unchanged.
     */
    private val eventToIntent: suspend (PaymentSuccessEvent) -> PaymentSuccessStore.Event = { event ->
        when (event) {
            PaymentSuccessEvent.OnInitialize -> PaymentSuccessStore.Event.Started
            PaymentSuccessEvent.OnContinueClick -> PaymentSuccessStore.Event.Stopped
            is PaymentSuccessEvent.OnNotificationChanged -> PaymentSuccessStore.Event.OnNotificationChanged(event.isChecked)
            PaymentSuccessEvent.OnBackClick -> PaymentSuccessStore.Event.Refreshed
            is PaymentSuccessEvent.OnRateSuccess -> PaymentSuccessStore.Event.OnRateSuccess(event.isPositiveRate)
        }
    }

    // Main screen opened on the profile tab with the given order shown among current orders
    private fun orderScreen(orderId: String) = openMainScreen(
        payload = MainScreenPayload(
            MainTab.PROFILE,
            MainScreenKind.CURRENT_ORDERS_WITH_SPECIFIC_ORDER,
            orderId,
        )
    )

    private fun openOrder(orderId: String) {
        // Unlike NavigateToMain, this also passes the notification settings command in the same
        // chain.
        router.newChain(
            orderScreen(orderId),
            ExternalNavigation.notificationSettingsCommand()
        )
    }

    override fun handleLabel(label: PaymentSuccessStore.Label) {
        // Each label is handled by exactly one branch, so a new label type must be added here for
        // the when to stay exhaustive.
        when (label) {
            is PaymentSuccessStore.Label.NavigateToMainAndNotification -> {
                openOrder(label.orderId)
            }

            PaymentSuccessStore.Label.Dismissed -> {
                // Replaces the current screen with the form screen rather than stacking it, so
                // back does not return here.
                router.replaceScreen(createScreen())
            }

            PaymentSuccessStore.Label.Closed -> {
                // Resets the whole back stack to a main screen opened without a payload.
                router.newRootScreen(openMainScreen())
            }

            PaymentSuccessStore.Label.Finished -> events.onNext(PaymentSuccessEffect.NavigateBack)
            is PaymentSuccessStore.Label.ProcessError -> {
                val error = errorHandler.toErrorInfo(label.error)
                events.onNext(PaymentSuccessEffect.ShowError(error))
            }

            is PaymentSuccessStore.Label.NavigateToMain -> {
                // Pushes the order screen onto the current stack, unlike openOrder, which starts a
                // new chain.
                router.navigateTo(orderScreen(label.orderId))
            }

            PaymentSuccessStore.Label.Retry -> {
                // The external map app command takes the place of the current screen.
                router.replaceScreen(ExternalNavigation.mapAppCommand())
            }
        }
    }

    /**
     * Both overrides return lambdas built once at construction, so repeated calls yield the same
     * instance.
     */
    override fun modelTransformer(): suspend (PaymentSuccessStore.State) -> PaymentSuccessModel {
        return stateToModel
    }

    override fun eventMapper(): suspend (PaymentSuccessEvent) -> PaymentSuccessStore.Event {
        return eventToIntent
    }
}
