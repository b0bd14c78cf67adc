/*
 * Maps a ticket to the compact image header: image, icon, active flag, kind, and the remaining
 * time block.
 */
package feature.subscription.mapper

import app.deeplink.daysUntil
import app.subscription.ui.SubscriptionImageHeaderUiModel
import app.functions.Mapper
import ru.caldefen.domain.model.subscription.SubscriptionTicket

internal class SubscriptionTicketShortMapper(
    private val ticketRemainingMapper: SubscriptionRemainingMapper,
) : Mapper<SubscriptionTicket, SubscriptionImageHeaderUiModel> {

    override fun invoke(subscriptionTicket: SubscriptionTicket): SubscriptionImageHeaderUiModel {
        return SubscriptionImageHeaderUiModel(
            subscriptionRemaining = ticketRemainingMapper.createBanner(
                subscriptionTicket,
                daysUntil(subscriptionTicket.expiredDate)
            ),
            headerImage = subscriptionTicket.image,
            iconUrl = subscriptionTicket.dashboardIcon,
            isActive = subscriptionTicket.isSubscribe,
            ticketType = subscriptionTicket.ticketType,
        )
    }
}
