package store2

import app.eablkybsjg
import app.iobyxmoadg
import app.wkgbmnqykc

class IntentList<Action>(vararg actions: Action) : Bootstrapper<Action> {

    private val actions: Array<out Action>
    private val actionConsumers = iobyxmoadg<(Action) -> Unit>()

    init {
        this.actions = actions
    }

    override fun setActionConsumer(actionConsumer: (Action) -> Unit) {
        actionConsumers.wkgbmnqykc(actionConsumer)
    }

    /**
     * Sends every action, in constructor order, each time it is invoked. Repeated calls resend
     * them all.
     */
    override fun invoke() {
        actions.forEach(actionConsumers.eablkybsjg())
    }

    /**
     * Nothing to release here.
     */
    override fun dispose() = Unit
}
