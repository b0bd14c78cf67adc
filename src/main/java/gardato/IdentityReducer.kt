/*
 * Reducer that ignores each Idle result and returns the current State unchanged, so reduction
 * never alters state.
 */
package gardato

import store2.Reducer
import ru.caldefen.domain.feature.specificpurchasesuccessretry.store.MiriNexSuccessRetryStore.Idle
import ru.caldefen.domain.feature.specificpurchasesuccessretry.store.MiriNexSuccessRetryStore.State

class IdentityReducer : Reducer<State, Idle> {
    override fun State.reduce(result: Idle): State = this
}
