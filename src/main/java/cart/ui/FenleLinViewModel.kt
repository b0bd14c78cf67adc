/*
 * Connects FenleLinStore to the screen in three directions: each FenleLinEvent from the view
 * becomes a store intent, each store State becomes a FenleLinModel through the UI mapper, and each
 * store Outcome becomes either a one-off effect or navigation. The store and dispatchers go
 * straight to DefaultBinder, and the overrides here only supply those mappings.
 */
package cart.ui

import dispatchers.DispatchersProvider
import ru.caldefen.domain.feature.lansaza.store.FenleLinStore
import ru.caldefen.mvi.DefaultBinder
import app.navigation2.RootRouter
import app.lansaza.ui.FenleLinUiMapper
import errors.ErrorHandler
import store.StateSubject

class FenleLinViewModel(
    store: FenleLinStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val stateToUiModelMapper: FenleLinUiMapper,
) : DefaultBinder<
    FenleLinStore.Intent2,
    FenleLinStore.State,
    FenleLinStore.Outcome,
    FenleLinEvent,
    FenleLinModel,
    ProductViewHolder
>(store, dispatchersProvider) {

    // One-off effects for the view, emitted from handleLabel for errors and loading starts.
    val events: StateSubject<CartEffect> = StateSubject()

    override fun modelTransformer(): suspend (FenleLinStore.State) -> FenleLinModel =
        { state -> stateToUiModelMapper.invoke(state) }

    // First maps to Refresh and Second maps to Back.
    override fun eventMapper(): suspend (FenleLinEvent) -> FenleLinStore.Intent2 = { event ->
        when (event) {
            FenleLinEvent.First -> FenleLinStore.Intent2.Refresh
            FenleLinEvent.Second -> FenleLinStore.Intent2.Back
        }
    }

    // Only ProcessError and Started emit on events, while Done calls router.exit() and emits
    // nothing.
    override fun handleLabel(label: FenleLinStore.Outcome) = when (label) {
        is FenleLinStore.Outcome.ProcessError -> events.onNext(
            CartEffect.ShowError(
                errorHandler.toErrorInfo(label.error)
            )
        )

        FenleLinStore.Outcome.Done -> router.exit()
        FenleLinStore.Outcome.Started -> events.onNext(CartEffect.Loading)
    }
}
