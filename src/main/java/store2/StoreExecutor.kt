package store2

/**
 * Intents, actions and state are only consumed, and messages and labels only produced. That
 * variance lets an executor typed wider on its inputs be used where narrower ones are expected.
 */
interface StoreExecutor<in Intent : Any, in Action : Any, in State : Any, out Message : Any, out Label : Any> {

    fun init(executorContext: ExecutorContext<State, Message, Label>)

    fun executeIntent(intent: Intent)

    /**
     * Takes Actions of the type the Bootstrapper passed to create emits.
     */
    fun executeAction(action: Action)

    /**
     * Called when the [Store] is being disposed.
     */
    fun dispose()

    /**
     * The context passed to [init].
     */
    interface ExecutorContext<out State : Any, in Message : Any, in Label : Any> {

        val state: State

        /**
         * Dispatches a [Message] to the reducer
         *
         * @param message a [Message] to be dispatched to the reducer
         */
        fun dispatch(message: Message)

        /**
         * Publishes a [Label] to the corresponding observers
         *
         * @param label a [Label] to be published
         */
        fun publish(label: Label)

    }

}
