/*
 * Maps a ticket to the detail screen header. It copies the title, subtitle, gradient colors,
 * image, icon, kind and active flag, and adds the remaining time block.
 */
package feature.subscription.mapper

import app.deeplink.daysUntil
import app.subscription.ui.SubscriptionHeaderUiModel
import app.functions.Mapper
import ru.caldefen.domain.model.subscription.SubscriptionTicket

internal class SubscriptionTicketDetailMapper(
    private val ticketRemainingMapper: SubscriptionRemainingMapper,
) : Mapper<SubscriptionTicket, SubscriptionHeaderUiModel> {

    override fun invoke(subscriptionTicket: SubscriptionTicket): SubscriptionHeaderUiModel {
        return SubscriptionHeaderUiModel(
            header = subscriptionTicket.title,
            subtitle = subscriptionTicket.subtitle,
            gradientFirst = subscriptionTicket.gradientColorFirst,
            gradientSecond = subscriptionTicket.gradientColorSecond,
            subscriptionRemaining = ticketRemainingMapper.createBanner(
                subscriptionTicket,
                daysUntil(subscriptionTicket.expiredDate)
            ),
            headerImage = subscriptionTicket.image,
            ticketType = subscriptionTicket.ticketType,
            iconUrl = subscriptionTicket.dashboardIcon,
            isActive = subscriptionTicket.isSubscribe,
        )
    }
}
