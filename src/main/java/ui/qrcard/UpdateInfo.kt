/*
 * Binds the update dialog store to its view through DefaultBinder: store states become
 * DialogUiModel values, view events become store intents, and store labels drive navigation. Both
 * card-visibility flags are fixed at false whatever the state holds, while the card number is
 * still copied across from the state.
 */
package ui.qrcard

import dispatchers.DispatchersProvider
import app.navigation2.ExternalNavigation
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.update.store.UpdateDialogStore
import ru.caldefen.mvi.DefaultBinder
import ru.caldefen.mvi.MviView

class UpdateInfo(
    store: UpdateDialogStore,
    dispatchersProvider: DispatchersProvider,
    private val globalRouter: RootRouter,
) : DefaultBinder<UpdateDialogStore.Intent, UpdateDialogStore.State, UpdateDialogStore.Label, UpdateDialogEvent, DialogUiModel, MviView<in DialogUiModel, out UpdateDialogEvent>>(store, dispatchersProvider) {

    private val stateToModel: suspend (UpdateDialogStore.State) -> DialogUiModel = { state ->
        DialogUiModel(
            title = state.title,
            message = state.message,
            isCardSwitchVisible = false,
            isCardVisible = false,
            cardNumber = state.cardNumber,
        )
    }

    /**
     * The when is exhaustive over the sealed event type, so a new UpdateDialogEvent will not
     * compile until it gets a mapping here.
     */
    private val eventToIntent: suspend (UpdateDialogEvent) -> UpdateDialogStore.Intent =
        { event ->
            when (event) {
                UpdateDialogEvent.Dismiss -> UpdateDialogStore.Intent.Dismiss
            }
        }

    override fun modelTransformer(): suspend (UpdateDialogStore.State) -> DialogUiModel = stateToModel

    override fun eventMapper(): suspend (UpdateDialogEvent) -> UpdateDialogStore.Intent = eventToIntent

    override fun handleLabel(label: UpdateDialogStore.Label) {
        when (label) {
            // Goes to the same destination as the Close event in UpdateApplicationViewModel.
            UpdateDialogStore.Label.Closed -> globalRouter.navigateTo(ExternalNavigation.mapAppCommand())
        }
    }
}
