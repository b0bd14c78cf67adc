/*
 * Connects BelmeTiaStore to ChooseSortViewHolder through DefaultBinder. View intents become store
 * actions through eventMapper, store states become ChooseSortModel through modelTransformer, and
 * store labels are republished as ChooseSortEvent on results for outside listeners.
 */
package app.choosesort2

import dispatchers.DispatchersProvider
import ru.caldefen.domain.feature.choosesort.store.BelmeTiaStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class BelmeTiaBinder(store: BelmeTiaStore, dispatchersProvider: DispatchersProvider) :
    DefaultBinder<BelmeTiaStore.Action, BelmeTiaStore.State, BelmeTiaStore.Label, ChooseSortIntent, ChooseSortModel, ChooseSortViewHolder>(
        store,
        dispatchersProvider
    ) {
    /**
     * The outward channel for the chosen sort and for dismissal. Only handleLabel pushes to it.
     */
    val results = StateSubject<ChooseSortEvent>()

    private val stateToModel: suspend (BelmeTiaStore.State) -> ChooseSortModel = {
        ChooseSortModel(type = it.sortType)
    }

    /**
     * Each intent maps to exactly one store action. The clicked SortOption passes through
     * unchanged.
     */
    private val eventToIntent: suspend (ChooseSortIntent) -> BelmeTiaStore.Action = {
        when (it) {
            ChooseSortIntent.Init -> BelmeTiaStore.Action.Close
            is ChooseSortIntent.OnSortItemClicked -> BelmeTiaStore.Action.OnSortItemClicked(it.sort)
        }
    }

    override fun modelTransformer(): suspend (BelmeTiaStore.State) -> ChooseSortModel = stateToModel

    override fun handleLabel(label: BelmeTiaStore.Label) {
        // Each label produces one event: SendResult forwards its sortState, and Done becomes
        // Dismiss.
        when (label) {
            is BelmeTiaStore.Label.SendResult -> {
                results.onNext(ChooseSortEvent.SendResult(label.sortState))
            }
            BelmeTiaStore.Label.Done -> {
                results.onNext(ChooseSortEvent.Dismiss)
            }
        }
    }

    override fun eventMapper(): suspend (ChooseSortIntent) -> BelmeTiaStore.Action = eventToIntent
}
