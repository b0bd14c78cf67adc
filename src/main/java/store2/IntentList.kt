/*
 * A bootstrapper that replays a fixed set of actions. The consumer is kept in a flow holder, and
 * each invoke passes every action, in order, to the current consumer.
 */
package store2

import app.current
import app.emptyFlow
import app.update

class IntentList<Action>(vararg actions: Action) : Bootstrapper<Action> {

    private val actions: Array<out Action>
    private val actionConsumers = emptyFlow<(Action) -> Unit>()

    init {
        this.actions = actions
    }

    override fun setActionConsumer(actionConsumer: (Action) -> Unit) {
        actionConsumers.update(actionConsumer)
    }

    override fun invoke() {
        actions.forEach(actionConsumers.current())
    }

    override fun dispose() = Unit
}
