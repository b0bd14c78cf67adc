package app.dispatchers

import app.dispatchers2.DefaultAppDispatchers
import app.dispatchers2.AppDispatchers
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers the screens run on, from the dispatcher module: background work on [io], the
 * screen on [ui]; the store executors take their dispatchers from [DefaultAppDispatchers].
 */
class DispatchersProvider(
    module: DispatcherProvider,
) : dispatchers.DispatchersProvider, AppDispatchers by DefaultAppDispatchers {

    override val io: CoroutineDispatcher = module.io

    override val ui: CoroutineDispatcher = module.main

    companion object {
        @JvmStatic
        fun create(module: DispatcherProvider): DispatchersProvider = DispatchersProvider(module)
    }
}
