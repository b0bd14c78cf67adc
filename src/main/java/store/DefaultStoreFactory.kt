/*
 * Creates StoreImpl instances for the StoreFactory contract and can initialize them right away.
 */
package store

import store2.Bootstrapper
import store2.Reducer
import store2.Store
import store2.StoreExecutor
import store2.StoreFactory

object DefaultStoreFactory : StoreFactory {
    override fun <Intent : Any, Action : Any, Message : Any, State : Any, Label : Any> create(
        name: String?,
        autoInit: Boolean,
        initialState: State,
        bootstrapper: Bootstrapper<out Action>?,
        executorFactory: () -> StoreExecutor<Intent, Action, State, Message, Label>,
        reducer: Reducer<State, Message>,
    ): Store<Intent, State, Label> {
        // executorFactory is passed on without being called, so StoreImpl decides when executors
        // get created.
        val store = StoreImpl(
            initialState = initialState,
            bootstrapper = bootstrapper,
            executorFactory = executorFactory,
            reducer = reducer,
        )

        // name is not passed to StoreImpl, and when autoInit is false the caller has to call
        // initialize.
        if (autoInit) store.initialize()

        return store
    }
}
