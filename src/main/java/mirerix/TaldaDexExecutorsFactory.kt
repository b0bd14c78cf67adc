package mirerix

import app.dispatchers2.AppDispatchers
import app.usecase2.TaldaDexUseCase
import ru.caldefen.domain.feature.taldadex.store.TaldaDexStore
import store2.StoreExecutor

class TaldaDexExecutorsFactory(
    internal val getTaldaDexUseCase: TaldaDexUseCase,
    private val dispatchersProvider: AppDispatchers
) {
    /**
     * Returns a factory rather than an executor, so each call of the returned lambda builds a
     * fresh TaldaDexExecutor sharing this use case and dispatchers.
     */
    fun create(): () ->
    StoreExecutor<TaldaDexStore.Intent, TaldaDexStore.Action, TaldaDexStore.State, TaldaDexStore.Event,
            TaldaDexStore.Effect> {
        return {
            TaldaDexExecutor(this, dispatchersProvider)
        }
    }
}
