/*
 * Reducer for a message type of Nothing, so reduce can never actually run.
 */
package app.emailverify.dialog

import ru.caldefen.domain.feature.emailverify.store.EmailVerifyDialogStore.State
import store2.Reducer

class StateReducer() : Reducer<State, Nothing> {

    override fun State.reduce(
        result: Nothing
    ): State {
        return this
    }
}
