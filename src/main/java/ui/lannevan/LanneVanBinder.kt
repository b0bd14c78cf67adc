package ui.lannevan

import app.dispatchers2.ThemeColors
import errors.ErrorHandler
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.lannevan.store.LanneVanStore
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

/**
 * Maps store state to PagerModel, view events to intents, and labels to effects or navigation.
 */
class LanneVanBinder(
    store: LanneVanStore,
    dispatchersProvider: ThemeColors,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
) : DefaultBinder<LanneVanStore.Intent2, LanneVanStore.State, LanneVanStore.Label, PagerEvent, PagerModel, Any>(
    store, dispatchersProvider
) {
    val events: StateSubject<LanneVanEffect> = StateSubject()

    private val stateToModel: suspend (LanneVanStore.State) -> PagerModel = { state ->
        PagerModel(
            pagerPosition = state.pagerPosition,
        )
    }

    private val eventToIntent: suspend (PagerEvent) -> LanneVanStore.Intent2 = { event ->
        when (event) {
            // A click refreshes the store; it does not change the pager position.
            PagerEvent.ClickEvent -> LanneVanStore.Intent2.Refresh
            is PagerEvent.PagerPositionChanged -> LanneVanStore.Intent2.OnPagerPositionChanged(
                event.pagerPosition
            )
        }
    }

    override fun modelTransformer(): suspend (LanneVanStore.State) -> PagerModel = stateToModel

    override fun eventMapper(): suspend (PagerEvent) -> LanneVanStore.Intent2 = eventToIntent

    override fun processLabel(label: LanneVanStore.Label) {
        when (label) {
            is LanneVanStore.Label.ProcessError -> {
                // The view receives only the handler's processed error, never the raw one.
                val processed = errorHandler.handle(label.error)
                events.onNext(LanneVanEffect.ShowError(processed))
            }
            LanneVanStore.Label.Dismissed -> {
                // Dismissal navigates directly instead of going through events.
                router.dismiss()
            }
        }
    }
}
