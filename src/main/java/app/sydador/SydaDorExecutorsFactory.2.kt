/*
 * Holds the use cases, dispatchers, state factory and logger that executor code reads, and builds
 * executors from them. Each executor keeps a reference to this factory, so extension functions
 * such as runPullCart, which take the factory as a parameter, reach the use cases through it.
 */
package app.sydador

import app.dispatchers2.DispatchersProvider
import app.sync.Logger
import mvi.Executor
import ru.caldefen.domain.feature.sydador.SydaDorStore
import zalmelia.usecase.ClearCartAndFinishSessionZalmeLiaUseCase
import zalmelia.usecase.DeleteProductZalmeLiaUseCase
import zalmelia.usecase.GetSavedStartMessageUseCase
import zalmelia.usecase.GetSydaDorUseCase
import zalmelia.usecase.PullSydaDorUseCase
import zalmelia.usecase.ReturnDeletedProductZalmeLiaUseCase
import sydador.state.SydaDorStateFactory

/**
 * Properties are internal so that executor code elsewhere in this module can read them.
 */
class SydaDorExecutorsFactory(
    internal val dispatchersProvider: DispatchersProvider,
    internal val deleteProductUseCase: DeleteProductZalmeLiaUseCase,
    internal val clearCartAndFinishSessionUseCase: ClearCartAndFinishSessionZalmeLiaUseCase,
    internal val pullCartUseCase: PullSydaDorUseCase,
    internal val subscribeToCartUpdatesUseCase: GetSydaDorUseCase,
    internal val returnDeletedProductUseCase: ReturnDeletedProductZalmeLiaUseCase,
    internal val getSydaDorStartMessageUseCase: GetSavedStartMessageUseCase,
    internal val stateFactory: SydaDorStateFactory,
    internal val logger: Logger,
) {

    private companion object

    fun create(): () -> Executor<
        SydaDorStore.Event,
        SydaDorStore.PendingAction,
        SydaDorStore.State,
        SydaDorStore.Change,
        SydaDorStore.Effect,
        > {
        // Each call of the returned lambda builds a new SydaDorExecutor, so no executor is cached
        // or shared between calls.
        return {
            SydaDorExecutor(
                factory = this@SydaDorExecutorsFactory,
                dispatchers = dispatchersProvider
            )
        }
    }
}
