/*
 * Copies the ticket's description text and its descriptionRemote value into the description UI
 * model, unchanged.
 */
package feature.subscription.mapper

import app.subscription.ui.SubscriptionDescriptionUiModel
import app.functions.Mapper
import ru.caldefen.domain.model.subscription.SubscriptionTicket

internal class SubscriptionTicketInfoMapper : Mapper<SubscriptionTicket, SubscriptionDescriptionUiModel> {
    override fun invoke(subscriptionTicket: SubscriptionTicket): SubscriptionDescriptionUiModel {
        return SubscriptionDescriptionUiModel(
            description = subscriptionTicket.description,
            descriptionUrl = subscriptionTicket.descriptionRemote,
        )
    }
}
