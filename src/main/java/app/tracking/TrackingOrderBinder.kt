/*
 * Connects the tracking store to its view. Store state becomes a TrackingModel holding the order
 * id and tracking URL, and view actions are mapped to store actions. Store news becomes either an
 * effect pushed on models or a router navigation. Both lambdas are handed to the base binder
 * through the two overrides.
 */
package app.tracking

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.trackingorder.store.TrackingOrderStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class TrackingOrderBinder(
    store: TrackingOrderStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
) : DefaultBinder<TrackingOrderStore.Action, TrackingOrderStore.State, TrackingOrderStore.News, TrackingAction, TrackingModel, TrackingOrderView>(
    store,
    dispatchersProvider,
) {

    // One-off effects for the view, emitted from store labels
    val models: StateSubject<TrackingEffect> = StateSubject()

    /**
     * Only the id and URL are copied, so other state fields never reach the view.
     */
    private val stateToModel: suspend (TrackingOrderStore.State) -> TrackingModel = { state ->
        TrackingModel(state.orderId, state.trackingUrl)
    }

    /**
     * The when has no else branch, so a new TrackingAction subtype will not compile until it is
     * mapped here.
     */
    private val eventToIntent: suspend (TrackingAction) -> TrackingOrderStore.Action = { event ->
        when (event) {
            TrackingAction.Close -> TrackingOrderStore.Action.Close
            is TrackingAction.OnReceivedError -> TrackingOrderStore.Action.OnReceivedError(event.message)
            is TrackingAction.OnTrackingAction -> TrackingOrderStore.Action.OnTracking(event.url)
        }
    }

    override fun modelTransformer(): suspend (TrackingOrderStore.State) -> TrackingModel = stateToModel

    override fun eventMapper(): suspend (TrackingAction) -> TrackingOrderStore.Action = eventToIntent

    /**
     * ProcessError is converted through errorHandler, while ShowError passes its text unchanged.
     * Dismiss leaves the screen through the router, and Back only resets the effect stream to
     * Idle.
     */
    override fun handleLabel(label: TrackingOrderStore.News) {
        when (label) {
            is TrackingOrderStore.News.ProcessError -> {
                models.onNext(TrackingEffect.ShowError(errorHandler.toErrorInfo(label.error)))
            }

            is TrackingOrderStore.News.ShowError -> {
                models.onNext(TrackingEffect.ShowMessage(label.message))
            }

            is TrackingOrderStore.News.OpenDial -> {
                // The phone number is wrapped in an external dial command and handed to the
                // router.
                val command = ExternalNavigation.dialCommand(label.phone)
                router.navigateTo(command)
            }

            TrackingOrderStore.News.Dismiss -> {
                router.exit()
            }

            TrackingOrderStore.News.Back -> {
                models.onNext(TrackingEffect.Idle)
            }
        }
    }
}
