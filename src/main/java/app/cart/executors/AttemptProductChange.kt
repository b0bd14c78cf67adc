/*
 * Waits delayMillis, then stamps the executor with the current time, passes the product's amount
 * and measure (UNDEFINED when null) to its updater and marks the cart initialized.
 */
package app.cart.executors

import app.product.state.MeasureType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AttemptProductChange(
    private val delayMillis: Long,
    private val executor: CartExecutor,
    private val productId: String,
    private val amount: Double,
    private val measure: MeasureType?
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        executor.lastTimestamp = System.currentTimeMillis()
        executor.updater.setProduct(
            productId = productId,
            amount = amount,
            measureType = measure ?: MeasureType.UNDEFINED
        )
        executor.isCartInitialized = true
        // The updater is posted 50 ms later, so it runs after setProduct has stored the values.
        executor.handler.postDelayed(executor.updater, 50)
    }
}
