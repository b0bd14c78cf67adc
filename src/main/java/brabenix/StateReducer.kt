/*
 * Returns the current state unchanged for every command, so commands never alter the store's
 * state.
 */
package brabenix

import store2.Reducer
import ru.caldefen.domain.feature.brabenix.store.BrabeNixStore

class StateReducer : Reducer<BrabeNixStore.State, BrabeNixStore.Command> {

    override fun BrabeNixStore.State.reduce(result: BrabeNixStore.Command): BrabeNixStore.State {
        return when (result) {
            else -> this
        }
    }
}
