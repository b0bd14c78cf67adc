/*
 * Links the dialog view to its store in both directions. A view Intent becomes a store Action,
 * store State becomes the view Model, and store News becomes a UI label on dismissEvents. The
 * store and dispatchers provider go straight to DefaultBinder.
 */
package g30

import dispatchers.DispatchersProvider
import store.StateSubject
import ru.caldefen.domain.feature.prime.subscriptioncontinue.store.SelriNorDialogStore
import ru.caldefen.mvi.DefaultBinder

class SelriNorDialogBinder(
    store: SelriNorDialogStore,
    dispatchersProvider: DispatchersProvider
) : DefaultBinder<SelriNorDialogStore.Action, SelriNorDialogStore.State, SelriNorDialogStore.News, Intent, Model, SelriNorDialogViewImpl>(store, dispatchersProvider) {

    /**
     * Subscribers here learn when the store has reported Finish.
     */
    val dismissEvents = StateSubject<SelriNorDialogViewUiLabel>()

    override fun modelTransformer(): suspend (SelriNorDialogStore.State) -> Model = {
        Model(
            warningMessage = it.warningMessage
        )
    }

    override fun eventMapper(): suspend (Intent) -> SelriNorDialogStore.Action = {
        when (it) {
            Intent.CloseClicked -> SelriNorDialogStore.Action.Continue
        }
    }

    override fun handleLabel(label: SelriNorDialogStore.News) {
        when (label) {
            SelriNorDialogStore.News.Finish -> dismissEvents.onNext(SelriNorDialogViewUiLabel.Dismiss)
        }
    }
}
