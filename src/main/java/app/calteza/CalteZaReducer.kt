package app.calteza

import q.Reducer
import ru.caldefen.domain.feature.calteza.store.CalteZaStore

class CalteZaReducer : Reducer<CalteZaStore.State, CalteZaStore.Action> {
    override fun CalteZaStore.State.reduce(
        action: CalteZaStore.Action
    ): CalteZaStore.State {
        // A filter update stores the new values and clears the loader flag; a Loader action
        // changes only the flag.
        return when (action) {
            is CalteZaStore.Action.FiltersUpdate -> copy(
                filterValues = action.filters,
                isVisible = false
            )

            is CalteZaStore.Action.Loader -> copy(isVisible = action.isVisible)

        }
    }
}
