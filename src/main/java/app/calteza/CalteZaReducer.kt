/*
 * Folds each Action2 into a copy of State: a filter update replaces the filter values and ends
 * loading, and a loader action sets only the loading flag.
 */
package app.calteza

import store2.Reducer
import ru.caldefen.domain.feature.calteza.store.CalteZaStore

class CalteZaReducer : Reducer<CalteZaStore.State, CalteZaStore.Action2> {
    override fun CalteZaStore.State.reduce(
        msg: CalteZaStore.Action2
    ): CalteZaStore.State {
        return when (val action = msg) {
            is CalteZaStore.Action2.FiltersUpdate -> copy(
                filterValues = action.filters,
                isLoading = false
            )

            is CalteZaStore.Action2.Loader -> copy(isLoading = action.isVisible)

        }
    }
}
