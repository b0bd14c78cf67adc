package app.purchaselist.details

import app.purchaselist.details.PurchasesListDetailsExecutorsFactory.PurchaseListDetailsExecutor
import ru.caldefen.presentation.model.AddProductParams

/**
 * Продолжаем добавление товаров в корзину (после очистики корзины)
 *
 */
private suspend fun PurchasesListDetailsExecutorsFactory.cleanCartSuccessBlock(executor: PurchaseListDetailsExecutor, params: AddProductParams) {
    // The cart was just cleaned, so adding resumes with the same params and the inactive-sale flag
    // passed as false.
    executor.addProductWithParamsEntry(params, isProductAddedWithNotActiveSale = false)
}
