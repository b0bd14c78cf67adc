/*
 * Supplies executors for the dialog store. The only behaviour is turning a close intent into a
 * close effect. With Nothing as the message type, the executor never sends results to the reducer,
 * so state is never changed here.
 */
package app.emailverify.dialog

import app.dispatchers2.AppDispatchers
import app.mvi.exec.SuspendDelegationExecutor
import ru.caldefen.domain.feature.emailverify.store.EmailVerifyDialogStore
import ru.caldefen.domain.feature.emailverify.store.EmailVerifyDialogStore.Action2
import ru.caldefen.domain.feature.emailverify.store.EmailVerifyDialogStore.Effect
import ru.caldefen.domain.feature.emailverify.store.EmailVerifyDialogStore.State
import store2.StoreExecutor

class ExecutorsFactory(
    private val dispatchersProvider: AppDispatchers,
) {

    /**
     * Each call of the returned lambda builds a new executor.
     */
    fun executorProvider(): () -> StoreExecutor<Action2, EmailVerifyDialogStore.Companion, State, Nothing, Effect> = {
        VerifyDialogExecutor(dispatchersProvider)
    }

    class VerifyDialogExecutor(
        dispatchersProvider: AppDispatchers,
    ) : SuspendDelegationExecutor<Action2, EmailVerifyDialogStore.Companion, State, Nothing, Effect>(
        dispatchersProvider
    ) {

        override suspend fun handleIntent(intent: Action2, getState: () -> State) {
            // Any other intent is ignored and publishes nothing.
            if (intent == Action2.CloseAction) {
                publish(Effect.CloseEffect)
            }
        }

        /**
         * Left empty, so bootstrap actions have no effect.
         */
        override suspend fun handleAction(action: EmailVerifyDialogStore.Companion, getState: () -> State) {
        }
    }
}
