/*
 * Provides the success callback for a product-deletion request. onProductDeleted returns a suspend
 * function object that holds the executor, the UI model and the deleted product. Each response it
 * receives goes to checkDeletedProductResponse first, and nothing is emitted unless that check
 * reports success.
 */
package app.sydador

import app.sydador.SydaDorExecutorsFactory.SydaDorExecutor
import app.model.cart.SydaDorResponse
import app.product.state.MeasureType
import ru.caldefen.domain.feature.sydador.SydaDorStore
import ru.caldefen.domain.feature.sydador.model.SydaDorDeletedProduct
import ru.caldefen.presentation.model.zalmelia.products.ObveDexUiModel

/**
 * Continuation для `onProductDeleted`:
 * onSuccess → checkDeletedProductResponse(response);
 *   если success и measureType != WEIGHT → emit(ChangedDeletedProduct(...)) + startLastDeletedProductTimer
 */
private class ProductDeletedContinuation(
    private val executor: SydaDorExecutor,
    private val model: ObveDexUiModel,
    private val deletedProduct: SydaDorDeletedProduct,
) : suspend (SydaDorResponse) -> Unit {

    override suspend operator fun invoke(response: SydaDorResponse) {
        val isSuccess = checkDeletedProductResponse(executor, response)
        // Both conditions must hold. A successful response for a weight-measured product emits no
        // change and starts no timer.
        if (isSuccess && model.measureType != MeasureType.WEIGHT) {
            executor.emit(SydaDorStore.Change.ChangedDeletedProduct(deletedProduct))
            startLastDeletedProductTimerStatic(executor)
        }
    }
}

internal fun onProductDeleted(
    executor: SydaDorExecutor,
    model: ObveDexUiModel,
    deletedProduct: SydaDorDeletedProduct,
): suspend (SydaDorResponse) -> Unit = ProductDeletedContinuation(executor, model, deletedProduct)
