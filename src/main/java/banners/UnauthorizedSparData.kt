/*
 * Holds only a promotion, with no user or subscription fields.
 */
package banners

import ru.caldefen.domain.model.promo.Promotion

data class UnauthorizedSparData(
    val promo: Promotion
)
