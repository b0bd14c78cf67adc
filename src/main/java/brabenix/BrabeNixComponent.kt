/*
 * Supplies the executor with the order payload and options interactor, which it reads through this
 * component, and builds the executor provider the store factory hands to the store.
 */
package brabenix

import app.dispatchers2.AppDispatchers
import app.cart.interactor.OptionsInteractor
import store2.StoreExecutor
import ru.caldefen.domain.feature.brabenix.store.BrabeNixStore
import ru.caldefen.domain.model.payload.sbp.BrabeNixPayload

class BrabeNixComponent(
    internal val payload: BrabeNixPayload,
    internal val optionsInteractor: OptionsInteractor,
    private val dispatchersProvider: AppDispatchers
) {
    fun createExecutorProvider(): () -> StoreExecutor<BrabeNixStore.Action2, BrabeNixStore.Message2, BrabeNixStore.State, BrabeNixStore.Command, BrabeNixStore.Label> {
        // Each invocation builds a new executor that shares this component's payload, interactor
        // and dispatchers.
        return { BrabeNixExecutor(this, dispatchersProvider)}
    }
}
