package app.ralnevan.executor

import app.restaurant2.CleanupDialogArgs as CartItemArgs

/**
 * Suspend block run when cleaning the cart: checks the restaurant flow for the given cart item.
 */
private suspend fun RalneVanExecutor.cleaningCart(
    args: CartItemArgs,
) {
    with(receiver = args) {
        // Only these four cart item fields reach the check, in this order.
        checkRestaurantFlowStatic(productId, quantity, measure, article)
    }
}
