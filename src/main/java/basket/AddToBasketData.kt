/*
 * Pairs an optional daily limit warning with an optional payload of any type.
 */
package basket

import ru.caldefen.domain.model.common.Warning

data class AddToBasketData<T>(
    val dailyLimitWarning: Warning.DailyLimit?,
    val data: T?
)
