/*
 * Combines a subscription ticket with its conditions into one condition block for display: price
 * and ticketType come from the ticket, and each condition becomes an image and description row,
 * kept in the order given.
 */
package app.subscription

import app.subscription.ui.SubscriptionConditionBlockUiModel
import app.subscription.ui.SubscriptionConditionUiModel
import ru.caldefen.domain.model.subscription.SubscriptionCondition
import ru.caldefen.domain.model.subscription.SubscriptionTicket

class SubscriptionTicketMapper :
    (SubscriptionTicket, List<SubscriptionCondition>) -> SubscriptionConditionBlockUiModel {

    override fun invoke(subscriptionTicket: SubscriptionTicket, subscriptionConditions: List<SubscriptionCondition>) =
        SubscriptionConditionBlockUiModel(
            price = subscriptionTicket.ticketPrice,
            conditions = subscriptionConditions.map {
                // An empty conditions list gives a block with no rows.
                SubscriptionConditionUiModel(
                    image = it.image,
                    description = it.desription
                )
            },
            ticketType = subscriptionTicket.ticketType
        )
}
