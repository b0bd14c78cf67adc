/*
 * Suspend callable with no arguments that triggers the executor's pullCart.
 */
package app.cart.executors

class PullCartReference(
    private val executor: CartExecutor
) {

    suspend operator fun invoke() {
        executor.pullCart()
    }
}
