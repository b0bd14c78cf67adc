/*
 * Finds the promotion items that the promotion's balance is enough for.
 */
package app.promotions

import ru.caldefen.domain.model.promo.Promotion

/**
 * A null balance counts as 0, and items whose needs is 0 never match; for example, a balance of 5
 * with items needing 0, 3 and 7 yields the needs-3 item.
 */
internal fun Promotion.firstApplicableItem() = items.firstOrNull {
    (balance ?: 0) >= it.needs && it.needs != 0
}

/**
 * Uses the same test as firstApplicableItem, so it is true exactly when that function returns
 * non-null.
 */
internal fun Promotion.hasApplicableItem() = items.any {
    (balance ?: 0) >= it.needs && it.needs != 0
}
