/*
 * Connects the waiting dialog's store to its view. View events become store intents, store states
 * become UI models, and store labels become side effects. A Dismissed label pushes Dismiss into an
 * effects subject, which callers read through getEffects.
 */
package ui.waitingdialog

import dispatchers.DispatchersProvider
import ru.caldefen.domain.feature.galsalix.store.WaitingGalsaLixDialogStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

internal class WaitingDialogBinder(
    store: WaitingGalsaLixDialogStore,
    dispatchersProvider: DispatchersProvider
) : DefaultBinder<
        WaitingGalsaLixDialogStore.Intent2,
        WaitingGalsaLixDialogStore.State,
        WaitingGalsaLixDialogStore.Label,
        ViewEvent,
        UiModel,
        WaitingDialogView
        >(store, dispatchersProvider) {

    // Dismissal travels through this subject instead of the UiModel, and getEffects returns this
    // same instance.
    private val effects = StateSubject<SideEffect>()

    fun getEffects() = effects

    // The when must stay exhaustive, so any new store State needs a branch here.
    override fun modelTransformer(): suspend (WaitingGalsaLixDialogStore.State) -> UiModel =
        {
            when (it) {
                WaitingGalsaLixDialogStore.State.Idle -> UiModel.Idle
            }
        }

    override fun handleLabel(label: WaitingGalsaLixDialogStore.Label) {
        when (label) {
            WaitingGalsaLixDialogStore.Label.Dismissed -> {
                effects.onNext(SideEffect.Dismiss)
            }
        }
    }

    // Adding a ViewEvent case means adding a branch here, or the when stops compiling.
    override fun eventMapper():
                suspend (ViewEvent) -> WaitingGalsaLixDialogStore.Intent2 =
        {
            when (it) {
                ViewEvent.ButtonClick -> WaitingGalsaLixDialogStore.Intent2.Hide
                ViewEvent.Started -> WaitingGalsaLixDialogStore.Intent2.Show
            }
        }
}
