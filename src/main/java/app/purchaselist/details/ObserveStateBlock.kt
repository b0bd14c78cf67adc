package app.purchaselist.details

import app.purchaselist.details.PurchasesListDetailsExecutorsFactory.PurchaseListDetailsExecutor
import ru.caldefen.domain.feature.purchasesListDetails.store.PurchasesListDetailsStore

/**
 * Проверка доступности функции шаринга списков
 *
 */
private suspend fun PurchasesListDetailsExecutorsFactory.checkShareFeatureEnabled(executor: PurchaseListDetailsExecutor) {
    // A failure is swallowed and nothing is dispatched, so the share flag keeps its previous state
    // value.
    runCatching { getIsShareFeatureEnabledUseCase.execute(Unit) }
        .onSuccess { isShareFeatureEnabled ->
            executor.dispatch(PurchasesListDetailsStore.Message.ChangeShareListFeatureEnabled(isShareFeatureEnabled))
        }
}
