/*
 * Provides the failure callback for a product-deletion request. onProductDeletedError holds the
 * executor and the deleted product, and the returned function passes each thrown error, together
 * with that product, to invokeDeletedProductError.
 */
package app.sydador

import app.sydador.SydaDorExecutorsFactory.SydaDorExecutor
import ru.caldefen.domain.feature.sydador.model.SydaDorDeletedProduct

/**
 * Continuation для `onProductDeleted`, обработка ошибки: invokeDeletedProductError(ex, product).
 */
private class ProductDeletedErrorContinuation(
    private val executor: SydaDorExecutor,
    private val product: SydaDorDeletedProduct,
) : suspend (Throwable) -> Unit {
    override suspend operator fun invoke(e: Throwable) {
        invokeDeletedProductError(executor, e, product)
    }
}

internal fun onProductDeletedError(executor: SydaDorExecutor, product: SydaDorDeletedProduct): suspend (Throwable) -> Unit =
    ProductDeletedErrorContinuation(executor, product)
