/*
 * Supplies actions to a consumer, which is set before invoke is called; dispose ends the
 * bootstrapper.
 */
package store2

interface Bootstrapper<Action> {

    fun setActionConsumer(actionConsumer: (Action) -> Unit)

    operator fun invoke()

    fun dispose()

}
