/*
 * Asks the share-feature use case whether list sharing is enabled and sends the answer to the
 * executor as a store message.
 */
package app.purchaselist.details

import kotlinx.coroutines.CoroutineScope
import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsStore

/**
 * Проверка доступности функции шаринга списков
 *
 */
internal class ObserveStateBlock(
    private val factory: PurchasesListDetailsExecutorsFactory,
    private val executor: PurchaseListDetailsExecutor,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // If the use case throws, nothing is dispatched and the error is dropped.
        runCatching { factory.isShareFeatureEnabledUseCase(Unit) }
            .onSuccess { isShareFeatureEnabled ->
                executor.dispatch(PurchasesListDetailsStore.Message.ChangeShareListFeatureEnabled(isShareFeatureEnabled))
            }
    }
}
