/*
 * Holds an executor and forwards an add-to-basket result to its processAddToCart.
 */
package app.mirinex

class ProcessAddToCartRef internal constructor(
    private val executor__: app.mirinex.MiriNexExecutor
) {
    internal suspend fun invokeProcessAddToCart(p1: basket.AddToBasketResult) {
            executor__.processAddToCart(p1)
        }
}
