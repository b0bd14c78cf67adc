package app.emailverify.dialog

import ru.caldefen.domain.feature.emailverify.store.EmailVerifyDialogStore.PrivateBase
import ru.caldefen.domain.feature.emailverify.store.EmailVerifyDialogStore.State
import store2.Reducer

class StateReducer() : Reducer<State, PrivateBase> {

    /**
     * No private message changes state, so the state is returned unchanged.
     */
    override fun State.reduce(
        result: PrivateBase
    ): State {
        return this
    }
}
