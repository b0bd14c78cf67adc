/*
 * Pairs one subscription ticket with its category set.
 */
package subscription2

import ru.caldefen.domain.model.subscription.SubscriptionTicket

data class PrimeFavoriteCategoriesData(
    val subscriptionTicket: SubscriptionTicket,
    val subscriptionCategories: SubscriptionCategories
)
