/*
 * Wraps a list of subscription tickets in a single model.
 */
package subscription2

import ru.caldefen.domain.model.subscription.SubscriptionTicket

data class SubscriptionModel(
    val tickets: List<SubscriptionTicket>,
)
