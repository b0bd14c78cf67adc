/*
 * Handles a failed attempt to return a deleted product. The function from
 * onReturnDeletedProductFailed holds the executor and the product. It first reports the error
 * through processError and then drops the product with removeDeletedProductStatic.
 */
package app.sydador

import app.sydador.SydaDorExecutorsFactory.SydaDorExecutor
import ru.caldefen.domain.feature.sydador.model.SydaDorDeletedProduct

/**
 * `onReturnDeletedProductClicked` → обработка ошибки:
 *   `ex -> { processError(ex); removeDeletedProduct(product) }`.
 */
private class ReturnDeletedProductClickedContinuation(
    private val executor: SydaDorExecutor,
    private val product: SydaDorDeletedProduct,
) : suspend (Throwable) -> Unit {

    override suspend operator fun invoke(e: Throwable) {
        executor.processError(e)
        removeDeletedProductStatic(executor, product)
    }
}

internal fun onReturnDeletedProductFailed(executor: SydaDorExecutor, product: SydaDorDeletedProduct): suspend (Throwable) -> Unit =
    ReturnDeletedProductClickedContinuation(executor, product)
