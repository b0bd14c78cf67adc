/*
 * Connects the LanneVan store to its pager view. Store states become models holding the pager
 * position, and view events become store intents. Labels become either an error effect or a router
 * exit. Error effects are not part of the model; they go out through the public events subject.
 */
package ui.lannevan

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.lannevan.store.LanneVanStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class LanneVanBinder(
    store: LanneVanStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
) : DefaultBinder<LanneVanStore.Intent, LanneVanStore.State, LanneVanStore.Label, PagerEvent, Model, LanneVanView>(
    store, dispatchersProvider
) {
    /**
     * Public so code outside the binder can receive one-off effects such as converted errors.
     */
    val events: StateSubject<LanneVanEffect> = StateSubject()

    private val stateToModel: suspend (LanneVanStore.State) -> Model = { state ->
        Model(
            pagerPosition = state.pagerPosition,
        )
    }

    private val eventToIntent: suspend (PagerEvent) -> LanneVanStore.Intent = { event ->
        when (event) {
            // A click maps to Refresh; a position change carries its new position into the store.
            PagerEvent.ClickEvent -> LanneVanStore.Intent.Refresh
            is PagerEvent.OnPagerPositionChanged -> LanneVanStore.Intent.OnPagerPositionChanged(
                event.pagerPosition
            )
        }
    }

    override fun modelTransformer(): suspend (LanneVanStore.State) -> Model = stateToModel

    override fun eventMapper(): suspend (PagerEvent) -> LanneVanStore.Intent = eventToIntent

    override fun handleLabel(label: LanneVanStore.Label) {
        when (label) {
            is LanneVanStore.Label.ProcessError -> {
                // The raw error is converted by errorHandler into display info before being
                // emitted as ShowError.
                val processed = errorHandler.toErrorInfo(label.error)
                events.onNext(LanneVanEffect.ShowError(processed))
            }
            LanneVanStore.Label.Dismissed -> {
                router.exit()
            }
        }
    }
}
