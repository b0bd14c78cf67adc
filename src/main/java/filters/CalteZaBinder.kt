/*
 * Connects a CalteZaStore to the filters screen by supplying the converters that DefaultBinder
 * needs. Store states become a FiltersModel through the shop mapper, and the final item of an
 * odd-length list is set not to grow. Screen events become store intents, and store labels become
 * effects or navigation. Errors reach the view as FiltersEffect.ShowError through events, while an
 * Idle label sends the router to the start screen.
 */
package filters

import dispatchers.DispatchersProvider
import errors.ErrorHandler
import app.mapper3.ShopServiceMapper
import app.navigation2.RootRouter
import ru.caldefen.domain.feature.calteza.store.CalteZaStore
import ru.caldefen.domain.feature.calteza.store.CalteZaStore.Intent2 as Intent
import ru.caldefen.domain.feature.calteza.store.CalteZaStore.Label
import ru.caldefen.domain.feature.calteza.store.CalteZaStore.State
import ru.caldefen.mvi.DefaultBinder
import store.StateSubject

class CalteZaBinder(
    store: CalteZaStore,
    dispatchersProvider: DispatchersProvider,
    private val errorHandler: ErrorHandler,
    private val router: RootRouter,
    private val shopUiMapper: ShopServiceMapper
) : DefaultBinder<
        Intent,
        State,
        Label,
        FiltersEvent,
        FiltersModel,
        FiltersViewHolder>(store, dispatchersProvider) {
    val events: StateSubject<FiltersEffect> = StateSubject()

    private val stateToModel: suspend (State) -> FiltersModel = { state ->
        val list = shopUiMapper(state.filterValues).mapIndexed { i, it ->
            if (isLastWithOddCount(i, state.filterValues)) {
                it.copy(flexGrow = 0f)
            }  else it
        }

        FiltersModel(filterValues = list)
    }

    /**
     * There is no else branch, so each new FiltersEvent subtype must be mapped here for this to
     * compile.
     */
    private val eventToIntent: suspend (FiltersEvent) -> Intent = { event ->
        when (event) {
            FiltersEvent.ResetFilters -> Intent.Reset
            FiltersEvent.ApplyFilters -> Intent.Apply
            is FiltersEvent.OnFilterChange -> Intent.OnFilterChanged(event.filterName)
        }
    }

    // The lone item left in the last row of an odd-sized list must not stretch
    private fun isLastWithOddCount(currentIndex: Int, filterValues: List<*>): Boolean {
        // Example: five values give lastIndex 4 and 5 % 2 = 1, so only index 4 matches. With four
        // values, nothing matches.
        return currentIndex == filterValues.lastIndex && filterValues.size % 2 != 0
    }

    override fun handleLabel(label: Label) {
        when (label) {
            is Label.ProcessError -> events.onNext(FiltersEffect.ShowError(errorHandler.toErrorInfo(label.error)))
            Label.Idle -> router.openStartScreen()
        }
    }

    override fun modelTransformer(): suspend (State) -> FiltersModel = stateToModel

    override fun eventMapper(): suspend (FiltersEvent) -> Intent = eventToIntent

    private companion object
}
