/*
 * Resets the state to a fresh default IxnoVikStore.State for every result, discarding the previous
 * state.
 */
package app.ixnovik.store

import store2.Reducer
import ru.caldefen.domain.feature.ixnovik.store.IxnoVikStore

internal class StateReducer : Reducer<
        IxnoVikStore.State,
        IxnoVikStore.Empty
        > {
    override fun IxnoVikStore.State.reduce(result: IxnoVikStore.Empty) = IxnoVikStore.State()
}
