/*
 * Connects the store to its view: view events become store actions, every store state maps to the
 * same empty ViewModel, and store labels are pushed as effects into a subject.
 */
package ui.bratevik

import dispatchers.DispatchersProvider
import ru.caldefen.domain.feature.bratevik.store.BrateVikStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class BrateVikBinder(
    store: BrateVikStore,
    dispatchersProvider: DispatchersProvider,
) : DefaultBinder<BrateVikStore.Action, BrateVikStore.State, BrateVikStore.Label, BrateVikViewEvent,
        ViewModel, BrateVikView>(store, dispatchersProvider) {

    /**
     * Labels reach outside code only through this subject, never through the view model.
     */
    val effects = StateSubject<Effect>()

    override fun modelTransformer(): suspend (BrateVikStore.State) -> ViewModel = stateToModelFn
    override fun eventMapper(): suspend (BrateVikViewEvent) -> BrateVikStore.Action = eventToIntentFn

    private val stateToModelFn: suspend (BrateVikStore.State) -> ViewModel = { ViewModel }

    /**
     * The when has no else, so a new view event will not compile until it is given an action here.
     */
    private val eventToIntentFn: suspend (BrateVikViewEvent) -> BrateVikStore.Action = { event ->
        when (event) {
            BrateVikViewEvent.Back -> BrateVikStore.Action.Back
            BrateVikViewEvent.Confirm -> BrateVikStore.Action.Confirm
        }
    }

    override fun handleLabel(label: BrateVikStore.Label) {
        when (label) {
            BrateVikStore.Label.Dismiss -> effects.onNext(Effect.ShowLoading)
            BrateVikStore.Label.Refresh -> effects.onNext(Effect.Finish)
        }
    }
}
