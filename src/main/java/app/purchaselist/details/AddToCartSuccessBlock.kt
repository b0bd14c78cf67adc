/*
 * Turns a successful add-to-cart into exactly one label, published through the executor and chosen
 * by whether a daily limit warning came back.
 */
package app.purchaselist.details

import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsStore
import ru.caldefen.domain.model.common.Warning

class AddToCartSuccessBlock(
    private val executor: PurchaseListDetailsExecutor
) {
    suspend operator fun invoke(dailyLimit: Warning.DailyLimit?) {
        // A non-null limit publishes ShowMessageLimitAddedProduct with its message; null publishes
        // ShowEmptyDialog instead.
        executor.publish(
            dailyLimit?.let { limit ->
                PurchasesListDetailsStore.Label.ShowMessageLimitAddedProduct(limit.message)
            } ?: PurchasesListDetailsStore.Label.ShowEmptyDialog
        )
    }
}
