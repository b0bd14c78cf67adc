package app.purchaselist.details

import ru.caldefen.presentation.model.AddProductParams

/**
 * Продолжаем добавление товаров в корзину (после очистики корзины)
 *
 */
internal class CleanCartSuccessBlock(
    private val executor: PurchaseListDetailsExecutor,
    private val params: AddProductParams,
) {
    suspend operator fun invoke(result: Unit) {
        // The cart was just cleaned, so adding resumes with the same params and the cart is not
        // offered for cleaning again.
        executor.addProductWithParams(params, isCartValidated = false)
    }
}
