package basket

import ru.caldefen.domain.model.cartproduct.CartProduct
import ru.caldefen.domain.model.common.Warning

/**
 * A daily-limit warning is present only when that limit applied; null otherwise.
 */
data class AddToBasketResult(
    val cartProduct: CartProduct, // результат добавления в корзину этого продукта
    val basketSum: Double, // сумма актуальной корзины после добавления
    val dailyLimitWarning: Warning.DailyLimit?
)
