/*
 * Connects the TalriLio dialog store to its view. View intents are mapped to store actions, and
 * store state is reduced to a Model that carries only the warning message. Store outcomes become
 * side effects: Cancelled and Rejected both push a DismissEvent into dismissRelay for observers to
 * close the dialog, while Accepted navigates through the root router to the legal information
 * screen.
 */
package norradex

import dispatchers.DispatchersProvider
import app.legal.injection.legalInformationDelegate
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.iqos.store.TalriLioDialogStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class TalriLioDialogBinder(
    store: TalriLioDialogStore,
    dispatchersProvider: DispatchersProvider,
    private val router: RootRouter,
) : DefaultBinder<
    TalriLioDialogStore.Action2,
    TalriLioDialogStore.State,
    TalriLioDialogStore.Outcome,
    ViewIntent,
    Model,
    TalriLioView
    >(
    store,
    dispatchersProvider,
) {

    /** Dismiss events [DialogEvent]. */
    internal val dismissRelay = StateSubject<DialogEvent>()

    // Copies only warningMessage from the state, so an empty message stays empty, just like
    // Model's default.
    override fun modelTransformer(): suspend (state: TalriLioDialogStore.State) -> Model =
        { state: TalriLioDialogStore.State ->
            Model(
                warningMessage = state.warningMessage,
            )
        }

    override fun eventMapper(): suspend (ViewIntent) -> TalriLioDialogStore.Action2 =
        { input: ViewIntent ->
            when (input) {
                is ViewIntent.CloseIntent -> TalriLioDialogStore.Action2.Dismiss

                is ViewIntent.ReadAgreementsIntent -> TalriLioDialogStore.Action2.Accept

                is ViewIntent.ApplyIntent -> TalriLioDialogStore.Action2.Decline
            }
        }

    override fun handleLabel(label: TalriLioDialogStore.Outcome) {
        when (label) {
            is TalriLioDialogStore.Outcome.Cancelled -> {
                dismissRelay.onNext(DialogEvent.DismissEvent)
            }

            is TalriLioDialogStore.Outcome.Accepted -> {
                // Unlike the other two outcomes, this branch emits no DismissEvent and only
                // navigates.
                router.navigateTo(legalInformationDelegate())
            }

            is TalriLioDialogStore.Outcome.Rejected -> {
                dismissRelay.onNext(DialogEvent.DismissEvent)
            }
        }
    }
}
