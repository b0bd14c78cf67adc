/*
 * Returns the current state unchanged for every Init result, so results never alter state.
 */
package prirevel

import ru.caldefen.domain.feature.prirevel.store.PrireVelStore
import store2.Reducer

class PrireVelReducer: Reducer<PrireVelStore.State, PrireVelStore.Init> {
    override fun PrireVelStore.State.reduce(
        result: PrireVelStore.Init
    ): PrireVelStore.State {
        return this
    }
}
