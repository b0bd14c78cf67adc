/*
 * Wraps the executor's handleCart as a suspend callback taking CartParams; invoke waits for it and
 * discards its result.
 */
package app.collect

import basket.CartParams

private class CartRef(
    private val receiver: SpecificOrderExecutor,
) : suspend (CartParams) -> Unit {
    override suspend fun invoke(cart: CartParams) {
        dispatchCart(cart)
    }
    suspend fun dispatchCart(cart: CartParams): Any? = receiver.handleCart(cart)
}
