package app.tracking

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.trackingorder.store.TrackingOrderStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

/**
 * Maps view actions to store Action2 intents, and store News labels to view effects or router
 * navigation.
 */
class TrackingOrderBinder(
    store: TrackingOrderStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
) : DefaultBinder<TrackingOrderStore.Action2, TrackingOrderStore.State, TrackingOrderStore.News, TrackingAction, TrackingModel, Any>(
    store,
    dispatchersProvider,
) {

    // One-off effects for the view, emitted from store labels
    val models: StateSubject<TrackingEffect> = StateSubject()

    override val stateToModel: suspend (TrackingOrderStore.State) -> TrackingModel = { state ->
        TrackingModel(state.orderId, state.trackingUrl)
    }

    /**
     * This when is used as a value, so it must cover every TrackingAction and a new action subtype
     * has to be mapped here.
     */
    override val eventToIntent: suspend (TrackingAction) -> TrackingOrderStore.Action2 = { event ->
        when (event) {
            TrackingAction.Close -> TrackingOrderStore.Action2.Close
            is TrackingAction.ReceivedError -> TrackingOrderStore.Action2.ReceivedError(event.message)
            is TrackingAction.OpenUrl -> TrackingOrderStore.Action2.Tracking(event.url)
        }
    }

    override fun handleLabel(label: TrackingOrderStore.News) {
        when (label) {
            is TrackingOrderStore.News.ProcessError -> {
                // ProcessError carries a raw error that errorHandler turns into text, while
                // ShowError already carries text.
                models.onNext(TrackingEffect.ShowError(errorHandler.toMessage(label.error)))
            }

            is TrackingOrderStore.News.ShowError -> {
                models.onNext(TrackingEffect.ShowMessage(label.message))
            }

            is TrackingOrderStore.News.OpenDial -> {
                val command = ExternalNavigation.dialCommand(label.phone)
                router.executeCommand(command)
            }

            TrackingOrderStore.News.Dismiss -> {
                // Dismiss leaves the screen through the router.
                router.close()
            }

            TrackingOrderStore.News.Back -> {
                // Back does not navigate. It only resets the view effect to Idle.
                models.onNext(TrackingEffect.Idle)
            }
        }
    }
}
