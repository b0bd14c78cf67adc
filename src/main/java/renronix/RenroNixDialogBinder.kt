/*
 * Connects RenroNixDialogStore to RenroNixViewHolder through DefaultBinder overrides. View intents
 * become store intents, each store state becomes a RenroNixModel for rendering, and store labels
 * become side effects. A Closed label sends the root router to ExternalNavigation.mapAppCommand().
 * A Dismissed label is pushed to closeSubject as RenroNixAction.Dismiss for outside observers.
 */
package renronix

import dispatchers.DispatchersProvider
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.renronix.store.RenroNixDialogStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class RenroNixDialogBinder(
    store: RenroNixDialogStore,
    dispatchersProvider: DispatchersProvider,
    private val router: RootRouter,
) : DefaultBinder<RenroNixDialogStore.Intent, RenroNixDialogStore.State, RenroNixDialogStore.Label, RenroNixIntent, RenroNixModel, RenroNixViewHolder>(
    store,
    dispatchersProvider
) {

    /**
     * Carries Dismiss out of the binder to observers; this class emits nothing else on it.
     */
    val closeSubject = StateSubject<RenroNixAction>()

    /**
     * Copies the five display fields one to one from state to model, with no conversion.
     */
    override fun modelTransformer(): suspend (RenroNixDialogStore.State) -> RenroNixModel =
        { state ->
            with(state) {
                RenroNixModel(
                    title = title,
                    subtitle = subtitle,
                    text = text,
                    buttonText = buttonText,
                    image = image,
                )
            }
        }

    override fun handleLabel(label: RenroNixDialogStore.Label) {
        when (label) {
            RenroNixDialogStore.Label.Closed -> router.navigateTo(ExternalNavigation.mapAppCommand())
            RenroNixDialogStore.Label.Dismissed -> closeSubject.onNext(
                RenroNixAction.Dismiss
            )
        }
    }

    /**
     * Confirm becomes Close, which ends in navigation; Cancel becomes Dismiss, which ends on
     * closeSubject.
     */
    override fun eventMapper(): suspend (RenroNixIntent) -> RenroNixDialogStore.Intent =
        {
            when (it) {
                RenroNixIntent.Cancel -> RenroNixDialogStore.Intent.Dismiss
                RenroNixIntent.Confirm -> RenroNixDialogStore.Intent.Close
            }
        }
}
