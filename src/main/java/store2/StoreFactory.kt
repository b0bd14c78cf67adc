package store2

/**
 * Used to create Store instances
 */
interface StoreFactory {

    /**
     * Creates [Store] instance
     *
     * @param name Optional name of the Store
     * @param autoInit whether the [Store] is initialized automatically when created
     * @param initialState Initial state to be used by the Store
     * @param bootstrapper Optional [Bootstrapper] of the [Store]
     * @param executorFactory Returns the [StoreExecutor] instance to be used by the [Store]
     * @param reducer The [Reducer] to be used by the Store
     */
    @Suppress("UNCHECKED_CAST")
    fun <Intent : Any, Action : Any, Message : Any, State : Any, Label : Any> create(
        name: String? = null,
        autoInit: Boolean = true,
        initialState: State,
        bootstrapper: Bootstrapper<out Action>? = null,
        executorFactory: () -> StoreExecutor<Intent, Action, State, Message, Label>,
        reducer: Reducer<State, Message> = identityReducer as Reducer<State, Any>,
    ): Store<Intent, State, Label>

    companion object IdentityReducerHolder {

        // Returns the current state unchanged, so with the default reducer dispatched messages
        // never alter state. A single instance serves every State type through the unchecked cast
        // in create. That cast holds because the reducer only hands back its receiver.
        private val identityReducer: Reducer<Any, Any> = Reducer<Any, Any> {
            this
        }

    }

}
