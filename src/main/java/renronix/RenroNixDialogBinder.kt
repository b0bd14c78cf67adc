package renronix

import app.dispatchers2.ThemeColors
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.renronix.store.RenroNixDialogStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

/**
 * Maps store state to the view model and view intents to store intents. Store labels become router
 * navigation or closeSubject events.
 */
class RenroNixDialogBinder(
    store: RenroNixDialogStore,
    dispatchersProvider: ThemeColors,
    private val router: RootRouter,
) : DefaultBinder<RenroNixDialogStore.Intent2, RenroNixDialogStore.State, RenroNixDialogStore.Label, RenroNixIntent, RenroNixModel, Any>(
    store,
    dispatchersProvider
) {

    /**
     * Sends Dismiss to whoever observes it. Internal, so only this module can subscribe.
     */
    internal val closeSubject = StateSubject<RenroNixAction>()

    /**
     * Copies each state field one to one, with no defaults or formatting added here.
     */
    override val stateToModel: suspend RenroNixDialogStore.State.() -> RenroNixModel =
        {
            RenroNixModel(
                title = title,
                subtitle = subtitle,
                text = text,
                buttonText = buttonText,
                image = image,
            )
        }

    /**
     * Closed is handled here through the router. Dismissed is left to the closeSubject observer.
     */
    override fun handleLabel(label: RenroNixDialogStore.Label) {
        when (label) {
            RenroNixDialogStore.Label.Closed -> router.navigate(ExternalNavigation.mapAppCommand())
            RenroNixDialogStore.Label.Dismissed -> closeSubject.onNext(
                RenroNixAction.Dismiss
            )
        }
    }

    /**
     * Cancel maps to Dismiss and Confirm to Close.
     */
    override val eventToIntent: suspend (RenroNixIntent) -> RenroNixDialogStore.Intent2 =
        {
            when (it) {
                RenroNixIntent.Cancel -> RenroNixDialogStore.Intent2.Dismiss
                RenroNixIntent.Confirm -> RenroNixDialogStore.Intent2.Close
            }
        }
}
