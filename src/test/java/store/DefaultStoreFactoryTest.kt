/*
 * Checks DefaultStoreFactory with a minimal integer store. The state is a running sum: each intent
 * or action is reduced into it, and the executor publishes the new total as a label. StartWith
 * sends 10 when the store starts, so a fresh store already holds 10 and has published "total 10".
 * The tests cover state and label delivery, and check that dispose completes subscribers and
 * ignores later intents.
 */
package store

import app.subscribe.subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import store2.Bootstrapper
import store2.Reducer
import store2.StoreExecutor

class DefaultStoreFactoryTest {

    /** Adds each intent to the state and publishes the new total as a label. */
    private class AddingExecutor : StoreExecutor<Int, Int, Int, Int, String> {
        private lateinit var context: StoreExecutor.ExecutorContext<Int, Int, String>
        override fun init(executorContext: StoreExecutor.ExecutorContext<Int, Int, String>) {
            context = executorContext
        }
        override fun executeIntent(intent: Int) {
            // dispatch runs the reducer first, so the state read for the label already includes
            // this intent: from 10, accepting 5 publishes "total 15".
            context.dispatch(intent)
            context.publish("total ${context.state}")
        }
        /**
         * Bootstrapper actions take the same path as intents.
         */
        override fun executeAction(action: Int) = executeIntent(action)
        override fun dispose() = Unit
    }

    /** Sends one action when the store starts. */
    private class StartWith(private val action: Int) : Bootstrapper<Int> {
        private var consumer: ((Int) -> Unit)? = null
        override fun setActionConsumer(actionConsumer: (Int) -> Unit) {
            consumer = actionConsumer
        }
        override fun invoke() {
            // Does nothing if invoked before a consumer has been set.
            consumer?.invoke(action)
        }
        override fun dispose() = Unit
    }

    private fun createStore() = DefaultStoreFactory.create(
        initialState = 0,
        bootstrapper = StartWith(10),
        executorFactory = { AddingExecutor() },
        reducer = Reducer<Int, Int> { this + it },
    )

    @Test
    fun intentsReduceStateAndPublishLabels() {
        val store = createStore()
        val states = mutableListOf<Int>()
        val labels = mutableListOf<String>()
        store.subscribeToState(subscribe { states += this })
        store.subscribeToEvents(subscribe { labels += this })

        store.accept(5)

        assertEquals(15, store.state)
        // The state subscriber is expected to get the current 10 when it subscribes, then 15.
        assertEquals(listOf(10, 15), states)
        // The bootstrapper's label, published before anyone subscribed, reaches the first subscriber.
        assertEquals(listOf("total 10", "total 15"), labels)
    }

    @Test
    fun disposedStoreCompletesSubscribersAndIgnoresIntents() {
        val store = createStore()
        var completed = false
        store.subscribeToState(subscribe(onComplete = { completed = true }))

        store.dispose()
        // Sent after dispose, 5 is expected to leave the state at the bootstrapped 10.
        store.accept(5)

        assertTrue(completed)
        assertTrue(store.isDisposed())
        assertEquals(10, store.state)
    }
}
