/*
 * Turns the filter screen's bootstrap action and user intents into state updates and one-off
 * effects. The init action loads a section's name and values, and works out whether the apply
 * button is enabled. A filter click sends the clicked value to the reducer to toggle, and back
 * closes the screen. Refresh emits ApplyFilters, built from the args section with the values from
 * the current state. The nested executor reads args through its reference to this factory.
 */
package filtersall.store.impl

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import store2.StoreExecutor as Executor
import ru.caldefen.domain.feature.filtersall.store.FiltersAllArgs
import ru.caldefen.domain.feature.filtersall.store.FiltersAllStore.Action
import ru.caldefen.domain.feature.filtersall.store.FiltersAllStore.Effect
import ru.caldefen.domain.feature.filtersall.store.FiltersAllStore.Intent
import ru.caldefen.domain.feature.filtersall.store.FiltersAllStore.State
import ru.caldefen.domain.feature.filtersall.store.FiltersAllStore.Update
import ru.caldefen.domain.model.product.FilterSection

class ExecutorsFactory(
    private val dispatchersProvider: AppDispatchers,
    private val args: FiltersAllArgs,
) {

    /**
     * Returns a factory lambda, so each call builds a new executor that shares this factory's args
     * and dispatchers.
     */
    fun createExecutor(): () -> Executor<Intent, Action, State, Update, Effect> = {
        StoreExecutor(this, dispatchersProvider)
    }

    private class StoreExecutor(
        private val factory: ExecutorsFactory,
        dispatchers: AppDispatchers,
    ) : SuspendDelegationExecutor<Intent, Action, State, Update, Effect>(dispatchers) {
        override suspend fun handleAction(
            action: Action,
            getState: () -> State
        ) {
            when (action) {
                is Action.InitData -> handleSectionSelected(action.filterSection)
            }
        }

        override suspend fun handleIntent(
            intent: Intent,
            getState: () -> State
        ) {
            when (intent) {
                Intent.OnBackPressed -> publish(Effect.CloseScreen)
                // Refresh does not reload anything; it publishes ApplyFilters through
                // resetSection.
                Intent.OnRefresh -> resetSection()
                is Intent.OnFilterClicked -> dispatch(Update.NewFilterUpdated(intent.filterValue))
            }
        }

        /**
         * The apply button is enabled only when at least one incoming value is checked. For
         * example, values [a unchecked, b checked] give true, and an empty list gives false.
         */
        private suspend fun handleSectionSelected(filterSection: FilterSection) {
            dispatch(
                Update.FiltersInfoUpdated(
                    titleFilterSection = filterSection.name,
                    isEnableApplyButton = filterSection.filterValues.any { filterValue -> filterValue.checked },
                    filterValues = filterSection.filterValues,
                )
            )
        }

        // Publishes the initial section with the currently edited filter values.
        private suspend fun resetSection() {
            // The section's name and other fields come unchanged from args, and only filterValues
            // is replaced, so toggles made on this screen carry over into the effect.
            publish(
                Effect.ApplyFilters(
                    filterSection = factory.args.filterSection.copy(
                        filterValues = stateProvider().filterValues,
                    )
                )
            )
        }
    }

}
